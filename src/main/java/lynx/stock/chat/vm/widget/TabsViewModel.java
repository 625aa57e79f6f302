/*
 * Backs one page of the sticker tray: a grid of one pack's stickers, built lazily by ListViewModel
 * through createItem, getItemKey and getCount over the pack's item list. attach must inject the
 * stores and loaders before ListViewModel's own attach runs. Each sticker cell gets this page, and
 * a picked sticker travels to the owning StickerWidgetViewModel together with the pack.
 * createAction makes this page the tray's selected page.
 */
package lynx.stock.chat.vm.widget;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.PackSticker;
import kik.core.datatypes.StickerPack;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.StickerPackStore;

import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ListViewModel;
import lynx.stock.chat.vm.ProfileActionModel;
import lynx.stock.chat.vm.ViewModelHost;

import rx.Completable;
import rx.Observable;

/**
 * One page of the sticker tray: a pack's stickers as a grid, with the stores
 * StickerPackViewModel_MembersInjector fills in. A pack with no stickers shows its title instead.
 */
public class TabsViewModel extends ListViewModel<IdentifiedViewModel> implements StickerPackViewModelImpl, ProfileActionModel {
    @Inject protected StickerPackStore packStore;
    @Inject protected KikVolleyImageLoader imageLoader;
    @Inject protected KikVolleyImageLoader packImageLoader;
    @Inject protected StickerPackStore secondPackStore;
    @Inject protected Mixpanel mixpanel;
    @Inject protected RosterStore conversations;

    private final StickerPack pack;
    private final int page;
    private final StickerWidgetViewModel widget;

    public TabsViewModel(StickerPack pack, int page, StickerWidgetViewModel widget) {
        this.pack = pack;
        this.page = page;
        this.widget = widget;
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        component.injectTabsViewModel(this);
        super.attach(component, host);
    }

    @Override
    public long getId() {
        // A pack without an id falls back to its page index, so page 2 gets id 2. A pack with an
        // id uses the hash of that id.
        return pack.getPackId() == null ? page : pack.getPackId().hashCode();
    }

    private List<PackSticker> stickers() {
        return pack.getItems();
    }

    @Override
    protected IdentifiedViewModel createItem(int position) {
        return new StickerContentViewModel(stickers().get(position), this);
    }

    @Override
    protected String getItemKey(int position) {
        // Cells are keyed by sticker id; like createItem, there is no bounds check.
        return stickers().get(position).getId();
    }

    @Override
    public int getCount() {
        return stickers().size();
    }

    @Override
    public String getTitle() {
        return pack.getTitle();
    }

    @Override
    public Observable<Boolean> isTitleVisible() {
        // Evaluated when the getter is called, not at subscription time, so a later change to the
        // items is not reflected.
        return Observable.just(stickers().isEmpty());
    }

    @Override
    public Observable<Integer> getSelectedIndex() {
        // Always reports the first sticker as selected.
        return Observable.just(0);
    }

    @Override
    public TouchHandler getTouchHandler() {
        // Null means the page takes no grid touches.
        return null;
    }

    /** Shows this page in the tray. */
    @Override
    public Completable createAction() {
        // Deferred until subscribed; it then updates the widget's page and title.
        return Completable.fromAction(() -> widget.setSelectedPage(page));
    }

    KikVolleyImageLoader getImageLoader() {
        return imageLoader;
    }

    /** A sticker of the page tapped: the tray sends it. */
    void sendSticker(PackSticker sticker) {
        // Passes this page's pack along so the widget can record the pack id when it tracks the
        // send.
        widget.sendSticker(pack, sticker);
    }
}
