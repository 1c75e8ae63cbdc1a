package unnamed;

/** The root of the function types (kotlin.Function): ClickHandler and SettingsUpdate values are both Handlers. */
public interface Handler {
}
