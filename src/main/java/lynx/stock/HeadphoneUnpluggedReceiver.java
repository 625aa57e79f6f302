package lynx.stock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import lynx.stock.sdkutils.VideoSessionListener;

/**
 * Tells the playing videos when the headphones are pulled out (the system's "audio becoming
 * noisy" broadcast), so that they don't go on aloud: video sessions through pauseForHeadphones,
 * media viewer pages through onAudioBecomingNoisy. Listeners are held weakly.
 */
public class HeadphoneUnpluggedReceiver extends BroadcastReceiver {
    /** A page that stops its own playback when the sound would come out of the speaker. */
    public interface NoisyAudioListener {
        void onAudioBecomingNoisy();
    }

    private static final HeadphoneUnpluggedReceiver instance = new HeadphoneUnpluggedReceiver();

    private final Set<VideoSessionListener> sessions = Collections.newSetFromMap(new WeakHashMap<>());
    private final Set<NoisyAudioListener> pages = Collections.newSetFromMap(new WeakHashMap<>());

    public static HeadphoneUnpluggedReceiver getInstance() {
        return instance;
    }

    public synchronized void addListener(VideoSessionListener listener) {
        sessions.add(listener);
    }

    public synchronized void removeListener(VideoSessionListener listener) {
        sessions.remove(listener);
    }

    public synchronized void register(NoisyAudioListener listener) {
        pages.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            // A receiver the system made from the manifest hands on to the shared one.
            instance.notifyUnplugged();
        }
    }

    private void notifyUnplugged() {
        List<VideoSessionListener> sessionList;
        List<NoisyAudioListener> pageList;
        synchronized (this) {
            sessionList = new ArrayList<>(sessions);
            pageList = new ArrayList<>(pages);
        }
        for (VideoSessionListener session : sessionList) {
            session.pauseForHeadphones();
        }
        for (NoisyAudioListener page : pageList) {
            page.onAudioBecomingNoisy();
        }
    }
}
