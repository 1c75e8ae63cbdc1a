/*
 * Abstract callback base: subclasses implement onAction to handle one Event.
 */
package unnamed;

public abstract class ActionListener {
    public abstract void onAction(Event event);
}
