package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the Compose renderer's ImageVector.Builder, under the first-commit names WebTransferScreen uses. */
public final class qa0 {
    private final String name;
    private final float width;
    private final float height;
    private final ArrayList<String> paths = new ArrayList<>();

    /** Bits 5-6 of defaults: tint colour and blend mode defaulted. */
    public qa0(String name, float widthDp, float heightDp, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        this.name = name;
        this.width = widthDp;
        this.height = heightDp;
    }

    /** addPath: a path (f5's nodes) filled with `fillColor`, kept as SVG path data. */
    public static void a(qa0 builder, ArrayList nodes, long fillColor) {
        builder.paths.add(String.join(" ", (List<String>) nodes));
    }

    /** build */
    public IconSpec b() {
        return new IconSpec(name, width, height, List.copyOf(paths));
    }
}
