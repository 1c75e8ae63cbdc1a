package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the Compose renderer's ImageVector.Builder. */
public final class ImageVectorBuilder {
    private final String name;
    private final float width;
    private final float height;
    private final ArrayList<String> paths = new ArrayList<>();

    /** Bits 5-6 of defaults: tint colour and blend mode defaulted. */
    public ImageVectorBuilder(String name, float widthDp, float heightDp, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        this.name = name;
        this.width = widthDp;
        this.height = heightDp;
    }

    /** A path (PathBuilder's nodes) filled with `fillColor`, kept as SVG path data. */
    public static void addPath(ImageVectorBuilder builder, ArrayList nodes, long fillColor) {
        builder.paths.add(String.join(" ", (List<String>) nodes));
    }

    public IconSpec build() {
        return new IconSpec(name, width, height, List.copyOf(paths));
    }
}
