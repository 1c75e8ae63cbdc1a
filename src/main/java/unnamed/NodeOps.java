package unnamed;

/** An action run by execute() (FailingAction's base). */
public abstract class NodeOps {
    public abstract void execute();
}
