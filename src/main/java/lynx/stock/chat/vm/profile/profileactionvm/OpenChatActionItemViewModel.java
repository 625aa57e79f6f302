/*
 * Backs the profile action that opens a chat with one jid. attach injects through the component
 * and runs the base attach. The title is a fixed string. Each tap builds a new
 * LabeledActionViewModel from the jid's string form and hands it to the navigator.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.Jid;

import javax.annotation.Nonnull;

import lynx.stock.R;
import lynx.stock.chat.vm.LabeledActionViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.BaseProfileViewModel;

import rx.Observable;

/**
 * Opens the chat with the jid.
 */
public class OpenChatActionItemViewModel extends BaseProfileViewModel {
    final Jid jid;

    public OpenChatActionItemViewModel(@Nonnull Jid jid) {
        this.jid = jid;
    }

    @Override
    public final void attach(CoreComponent component, ViewModelHost host) {
        component.injectOpenChatActionItemViewModel(this);
        super.attach(component, host);
    }

    @Override
    public final Observable<String> getTitle() {
        return Observable.just(getString(R.string.title_open_chat));
    }

    @Override
    public final void onTapped() {
        getNavigator().navigateTo(new LabeledActionViewModel(this.jid.toString()));
    }
}
