/*
 * Binds the arguments of one group attribution call when it is created. On each emitted
 * membership-with-users value, it forwards them, plus that value, to the owner's
 * sendGroupAttribution. The action holds no logic of its own, so what is sent and how the callback
 * is used are left to the owner.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.network.xmpp.jid.Jid;

import kik.core.datatypes.Message;

import lynx.stock.chat.analytics.ChatAttribution.ChatNavigationParams;
import lynx.stock.chat.model.ChatProfileModels.MembershipWithUsers;

import rx.CompletableSubscriber;
import rx.functions.Action1;

final class GroupUpdateAction implements Action1<MembershipWithUsers> {

    private final AbstractProfileViewModel owner;
	private final String title;
    private final Jid jid;
    private final String subtitle;
    private final ChatNavigationParams type;
    private final Message message;
    private final CompletableSubscriber callback;

    private GroupUpdateAction(AbstractProfileViewModel owner, String title, Jid jid, String subtitle, ChatNavigationParams type, Message message, CompletableSubscriber callback) {
        this.owner = owner;
		this.title = title;
        this.jid = jid;
        this.subtitle = subtitle;
        this.type = type;
        this.message = message;
        this.callback = callback;
    }

    public static Action1<MembershipWithUsers> create(AbstractProfileViewModel owner, String title, Jid jid, String subtitle, ChatNavigationParams type,
                                                                   Message message, CompletableSubscriber callback) {
        return new GroupUpdateAction(owner, title, jid, subtitle, type, message, callback);
    }

    @Override
    public final void call(MembershipWithUsers param) {
        // The same captured values go out on every emission; only param changes between calls.
        owner.sendGroupAttribution(title, jid, subtitle, type, message, callback, param);
    }
}
