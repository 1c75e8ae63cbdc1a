package unnamed;

/** Another name of the FileUtils helpers (its static members are inherited). */
public abstract class IntentHelper extends FileUtils {
}
