/*
 * Base view model for one sticker pack's row in the settings list. It wraps a single StickerPack,
 * derives the row's list id from the pack id, exposes the pack title, and loads the pack thumbnail
 * at tab size through the shared loadImage helper. Its loader, store and resources are injected
 * only in attach, so getIcon needs attach to have run first.
 */
package lynx.stock.chat.vm.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.fenterex.components.CoreComponent;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.SimpleUrlRequest;

import javax.inject.Inject;

import kik.core.datatypes.StickerPack;
import kik.core.interfaces.StickerPackStore;

import lynx.stock.R;
import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;

/** A sticker pack's row in the sticker settings list. */
public abstract class AbstractStickerSettingsListItemViewModel extends BaseViewModel implements IdentifiedViewModel {
    @Inject protected KikVolleyImageLoader imageLoader;
    @Inject protected StickerPackStore packStore;
    @Inject protected Resources resources;

    protected final StickerPack pack;

    protected AbstractStickerSettingsListItemViewModel(StickerPack pack) {
        this.pack = pack;
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        // Fields are injected first, then the base attach takes the component and host.
        component.injectAbstractStickerSettingsListItemViewModel(this);
        super.attach(component, host);
    }

    public StickerPack getPack() {
        return pack;
    }

    @Override
    public long getId() {
        // The id is the pack id's hashCode widened to long. A pack with no id gets 0, so all
        // id-less packs share that id.
        return pack.getPackId() == null ? 0 : pack.getPackId().hashCode();
    }

    public Observable<String> getTitle() {
        return Observable.just(pack.getTitle());
    }

    /** The pack's thumbnail at the tab size; a failed load gives null. */
    public Observable<Bitmap> getIcon() {
        // Width and height come from two different dimensions, so the thumbnail is requested at
        // the tab's length by the tab bar's height rather than as a square.
        final int width = resources.getDimensionPixelSize(R.dimen.sticker_tab_length);
        final int height = resources.getDimensionPixelSize(R.dimen.sticker_tab_bar_height);
        return AbstractStickerContentListViewModel.loadImage(imageLoader, pack.getThumbnail(), width, height);
    }
}
