/*
 * A profile action item for one group: its title is the localized change-name string, and tapping
 * it hands the group's id to the navigator, wrapped in a JidHolder.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import javax.annotation.Nonnull;

import com.fenterex.core.network.xmpp.jid.Jid;

import lynx.stock.R;
import lynx.stock.chat.vm.profile.BaseProfileViewModel;
import lynx.stock.chat.vm.profile.JidHolder;

import rx.Observable;

public class ChangeGroupNameActionItemViewModel extends BaseProfileViewModel {
    private final Jid jid;

    public ChangeGroupNameActionItemViewModel(@Nonnull Jid groupJid) {
        this.jid = groupJid;
    }

    @Override
    public final Observable<String> getTitle() {
        // Observable.just emits this single string and then completes; the string is looked up
        // each time getTitle is called.
        return Observable.just(getString(R.string.group_change_name));
    }

    @Override
    public final void onTapped() {
        getNavigator().navigateTo(new JidHolder(this.jid));
    }
}
