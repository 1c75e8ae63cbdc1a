package unnamed;

/** The marker that closes a job's node list to the kinds of node in forbidden (2 = children). */
public final class TaskHandle {
    public final int forbidden;

    public TaskHandle(int forbidden) {
        this.forbidden = forbidden;
    }
}
