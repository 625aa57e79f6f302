package kik.core.profile;

import com.fenterex.core.cache.KeyValueChange;
import com.fenterex.core.cache.ObservableRepository;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.domain.users.info.ImmutableUserInfo;
import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.domain.users.info.UserRosterEntry;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.google.common.base.Optional;

import java.util.List;

import kik.core.chat.profile.EmojiStatus;
import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;
import kik.core.rx.PromiseAdapter;

import rx.Observable;
import rx.functions.Func1;

/**
 * Users as screens show them: the roster's contact for the JID joined with the user's roster
 * entry (emoji status; the username, where the contact has none). A user's info is emitted again
 * each time the entry or the contact changes.
 */
public class ProfileLookup implements UserDirectory {
    private final RosterStore roster;
    private final ObservableRepository<Jid, UserRosterEntry> entries;
    private final com.fenterex.core.cache.RosterLookup fetched;

    /** fetched: where entries keeps the users' roster entries it fetches (with their usernames). */
    public ProfileLookup(RosterStore roster, ObservableRepository<Jid, UserRosterEntry> entries, com.fenterex.core.cache.RosterLookup fetched) {
        this.roster = roster;
        this.entries = entries;
        this.fetched = fetched;
    }

    /** The user's current info; nothing when the roster does not know the user. */
    Observable<UserInfo> fetchProfile(final Jid jid) {
        final Contact contact = roster.getContactOrNull(jid.toString(), false);
        if (contact == null) {
            return Observable.empty();
        }
        return entries.get(jid).toObservable().map(new Func1<Optional<UserRosterEntry>, UserInfo>() {
            @Override
            public UserInfo call(Optional<UserRosterEntry> entry) {
                EmojiStatus status = entry.isPresent() ? entry.get().getEmojiStatus() : null;
                // a contact known by jid alone (a group's member, a friend added from a chat) takes the
                // username of the user's fetched roster entry, so lists that name users by username agree;
                // the entry's names and picture are the user's own
                com.fenterex.entity.model.EntityCommon.EntityUserRosterEntry known = fetched.getRosterEntry(jid);
                if (known != null && known.hasUsername() && contact.getUsername() == null) {
                    contact.setUsername(known.getUsername().getUsername());
                }
                if (known != null && known.hasDisplayName()) {
                    contact.setFirstName(known.getDisplayName().getFirstName());
                    contact.setLastName(known.getDisplayName().getLastName());
                }
                if (known != null && known.hasProfilePic()) {
                    contact.setPhotoUrl(known.getProfilePic().getUrl());
                }
                String name = ((contact.getFirstName() == null ? "" : contact.getFirstName()) + " "
                        + (contact.getLastName() == null ? "" : contact.getLastName())).trim();
                // The screens read UserInfo.isFriend() as the blocked flag and isBlocked() as "in roster"
                // (ProfileInfoViewModel, BotProfileViewModel, InterestsViewedTracker), so they go in that order;
                // the image sources key a user's picture by its status text (ContactKeyMapper): the picture's URL.
                return new ImmutableUserInfo(jid, contact.getUsername(), name.isEmpty() ? contact.getDisplayName() : name, contact.getPhotoUrl(), status,
                        contact.isVerified(), 0L, contact.isBlocked(), contact.isInRoster(), contact.getPhotoUrl(),
                        contact.isBot());
            }
        });
    }

    @Override
    public Observable<UserInfo> getUserInfo(final Jid jid) {
        Observable<Jid> changes = entries.observeChanges().filter(new Func1<KeyValueChange<Jid, UserRosterEntry>, Boolean>() {
            @Override
            public Boolean call(KeyValueChange<Jid, UserRosterEntry> change) {
                return jid.equals(change.key);
            }
        }).map(new Func1<KeyValueChange<Jid, UserRosterEntry>, Jid>() {
            @Override
            public Jid call(KeyValueChange<Jid, UserRosterEntry> change) {
                return change.key;
            }
        });
        // the roster's contact changes too (added, blocked, unblocked), so the screens rebuild their rows
        Observable<Jid> contactChanges = PromiseAdapter.fromCallback(roster.getContactChangeEvents())
                .filter(new Func1<Contact, Boolean>() {
                    @Override
                    public Boolean call(Contact contact) {
                        return contact != null && jid.equals(contact.getJid());
                    }
                }).map(new Func1<Contact, Jid>() {
                    @Override
                    public Jid call(Contact contact) {
                        return jid;
                    }
                });
        return changes.mergeWith(contactChanges).startWith(jid).concatMap(ProfileJidMapper.create(this));
    }

    @Override
    public Observable<UserInfo> getUserInfoByName(String username) {
        return PromiseAdapter.fromPromise(roster.fetchByName(username)).concatMap(new Func1<Contact, Observable<UserInfo>>() {
            @Override
            public Observable<UserInfo> call(Contact contact) {
                Jid jid = contact == null ? null : contact.getJid();
                return jid == null ? Observable.<UserInfo>empty() : fetchProfile(jid);
            }
        });
    }

    /** Whether the user is in the roster (isBlocked() in the screens' reading of UserInfo). */
    @Override
    public Observable<Boolean> isFriend(Jid jid) {
        return getUserInfo(jid).map(new Func1<UserInfo, Boolean>() {
            @Override
            public Boolean call(UserInfo info) {
                return info.isBlocked();
            }
        });
    }

    /** Loads the users' roster entries from the server ahead of use; every lookup of them hears the new entries. */
    @Override
    public void prefetchUsers(List<Jid> jids) {
        entries.invalidate(jids);
    }
}
