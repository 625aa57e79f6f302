package lynx.stock.chat.fragment;

import kik.core.manager.DeepLinkManager;

final class ProfileChangeListener implements DeepLinkManager.SessionCallback {
    private final KikWelcomeFragment fragment;

    private ProfileChangeListener(KikWelcomeFragment kikWelcomeFragment) {
        this.fragment = kikWelcomeFragment;
    }

    public static DeepLinkManager.SessionCallback create(KikWelcomeFragment kikWelcomeFragment) {
        return new ProfileChangeListener(kikWelcomeFragment);
    }

    @Override // kik.core.manager.DeepLinkManager.SessionCallback
    public void onSessionReady(DeepLinkManager.SessionData sessionData) {
        // Passes the session data through unchanged. onSessionChanged receives whatever the deep
        // link manager reports, including null if it sends null.
        this.fragment.onSessionChanged(sessionData);
    }
}
