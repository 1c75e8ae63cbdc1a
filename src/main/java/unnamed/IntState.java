package unnamed;

/** Stands in for the Compose runtime's MutableIntState. */
public interface IntState extends State {
    int getIntValue();

    void setIntValue(int value);
}
