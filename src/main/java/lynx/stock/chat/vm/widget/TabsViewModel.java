package lynx.stock.chat.vm.widget;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.MessageQueueStore;
import kik.core.interfaces.RosterStore;

import lynx.stock.chat.vm.BaseViewModel;

/** The sticker tray's pages of packs, with the stores StickerPackViewModel_MembersInjector fills in. */
public class TabsViewModel extends BaseViewModel {
    @Inject protected MessageQueueStore account;
    @Inject protected KikVolleyImageLoader imageLoader;
    @Inject protected KikVolleyImageLoader packImageLoader;
    @Inject protected MessageQueueStore packAccount;
    @Inject protected Mixpanel mixpanel;
    @Inject protected RosterStore conversations;
}
