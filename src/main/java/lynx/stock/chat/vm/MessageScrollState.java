package lynx.stock.chat.vm;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The message list's scroll state: the range of positions visible when the list last came to rest.
 */
public final class MessageScrollState {

    public static final class VisibleRange {
        public final int first;
        public final int last;

        public VisibleRange(int first, int last) {
            this.first = first;
            this.last = last;
        }
    }

    private final BehaviorSubject<VisibleRange> ranges = BehaviorSubject.create();

    public void onScrollingStateChanged(VisibleRange range) {
        ranges.onNext(range);
    }

    public Observable<VisibleRange> observeVisibleRange() {
        return ranges.distinctUntilChanged(range -> ((long) range.first << 32) | (range.last & 0xFFFFFFFFL));
    }
}
