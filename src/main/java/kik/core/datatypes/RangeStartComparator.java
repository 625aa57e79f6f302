/*
 * Orders MessageList.Range objects by start offset only, as a raw Comparator reached through one
 * shared instance. isShortText uses it to sort render ranges before cutting them out.
 */
package kik.core.datatypes;

import java.util.Comparator;

final class RangeStartComparator implements Comparator {
    private static final RangeStartComparator instance = new RangeStartComparator();

    @Override
    public final int compare(final Object o1, final Object o2) {
        final MessageList.Range first = (MessageList.Range) o1;
        final MessageList.Range second = (MessageList.Range) o2;
        int n;
        if (first.start < second.start) {
            n = -1;
        } else if (first.start > second.start) {
            n = 1;
        } else {
            n = 0;
        }
        return n;
    }

    private RangeStartComparator() {
    }

    public static Comparator getInstance() {
        return RangeStartComparator.instance;
    }
}
