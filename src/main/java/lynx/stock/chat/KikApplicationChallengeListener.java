package lynx.stock.chat;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fenterex.events.PromiseCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.XiphiasMobileRemoteCallAttachment;
import kik.core.interfaces.RequestSender;
import kik.core.interfaces.StringLookup;
import kik.core.net.ConnectionListener;
import kik.core.net.incoming.IncomingPacket;
import kik.core.net.incoming.RemoteCallPacket;
import kik.core.net.outgoing.BanInfo;

/**
 * Hands the server's challenge calls to the managers the application started: a temporary ban
 * (its JSON payload: title, body, timer, end in ms, ban_button, expire_button) to the ban manager,
 * and an on-demand captcha (its payload: {"url"}) to the captcha manager, as the SafetyNet check
 * reaches SafetyNetValidator.
 */
final class KikApplicationChallengeListener implements ConnectionListener {

    static final String SERVICE = "mobileremote.antispam.challenge.v1.MobileChallenge";

    private final RequestSender banManager;
    private final StringLookup captchaManager;

    private KikApplicationChallengeListener(RequestSender banManager, StringLookup captchaManager) {
        this.banManager = banManager;
        this.captchaManager = captchaManager;
    }

    public static ConnectionListener create(RequestSender banManager, StringLookup captchaManager) {
        return new KikApplicationChallengeListener(banManager, captchaManager);
    }

    @Override
    public void onPacketReceived(IncomingPacket packet) {
        if (!(packet instanceof RemoteCallPacket)) {
            return;
        }
        XiphiasMobileRemoteCallAttachment call = MessageAttachment.getAttachment(((RemoteCallPacket) packet).getMessage(),
                XiphiasMobileRemoteCallAttachment.class);
        if (call == null || !SERVICE.equals(call.getService())) {
            return;
        }
        JsonObject payload = JsonParser.parseString(call.getPayload() == null || call.getPayload().isEmpty()
                ? "{}" : call.getPayload()).getAsJsonObject();
        if ("TemporaryBan".equals(call.getMethod()) && banManager != null) {
            BanInfo ban = new BanInfo();
            ban.setTitle(stringField(payload, "title"));
            ban.setBody(stringField(payload, "body"));
            ban.setTimerText(stringField(payload, "timer"));
            ban.setBanEnd(payload.has("end") ? payload.get("end").getAsLong() : 0L);
            ban.setBanButtonText(stringField(payload, "ban_button"));
            ban.setExpireButtonText(stringField(payload, "expire_button"));
            banManager.sendOutgoing(ban);
        } else if ("OnDemandCaptcha".equals(call.getMethod()) && captchaManager != null) {
            // The captcha dialog is added to the resumed screen, on the main thread; its window ends
            // with the solved page's result link, and a captcha that could not be shown is logged.
            final String url = stringField(payload, "url");
            new Handler(Looper.getMainLooper()).post(() -> captchaManager.resolve(url).addListener(new PromiseCallback<String>() {
                @Override
                public void failed(Throwable error) {
                    Log.w("KikApplication", "the server's captcha could not be shown", error);
                }
            }));
        }
    }

    private static String stringField(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
