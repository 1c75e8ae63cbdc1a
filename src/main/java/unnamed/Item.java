package unnamed;

/** The progress of a predictive back gesture (androidx BackEventCompat). */
public final class Item {
}
