package lynx.stock.util;

import android.content.Context;

import kik.core.interfaces.ICommunication;

/**
 * The app's connection to the messaging server together with the application context, handed out
 * as one object by the utility module.
 */
public class CommunicationUtil {

    private final Context context;
    private final ICommunication communication;

    public CommunicationUtil(Context context, ICommunication communication) {
        this.context = context;
        this.communication = communication;
    }
}
