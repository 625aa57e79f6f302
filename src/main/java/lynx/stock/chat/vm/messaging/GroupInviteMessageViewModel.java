/*
 * Shows a message that carries a group link attachment as a tappable invite. The static
 * hasGroupLink check lets callers test a message before building this view model. Clicking opens
 * the link and sends a tracking event, and the title is built from the contact emitted by the base
 * class.
 */
package lynx.stock.chat.vm.messaging;

import com.fenterex.components.CoreComponent;

import java.util.List;

import kik.core.datatypes.MessageList;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.GroupLinkAttachment;
import kik.core.datatypes.messageExtensions.MessageAttachment;

import lynx.stock.chat.vm.DialogBuilder;
import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;

public final class GroupInviteMessageViewModel extends AbstractMessageViewModel implements GroupInviteViewModel {

    private final GroupLinkAttachment link;

    /**
     * True only when the attachment exists and has a non-null URL.
     */
    public static boolean hasGroupLink(final Message message) {
        final GroupLinkAttachment attachment = MessageAttachment.getAttachment(message, GroupLinkAttachment.class);
        return attachment != null && attachment.getUrl() != null;
    }

    public GroupInviteMessageViewModel(final Message message, final String conversationId, final Observable<MessageList> conversation, final Observable<Message> messageUpdates, final Observable<Message> deletedMessage, final Observable<IMessageViewModel> viewModel, final Observable<Boolean> booleanFlag) {
        super(message, conversationId, conversation, messageUpdates, deletedMessage, viewModel, booleanFlag);
        // Stored without a null check, so onClick and getLinkText expect a message for which
        // hasGroupLink returns true.
        this.link = MessageAttachment.getAttachment(message, GroupLinkAttachment.class);
    }

    @Override
    public final void attach(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
        // Runs after the base attach, so this instance is injected once the host is in place.
        component.injectAbstractMessageViewModel(this);
    }

    @Override
    protected final boolean isContentMessage(Message message) {
        // Returns false for every message, whatever it carries.
        return false;
    }

    @Override
    public final DialogBuilder getProfile() {
        // This layout has no profile dialog, and callers receive null.
        return null;
    }

    @Override
    public final List<DialogBuilder.DialogOption> getBubbleActions() {
        // Null rather than an empty list, so callers must check before iterating.
        return null;
    }

    @Override
    public final void onClick() {
        openLink(this.link.getUrl());
        // The event records the link, the fixed style "Bubble" and the chat id after the link has
        // been opened.
        super.mixpanel.track("Group Invite Message Clicked").put("Link", link.getUrl()).put("Style", "Bubble").put("Chat Id", getChatId()).build().send();
    }

    @Override
    protected final String getLinkText() {
        return link.getLabel();
    }

    @Override
    public final LayoutType getLayoutType() {
        return LayoutType.GroupInvite;
    }

    @Override
    public final Observable<Boolean> isLinkVisible() {
        // Always emits true, and isLinkHidden always emits false.
        return Observable.just(true);
    }

    @Override
    public final Observable<Boolean> isLinkHidden() {
        return Observable.just(false);
    }

    @Override
    public final Observable<String> getGroupTitle() {
        // Each contact emitted is turned into a formatted invite title.
        return getContact().map(GroupInviteTitleMapper.create(this));
    }

}
