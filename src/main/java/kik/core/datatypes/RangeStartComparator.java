package kik.core.datatypes;

import java.util.Comparator;

/**
 * Orders ranges by start alone, so equal starts compare as 0. Collections.sort is stable, which
 * keeps such ranges in list order. Any non-Range argument throws ClassCastException.
 */
final class RangeStartComparator implements Comparator {
    private static final RangeStartComparator instance = new RangeStartComparator();

    @Override
    public final int compare(final Object o, final Object o1) {
        final MessageList.Range range = (MessageList.Range) o;
        final MessageList.Range range2 = (MessageList.Range) o1;
        int n;
        if (range.start < range2.start) {
            n = -1;
        } else if (range.start > range2.start) {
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
