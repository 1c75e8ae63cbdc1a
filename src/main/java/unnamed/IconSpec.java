package unnamed;

import java.util.List;

/** Stands in for the Compose renderer's ImageVector: a named vector icon with its filled paths (SVG path data); built by ImageVectorBuilder. */
public final class IconSpec {
    public final String name;
    public final float width;
    public final float height;
    public final List<String> paths;

    IconSpec(String name, float width, float height, List<String> paths) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.paths = paths;
    }

    @Override
    public String toString() {
        return name;
    }
}
