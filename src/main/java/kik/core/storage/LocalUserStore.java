/*
 * Reads and writes the signed-in account through a LocalStorage. getCurrentAccount rebuilds an
 * Account from the stored keys on every call, and the other queries and the setters' promises go
 * through it, so nothing is cached here. Profile edits are sent over ICommunication first and
 * written to storage only after the send's promise resolves. A volatile flag, set by startSession
 * and cleared by clearSession or logout, separates a stored account from a running session. Event
 * sources announce name or picture changes, session start and logout.
 */
package kik.core.storage;

import android.util.Base64;

import com.fenterex.events.Event;
import com.fenterex.events.EventMapper;
import com.fenterex.events.EventSource;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;

import java.util.concurrent.ExecutorService;

import kik.core.AccountInfo;
import kik.core.datatypes.Account;
import kik.core.datatypes.Contact;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.UserStore;
import kik.core.net.outgoing.OutgoingRequest;
import kik.core.net.outgoing.UserProfileRequest;

/**
 * The user store the program creates for {@link UserStore}: the signed-in account as kept in
 * local storage (the account fields, and the JID and username under AccountInfo's keys).
 */
public class LocalUserStore implements UserStore {

    /**
     * Storage keys of the account fields. PreferencesLocalStorage.saveAccount writes the first six
     * of them under the same literal names, so getCurrentAccount reads back what that method
     * saved.
     */
    static final String KEY_USER_ID = "account.userId";
    static final String KEY_USERNAME = "account.username";
    static final String KEY_EMAIL = "account.email";
    static final String KEY_EMAIL_CONFIRMED = "account.emailConfirmed";
    static final String KEY_FIRST_NAME = "account.firstName";
    static final String KEY_LAST_NAME = "account.lastName";
    static final String KEY_PUBLIC_KEY = "account.publicKey";
    static final String KEY_PRIVATE_KEY = "account.privateKey";
    static final String KEY_NOTIFY_NEW_PEOPLE = "account.notifyNewPeople";
    static final String KEY_PICTURE = "account.picture";

    private final LocalStorage storage;
    private final ICommunication communication;
    /**
     * Fired with the new first name after a name change, and with the fixed text "Profile Picture"
     * after savePicture, so one subscription hears both.
     */
    private final EventSource<String> nameEvents = new EventSource<>(this);
    private final EventSource<Void> loadedEvents = new EventSource<>(this);
    private final EventSource<Void> logoutEvents = new EventSource<>(this);
    private final EventSource<String> tokenEvents = new EventSource<>(this);
    private volatile ExecutorService executor;
    /**
     * Whether a session is running; volatile so a change made on one thread is seen by isLoggedIn
     * on another.
     */
    private volatile boolean active;

    public LocalUserStore(LocalStorage storage) {
        this(storage, null);
    }

    /** The same, changing the profile on the server over the connection. */
    public LocalUserStore(LocalStorage storage, ICommunication communication) {
        this.storage = storage;
        this.communication = communication;
    }

    @Override
    public Account getCurrentAccount() {
        // The user id is looked up under this class's key first, then under AccountInfo's JID key.
        // A stored empty string counts as no account. Example: if only the JID key holds "abc",
        // the account's user id is "abc".
        String userId = storage.getString(KEY_USER_ID, null);
        if (userId == null) {
            userId = storage.getString(AccountInfo.KEY_JID, null);
        }
        if (userId == null || userId.isEmpty()) {
            return null;
        }
        // The username falls back the same way, but it may stay null and the account is still
        // returned.
        String username = storage.getString(KEY_USERNAME, storage.getString(AccountInfo.KEY_USERNAME, null));
        Account account = new Account(userId, username, storage.getString(KEY_EMAIL, null),
                storage.getBooleanValue(KEY_EMAIL_CONFIRMED, false), storage.getString(KEY_FIRST_NAME, null),
                storage.getString(KEY_LAST_NAME, null));
        // An absent setting reads as true, so new people notify until muted.
        account.notifyNewPeople = storage.getBooleanValue(KEY_NOTIFY_NEW_PEOPLE, true);
        // the own picture, which the profile screens show, once the account has one
        if (storage.getString(KEY_PICTURE, null) != null) {
            account.profile = Contact.fromJid(userId);
            account.profile.setPhotoUrl(storage.getString(KEY_PICTURE, null));
        }
        return account;
    }

    /**
     * Resolves with the account as stored right now, or rejects with an IllegalStateException
     * carrying the reason when no user id is stored.
     */
    private Promise<Account> current(String reason) {
        Account account = getCurrentAccount();
        return account != null ? Promises.resolved(account)
                : Promises.<Account>rejected(new IllegalStateException(reason));
    }

    /** Keeps whether new chats from people not in the roster notify (MissedConversationsFragment's mute). */
    @Override
    public Promise<Account> setNotifyNewPeople(boolean notifyNewPeople) {
        // The flag is written before the account is looked up, so it is kept even when the
        // returned promise rejects for lack of an account.
        storage.putBoolean(KEY_NOTIFY_NEW_PEOPLE, notifyNewPeople);
        return current("no account signed in");
    }

    /** Changes the account's email on the server (EditEmailFragment); the new one is unconfirmed until mailed. */
    @Override
    public Promise<Account> updateEmail(String email) {
        return updateProfile(new UserProfileRequest.Builder().setEmail(email).build());
    }

    /** The signed-in account, when the JID or user id asked for is its own. */
    @Override
    public Promise<Account> fetchAccountById(String jid) {
        Account account = getCurrentAccount();
        // Matches either the user id or the username; a null jid or no stored account rejects.
        if (account != null && jid != null && (jid.equals(account.userId) || jid.equals(account.username))) {
            return Promises.resolved(account);
        }
        return Promises.rejected(new IllegalArgumentException("no stored account for " + jid));
    }

    /** Changes the account's names on the server (EditNameFragment). */
    @Override
    public Promise<Account> updateName(String firstName, String lastName) {
        return updateProfile(new UserProfileRequest.Builder().setFirstName(firstName).setLastName(lastName).build());
    }

    /** Sends the change; once the server takes it, keeps the profile it answers and gives the account. */
    private Promise<Account> updateProfile(final UserProfileRequest request) {
        // With no connection the change is rejected at once and nothing is stored.
        if (communication == null) {
            return Promises.rejected(new IllegalStateException("no connection to change the profile"));
        }
        // The mapper runs only once the send's promise resolves. It stores the values from the
        // request built here, not from the object it is handed.
        return Promises.map(communication.sendPacket(request), new EventMapper<OutgoingRequest, Account>() {
            @Override
            public Account map(OutgoingRequest done) {
                if (request.getEmail() != null) {
                    storage.setString(KEY_EMAIL, request.getEmail());
                    storage.putBoolean(KEY_EMAIL_CONFIRMED, request.isEmailConfirmed());
                }
                if (request.getFirstName() != null) {
                    storage.setString(KEY_FIRST_NAME, request.getFirstName());
                    // The last name is written together with the first name, even when it is null,
                    // and listeners hear only the first name.
                    storage.setString(KEY_LAST_NAME, request.getLastName());
                    nameEvents.fire(request.getFirstName());
                }
                return getCurrentAccount();
            }
        });
    }

    @Override
    public void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void saveKeyPair(byte[] publicKey, byte[] privateKey) {
        // Keys are kept as single-line Base64 text, since NO_WRAP adds no line breaks; a null key
        // is passed to setString as null.
        storage.setString(KEY_PUBLIC_KEY, publicKey == null ? null : Base64.encodeToString(publicKey, Base64.NO_WRAP));
        storage.setString(KEY_PRIVATE_KEY, privateKey == null ? null : Base64.encodeToString(privateKey, Base64.NO_WRAP));
    }

    @Override
    public void saveAccountName(Account account, String firstName) {
        if (account == null) {
            return;
        }
        // Changes the caller's Account object in place before saving it through the storage; a
        // null account does nothing and fires no event.
        account.firstName = firstName;
        storage.saveAccount(account);
        nameEvents.fire(firstName);
    }

    @Override
    public void savePicture(String url) {
        storage.setString(KEY_PICTURE, url);
        nameEvents.fire("Profile Picture");
    }

    @Override
    public Promise<Object> requestAuth() {
        // Resolves with the stored account when one exists, else rejects; nothing is sent to the
        // server.
        return isRegistered() ? Promises.<Object>resolved(getCurrentAccount())
                : Promises.rejected(new IllegalStateException("not registered"));
    }

    @Override
    public void startSession() {
        // active is set before the loaded event fires, so listeners already see isActive and
        // isLoggedIn as true.
        active = true;
        loadedEvents.fire(null);
    }

    @Override
    public void clearSession() {
        active = false;
    }

    @Override
    public void resetAccount() {
        // Removes the account fields, the key pair, the picture and AccountInfo's JID and
        // username, so getCurrentAccount returns null afterwards. The session flag is not touched
        // here.
        for (String key : new String[] {KEY_USER_ID, KEY_USERNAME, KEY_EMAIL, KEY_EMAIL_CONFIRMED, KEY_FIRST_NAME,
                KEY_LAST_NAME, KEY_PUBLIC_KEY, KEY_PRIVATE_KEY, KEY_PICTURE, AccountInfo.KEY_JID, AccountInfo.KEY_USERNAME}) {
            storage.remove(key);
        }
    }

    @Override
    public void logout() {
        // The session is ended and the account removed before the logout event fires, so listeners
        // already see isRegistered and isLoggedIn as false.
        clearSession();
        resetAccount();
        logoutEvents.fire(null);
    }

    @Override
    public boolean isRegistered() {
        return getCurrentAccount() != null;
    }

    @Override
    public boolean isLoggedIn() {
        // A stored account alone is not enough: startSession must have run, with no clearSession
        // since.
        return isRegistered() && active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public Event<String> getNameEvents() {
        return nameEvents.getEventStream();
    }

    @Override
    public Event<Void> getLoadedEvents() {
        return loadedEvents.getEventStream();
    }

    @Override
    public Event<Void> getLogoutEvents() {
        return logoutEvents.getEventStream();
    }

    @Override
    public Event<String> getTokenEvents() {
        return tokenEvents.getEventStream();
    }
}
