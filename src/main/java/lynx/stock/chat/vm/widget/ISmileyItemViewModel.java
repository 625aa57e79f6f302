package lynx.stock.chat.vm.widget;

import android.graphics.drawable.Drawable;

import com.zenlafen.stock.sticker.Sticker;

import lynx.stock.chat.presentation.MediaTrayPresenterImpl;
import lynx.stock.chat.vm.IdentifiedViewModel;

import rx.Observable;

/** A smiley in the smiley tray: its picture, badge, and whether it is checked or shown. */
public interface ISmileyItemViewModel extends IdentifiedViewModel {
    Observable<Drawable> drawableObservable();

    Observable<Integer> indicatorObservable();

    Observable<Boolean> visibilityObservable();

    Observable<Boolean> checkedObservable();

    void select();

    /** Shows the smiley's preview over the tray. */
    void preview();

    void deselect();

    MediaTrayPresenterImpl.Presenter getPresenter();

    Sticker getSticker();

    void setVisible(boolean visible);
}
