/*
 * Caches contact profiles in memory by jid and also writes the signed-in user's bio, registration
 * date and theme name to IStorage. The current user is unknown until the account promise succeeds.
 * Its listener then sets _currentUser and preloads that user's saved profile into memory. Until
 * then storeProfile only updates memory, since no jid equals a null _currentUser.
 */
package kik.core.chat.profile;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.events.PromiseCallback;

import kik.core.AppComponent;
import kik.core.AccountInfo;
import kik.core.interfaces.IStorage;

public class CurrentUserProfileCache implements ProfileCache {

    /**
     * Each key is filled with the user's jid string, giving one set per account; renaming a key
     * means values saved under the old one are no longer read.
     */
    public static final String KEY_CURRENT_USER_BIO =
            "kik.core.chat.profile.ContactProfileRepository.KEY_CURRENT_USER_BIO_%s";
    public static final String KEY_CURRENT_USER_REG_DATE =
            "kik.core.chat.profile.ContactProfileRepository.KEY_CURRENT_USER_REG_DATE_%s";
    public static final String KEY_CURRENT_USER_THEME_NAME =
            "kik.core.chat.profile.ContactProfileRepository.KEY_CURRENT_USER_THEME_NAME_%s";

    private final Map<Jid, ContactProfile> _memoryCache = new HashMap<>();
    private final IStorage _storage;
    private Jid _currentUser;

    public CurrentUserProfileCache(AppComponent appComponent,
                                   IStorage storage) {
        _storage = storage;
        appComponent.getAccountPromise().addListener(new PromiseCallback() {
            @Override
            public final void succeeded(Object o) {
                // A null account leaves _currentUser null, so nothing is loaded and no later
                // profile is persisted.
                AccountInfo account = (AccountInfo) o;
                _currentUser = account == null ? null : Jid.parse(account.getJidString());
                ContactProfile currentUserProfile = loadCurrentUserProfile();
                if (_currentUser != null && currentUserProfile != null) { // Prepopulate cache with current user profile from disk if present
                    _memoryCache.put(_currentUser, currentUserProfile);
                }
            }
        });
    }

    @Override
    public void storeProfile(Jid jid, ContactProfile profile) {
        if (jid.equals(_currentUser)) {
            storeCurrentUserProfile(profile);
        }
        _memoryCache.put(jid, profile);
    }

    @Override
    @Nullable
    public ContactProfile profileForJid(Jid jid) {
        return _memoryCache.get(jid);
    }

    /**
     * A null bio is saved as "". regDate is saved as epoch milliseconds and theme as its key, each
     * only when non-null, so a null leaves any earlier stored value in place.
     */
    private void storeCurrentUserProfile(ContactProfile profile) {
        if (_currentUser == null || profile == null) {
            return;
        }
        String bioStorageKey = String.format(KEY_CURRENT_USER_BIO, _currentUser.toString());
        String bioString = profile.bio == null ? "" : profile.bio.bioText;
        _storage.putString(bioStorageKey, bioString);

        if (profile.regDate != null) {
            String regDateKey = String.format(KEY_CURRENT_USER_REG_DATE, _currentUser.toString());
            _storage.putLong(regDateKey, Long.valueOf(profile.regDate.getTime()));
        }

        if (profile.theme != null) {
            String themeNameKey = String.format(KEY_CURRENT_USER_THEME_NAME, _currentUser.toString());
            _storage.putString(themeNameKey, profile.theme.name.key);
        }
    }

    /**
     * Rebuilds the profile from storage. regDate and theme stay null when their keys are absent,
     * and a stored theme key that Theme.Name.forKey does not recognise also gives a null theme.
     * Returns null only when there is no current user.
     */
    private ContactProfile loadCurrentUserProfile() {
        if (_currentUser == null) {
            return null;
        }
        String bioStorageKey = String.format(KEY_CURRENT_USER_BIO, _currentUser.toString());
        String bioString = _storage.getString(bioStorageKey);

        String regDateKey = String.format(KEY_CURRENT_USER_REG_DATE, _currentUser.toString());
        String themeNameKey = String.format(KEY_CURRENT_USER_THEME_NAME, _currentUser.toString());
        Date regDate = _storage.contains(regDateKey) ? new Date(_storage.getLong(regDateKey).longValue()) : null;

        Theme storedTheme = null;
        if (_storage.contains(themeNameKey)) {
            String name = _storage.getString(themeNameKey);
            Theme.Name themeName = Theme.Name.forKey(name);
            if (themeName != null) {
                storedTheme = new Theme(themeName);
            }
        }

        return new ContactProfile.ContactProfileBuilder(_currentUser)
                .setBio(new Bio(bioString))
                .setRegDate(regDate)
                .setTheme(storedTheme)
                .build();
    }

}
