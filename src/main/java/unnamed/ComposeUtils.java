package unnamed;

import java.util.List;

/**
 * Stands in for the Compose runtime's CompositionLocalProvider; also holds the finishing step of
 * kotlin's buildList.
 */
public final class ComposeUtils {
    public static void provideLocal(ProvidableLocal.Provided value, Function2 content, Composer composer, int changed) {
        provideLocals(new ProvidableLocal.Provided[]{value}, content, composer, changed);
    }

    /** Runs content with the values provided to it and to everything it emits. */
    public static void provideLocals(ProvidableLocal.Provided[] values, Function2 content, Composer composer, int changed) {
        composer.startProviders(values);
        content.invoke(composer, (changed >> 3) & 14);
        composer.endProviders();
    }

    public static List buildList(StringListBuilder builder) {
        return builder.build();
    }
}
