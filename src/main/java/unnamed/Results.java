package unnamed;

/** Another name of the ResultKt helper (its static members are inherited). */
public class Results extends ResultKt {
}
