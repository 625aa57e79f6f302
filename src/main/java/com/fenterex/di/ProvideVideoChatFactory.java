/*
 * Supplies a VideoChatSession by handing eight dependencies to
 * VideoChatModule.createVideoChatManager, which adds the module's own Context and
 * ActivityProvider. Because that is an instance method, the stored module must be non-null. Each
 * dependency is fetched from its Provider at get() time, and the module method builds a new
 * VideoChatManager per call. Instances of this factory come only from create.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.video.ConvoVideoApi;
import com.fenterex.storage.Storage;
import lynx.stock.chat.state.ChatState;
import lynx.stock.videochat.VideoChatSession;

public final class ProvideVideoChatFactory implements
		Factory<VideoChatSession> {
	@SuppressWarnings("unused")
	private final VideoChatModule module;
	private final Provider<LocalStorage> localStorageProvider;
	private final Provider<Storage> storeProvider;
	private final Provider<RosterStore> rosterStoreProvider;
	/**
	 * Same ConvoVideoApi type that ProvideCommunicationFactory produces.
	 */
	private final Provider<ConvoVideoApi> videoApiProvider;
	private final Provider<IConversation> conversationProvider;
	private final Provider<ExperimentManager> experimentManagerProvider;
	/**
	 * Same ChatState type that ProvideChatStateFactory serves from ChatStateModule.
	 */
	private final Provider<ChatState> chatStateProvider;
	private final Provider<GroupStore> groupStoreProvider;

	@Override
	public final VideoChatSession get() {
		// Argument order follows createVideoChatManager: local storage, Storage, roster store,
		// video API, conversation, experiment manager, chat state, group store. If a provider
		// throws, later ones are skipped and no manager is built. The null check guards the module
		// method's result.
		return Preconditions.checkNotNull(
				this.module.createVideoChatManager(
						this.localStorageProvider.get(),
						this.storeProvider.get(),
						this.rosterStoreProvider.get(),
						this.videoApiProvider.get(),
						this.conversationProvider.get(),
						this.experimentManagerProvider.get(),
						this.chatStateProvider.get(),
						this.groupStoreProvider.get()),
						"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideVideoChatFactory(VideoChatModule videoChatModule,
			Provider<LocalStorage> localStorageProvider,
			Provider<Storage> storeProvider,
			Provider<RosterStore> rosterStoreProvider,
			Provider<ConvoVideoApi> videoApiProvider,
			Provider<IConversation> conversationProvider,
			Provider<ExperimentManager> experimentManagerProvider,
			Provider<ChatState> chatStateProvider,
			Provider<GroupStore> groupStoreProvider) {
		// This check runs only with assertions on. A null module would otherwise pass here and
		// throw NullPointerException in get() when createVideoChatManager is called on it.
		assert ((videoChatModule != null) != false);
		this.module = videoChatModule;
		assert ((localStorageProvider != null) != false);
		this.localStorageProvider = localStorageProvider;
		assert ((storeProvider != null) != false);
		this.storeProvider = storeProvider;
		assert ((rosterStoreProvider != null) != false);
		this.rosterStoreProvider = rosterStoreProvider;
		assert ((videoApiProvider != null) != false);
		this.videoApiProvider = videoApiProvider;
		assert ((conversationProvider != null) != false);
		this.conversationProvider = conversationProvider;
		assert ((experimentManagerProvider != null) != false);
		this.experimentManagerProvider = experimentManagerProvider;
		assert ((chatStateProvider != null) != false);
		this.chatStateProvider = chatStateProvider;
		assert ((groupStoreProvider != null) != false);
		this.groupStoreProvider = groupStoreProvider;
	}

	/**
	 * Parameters go to the private constructor in the same order. A new dependency must be added
	 * here, to the constructor, to the fields and to get().
	 */
	public static Factory<VideoChatSession> create(
			VideoChatModule videoChatModule,
			Provider<LocalStorage> localStorageProvider,
			Provider<Storage> storeProvider,
			Provider<RosterStore> rosterStoreProvider,
			Provider<ConvoVideoApi> videoApiProvider,
			Provider<IConversation> conversationProvider,
			Provider<ExperimentManager> experimentManagerProvider,
			Provider<ChatState> chatStateProvider,
			Provider<GroupStore> groupStoreProvider) {
		return new ProvideVideoChatFactory(videoChatModule,
				localStorageProvider, storeProvider, rosterStoreProvider,
				videoApiProvider, conversationProvider, experimentManagerProvider,
				chatStateProvider, groupStoreProvider);
	}
}
