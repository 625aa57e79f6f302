/*
 * Smiley tray state for SmileyWidget. Panel visibility lives in a subject that starts hidden; the
 * arrow toggles it and the list button forces it open. Popup state is a plain flag that
 * onPopupShown sets and hidePopup clears. The widget is the tray listener handed to each smiley
 * cell, and it also hears when a popup closes.
 */
package lynx.stock.chat.vm.widget;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.fenterex.components.CoreComponent;

import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.presentation.MediaTrayPresenterImpl;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.widget.SmileyWidget;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * The smiley tray as SmileyWidget shows it: the arrow opens and closes the panel, the list button
 * reports the tray opened, and a touch outside a popup closes the popup.
 */
public class SmileyWidgetViewModelImpl extends SmileyWidgetViewModel {
    private final SmileyWidget widget;
    private final KikChatFragment.ChatCallback chatCallback;
    private final BehaviorSubject<Boolean> panelVisible = BehaviorSubject.create(false);
    private boolean popupShown;

    public SmileyWidgetViewModelImpl(SmileyWidget widget, KikChatFragment.ChatCallback chatCallback) {
        this.widget = widget;
        this.chatCallback = chatCallback;
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
        component.injectSmileyWidgetViewModel(this);
    }

    @Override
    protected MediaTrayPresenterImpl.SmileyTrayListener trayListener() {
        return widget;
    }

    @Override
    public boolean isPanelVisible() {
        // getValue never returns null here, since the subject is created with false.
        return panelVisible.getValue();
    }

    public Observable<Boolean> panelVisibility() {
        return panelVisible;
    }

    @Override
    public Observable<Drawable> stickerDrawable() {
        // Emits nothing and completes at once.
        return Observable.empty();
    }

    @Override
    public Func1<Integer, Boolean> touchHandler() {
        return action -> {
            // Only a touch-down while a popup is up is consumed: it closes the popup and returns
            // true. Any other action, or any touch with no popup shown, returns false so the touch
            // passes on.
            if (action == MotionEvent.ACTION_DOWN && popupShown) {
                hidePopup();
                return true;
            }
            return false;
        };
    }

    @Override
    public void onArrowClick() {
        panelVisible.onNext(!panelVisible.getValue());
    }

    @Override
    public void onListClick() {
        panelVisible.onNext(true);
        if (mixpanel != null) {
            mixpanel.track("Smiley Tray Opened").send();
        }
    }

    /** Marks a popup as shown over the tray, so the next touch closes it. */
    public void onPopupShown() {
        popupShown = true;
    }

    @Override
    public void hidePopup() {
        // The flag check means repeated calls tell the widget only once.
        if (popupShown) {
            popupShown = false;
            widget.onTrayClosed();
        }
    }
}
