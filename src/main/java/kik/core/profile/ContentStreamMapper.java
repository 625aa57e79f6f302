package kik.core.profile;

import kik.core.interfaces.PagedSource;
import kik.core.interfaces.StringStreamMapper;

import rx.Observable;

/**
 * Maps a stream of content URLs to paged sources of their pictures through the given transformer.
 */
public final class ContentStreamMapper<I> implements StringStreamMapper<I> {
   private final Observable.Transformer<String, PagedSource<I>> urlLookup;

   public ContentStreamMapper(Observable.Transformer<String, PagedSource<I>> urlLookup) {
      this.urlLookup = urlLookup;
   }

   /** A null stream gives a single empty source instead of an error. */
   @Override
   public final Observable<PagedSource<I>> mapStrings(Observable<String> urls) {
      if (urls == null) {
         return Observable.<PagedSource<I>>just(new EmptyDataSource<I>());
      }
      return urls.compose(this.urlLookup);
   }
}
