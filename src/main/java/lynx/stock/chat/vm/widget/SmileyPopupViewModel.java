/*
 * View model for one smiley cell. The view binds to three subjects: the icon, set by whoever
 * creates the cell; a badge resource starting at 0; and a popup flag that drives both the popup
 * and its overlay. A tap reports the smiley picked to the tray listener. A long press only raises
 * the flag. An overlay tap lowers it and reports the tray closed.
 */
package lynx.stock.chat.vm.widget;

import android.graphics.drawable.Drawable;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.smileys.Smiley;
import com.zenlafen.stock.sticker.StickerStore;

import javax.inject.Inject;

import kik.core.interfaces.LocalStorage;

import lynx.stock.chat.presentation.MediaTrayPresenterImpl;
import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * One smiley in the tray: a tap picks it, a long press opens the popup of its category's
 * variants, and a tap on the overlay closes that popup.
 */
public class SmileyPopupViewModel extends BaseViewModel implements IdentifiedViewModel {
    @Inject protected StickerStore stickerManager;
    @Inject protected LocalStorage userManager;

    private final Smiley smiley;
    private final MediaTrayPresenterImpl.SmileyTrayListener trayListener;
    private final BehaviorSubject<Boolean> popupShown = BehaviorSubject.create(false);
    /**
     * Has no initial value, so subscribers get nothing until setIcon is called.
     */
    private final BehaviorSubject<Drawable> icon = BehaviorSubject.create();
    private final BehaviorSubject<Integer> badge = BehaviorSubject.create(0);

    public SmileyPopupViewModel(Smiley smiley, MediaTrayPresenterImpl.SmileyTrayListener trayListener) {
        this.smiley = smiley;
        this.trayListener = trayListener;
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
        component.injectSmileyPopupViewModel(this);
    }

    @Override
    public long getId() {
        // The list id is the smiley's own hashCode; a null smiley gets 0.
        return smiley == null ? 0 : smiley.hashCode();
    }

    public Smiley getSmiley() {
        return smiley;
    }

    public MediaTrayPresenterImpl.SmileyTrayListener getTrayListener() {
        return trayListener;
    }

    public void setIcon(Drawable drawable) {
        icon.onNext(drawable);
    }

    public void setBadge(int resource) {
        badge.onNext(resource);
    }

    public Observable<Drawable> iconDrawable() {
        return icon;
    }

    public Observable<Integer> badgeResource() {
        return badge;
    }

    public Observable<Boolean> popupVisible() {
        return popupShown;
    }

    public Observable<Boolean> overlayVisible() {
        // Same subject as popupVisible, so the overlay shows exactly while the popup does.
        return popupShown;
    }

    public void onIconClick() {
        trayListener.onSmileyPicked(smiley);
    }

    public boolean onIconLongClick() {
        popupShown.onNext(true);
        // Returning true tells the view the long press was consumed.
        return true;
    }

    public void onOverlayClick() {
        popupShown.onNext(false);
        // The flag is lowered before the listener hears of the close.
        trayListener.onTrayClosed();
    }
}
