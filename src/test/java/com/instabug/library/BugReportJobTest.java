/*
 * Runs the in-app bug reporter end to end under Robolectric against the test server's /instabug
 * endpoint. shake fakes accelerometer readings and returns the screen that opens, while backend
 * and messages read the server's JSON of stored bugs and chats. The single test logs in, sends a
 * marked screenshot report and returns to the chat list. It then sends two feedback messages,
 * running the uploader service by hand, and checks that nothing is stored twice.
 */
package com.instabug.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.instabug.library.messaging.InstabugMessageUploaderService;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * On the signed-in app's chat list: a shake opens the bug reporter; a report with a marked
 * screenshot, and then two feedback messages, each reach the backend (the server stand-in's
 * /instabug) once, and the feedback chat lists the two.
 */
@RunWith(RobolectricTestRunner.class)
public class BugReportJobTest extends ServerTest {
    @BeforeClass
    public static void prepareServer() throws Exception {
        // The account must exist on the server before any test logs in with it.
        Screens.account(server, "mara", "secret1");
    }

    /** Shakes the phone over the screen; answers the bug reporter it opens. */
    private static Activity shake(Activity screen) throws Exception {
        SensorManager sensors = (SensorManager) screen.getSystemService(Context.SENSOR_SERVICE);
        // Two readings with x and y at 30, far from the resting 9.8 on z, are sent at timestamps 0
        // and 1 to the registered listeners.
        for (int i = 0; i < 2; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[] {30f, 30f, 9.8f}).setTimestamp(i).build());
        }
        return Screens.next();
    }

    /** What the backend keeps. */
    private static JSONObject backend() throws Exception {
        try (InputStream in = new URL("http://" + server.getHost() + ":" + server.getHttpPort() + "/instabug").openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The feedback messages the backend keeps in its first chat. */
    private static JSONArray messages() throws Exception {
        JSONObject chats = backend().getJSONObject("chats");
        // Chats are keyed per chat, and the array under the first key is taken. An empty object
        // gives an empty array, so polling does not throw before the first upload.
        return chats.length() == 0 ? new JSONArray() : chats.getJSONArray(chats.keys().next());
    }

    @Test
    public void aMarkedReportAndFeedbackMessagesReachTheBackendOnce() throws Exception {
        SensorManager phone = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Robolectric has no accelerometer by default, so one is added here; otherwise
        // getDefaultSensor in shake would find none.
        shadowOf(phone).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Activity chats = Screens.logIn("mara", "secret1");

        InstabugFeedbackActivity reporter = (InstabugFeedbackActivity) shake(chats);
        assertEquals("no feedback chat, so no unread badge", View.GONE, reporter.findViewById(R.id.instabug_inbox_messages_count).getVisibility());
        Screens.tap(reporter.getWindow().getDecorView(), R.id.instabug_option_report_bug);
        View screenshot = reporter.findViewById(R.id.instabug_annotation_view);
        long t = SystemClock.uptimeMillis();
        // A down, move and up stroke from (10, 10) to (120, 120) draws one mark on the screenshot.
        screenshot.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        screenshot.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 60, 0));
        screenshot.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 120, 0));
        // The right toolbar button is tapped twice: once over the marked screenshot and once on
        // the report fragment's view. After that, a bug should reach the server.
        Screens.tap((View) screenshot.getParent(), R.id.instabug_btn_toolbar_right);
        Screens.tap(reporter.getSupportFragmentManager().findFragmentByTag("report").getView(), R.id.instabug_btn_toolbar_right);
        // waitFor polls until the server has stored exactly one bug.
        assertTrue("the report reached the backend", Screens.waitFor(() -> backend().getJSONArray("bugs").length() == 1));
        JSONObject bug = backend().getJSONArray("bugs").getJSONObject(0);
        assertEquals("bug", bug.getString("type"));
        assertEquals("main_screenshot", bug.getJSONArray("attachments").getJSONObject(0).getString("type"));
        // closed, back on the chat list
        Screens.back(reporter);
        android.app.Instrumentation android = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming the chat screen runs its lifecycle as a return to it would, before
        // the second shake.
        android.callActivityOnPause(chats);
        android.callActivityOnResume(chats);

        Activity feedback = shake(chats);
        Screens.tap(feedback.getWindow().getDecorView(), R.id.instabug_option_talk_to_us);
        for (String text : new String[] {"hello team", "and again"}) {
            Screens.type(feedback.getWindow().getDecorView(), R.id.instabug_edit_text_new_message, text);
            Screens.tap(feedback.getWindow().getDecorView(), R.id.instabug_btn_send);
        }
        // Android starts the uploader for each message
        Intent service;
        // Robolectric only records started services, so each recorded uploader intent is run here
        // by building the service and delivering the intent with start id 1.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (InstabugMessageUploaderService.class.getName().equals(service.getComponent().getClassName())) {
                Robolectric.buildService(InstabugMessageUploaderService.class, service).create().startCommand(0, 1);
            }
        }
        assertTrue("the messages reached the backend", Screens.waitFor(() -> messages().length() == 2));
        Thread.sleep(500); // time for a second upload, which would make a second copy
        // One chat on the server means both messages went into the same conversation.
        assertEquals(1, backend().getJSONObject("chats").length());
        JSONArray messages = messages();
        assertEquals(2, messages.length());
        assertEquals("hello team", messages.getJSONObject(0).getString("body"));
        assertEquals("and again", messages.getJSONObject(1).getString("body"));
        ListView chat = feedback.findViewById(R.id.instabug_lst_messages);
        // The list fills in after the uploads, so its text is polled rather than checked once.
        assertTrue("the feedback chat lists what was sent", Screens.waitFor(() -> {
            StringBuilder listed = new StringBuilder();
            Screens.collectText(chat, listed);
            return listed.toString().equals("hello team\nand again\n");
        }));
    }
}
