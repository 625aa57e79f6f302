/*
 * Profile row that opens the bot shop. A tap sends a profile_discoverbots_tapped event that
 * carries the group jid's local part under bot_jid, plus default properties, and then calls
 * openBotShop on the navigator.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import lynx.stock.R;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.BaseProfileViewModel;

import com.fenterex.core.network.xmpp.jid.Jid;

import rx.Observable;

public class DiscoverBotsVm
        extends BaseProfileViewModel
{
    /**
     * groupJid_ is used only for the local part sent in the tap event.
     */
    public DiscoverBotsVm(@Nonnull Jid groupJid)
    {
        this.groupJid_ = groupJid;
    }

    @Override
    public final void attach(CoreComponent component, ViewModelHost host)
    {
        // Injection comes before super.attach, so mixpanel_ is set before any tap.
        component.injectDiscoverBotsVm(this);
        super.attach(component, host);
    }

    @Override
    public final Observable<String> getTitle()
    {
        return Observable.just(getString(R.string.title_discover_bots));
    }

    @Override
    public final void onTapped()
    {
        this.mixpanel_.track("profile_discoverbots_tapped").put("bot_jid", this.groupJid_.getLocalPart()).includeDefaults().send();
        ViewModelHost navigator = getNavigator();
        new Object() {};
        navigator.openBotShop();
    }

    @Inject
    Mixpanel mixpanel_;
    private final Jid groupJid_;
}
