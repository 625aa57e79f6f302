/*
 * Copies five dependencies from their providers into the package-visible fields of a BugmeBarView.
 * create wraps the providers once, and each injectMembers call asks every provider for a value and
 * assigns it straight to the view, so a single injector can fill many views.
 */
package lynx.stock.widget;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.KeyValueStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.UserStore;
import kik.core.net.ConnectionConfig;

public final class BugmeBarView_MembersInjector implements dagger.MembersInjector<BugmeBarView> {
	private final Provider<UserStore> profilePictureStoreProvider;
	private final Provider<KeyValueStore> contactStoreProvider;
	private final Provider<LocalStorage> accountStoreProvider;
	private final Provider<ConnectionConfig> uploadClientProvider;
	private final Provider<Mixpanel> mixpanelProvider;

	public static dagger.MembersInjector<BugmeBarView> create(
		Provider<UserStore> profilePictureStore_,
		Provider<KeyValueStore> contactStore_,
		Provider<LocalStorage> accountStore_,
		Provider<ConnectionConfig> uploadClient_,
		Provider<Mixpanel> mixpanel_) {  
		return new BugmeBarView_MembersInjector(profilePictureStore_, contactStore_, accountStore_, uploadClient_, mixpanel_);
	}

	@Override
	public final void injectMembers(final BugmeBarView object) {  
		BugmeBarView instance = (BugmeBarView) object;
		// A null view is rejected with NullPointerException before any provider is consulted.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Every provider is asked again on each injection, so whether views share an instance
		// depends on that provider.
		instance.profilePictureStore = profilePictureStoreProvider.get();
		instance.contactStore = contactStoreProvider.get();
		instance.accountStore = accountStoreProvider.get();
		instance.uploadClient = uploadClientProvider.get();
		instance.mixpanel = mixpanelProvider.get();
	}

	private BugmeBarView_MembersInjector(
		final Provider<UserStore> profilePictureStore_,
		final Provider<KeyValueStore> contactStore_,
		final Provider<LocalStorage> accountStore_,
		final Provider<ConnectionConfig> uploadClient_,
		final Provider<Mixpanel> mixpanel_) { 
		// These checks only run when Java assertions are enabled; otherwise a null provider
		// surfaces later as a NullPointerException inside injectMembers.
		assert profilePictureStore_ != null;
		this.profilePictureStoreProvider = profilePictureStore_;
		assert contactStore_ != null;
		this.contactStoreProvider = contactStore_;
		assert accountStore_ != null;
		this.accountStoreProvider = accountStore_;
		assert uploadClient_ != null;
		this.uploadClientProvider = uploadClient_;
		assert mixpanel_ != null;
		this.mixpanelProvider = mixpanel_;
	}
}
