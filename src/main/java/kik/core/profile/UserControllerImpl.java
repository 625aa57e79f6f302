package kik.core.profile;

import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.profile.ProfileService;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.chat.profile.EmojiStatus;
import kik.core.datatypes.Contact;
import kik.core.datatypes.UserJid;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.interfaces.RosterStore;
import kik.core.rx.PromiseAdapter;
import kik.core.xiphias.XiphiasService;
import kik.core.xiphias.UserService;

import rx.Completable;
import rx.Observable;

/**
 * The user operations over the roster and the user directory.
 */
public class UserControllerImpl implements UserController
{
    private final RosterStore roster;
    private final XiphiasService xiphias;
    private final UserDirectory users;

    public UserControllerImpl(RosterStore roster, XiphiasService xiphias, UserDirectory users)
    {
        this.roster = roster;
        this.xiphias = xiphias;
        this.users = users;
    }

    /** Loads the user's roster entry from the server, then the user's info from the directory. */
    @Override
    public Completable fetchUser(Jid jid)
    {
        return xiphias.getUserRosterEntries(new Jid[] {jid}).toCompletable().andThen(users.getUserInfo(jid).first().toCompletable());
    }

    /**
     * Only the user's own status can be set; it completes when the profile service takes it, and the
     * directory then loads the user again, so the screens showing the user get the new status.
     */
    @Nonnull
    @Override
    public Completable setEmojiStatus(@Nonnull Jid jid, @Nullable EmojiStatus status)
    {
        Contact contact = roster.getContactOrNull(jid.toString(), true);
        if (contact == null || !contact.isSelf()) {
            return Completable.error(new EmojiStatusForbiddenException());
        }
        return PromiseAdapter.fromPromise(((UserService) xiphias).updateEmojiStatus(jid, status)).flatMap(response ->
                ((ProfileService.SetUserProfileResponse) response).getResult() == ProfileService.SetUserProfileResponse.Result.OK
                        ? Observable.empty() : Observable.error(new Exception("Setting emoji status failed"))).toCompletable()
                .doOnCompleted(() -> users.prefetchUsers(java.util.Collections.singletonList(jid)));
    }

    @Override
    public Completable sendFriendAttribute(Jid jid, FriendAttributeMessageAttachment attachment)
    {
        return PromiseAdapter.fromPromise(roster.addFriendAttribute(attachment, UserJid.parse(jid.toString()))).toCompletable();
    }

    @Override
    public Completable unblock(Jid jid)
    {
        Contact contact = roster.getContactOrNull(jid.toString(), true);
        if (contact == null) {
            return Completable.error(new IllegalArgumentException("unknown contact: " + jid));
        }
        contact.setBlocked(false);
        roster.updateContact(contact);
        return Completable.complete();
    }
}
