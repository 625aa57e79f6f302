package lynx.stock.net.communicator;

import android.app.IntentService;
import android.content.Intent;

import javax.inject.Inject;

import kik.core.interfaces.ICommunication;

import lynx.stock.util.ComponentProvider;

/**
 * Registers the device for the account's pushes: the server pushes over the signed-in
 * connection, so registering is bringing that connection up.
 */
public class RegistrationIntentService extends IntentService {
    @Inject
    protected ICommunication communication;

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentProvider.getCoreComponent(this).injectRegistrationIntentService(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        communication.resume();
    }
}
