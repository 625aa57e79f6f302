package lynx.stock.chat.vm.widget;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.zenlafen.stock.Mixpanel;
import com.zenlafen.stock.sticker.StickerStore;

import javax.inject.Inject;

import lynx.stock.chat.vm.BaseViewModel;

import rx.Observable;
import rx.functions.Func1;

/** The smiley tray under the chat input: its panel, the arrow that opens it and the list button. */
public abstract class SmileyWidgetViewModel extends BaseViewModel {
    @Inject protected StickerStore stickerManager;
    @Inject protected Mixpanel mixpanel;
    @Inject protected Resources resources;

    public abstract boolean isPanelVisible();

    public abstract Observable<Drawable> stickerDrawable();

    /** Takes a touch's action on the tray; answers whether it consumed it. */
    public abstract Func1<Integer, Boolean> touchHandler();

    public abstract void onArrowClick();

    public abstract void onListClick();

    public abstract void hidePopup();
}
