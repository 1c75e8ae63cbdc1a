package unnamed;

/** What refreshes a controller once ResetAndRefreshTask runs. */
public interface Target {
    void refresh(Controller controller);
}
