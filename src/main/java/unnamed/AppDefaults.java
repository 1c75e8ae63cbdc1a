package unnamed;

/**
 * Loading this class also initializes DefaultsHolder.
 */
public abstract class AppDefaults {
   public static final ThemeValue defaultTheme = ThemeValue.initial;

   static {
      // Reading the field forces DefaultsHolder to be initialized.
      int flags = DefaultsHolder.flags;
   }
}
