/*
 * Base for view models bound to a host between attach and detach: attach stores the required host,
 * detach unsubscribes the shared subscription composite and clears the host, and getNavigator or
 * getHost throw while no host is set.
 */
package lynx.stock.chat.vm;

import com.fenterex.components.CoreComponent;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseViewModel implements ComponentLifecycle {
    
    private CompositeSubscription subscriptions = new CompositeSubscription();
    
    public final CompositeSubscription getSubscriptions() {
        return subscriptions;
    }
    
    private ViewModelHost navigator;
    
    private boolean wasAttached;
    
    public final ViewModelHost getNavigator(){
        if(navigator == null){
            // wasAttached is never reset, so the message tells a call before the first attach
            // apart from one after a detach.
            throw wasAttached ? new IllegalStateException("Navigator requested after detach") : new IllegalStateException("Navigator requested before attach");
        }
        return navigator;
    }

    public final ViewModelHost getHost() {
        return getNavigator();
    }
    
    public final boolean isAttached() {
        return navigator != null;
    }
    
    @Override
    public void attach(CoreComponent component, ViewModelHost navigator){
        if (navigator == null){
            throw new NullPointerException("Navigator cannot be null!");
        }
        wasAttached = true;
        this.navigator = navigator;
    }
    
    @Override
    public void detach(){
        subscriptions.unsubscribe();
        this.navigator = null;
    }

}
