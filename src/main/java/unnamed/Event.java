package unnamed;

/** An interaction event: the chrome overlay and the press handler report these. */
public interface Event {
}
