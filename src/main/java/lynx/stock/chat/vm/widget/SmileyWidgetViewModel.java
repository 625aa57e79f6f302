package lynx.stock.chat.vm.widget;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.zenlafen.stock.Mixpanel;
import com.zenlafen.stock.sticker.ResourceSticker;
import com.zenlafen.stock.sticker.Sticker;
import com.zenlafen.stock.sticker.StickerStore;

import java.util.List;

import javax.inject.Inject;

import lynx.stock.chat.presentation.MediaTrayPresenterImpl;
import lynx.stock.chat.vm.ListViewModel;

import rx.Observable;
import rx.functions.Func1;

/**
 * The smiley tray under the chat input: the store's smileys as a list, its panel, the arrow that
 * opens it and the list button.
 */
public abstract class SmileyWidgetViewModel extends ListViewModel<SmileyPopupViewModel> {
    @Inject protected StickerStore stickerManager;
    @Inject protected Mixpanel mixpanel;
    @Inject protected Resources resources;

    private List<Sticker> smileys() {
        return stickerManager.getStickers();
    }

    /** Hears the tray's smileys: a tapped one is picked (the smiley widget). */
    protected abstract MediaTrayPresenterImpl.SmileyTrayListener trayListener();

    /** One smiley of the grid (SmileyRecyclerView's cells), drawn from its bundled picture. */
    @Override
    protected SmileyPopupViewModel createItem(int position) {
        Sticker smiley = smileys().get(position);
        SmileyPopupViewModel item = new SmileyPopupViewModel(smiley, trayListener());
        if (smiley instanceof ResourceSticker) {
            item.setIcon(resources.getDrawable(((ResourceSticker) smiley).getResourceId()));
        }
        return item;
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
