package unnamed;

/** No update dialog. */
public final class StatusIdle extends StatusState {
    public static final StatusIdle INSTANCE = new StatusIdle();

    @Override
    public boolean equals(Object other) {
        return other instanceof StatusIdle;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
