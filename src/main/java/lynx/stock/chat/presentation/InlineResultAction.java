package lynx.stock.chat.presentation;

import kik.core.datatypes.BotSearchItem;
import lynx.stock.chat.view.MessageComposeView;

import rx.functions.Action1;

/**
 * Rx action that hands the profile of a bot picked from the inline bot menu to the compose view.
 */
final class InlineResultAction implements Action1<BotSearchItem.BotProfile>
{
    private final MessageComposeView view;

    private InlineResultAction(final MessageComposeView view)
    {
        this.view = view;
    }

    public static Action1<BotSearchItem.BotProfile> create(final MessageComposeView view)
    {
        return new InlineResultAction(view);
    }

    @Override
    public final void call(final BotSearchItem.BotProfile profile)
    {
        view.addContent(profile);
    }
}
