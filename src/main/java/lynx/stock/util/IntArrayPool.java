package lynx.stock.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Caches int[] arrays to avoid constantly allocating and garbage
 * collecting them.  This class is thread safe.
 */
public final class IntArrayPool {
    // When the total length of the arrays in the pool exceeds this size,
    // we start releasing the least recently used arrays.
    private final int maxSize;

    // A cache of the arrays, organized from least recently used to most recently used.
    private List<int[]> lruOrder = new LinkedList<int[]>();
    // A cache of arrays ordered by size; arrays of same size adjacent
    private List<int[]> bySize = new ArrayList<int[]>(64);
    // The total size of the arrays in the pool.
    private int totalSize = 0;

    /**
     * maxSize caps both the length of any single released array and the total length kept in the
     * pool.
     */
    public IntArrayPool(int maxSize) {
        this.maxSize = maxSize;
    }

    // A Comparator from getting arrays ordered from smallest to largest.
    protected static final Comparator<int[]> BY_LENGTH = new Comparator<int[]>() {
        @Override
        public final int compare(int[] lhs, int[] rhs) {
            // Lengths are never negative, so the subtraction cannot overflow.
            return lhs.length - rhs.length;
        }
    };

    // Returns an array with at least len elements of capacity. The returned array
    // may be bigger than len.
    public final synchronized int[] obtain(int len) {
        // Look for a pooled array that's already large enough.
        for (int i = 0; i < bySize.size(); i++) {
            int[] candidate = bySize.get(i);
            if (candidate.length >= len) {
                totalSize -= candidate.length;
                bySize.remove(i);
                lruOrder.remove(candidate);
                return candidate;
            }
        }

        // There weren't any pooled arrays of large enough size.  Allocate
        // a new int array.
        int[] dst = new int[len];
        return dst;
    }

    // Releases the resources used by buffer and makes it available for reuse
    // via obtain().
    public final synchronized void release(int[] buffer) {
        // Don't release over-sized buffers.
        if (buffer == null || buffer.length > maxSize) {
            return;
        }

        // buffer is released: store it for reuse
        lruOrder.add(buffer);
        // A miss returns -(insertionPoint) - 1. This turns it back into the insertion point, which
        // keeps bySize sorted and equal lengths adjacent.
        int index = Collections.binarySearch(bySize, buffer, BY_LENGTH);
        if (index < 0) {
            index = -index - 1;
        }

        bySize.add(index, buffer);
        totalSize += buffer.length;

        // Enforce the maximum size cap.
        evictOverflow();
    }

    // Evicts arrays until the pool is below its maximum size.  Evicts
    // the least recently used arrays first.
    private synchronized void evictOverflow() {
        // Example: maxSize 100, release 60 then 50. The total is 110, so the 60, released first,
        // is evicted, leaving 50.
        while (totalSize > maxSize) {
            int[] candidate = lruOrder.remove(0);
            bySize.remove(candidate);
            totalSize -= (candidate.length);
        }
    }
}
