package lynx.stock.net.communicator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import javax.inject.Inject;

import kik.core.interfaces.ICommunication;

import lynx.stock.util.ComponentProvider;

/**
 * Keeps the connection to the messaging server up while the app runs: each start resumes it.
 */
public class CommunicatorService extends Service {
    @Inject
    protected ICommunication communication;

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentProvider.getCoreComponent(this).injectCommunicatorService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        communication.resume();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
