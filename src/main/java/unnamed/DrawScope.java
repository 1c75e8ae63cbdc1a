package unnamed;

/** The receiver of a draw pass (Compose DrawScope). Nothing is drawn in this stand-in. */
public interface DrawScope {
}
