/*
 * Builds a CameraPresenterImpl from a Mixpanel, a LocalStorage and a Storage and exposes it as
 * CameraUi. Each get() pulls all three dependencies from their providers and constructs a new
 * presenter, so nothing is cached here. The CameraModule is stored but never read. The static
 * create method is the only way to obtain an instance.
 */
package com.fenterex.di;

import com.zenlafen.stock.Mixpanel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.fenterex.storage.Storage;
import kik.core.interfaces.LocalStorage;
import lynx.stock.chat.presentation.CameraPresenterImpl;
import lynx.stock.chat.presentation.CameraUi;

public final class ProvideCameraPresenterFactory implements Factory<CameraUi> {
	@SuppressWarnings("unused")
	private final CameraModule module;
	/**
	 * Supplies the first constructor argument of CameraPresenterImpl.
	 */
	private final Provider<Mixpanel> mixpanelProvider;
	/**
	 * The argument order Mixpanel, LocalStorage, Storage follows the constructor.
	 */
	private final Provider<LocalStorage> localStorageProvider;
	private final Provider<Storage> storeProvider;

	@Override
	public final CameraUi get() {
		// Providers are called in argument order, mixpanel first. If one throws, the later ones
		// are not queried and no presenter is built.
		return Preconditions
				.checkNotNull(new CameraPresenterImpl(this.mixpanelProvider.get(),
						this.localStorageProvider.get(), this.storeProvider.get()),
						"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideCameraPresenterFactory(CameraModule cameraModule,
			Provider<Mixpanel> mixpanelProvider,
			Provider<LocalStorage> localStorageProvider,
			Provider<Storage> storeProvider) {
		// Asserts fire only with assertions enabled; otherwise each provider is stored unchecked
		// and a null one fails later, inside get().
		assert ((cameraModule != null) != false);
		this.module = cameraModule;
		assert ((mixpanelProvider != null) != false);
		this.mixpanelProvider = mixpanelProvider;
		assert ((localStorageProvider != null) != false);
		this.localStorageProvider = localStorageProvider;
		assert ((storeProvider != null) != false);
		this.storeProvider = storeProvider;
	}

	/**
	 * The constructor is private, so this is the only entry point. Its parameter order matches the
	 * constructor's.
	 */
	public static Factory<CameraUi> create(CameraModule cameraModule,
			Provider<Mixpanel> mixpanelProvider,
			Provider<LocalStorage> localStorageProvider,
			Provider<Storage> storeProvider) {
		return new ProvideCameraPresenterFactory(cameraModule,
				mixpanelProvider, localStorageProvider, storeProvider);
	}
}
