package kik.core.xiphias;

import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.events.Promise;

import kik.core.chat.profile.Bio;
import kik.core.chat.profile.EmojiStatus;
import kik.core.chat.profile.Theme;

/**
 * Users' profiles: fetching one (EntityService.GetUsersResponse) and changing one's own bio,
 * emoji status or theme (ProfileService.SetUserProfileResponse).
 */
public interface UserService {
    Promise fetchUser(Jid jid);

    Promise updateBio(Jid jid, Bio bio);

    Promise updateTheme(Jid jid, Theme theme);

    /** Null clears the status. */
    Promise updateEmojiStatus(Jid jid, EmojiStatus status);
}
