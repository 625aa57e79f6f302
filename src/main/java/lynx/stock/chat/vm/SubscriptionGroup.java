package lynx.stock.chat.vm;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The subscriptions a view model holds until detach; callers add to it as add(...) or a(...).
 */
public final class SubscriptionGroup implements Subscription {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void a(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void remove(Subscription subscription) {
        subscriptions.remove(subscription);
    }

    public void clear() {
        subscriptions.clear();
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }
}
