package unnamed;

/** A one-argument callback (a settings update, a value-change or selection callback): a Function1. */
public interface SettingsUpdate extends Function1 {
}
