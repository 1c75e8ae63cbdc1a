package unnamed;

/**
 * The screen the app shows: receiving, sending or the settings.
 */
public enum AppMode {
    RECEIVE,
    SEND,
    SETTINGS
}
