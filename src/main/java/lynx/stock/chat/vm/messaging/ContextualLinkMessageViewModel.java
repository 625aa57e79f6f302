/*
 * Exposes a contextual link's action and title to the view by reading the wrapped content message
 * on each call, with nothing cached. Action flags compare the link action type, and title checks
 * combine the overlay layout with a non-empty title.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.util.StringUtils;

import lynx.stock.chat.vm.BaseViewModel;

public final class ContextualLinkMessageViewModel extends BaseViewModel implements ContextualLinkState {

    private ContentMessage content;

    public ContextualLinkMessageViewModel(final ContentMessage content) {
        this.content = content;
    }

    @Override
    public final boolean isPlayAction() {
        return content.getContextualLinkAction().getActionType() == ContentMessage.ContextualLinkAction.ActionType.ACTION_TYPE_PLAY;
    }

    @Override
    public final boolean isTextAction() {
        return content.getContextualLinkAction().getActionType() == ContentMessage.ContextualLinkAction.ActionType.ACTION_TYPE_TEXT;
    }

    @Override
    public final String getActionText() {
        // Non-text actions get an empty string rather than null, so the view can bind it directly.
        return isTextAction() ? content.getContextualLinkAction().getText() : "";
    }

    @Override
    public final boolean isOverlay() {
        return ContentMessage.ContentLayout.CONTENT_LAYOUT_OVERLAY == content.getContentLayout();
    }

    @Override
    public final boolean hasTitle() {
        // A non-empty title counts only in the overlay layout; the inline layout reports no title
        // even when getTitle has one.
        return isOverlay() && !StringUtils.isNullOrEmpty((CharSequence) getTitle());
    }

    @Override
    public final boolean hasAction() {
        // True when the action type is known or the layout is overlay, so an overlay with an
        // unknown action still reports an action.
        return content.getContextualLinkAction().getActionType() != ContentMessage.ContextualLinkAction.ActionType.ACTION_TYPE_UNKNOWN || ContentMessage.ContentLayout.CONTENT_LAYOUT_OVERLAY == content.getContentLayout();
    }

    @Override
    public final String getTitle() {
        // Falls back to the "text" value when "title" is null or empty, so the result may still be
        // null or empty.
        return !StringUtils.isNullOrEmpty((CharSequence) content.getString("title")) ? content.getString("title") : content.getString("text");
    }

}
