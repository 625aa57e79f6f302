package kik.core;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kik.core.interfaces.HostConfig;
import kik.core.net.ConnectionConfig;

/**
 * The HTTP services on the server of the connection settings (ConnectionConfig.fromSettings()).
 * A signed URL carries the user's id and a SHA-256 digest of the user's id, the URL and the body,
 * so the server can tell whose request it is and that the body came with that URL.
 */
public class HostConfigImpl implements HostConfig
{
    @Override
    public String getStickerUrl()
    {
        return ConnectionConfig.fromSettings().getHttpBaseUrl() + "/stickers";
    }

    @Override
    public String sign(String userId, String url, boolean retry, String token, String body)
    {
        Uri.Builder builder = Uri.parse(url).buildUpon().appendQueryParameter("uid", userId);
        if (retry) {
            builder.appendQueryParameter("retry", "1");
        }
        if (token != null) {
            builder.appendQueryParameter("token", token);
        }
        return builder.appendQueryParameter("sig", digest(userId + "\n" + url + "\n" + (body == null ? "" : body))).build().toString();
    }

    private static String digest(String text)
    {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
