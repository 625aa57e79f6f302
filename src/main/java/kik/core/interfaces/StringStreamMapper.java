package kik.core.interfaces;

import rx.Observable;

/*
 * A map for Strings into Observables of paged sources of type I.
 */
public interface StringStreamMapper<I> {
    public Observable<PagedSource<I>> mapStrings(Observable<String> observable);
}
