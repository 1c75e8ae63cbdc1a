package unnamed;

/** Another name of the Layouts paddings and arrangements (its static members are inherited). */
public class PaddingHelper extends Layouts {
}
