/*
 * Sets TemporaryBanDialog's kikService and mixpanel fields from two providers, calling get() on
 * each once per injectMembers call. The constructor is private, so create is the only way to build
 * an injector, and its argument order matches the fields the providers fill.
 */
package lynx.stock.chat.fragment;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.AppComponent;

public final class TemporaryBanDialog_MembersInjector implements MembersInjector<TemporaryBanDialog> {
    private final Provider<AppComponent> kikProvider;
    private final Provider<Mixpanel> mixpanelProvider;

    @Override
    public void injectMembers(TemporaryBanDialog temporaryBanDialog) {
        // A null dialog is rejected before either provider is read.
        if (temporaryBanDialog == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        temporaryBanDialog.kikService = this.kikProvider.get();
        temporaryBanDialog.mixpanel = this.mixpanelProvider.get();
    }

    private TemporaryBanDialog_MembersInjector(Provider<AppComponent> kikProvider, Provider<Mixpanel> mixpanelProvider) {
        assert kikProvider != null;
        this.kikProvider = kikProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
    }

    public static MembersInjector<TemporaryBanDialog> create(Provider<AppComponent> kikProvider, Provider<Mixpanel> mixpanelProvider) {
        return new TemporaryBanDialog_MembersInjector(kikProvider, mixpanelProvider);
    }
}
