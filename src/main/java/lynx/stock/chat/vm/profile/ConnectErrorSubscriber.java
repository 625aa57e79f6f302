/*
 * Finishes the add-contact step of start chatting. However the promise ends, the progress spinner
 * shown beforehand is hidden. On failure, a cancelable network-unavailable dialog with a single OK
 * button is also shown.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.events.PromiseCallback;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;

final class ConnectErrorSubscriber extends PromiseCallback {
    final ProfileInfoViewModel owner;

    ConnectErrorSubscriber(ProfileInfoViewModel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void succeeded(Object object) {
        owner.getNavigator().hideProgressSpinner();
    }

    @Override
    public final void failed(Throwable throwable) {
        owner.getNavigator().hideProgressSpinner();
        // The negative action carries no runnable, so OK only closes the dialog.
        DialogViewModel viewModel = new DialogViewModel.Builder().setTitle(owner.getString(R.string.title_network_unavailable)).setMessage(owner.getString(R.string.no_network_alert)).setCancelable(true).setNegativeAction(owner.getString(R.string.ok), null).build();
        owner.getNavigator().showDialog(viewModel);
    }
}
