/*
 * The smiley popup's shop entry. Its list id is the fixed SHOP id, and selecting it records an
 * analytics event and opens the bot shop.
 */
package lynx.stock.chat.vm.widget;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import lynx.stock.chat.vm.BaseViewModel;

/** The smiley popup's shop entry. */
public class SmileyShopItemViewModel extends BaseViewModel implements ISmileyPopupItemViewModel {
    @Inject protected Resources resources;
    @Inject protected Mixpanel mixpanel;

    @Override
    public long getId() {
        return PopupItemID.SHOP.getId();
    }

    @Override
    public void refresh() {
    }

    /** The shop entry opens the shop. */
    @Override
    public void select() {
        // The tracker may not be injected; the shop still opens without it.
        if (mixpanel != null) {
            mixpanel.track("Smiley Shop Opened").send();
        }
        getNavigator().openBotShop();
    }
}
