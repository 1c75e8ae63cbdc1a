/*
 * A State that also reports through isChecked whether it is checked.
 */
package unnamed;

public interface CheckedState extends State {
   boolean isChecked();
}
