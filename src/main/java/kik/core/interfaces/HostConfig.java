package kik.core.interfaces;

/**
 * Where the app's HTTP services are, and how their requests are signed for the user.
 */
public interface HostConfig extends UrlSigner
{
    /** The sticker backend's base URL, without a trailing slash. */
    String getStickerUrl();
}
