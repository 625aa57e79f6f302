package kik.core.interfaces;

import rx.Observable;

/*
 * A paged source takes in a start and count, and provides an Observable of I values for that page.
 *
 * @param <I> - The type of the data provided through the Observable.
 */
public interface PagedSource<I> {
    public Observable<I> getPage(int start, int count);
}
