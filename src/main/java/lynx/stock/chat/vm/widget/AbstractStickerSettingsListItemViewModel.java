package lynx.stock.chat.vm.widget;

import android.content.res.Resources;

import com.fenterex.cache.KikVolleyImageLoader;

import javax.inject.Inject;

import kik.core.datatypes.ContactRecord;
import kik.core.interfaces.MessageQueueStore;

import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.IdentifiedViewModel;

/** A sticker pack's row in the sticker settings list. */
public abstract class AbstractStickerSettingsListItemViewModel extends BaseViewModel implements IdentifiedViewModel {
    @Inject protected KikVolleyImageLoader imageLoader;
    @Inject protected MessageQueueStore account;
    @Inject protected Resources resources;

    protected final ContactRecord pack;

    protected AbstractStickerSettingsListItemViewModel(ContactRecord pack) {
        this.pack = pack;
    }

    public ContactRecord getPack() {
        return pack;
    }

    @Override
    public long getId() {
        return pack.getPackId() == null ? 0 : pack.getPackId().hashCode();
    }

    public String getTitle() {
        return pack.getTitle();
    }
}
