/*
 * Static list helpers; take, toList, sortedWith and both plus overloads return new ArrayLists and
 * leave their input unchanged, while listOf and asList return fixed-size lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/** Collection helpers of the compiled code (kotlin.collections.CollectionsKt). */
public final class ListUtils {
    /** The size of a collection, else 10 (the capacity hint of map {}). */
    public static int capacityFor(Iterable items) {
        // A LineSequence or other non-Collection iterable gets 10, only a starting capacity, since
        // its size is unknown without iterating it.
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    public static Object firstOrNull(Iterable items) {
        Iterator iterator = items.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static Object last(List items) {
        if (items.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return items.get(items.size() - 1);
    }

    public static Object lastOrNull(List items) {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    public static Object single(List items) {
        // An empty list and a list of two or more elements fail with different messages.
        if (items.size() != 1) {
            throw new IllegalArgumentException(items.isEmpty() ? "List is empty." : "List has more than one element.");
        }
        return items.get(0);
    }

    /** All elements but the last. */
    public static List dropLast(List items) {
        // For [a, b, c] this is take(2), giving [a, b]; for an empty list n is -1, so take returns
        // an empty list.
        return take(items.size() - 1, items);
    }

    public static ArrayList plus(Collection items, Object element) {
        ArrayList result = new ArrayList(items);
        result.add(element);
        return result;
    }

    public static ArrayList plus(Collection items, Iterable elements) {
        ArrayList result = new ArrayList(items);
        for (Object element : elements) {
            result.add(element);
        }
        return result;
    }

    /** The first n elements. */
    public static List take(int n, Iterable items) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            // Checked before adding, so with n of 0 or less the result is empty after fetching one
            // element.
            if (result.size() >= n) {
                break;
            }
            result.add(item);
        }
        return result;
    }

    public static List toList(Iterable items) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            result.add(item);
        }
        return result;
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        // Sorting the copy leaves the input's order untouched; List.sort keeps equal elements in
        // their order.
        List result = toList(items);
        result.sort(comparator);
        return result;
    }

    /** The elements joined by separator (prefix, postfix and truncated null: none, as with mask 62). */
    public static String joinToString(Iterable items, String separator, Object prefix, Object postfix, Object truncated, int mask) {
        StringBuilder text = new StringBuilder(prefix == null ? "" : prefix.toString());
        String between = "";
        // The separator goes before every element but the first: [a, b, c] with ", " gives "a, b,
        // c"; a null prefix or postfix adds nothing.
        for (Object item : items) {
            text.append(between).append(item);
            between = separator;
        }
        return text.append(postfix == null ? "" : postfix.toString()).toString();
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    public static List asList(Object[] elements) {
        // The list is a view over the array: set writes into the array, while add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList(elements);
    }
}
