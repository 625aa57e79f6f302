package lynx.stock.chat.vm;

import rx.Observable;

/**
 * Chat header model with attach and detach, plus blocked, muted, online and typing streams.
 */
public interface ChatHeaderViewModel extends ComponentLifecycle {
    String getAvatarUrl();

    String getReportChoices();

    String getDialogTitle();

    String getStatus();

    String getSubtitle();

    String getTitle();

    String getUsername();

    boolean isMuted();

    Observable<Boolean> observeBlocked();

    Observable<Boolean> observeMuted();

    Observable<Boolean> observeOnline();

    Observable<Boolean> observeTyping();

    void onBackPressed();

    void onDialogClicked();

    void onChatOpened();

    void onHeaderClicked();

    void onMoreClicked();
}
