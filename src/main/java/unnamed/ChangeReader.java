package unnamed;

/** Tells remembered values that they enter or leave the composition (Compose RememberManager). */
public interface ChangeReader {
}
