/*
 * Fills SimpleFragmentWrapperActivity's coreManager field from a Provider of AppComponent. create
 * wraps the provider, and both injectMembers and the static injectCoreManager call get() once per
 * injection and assign the result.
 */
package lynx.stock.chat.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.AppComponent;

public final class SimpleFragmentWrapperActivity_MembersInjector implements MembersInjector<SimpleFragmentWrapperActivity> {
	@Override
	public void injectMembers(SimpleFragmentWrapperActivity simpleFragmentWrapperActivity) {
		// A null target is rejected with an explicit NullPointerException before the provider is
		// read.
		if (simpleFragmentWrapperActivity == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		simpleFragmentWrapperActivity.coreManager = this.coreProvider.get();

	}

	private final Provider<AppComponent> coreProvider;

	private SimpleFragmentWrapperActivity_MembersInjector(Provider<AppComponent> coreProvider) {
		// The assert runs only when assertions are enabled; otherwise a null provider fails at the
		// first injection.
		assert coreProvider != null;
		this.coreProvider = coreProvider;

	}
	public static MembersInjector<SimpleFragmentWrapperActivity> create(Provider<AppComponent> coreProvider) {

		return new SimpleFragmentWrapperActivity_MembersInjector(coreProvider);
	}
	public static void injectCoreManager(SimpleFragmentWrapperActivity instance, Provider<AppComponent> coreProvider) {
		instance.coreManager = coreProvider.get();
	}

}
