package lynx.stock.chat.vm.widget;

import com.fenterex.cache.KikVolleyImageLoader;

import javax.inject.Inject;

import kik.core.interfaces.MessageQueueStore;

import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ListViewModel;

/** A list of stickers drawn from the sticker packs store, with the loader for their images. */
public abstract class AbstractStickerContentListViewModel extends ListViewModel<IdentifiedViewModel> {
    @Inject protected MessageQueueStore account;
    @Inject protected KikVolleyImageLoader imageLoader;
}
