/*
 * Singleton transformer that subscribes the upstream on the io scheduler and delivers its items on
 * the Android main thread.
 */
package kik.core.manager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final class ObserveOnTransformer implements Observable.Transformer
{
	@Override
	public final Object call(Object observable)
	{
		// subscribeOn sets where the request starts; observeOn sets where the results arrive.
		return ((Observable)observable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	private static final ObserveOnTransformer INSTANCE = new ObserveOnTransformer();

	private ObserveOnTransformer() {}

	public static Observable.Transformer getInstance()
	{
		return INSTANCE;
	}
}
