package lynx.stock.chat.vm.widget;

import lynx.stock.chat.vm.ComponentLifecycle;

import rx.Observable;

/**
 * A bar or cover shown over the chat's input (the talk-to cover, the bottom bar, the suggested
 * responses): its text, whether it shows, and its clicks.
 */
public interface ChatWidgetViewModel extends ComponentLifecycle {
    Observable<Boolean> visible();

    /** The same stream as visible(), under the name the bottom bar's binding reads. */
    default Observable<Boolean> isVisible() {
        return visible();
    }

    Observable<Boolean> visibleStream();

    String getPrimaryText();

    boolean isPrimaryTextShown();

    void onActionClick();

    void onSecondaryClick();

    void onLabelClicked();
}
