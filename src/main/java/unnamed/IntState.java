package unnamed;

/** Stands in for the Compose runtime's MutableIntState. */
public interface IntState extends State {
    void setIntValue(int value);
}
