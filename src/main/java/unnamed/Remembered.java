package unnamed;

/** Stands in for the Compose runtime's Composer.Companion.Empty: Composer.rememberedValue() gives it for an unused slot. */
public final class Remembered {
    public static final EmptyValue EMPTY = new EmptyValue();
}
