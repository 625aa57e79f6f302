/*
 * Holds one report in progress and a queue of committed reports waiting for upload. startBug
 * creates the current report. commitBug moves it into the queue and schedules an upload on a
 * single background thread. uploadPending posts each queued report and removes only those that
 * went through. The queue has its own lock because commitBug adds from its caller's thread while
 * the upload thread removes.
 */
package com.instabug.library.bugreporting;

import android.content.Context;
import android.net.Uri;

import com.instabug.library.OnSdkDismissedCallback;
import com.instabug.library.bugreporting.model.Bug;
import com.instabug.library.model.Attachment;
import com.instabug.library.model.State;
import com.instabug.library.network.InstabugNetworkManager;
import com.instabug.library.state.PersistentSettings;
import com.instabug.library.state.SdkStateFacade;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the report being written and sends committed reports to the backend. A report that
 * can't be sent stays queued and goes with the next one.
 */
public final class BugReportingManager {

    private static BugReportingManager instance;
    /**
     * A single thread, so uploads run one after another and never post the same queue at the same
     * time.
     */
    private final ExecutorService uploader = Executors.newSingleThreadExecutor();
    private final List<Bug> pending = new ArrayList<>();
    private Bug bug;

    public static synchronized BugReportingManager getInstance() {
        if (instance == null) {
            instance = new BugReportingManager();
        }
        return instance;
    }

    /**
     * Starts a new report of the type with the device state now, the app's description and the
     * screenshot, when there is one.
     */
    public final Bug startBug(Context context, Bug.Type type, Uri screenshot) {
        // Replaces any earlier unfinished report.
        bug = new Bug(type).setState(State.build(context)).setMessage(SdkStateFacade.getReportDescription());
        if (screenshot != null) {
            bug.getAttachments().add(new Attachment().setLocalPath(screenshot.getPath()).setType(Attachment.Type.MAIN_SCREENSHOT));
        }
        return bug;
    }

    public final Bug getBug() {
        return bug;
    }

    /**
     * Queues the current report, sends the queue and ends the report.
     */
    public final void commitBug(Context context) {
        // The report is taken and cleared at once, so a second commit without a new startBug has
        // no report to queue.
        final Bug committed = bug;
        bug = null;
        synchronized (pending) {
            pending.add(committed);
        }
        PersistentSettings.setLastReportTime(System.currentTimeMillis());
        OnSdkDismissedCallback callback = SdkStateFacade.getDismissedCallback();
        if (callback != null) {
            callback.onSdkDismissed(true, committed.getType());
        }
        uploader.execute(new Runnable() {
            @Override
            public void run() {
                uploadPending();
            }
        });
    }

    final void uploadPending() {
        List<Bug> toSend;
        synchronized (pending) {
            // Posts from a snapshot so commits during the upload don't disturb the loop; reports
            // added meanwhile are sent by the upload their own commit schedules.
            toSend = new ArrayList<>(pending);
        }
        for (Bug report : toSend) {
            try {
                InstabugNetworkManager.post("/bugs", report.toJson());
                synchronized (pending) {
                    pending.remove(report);
                }
                InstabugSDKLogger.d(this, "Report " + report.getId() + " sent");
            } catch (Exception e) {
                // A failed report stays queued: if A fails and B is sent, only A remains and
                // getPendingCount returns 1.
                InstabugSDKLogger.e(this, "Report " + report.getId() + " not sent, kept for the next try", e);
            }
        }
    }

    public final int getPendingCount() {
        synchronized (pending) {
            return pending.size();
        }
    }
}
