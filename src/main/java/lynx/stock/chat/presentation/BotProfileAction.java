package lynx.stock.chat.presentation;

import kik.core.datatypes.BotSearchItem;
import lynx.stock.chat.view.MessageComposeView;

import rx.functions.Action1;

/**
 * Rx action that hands the profile of a bot typed as a mention ("@bot ") to the compose view.
 */
final class BotProfileAction implements Action1<BotSearchItem.BotProfile>
{
    private final MessageComposeView view;

    private BotProfileAction(final MessageComposeView view)
    {
        this.view = view;
    }

    public static Action1<BotSearchItem.BotProfile> create(final MessageComposeView view)
    {
        return new BotProfileAction(view);
    }

    @Override
    public final void call(final BotSearchItem.BotProfile profile)
    {
        view.addContent(profile);
    }
}
