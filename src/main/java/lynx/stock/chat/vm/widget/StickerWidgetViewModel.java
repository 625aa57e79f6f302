/*
 * Backs the sticker tray: one TabsViewModel page per visible pack in the injected
 * StickerPackStore, plus the tab list, the selected page, the title, the visibility and the badge.
 * attach must run first, because it injects the store and subscribes to the store's
 * recentsRemovals and packsChanged streams. Selecting a page through onPageSelected,
 * setSelectedPage or reset pushes the page and then recomputes the title from the pack list. Pages
 * hand picked stickers back through sendSticker, and dismiss hides the tray and reports false to
 * the pop-up callback.
 */
package lynx.stock.chat.vm.widget;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.PackSticker;
import kik.core.datatypes.StickerPack;
import kik.core.interfaces.ScreenListener;
import kik.core.interfaces.StickerPackStore;

import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.fragment.PopUpResultCallback;
import lynx.stock.chat.vm.ListViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.internal.platform.PlatformHelper;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The sticker tray: pages of packs with a tab bar below them. The selected page names the pack
 * shown; the tray hides itself when dismissed and tells the pop-up callback.
 */
public class StickerWidgetViewModel extends ListViewModel<TabsViewModel> implements IStickerWidgetViewModel {
    /** The first page after the tray's header page. */
    static final int FIRST_PACK_PAGE = 1;

    /**
     * Null until attach injects it, so packs() and getBadge guard against null.
     */
    @Inject protected StickerPackStore packStore;
    /**
     * Null until injection; sendSticker skips tracking while it is null.
     */
    @Inject protected Mixpanel mixpanel;

    private final PopUpResultCallback popUpCallback;
    private final KikChatFragment.ChatCallback chatCallback;
    private final String searchQuery;
    /**
     * Shares this view model's lifecycle: attach and detach pass straight through to it.
     */
    private final StickerTabListViewModel tabs = new StickerTabListViewModel(this);
    private final BehaviorSubject<Boolean> visibility = BehaviorSubject.create(true);
    /**
     * Starts at page 1 while title starts null, because the title is only computed once a page is
     * set or the packs change.
     */
    private final BehaviorSubject<Integer> selectedPage = BehaviorSubject.create(FIRST_PACK_PAGE);
    private final BehaviorSubject<String> title = BehaviorSubject.create((String) null);
    private ScreenListener listener;
    /**
     * Set by pause and cleared by onPageSelected; nothing in this class reads it besides isPaused.
     */
    private boolean paused;

    public StickerWidgetViewModel(PopUpResultCallback popUpCallback, KikChatFragment.ChatCallback chatCallback, String searchQuery) {
        this.popUpCallback = popUpCallback;
        this.chatCallback = chatCallback;
        this.searchQuery = searchQuery;
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        // Injection must come before super.attach and the subscriptions below, which dereference
        // packStore.
        component.injectStickerWidgetViewModel(this);
        super.attach(component, host);
        tabs.attach(component, host);
        // The empty error lambda means a failing recentsRemovals stream is dropped silently rather
        // than crashing the subscriber.
        getSubscriptions().add(packStore.recentsRemovals().subscribe(StickerWidgetValueAction.create(this), e -> { }, StickerWidgetCompletedAction.create(this)));
        // Only false emissions pass the filter, and each one dismisses the tray.
        getSubscriptions().add(packStore.packsChanged().filter(changed -> !changed).subscribe(StickerWidgetDismissAction.create(this)));
    }

    @Override
    public void detach() {
        // The child list is detached before this one, the reverse of the order in attach.
        tabs.detach();
        super.detach();
    }

    public PackViewModel getChildViewModel() {
        return tabs;
    }

    public void setListener(ScreenListener listener) {
        this.listener = listener;
    }

    public ScreenListener getListener() {
        return listener;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public KikChatFragment.ChatCallback getChatCallback() {
        return chatCallback;
    }

    public void pause() {
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    /** The packs changed: the pages are rebuilt and the title follows the pack now on the selected page. */
    static void handleValue(StickerWidgetViewModel owner) {
        // Data is refreshed first so the title lookup below sees the new pack list. Example: page
        // 1 selected and the packs shrink to one, so the title becomes null.
        owner.notifyDataSetChanged();
        owner.updateTitle(owner.selectedPage.getValue());
    }

    private List<StickerPack> packs() {
        // A missing store or a null list both read as no packs, so getCount is 0 before injection.
        List<StickerPack> packs = packStore == null ? null : packStore.getVisiblePacks();
        return packs == null ? java.util.Collections.<StickerPack>emptyList() : packs;
    }

    @Override
    protected TabsViewModel createItem(int position) {
        // No bounds check, so position must be below getCount.
        return new TabsViewModel(packs().get(position), position, this);
    }

    @Override
    protected String getItemKey(int position) {
        List<StickerPack> packs = packs();
        // A position outside the list yields a null key instead of throwing.
        return position >= 0 && position < packs.size() ? packs.get(position).getPackId() : null;
    }

    @Override
    public int getCount() {
        return packs().size();
    }

    /** A sticker picked on a page goes to the chat, or where the other trays' content goes when the tray has no chat. */
    void sendSticker(StickerPack pack, PackSticker sticker) {
        kik.core.datatypes.messageExtensions.ContentMessage message = BaseStickerCarouselViewModel.stickerMessage(sticker, "tray");
        // Tracking is skipped while the field is null, and the message is still sent.
        if (mixpanel != null) {
            mixpanel.track("Sticker Sent").put("Pack ID", pack.getPackId()).send();
        }
        // Without a chat callback the message goes through the platform helper, with false as its
        // second argument.
        if (chatCallback != null) {
            chatCallback.onStickerSelected(message);
        } else {
            PlatformHelper.getInstance().sendMessage(message, false);
        }
    }

    /** The packs finished loading: select the first pack's tab. */
    static void handleCompleted(StickerWidgetViewModel owner) {
        owner.tabs.refreshDefaultSelection();
    }

    static void handleDismiss(StickerWidgetViewModel owner) {
        owner.dismiss();
    }

    private void updateTitle(int page) {
        List<StickerPack> packs = packs();
        // The page is used directly as an index into the visible packs, so page 1 names the pack
        // at index 1. An out-of-range page gives a null title.
        title.onNext(page >= 0 && page < packs.size() ? packs.get(page).getTitle() : null);
    }

    @Override
    public Observable<Boolean> visibilityObservable() {
        return visibility;
    }

    @Override
    public Observable<String> titleObservable() {
        return title;
    }

    @Override
    public Observable<Integer> selectedPageObservable() {
        return selectedPage;
    }

    @Override
    public void setSelectedPage(int position) {
        // The page is emitted before the title is recomputed, so a page subscriber can see the old
        // title for a moment.
        selectedPage.onNext(position);
        updateTitle(position);
    }

    @Override
    public void reset() {
        setSelectedPage(FIRST_PACK_PAGE);
    }

    @Override
    public void dismiss() {
        // Reports false to the callback after hiding; isExpanded shares this same subject.
        visibility.onNext(false);
        if (popUpCallback != null) {
            popUpCallback.onPopUpResult(false);
        }
    }

    @Override
    public Observable<Boolean> isExpanded() {
        return visibility;
    }

    @Override
    public Observable<String> getBadge() {
        // A null or non-positive count shows an empty badge; otherwise the count itself is shown,
        // for example 3 gives "3".
        return packStore == null ? Observable.just("") : packStore.newPackCount().map(count -> count == null || count <= 0 ? "" : String.valueOf(count));
    }

    @Override
    public void openStickerSettings() {
        // Pushes a newly created settings list each time.
        getNavigator().navigateTo((Object) new StickerPackListViewModel());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting a page ends the paused state set by pause.
        paused = false;
        setSelectedPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
