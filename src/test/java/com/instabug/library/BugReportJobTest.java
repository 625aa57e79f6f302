package com.instabug.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.instabug.library.bugreporting.disclaimer.DisclaimerFragment;
import com.instabug.library.bugreporting.disclaimer.DisclaimerItem;
import com.instabug.library.bugreporting.ui.SuccessFragment;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.messaging.InstabugMessageUploaderService;
import com.instabug.library.state.SdkStateFacade;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Job 37: the bug report, from an invocation on the app's screen to the backend (a local HTTP
 * server standing in for it), and the feedback chat.
 */
@RunWith(RobolectricTestRunner.class)
public class BugReportJobTest {

    private HttpServer server;
    private final BlockingQueue<String[]> received = new LinkedBlockingQueue<>();
    private ActivityController<Activity> screen;
    private Activity appScreen;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            received.add(new String[]{exchange.getRequestURI().getPath(), body.toString("UTF-8")});
            byte[] reply = "{\"chat_id\":\"chat-1\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        new Instabug.Builder(app, "token").setInvocationEvents(InstabugInvocationEvent.SHAKE,
                InstabugInvocationEvent.TWO_FINGER_SWIPE_LEFT, InstabugInvocationEvent.FLOATING_BUTTON).build();
        Instabug.setApiUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api");
        Instabug.addExtraReportField("Steps", true);
        SdkStateFacade.setUserData("plan: premium");
        screen = Robolectric.buildActivity(Activity.class).create();
        appScreen = screen.get();
        TextView text = new TextView(appScreen);
        text.setText("chat list");
        appScreen.setContentView(text);
        screen.start().postCreate(null).resume().visible();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<InstabugFeedbackActivity> sdkController;

    private InstabugFeedbackActivity openedSdk() {
        Intent started = shadowOf(appScreen).getNextStartedActivity();
        assertNotNull("the SDK was not opened", started);
        assertEquals(InstabugFeedbackActivity.class.getName(), started.getComponent().getClassName());
        sdkController = Robolectric.buildActivity(InstabugFeedbackActivity.class, started).setup();
        idle();
        return sdkController.get();
    }

    private void shake() {
        SensorManager sensors = (SensorManager) appScreen.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        for (int i = 0; i < 2; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{30f, 30f, 9.8f}).setTimestamp(i).build());
        }
    }

    /** Opens a bug report, marks the screenshot and returns the report screen's activity. */
    private InstabugFeedbackActivity startBugReport() {
        shake();
        InstabugFeedbackActivity sdk = openedSdk();
        sdk.findViewById(R.id.instabug_option_report_bug).performClick();
        idle();
        View annotation = sdk.findViewById(R.id.instabug_annotation_view);
        long t = SystemClock.uptimeMillis();
        annotation.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        annotation.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 60, 0));
        annotation.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 120, 0));
        ((View) annotation.getParent()).findViewById(R.id.instabug_btn_toolbar_right).performClick();
        idle();
        return sdk;
    }

    @Test
    public void shakenReportIsAnnotatedFilledInAndSent() throws Exception {
        InstabugFeedbackActivity sdk = startBugReport();

        sdk.findViewById(R.id.instabug_disclaimer_link).performClick();
        idle();
        DisclaimerFragment disclaimer = (DisclaimerFragment) sdk.getSupportFragmentManager().findFragmentByTag("disclaimer");
        ListView data = (ListView) disclaimer.getView().findViewById(R.id.instabug_disclaimer_list);
        int userData = 0;
        while (!"USER DATA".equals(((DisclaimerItem) data.getAdapter().getItem(userData)).getKey())) {
            userData++;
        }
        data.performItemClick(null, userData, userData);
        idle();
        View details = sdk.getSupportFragmentManager().findFragmentByTag("disclaimer_details").getView();
        assertEquals("plan: premium", ((TextView) details.findViewById(R.id.instabug_disclaimer_details)).getText().toString());
        assertEquals("USER DATA", ((TextView) details.findViewById(R.id.instabug_fragment_title)).getText().toString());
        sdk.onBackPressed();
        sdk.onBackPressed();
        idle();

        LinearLayout fields = (LinearLayout) sdk.findViewById(R.id.linearLayout);
        assertEquals(1, fields.getChildCount());
        ((EditText) fields.getChildAt(0)).setText("open a chat, tap send");
        View report = sdk.getSupportFragmentManager().findFragmentByTag("report").getView();
        report.findViewById(R.id.instabug_btn_toolbar_right).performClick();
        idle();

        String[] request = received.poll(20, TimeUnit.SECONDS);
        assertNotNull("no report reached the backend", request);
        assertEquals("/api/bugs", request[0]);
        JSONObject bug = new JSONObject(request[1]);
        assertEquals("bug", bug.getString("type"));
        assertEquals("Steps:\nopen a chat, tap send", bug.getString("message"));
        assertEquals("main_screenshot", bug.getJSONArray("attachments").getJSONObject(0).getString("type"));
        assertTrue(sdk.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container) instanceof SuccessFragment);
    }

    @Test
    public void requiredFieldLeftEmptyKeepsTheReport() throws Exception {
        InstabugFeedbackActivity sdk = startBugReport();
        View report = sdk.getSupportFragmentManager().findFragmentByTag("report").getView();
        report.findViewById(R.id.instabug_btn_toolbar_right).performClick();
        idle();
        assertEquals("Please fill in Steps", ShadowToast.getTextOfLatestToast());
        assertNull(received.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void twoFingerLeftSwipeAndFloatingBarOpenTheSdk() {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        float[][] xs = {{300, 300}, {250, 250}, {150, 150}, {50, 50}};
        for (int i = 0; i < xs.length; i++) {
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = xs[i][0];
            coords[0].y = 100;
            coords[1].x = xs[i][1];
            coords[1].y = 200;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            int count = i == 0 ? 1 : 2;
            appScreen.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, count, props,
                    coords, 0, 0, 1, 1, 0, 0, 0, 0));
            if (i == 0) {
                appScreen.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(t, t + 5,
                        MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, new MotionEvent.PointerCoords[]{coords[0], coords[1]}, 0, 0, 1, 1, 0, 0, 0, 0));
            }
        }
        appScreen.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 50, 100, 0));
        openedSdk().finish();
        sdkController.pause().stop().destroy();
        screen.pause().resume();
        idle();

        appScreen.findViewById(R.id.instabug_btn_floating_bar).performClick();
        assertNotNull(openedSdk().findViewById(R.id.instabug_option_talk_to_us));
    }

    @Test
    public void feedbackChatMessageReachesTheBackend() throws Exception {
        shake();
        InstabugFeedbackActivity sdk = openedSdk();
        sdk.findViewById(R.id.instabug_option_talk_to_us).performClick();
        idle();
        ((EditText) sdk.findViewById(R.id.instabug_edit_text_new_message)).setText("hello team");
        sdk.findViewById(R.id.instabug_btn_send).performClick();
        idle();
        // The app also starts its connection service when it comes to the foreground.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (upload != null && !InstabugMessageUploaderService.class.getName().equals(upload.getComponent().getClassName())) {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull("the message uploader was not started", upload);
        Robolectric.buildService(InstabugMessageUploaderService.class, upload).create().startCommand(0, 1);

        String[] request = received.poll(20, TimeUnit.SECONDS);
        assertNotNull("no message reached the backend", request);
        assertTrue(request[0], request[0].matches("/api/chats/offline_.*/messages"));
        assertEquals("hello team", new JSONObject(request[1]).getString("body"));
    }
}
