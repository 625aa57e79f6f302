package lynx.stock.chat.vm.widget;

import android.support.v4.view.ViewPager;

import rx.Observable;

/**
 * Being a page change listener, an instance can be registered on the pager to receive its scroll
 * and selection callbacks.
 */
public interface IStickerWidgetViewModel extends ViewPager.OnPageChangeListener {
    /**
     * Gets the Observable that notifies view to show this view, false if should hide
     */
    public Observable<Boolean> visibilityObservable();

    public Observable<String> titleObservable();

    public Observable<Integer> selectedPageObservable();

    public void setSelectedPage(int position);

    public void reset();

    public void dismiss();

    /** The pages of packs show while the tray is. */
    Observable<Boolean> isExpanded();

    /** How many new packs the store has; empty when none. */
    Observable<String> getBadge();

    /** The icon beside the tabs, badged with the new packs, tapped: the sticker settings open, where the packs are managed. */
    void openStickerSettings();

}
