/*
 * Keeps the sticker store's last visited date in an XMiscUserViewState message, loaded
 * asynchronously under "misc_user_view_state" and written back under that key whenever the date
 * changes. Until the load finishes, reads return 0 or any date set in the meantime.
 */
package kik.core.storage;

import com.fenterex.events.PromiseCallback;
import com.fenterex.xdata.model.miscuserviewstate.XMiscUserViewState;

public final class StickerStoreVisitRecorder implements StickerStoreVisitStore
{
    private final long lastVisited = 0L;
    private ProtoStorage storage;

    private XMiscUserViewState viewState = null;
    
    public StickerStoreVisitRecorder(final ProtoStorage storage) {
        this.storage = storage;
        this.storage.getProtoAsync("misc_user_view_state", XMiscUserViewState.class)
            .addListener(new PromiseCallback<XMiscUserViewState>() {
                @Override
                public void succeeded(XMiscUserViewState value) {
                    // A date set before the load finished is copied onto the loaded message and
                    // saved, so it overrides the stored date; a null load keeps any existing state
                    // or starts a fresh one.
                    if (value!=null) {
                        if (viewState != null && viewState.getStickerStoreLastVisitedDate() != null) {
                            value.setStickerStoreLastVisitedDate(viewState.getStickerStoreLastVisitedDate());
                            storage.putProto("misc_user_view_state", null, value);
                        }
                        viewState = value;
                    } else if (viewState == null) {
                        viewState = new XMiscUserViewState();
                    }
                }
            });
    }
    
    @Override
    public void setLastVisitedDate(final long date) {
        // A set before the load completes works on a fresh state, whose date the load callback
        // later carries over to the loaded state.
        if (viewState == null) {
            viewState = new XMiscUserViewState();
        }
        // Writes only on a change, so setting the same date twice stores it once.
        if (date != getLastVisitedDate()) {
            viewState.setStickerStoreLastVisitedDate(date);
            this.storage.putProto("misc_user_view_state", null, viewState);
        }
    }

    @Override
    public long getLastVisitedDate() {
        // Yields 0 when there is no state yet or the state holds no date.
        return viewState != null?
               viewState.getStickerStoreLastVisitedDate()!=null?
               viewState.getStickerStoreLastVisitedDate():0:0;
    }
}
