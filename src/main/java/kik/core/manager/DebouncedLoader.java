/*
 * Runs one fetch pipeline per distinct key, fed by a debounced key stream. Because keySubject is a
 * BehaviorSubject, a pipeline built after onNext still receives the latest key. Results go into a
 * BehaviorSubject that replays the last value to each caller.
 */
package kik.core.manager;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;
import rx.subscriptions.Subscriptions;

public final class DebouncedLoader<T, R>
{
	public DebouncedLoader(int debounceMillis, Observable.Transformer<T, R> fetcher)
	{
		this.debouncer = this.keySubject.debounce(debounceMillis, TimeUnit.MILLISECONDS);
		this.fetcher = fetcher;
	}

	public final Observable<R> load(T key)
	{
		// A new key cancels the running request and is pushed into the debounced stream
		if (!key.equals(this.lastQuery))
		{
			this.subscription.unsubscribe();
			this.keySubject.onNext(key);
		}

		if (this.subscription.isUnsubscribed()) {
			this.resultSubject = BehaviorSubject.create();
			// Example with 50 ms: load("a") then load("ab") 20 ms later cancels the first
			// pipeline, and "ab" is fetched once 50 ms pass with no newer key.
			this.subscription = this.debouncer.compose(this.fetcher).subscribe(this.resultSubject);
			this.lastQuery = key;
		}

		return this.resultSubject.asObservable();
	}

	private T lastQuery;
	private Subscription subscription = Subscriptions.empty();
	private Subject<T, T> keySubject = BehaviorSubject.create();
	private Observable<T> debouncer;
	private Observable.Transformer<T, R> fetcher;
	private BehaviorSubject<R> resultSubject;
}
