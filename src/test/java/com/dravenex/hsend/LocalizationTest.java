/*
 * Checks the language tables in two ways. Resolving SYSTEM from the default locale gives FR for
 * fr-CA and falls back to EN for pt-BR, while a fixed language such as DE comes back unchanged. By
 * reflection over every public AppStrings field of Localization, each instance String slot must be
 * non-blank and carry english's format specifiers in the same order.
 */
package com.dravenex.hsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppStrings;
import unnamed.Language;
import unnamed.Localization;

/** Localization: SYSTEM follows the device's language, and every table fills every slot as English does. */
@RunWith(RobolectricTestRunner.class)
public class LocalizationTest {

    @Test
    public void systemFollowsTheDeviceLanguageElseEnglish() {
        // The default locale is global to the JVM, so it is restored in finally even when an
        // assertion fails.
        Locale before = Locale.getDefault();
        try {
            String[][] cases = {{"fr-CA", "FR"}, {"pt-BR", "EN"}};
            for (String[] c : cases) {
                Locale.setDefault(Locale.forLanguageTag(c[0]));
                assertEquals(c[0], c[1], Localization.resolveLanguage(Language.SYSTEM).name());
            }
            assertEquals(Language.DE, Localization.resolveLanguage(Language.DE));
        } finally {
            Locale.setDefault(before);
        }
    }

    /** The format specifiers of one string, in order: "%s wants to send %d item(s)" gives [%s, %d]. */
    private static List<String> specifiers(String text) {
        List<String> found = new ArrayList<>();
        // Matches a percent sign, optional flags, width and precision, then a conversion letter or
        // a second percent, so %% counts as a specifier too.
        Matcher m = Pattern.compile("%[-#+ 0,(]*\\d*(\\.\\d+)?[a-zA-Z%]").matcher(text);
        while (m.find()) {
            found.add(m.group());
        }
        return found;
    }

    @Test
    public void everyTableFillsEverySlotWithEnglishPlaceholders() throws Exception {
        for (Field table : Localization.class.getFields()) {
            if (table.getType() != AppStrings.class) {
                continue;
            }
            for (Field slot : AppStrings.class.getFields()) {
                // Only instance String fields are text slots; static fields and other types are
                // skipped.
                if (slot.getType() != String.class || Modifier.isStatic(slot.getModifiers())) {
                    continue;
                }
                String text = (String) slot.get(table.get(null));
                String where = table.getName() + "." + slot.getName();
                assertFalse(where, text == null || text.isBlank());
                // Lists are compared in order, so a translation that swaps a %s and a %d fails.
                assertEquals(where + ": " + text, specifiers((String) slot.get(Localization.english)), specifiers(text));
            }
        }
    }
}
