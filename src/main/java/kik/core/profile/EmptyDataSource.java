/*
 * A paged source that has no pages: every request yields one null item.
 */
package kik.core.profile;

import kik.core.interfaces.PagedSource;
import rx.Observable;

public final class EmptyDataSource<I> implements PagedSource<I> {
   @Override
   public final Observable<I> getPage(int start, int count) {
      // The start and count arguments are ignored, so each call emits a single null and then
      // completes.
      return Observable.just(null);
   }
}
