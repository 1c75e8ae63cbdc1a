package unnamed;

/**
 * One app activity that can view a file, as offered by "Open with".
 */
public final class ResolvedTarget {
    public final String label;
    public final String packageName;
    public final String className;

    public ResolvedTarget(String label, String packageName, String className) {
        this.label = label;
        this.packageName = packageName;
        this.className = className;
    }
}
