package kik.core.manager;

import rx.Observable;

/**
 * Hands out the ObserveOnTransformer singleton: io subscription, main-thread delivery.
 */
final class SearchTransformerProviderImpl implements SearchTransformerProvider
{
	public final Observable.Transformer getTransformer()
	{
		return ObserveOnTransformer.getInstance();
	}
}
