/*
 * On any broadcast it receives, it injects its communication field and calls resume only when an
 * active network reports connected; a missing ConnectivityManager or no active network does
 * nothing.
 */
package lynx.stock.net.communicator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

import kik.core.interfaces.ICommunication;

import lynx.stock.util.ComponentProvider;

/**
 * Resumes the connection to the messaging server when the device gets a network again.
 */
public class CommunicatorListener extends BroadcastReceiver {
    @Inject
    protected ICommunication communication;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection happens at the start of each onReceive, before communication is used.
        ComponentProvider.getCoreComponent(context).injectCommunicatorListener(this);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            communication.resume();
        }
    }
}
