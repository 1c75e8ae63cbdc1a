package unnamed;

/** Another name of Charsets (its static fields are inherited). */
public class TextCharsets extends Charsets {
}
