/*
 * Provides static text helpers that take a CharSequence or String. Several of them convert to
 * String and delegate to the matching String method. Whitespace is defined by
 * Character.isWhitespace in isBlank and trim, and normalize builds on trim.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Text helpers of the compiled code (kotlin.text.StringsKt). */
public final class StringsKt {
    /**
     * Empty text has no non-whitespace character, so it counts as blank.
     */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        // This loop stops at start, so all-whitespace text yields an empty sequence: for "  ",
        // start reaches 2 and end stays 2.
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    /** The parts of text between the delimiters (the whole text when there are none). */
    public static List<String> split(CharSequence text, char[] delimiters) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        // Each delimiter hit closes a part, even an empty one. "a,,b" with ',' gives ["a", "",
        // "b"], "a," gives ["a", ""], and empty text gives [""].
        for (int i = 0; i < text.length(); i++) {
            for (char delimiter : delimiters) {
                if (text.charAt(i) == delimiter) {
                    parts.add(text.subSequence(start, i).toString());
                    start = i + 1;
                    break;
                }
            }
        }
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }

    public static String substringBefore(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        // Without the delimiter, the whole text is returned.
        return index < 0 ? text : text.substring(0, index);
    }

    public static String substringAfter(String text, char delimiter, String missing) {
        int index = text.indexOf(delimiter);
        // Uses the first occurrence, where substringAfterLast uses the last: "a.b.c" with '.'
        // gives "b.c" here and "c" there.
        return index < 0 ? missing : text.substring(index + 1);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        int index = text.lastIndexOf(delimiter);
        return index < 0 ? missing : text.substring(index + 1);
    }

    public static int lastIndexOf(CharSequence text, char c) {
        return text.toString().lastIndexOf(c);
    }

    public static int indexOf(CharSequence text, char c) {
        return text.toString().indexOf(c);
    }

    public static boolean contains(CharSequence text, CharSequence part) {
        return text.toString().contains(part);
    }

    public static boolean contains(CharSequence text, char c) {
        return indexOf(text, c) >= 0;
    }

    public static String removePrefix(String text, String prefix) {
        // Only one leading prefix is removed.
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    /** The decimal integer text stands for, or null. */
    public static Integer toIntOrNull(String text) {
        try {
            // No trimming is done, so "5 " gives null. A leading sign is accepted ("+5" gives 5),
            // and a value beyond int range gives null.
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        // When suffix is longer than text the offset is negative, and regionMatches returns false
        // instead of throwing.
        return text.regionMatches(ignoreCase, text.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        // Two nulls are equal; a null against a non-null is not.
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    /** A fingerprint in the form kept in the state: trimmed, upper case. */
    public static String normalize(String fingerprint) {
        // Locale.ROOT makes the upper-casing independent of the device's language settings.
        return trim(fingerprint).toString().toUpperCase(Locale.ROOT);
    }
}
