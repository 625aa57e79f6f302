/*
 * Takes the user found for a chat-info deep link and, when it is not null, gives the activity's
 * view model a profile built from that user's jid. The profile carries deep-link navigation params
 * with the session's referring link, and is disabled when the user is verified.
 */
package lynx.stock.deeplinks;

import com.fenterex.core.domain.users.info.UserInfo;

import lynx.stock.chat.analytics.ChatAttribution;
import lynx.stock.chat.vm.profile.ProfileBuilder;

import rx.functions.Action1;

final class ChatInfoCallback implements Action1 {
    private final ChatInfoDeepLinkActivity activity;

    private ChatInfoCallback(ChatInfoDeepLinkActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ChatInfoDeepLinkActivity activity) {
        return new ChatInfoCallback(activity);
    }

    @Override
    public void call(Object obj) {
        UserInfo result = (UserInfo) obj;
        // A null emission leaves the view model unchanged.
        if (result != null) {
            ChatAttribution.ChatNavigationParams params = new ChatAttribution.ChatNavigationParams("deep-link", null, this.activity.linkManager.getSessionData().referringLink, null);
            this.activity.viewModel.setData(ProfileBuilder.create(result.getJid()).withNavigationParams(params).withDisabled(result.isVerified()).build());
        }
    }
}
