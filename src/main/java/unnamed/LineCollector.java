package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads one README line: every release file name the pattern finds there is kept when its version
 * (group 1) is the highest seen so far; versionBox gets the version, fileNameBox the file name.
 */
public final class LineCollector {
    public final Pattern pattern;
    public final ValueBox versionBox;
    public final ValueBox fileNameBox;
    public final int kind;

    public LineCollector(Pattern pattern, ValueBox versionBox, ValueBox fileNameBox, int kind) {
        this.pattern = pattern;
        this.versionBox = versionBox;
        this.fileNameBox = fileNameBox;
        this.kind = kind;
    }

    public final Object accept(Object line) {
        Matcher matcher = this.pattern.matcher((String) line);
        while (matcher.find()) {
            String version = matcher.group(1);
            Object best = this.versionBox.value;
            if (best == null || NetUtils.compareVersions(version, (String) best) > 0) {
                this.versionBox.value = version;
                this.fileNameBox.value = matcher.group();
            }
        }
        return Unit.INSTANCE;
    }
}
