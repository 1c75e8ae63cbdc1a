package unnamed;

/** What ResetAndRefreshTask resets (from a settings store and a config) and has refreshed. */
public interface Controller {
    void reset(SettingsStore store, Config config);
}
