package lynx.stock.chat.vm.widget;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.zenlafen.stock.Mixpanel;
import com.zenlafen.stock.sticker.Sticker;
import com.zenlafen.stock.sticker.StickerStore;

import java.util.List;

import javax.inject.Inject;

import lynx.stock.chat.vm.ListViewModel;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * The smiley tray under the chat input: the store's smileys as a list, its panel, the arrow that
 * opens it and the list button.
 */
public abstract class SmileyWidgetViewModel extends ListViewModel<ISmileyItemViewModel> {
    @Inject protected StickerStore stickerManager;
    @Inject protected Mixpanel mixpanel;
    @Inject protected Resources resources;

    /** The smiley each item picks (null when one is put back). */
    protected final PublishSubject<Sticker> removals = PublishSubject.create();

    private List<Sticker> smileys() {
        return stickerManager.getStickers();
    }

    @Override
    protected ISmileyItemViewModel createItem(int position) {
        Sticker smiley = smileys().get(position);
        return new SmileyItemViewModel(new StickerStore.StickerItem(smiley, stickerManager.isHelpSeen(), false, smiley.getState()), null, removals);
    }

    @Override
    protected String getItemKey(int position) {
        return smileys().get(position).getId();
    }

    @Override
    public int getCount() {
        return stickerManager == null ? 0 : smileys().size();
    }

    public abstract boolean isPanelVisible();

    public abstract Observable<Drawable> stickerDrawable();

    /** Takes a touch's action on the tray; answers whether it consumed it. */
    public abstract Func1<Integer, Boolean> touchHandler();

    public abstract void onArrowClick();

    public abstract void onListClick();

    public abstract void hidePopup();
}
