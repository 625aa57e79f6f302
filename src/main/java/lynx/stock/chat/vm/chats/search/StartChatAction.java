/*
 * Rx callback that takes a boolean and opens the profile for a jid through the navigator of a
 * username search result. It carries the chat attribution parameters and marks the profile
 * disabled when the boolean is true.
 */
package lynx.stock.chat.vm.chats.search;

import com.fenterex.core.network.xmpp.jid.Jid;

import lynx.stock.chat.analytics.ChatAttribution;
import lynx.stock.chat.vm.profile.ProfileBuilder;

import rx.functions.Action1;

final class StartChatAction implements Action1{
    private final UsernameSearchResult search;
    private final Jid jid;
    private final ChatAttribution.ChatNavigationParams chatParams;

    private StartChatAction(UsernameSearchResult search, Jid jid, ChatAttribution.ChatNavigationParams chatParams){
        this.search = search;
        this.jid = jid;
        this.chatParams = chatParams;
    }

    public static Action1 create(UsernameSearchResult search, Jid jid, ChatAttribution.ChatNavigationParams chatParams){
        return new StartChatAction(search, jid, chatParams);
    }

    @Override
    public void call(Object isBlocked){
        // The value comes from UserAvailableFilter in UsernameSearchResult.onTapped, so it is a
        // non-null Boolean that the cast unboxes.
        search.getNavigator().navigate(ProfileBuilder.create(jid).withNavigationParams(chatParams).withDisabled((boolean)isBlocked).asAdmin().build());
    }
}
