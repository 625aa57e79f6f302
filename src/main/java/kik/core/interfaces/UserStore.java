package kik.core.interfaces;

import com.fenterex.events.Event;
import com.fenterex.events.Promise;

import java.util.concurrent.ExecutorService;

import kik.core.datatypes.Account;

/*
 * API for getting the user Account information that's currently logged in 
 */
public interface UserStore {
    Event<String> getNameEvents();

    Promise<Account> updateEmail(String email);

    Promise<Account> updateName(String firstName, String lastName);

    Promise<Account> setNotifyNewPeople(boolean notifyNewPeople);

    void setExecutor(ExecutorService executor);

    Account getCurrentAccount();

    void saveKeyPair(byte[] publicKey, byte[] privateKey);

    Event<Void> getLoadedEvents();

    void logout();

    void clearSession();

    void resetAccount();

    void saveAccountName(Account account, String firstName);

    /** Keeps where the account's own picture is now, and tells the name events ("Profile Picture"). */
    void savePicture(String url);

    Promise<Object> requestAuth();

    void startSession();

    boolean isLoggedIn();

    boolean isRegistered();

    boolean isActive();

    Event<Void> getLogoutEvents();

    Promise<Account> fetchAccountById(String jid);
    
    Event<String> getTokenEvents();
}
