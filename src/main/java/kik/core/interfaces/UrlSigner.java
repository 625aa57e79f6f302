package kik.core.interfaces;

/**
 * Signs a request to a content service on behalf of the user.
 */
public interface UrlSigner {
    /**
     * The signature header value for the request: the user's id, the URL, whether it is a
     * retry, an extra token (may be null) and the request body (may be null).
     */
    String sign(String userId, String url, boolean retry, String token, String body);
}
