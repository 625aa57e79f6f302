package kik.core;

import com.fenterex.events.Event;
import com.fenterex.events.EventSource;
import com.fenterex.events.Promise;

import kik.core.interfaces.LocalStorage;

/**
 * The signed-in session: the account once it is known, and the events that end the session
 * (logout, and shutdown when the app is forced to quit).
 */
public class AppComponent {
    private final EventSource<Void> logoutSource = new EventSource<>(this);
    private final EventSource<Void> shutdownSource = new EventSource<>(this);
    private Promise<AccountInfo> accountPromise = new Promise<>();

    public AppComponent() {
    }

    /** A session whose account is the one in storage, when one is registered. */
    public AppComponent(LocalStorage storage) {
        if (AccountInfo.isRegistered(storage)) {
            accountPromise.resolve(AccountInfo.from(storage));
        }
    }

    /** Resolves with the account once one is signed in. */
    public synchronized Promise<AccountInfo> getAccountPromise() {
        return accountPromise;
    }

    /** Signs the account in: resolves the account promise, or replaces a settled one. */
    public synchronized void setAccount(AccountInfo account) {
        if (accountPromise.isDone()) {
            accountPromise = new Promise<>();
        }
        accountPromise.resolve(account);
    }

    /** Ends the session: later callers wait for the next account, and logout listeners hear. */
    public void logout() {
        synchronized (this) {
            if (accountPromise.isDone()) {
                accountPromise = new Promise<>();
            }
        }
        logoutSource.fire(null);
    }

    /** Tells every screen and service to shut down. */
    public void forceQuit() {
        shutdownSource.fire(null);
    }

    public Event<Void> getLogoutEvent() {
        return logoutSource.getEventStream();
    }

    public Event<Void> getShutdownEvent() {
        return shutdownSource.getEventStream();
    }
}
