package unnamed;

/** The settings a controller resets from. */
public interface SettingsStore {
}
