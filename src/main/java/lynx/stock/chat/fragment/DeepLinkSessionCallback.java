/*
 * Bridges the deep link manager's session callback to the welcome fragment. When a session is
 * ready, the SessionData goes unchanged to onSessionChanged on the fragment captured by create,
 * and nothing is kept in between.
 */
package lynx.stock.chat.fragment;

import kik.core.manager.DeepLinkManager;

final class DeepLinkSessionCallback implements DeepLinkManager.SessionCallback {
    private final KikWelcomeFragment fragment;

    private DeepLinkSessionCallback(KikWelcomeFragment kikWelcomeFragment) {
        this.fragment = kikWelcomeFragment;
    }

    public static DeepLinkManager.SessionCallback create(KikWelcomeFragment kikWelcomeFragment) {
        return new DeepLinkSessionCallback(kikWelcomeFragment);
    }

    @Override // kik.core.manager.DeepLinkManager.SessionCallback
    public void onSessionReady(DeepLinkManager.SessionData sessionData) {
        this.fragment.onSessionChanged(sessionData);
    }
}
