package com.fenterex.di;

import com.zenlafen.stock.Mixpanel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.fenterex.storage.Storage;
import kik.core.interfaces.LocalStorage;
import lynx.stock.chat.presentation.CameraPresenterImpl;
import lynx.stock.chat.presentation.CameraUi;

/**
 * Each get() builds a new CameraPresenterImpl, exposed as CameraUi, from Mixpanel, LocalStorage
 * and Storage. Presenter state is not shared across calls.
 */
public final class ProvideCameraPresenterFactory implements Factory<CameraUi> {
	@SuppressWarnings("unused")
	private final CameraModule module;
	private final Provider<Mixpanel> mixpanelProvider;
	/**
	 * accountProvider supplies LocalStorage. The argument order Mixpanel, LocalStorage, Storage
	 * follows the constructor.
	 */
	private final Provider<LocalStorage> accountProvider;
	private final Provider<Storage> storeProvider;

	@Override
	public final CameraUi get() {
		return (CameraUi) Preconditions
				.checkNotNull(new CameraPresenterImpl(this.mixpanelProvider.get(),
						this.accountProvider.get(), this.storeProvider.get()),
						"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideCameraPresenterFactory(CameraModule paramCameraModule,
			Provider<Mixpanel> paramProvider1,
			Provider<LocalStorage> paramProvider2,
			Provider<Storage> paramProvider3) {
		assert ((paramCameraModule != null) != false);
		this.module = paramCameraModule;
		assert ((paramProvider1 != null) != false);
		this.mixpanelProvider = paramProvider1;
		assert ((paramProvider2 != null) != false);
		this.accountProvider = paramProvider2;
		assert ((paramProvider3 != null) != false);
		this.storeProvider = paramProvider3;
	}

	public static Factory<CameraUi> create(CameraModule paramCameraModule,
			Provider<Mixpanel> paramProvider1,
			Provider<LocalStorage> paramProvider2,
			Provider<Storage> paramProvider3) {
		return new ProvideCameraPresenterFactory(paramCameraModule,
				paramProvider1, paramProvider2, paramProvider3);
	}
}
