/*
 * Single access point, the INSTANCE constant, for the thread-switching transformer that every bot
 * caller composes.
 */
package kik.core.manager;

import rx.Observable;

public abstract interface SearchTransformerProvider
{
  public static final SearchTransformerProvider INSTANCE = new SearchTransformerProviderImpl();
  
  public abstract <T> Observable.Transformer<T, T> getTransformer();
}
