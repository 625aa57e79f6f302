package lynx.stock.chat.presentation;

import com.fenterex.util.ValuePair;

import rx.functions.Action1;

/**
 * Casts each emitted item to ValuePair and forwards it to onContentModel. Other item
 * types throw ClassCastException.
 */
final class TrayContentStateCallback implements Action1
{
    private final MediaTrayPresenterImpl presenter;

    private TrayContentStateCallback(MediaTrayPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    public static Action1 create(MediaTrayPresenterImpl presenter)
    {
        return new TrayContentStateCallback(presenter);
    }

    @Override
    public final void call(Object model)
    {
        MediaTrayPresenterImpl.onContentModel(presenter, (ValuePair) model);
    }
}
