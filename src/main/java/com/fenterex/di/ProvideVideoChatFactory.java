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

/**
 * Delegates to createVideoChatManager on every get(), so each call yields a new VideoChatManager.
 * Unlike the static TrophyManager case, this factory reads the module instance.
 */
public final class ProvideVideoChatFactory implements
		Factory<VideoChatSession> {
	@SuppressWarnings("unused")
	private final VideoChatModule module;
	/**
	 * Go by the Provider's type argument, not the field name: userProvider gives RosterStore,
	 * contactsProvider ConvoVideoApi, blockProvider ExperimentManager, callProvider GroupStore.
	 */
	private final Provider<LocalStorage> sessionProvider;
	private final Provider<Storage> storeProvider;
	private final Provider<RosterStore> userProvider;
	private final Provider<ConvoVideoApi> contactsProvider;
	private final Provider<IConversation> conversationProvider;
	private final Provider<ExperimentManager> blockProvider;
	private final Provider<ChatState> chatStateProvider;
	private final Provider<GroupStore> callProvider;

	/**
	 * Providers are fetched left to right in the module method's parameter order. A null result
	 * throws NullPointerException.
	 */
	@Override
	public final VideoChatSession get() {
		return (VideoChatSession) Preconditions.checkNotNull(
				this.module.createVideoChatManager(
						this.sessionProvider.get(),
						this.storeProvider.get(),
						this.userProvider.get(),
						this.contactsProvider.get(),
						this.conversationProvider.get(),
						this.blockProvider.get(),
						this.chatStateProvider.get(),
						this.callProvider.get()),
						"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideVideoChatFactory(VideoChatModule paramVideoChatModule,
			Provider<LocalStorage> paramProvider1,
			Provider<Storage> paramProvider2,
			Provider<RosterStore> paramProvider3,
			Provider<ConvoVideoApi> paramProvider4,
			Provider<IConversation> paramProvider5,
			Provider<ExperimentManager> paramProvider6,
			Provider<ChatState> paramProvider7,
			Provider<GroupStore> paramProvider8) {
		// These null checks apply only when assertions are enabled.
		assert ((paramVideoChatModule != null) != false);
		this.module = paramVideoChatModule;
		assert ((paramProvider1 != null) != false);
		this.sessionProvider = paramProvider1;
		assert ((paramProvider2 != null) != false);
		this.storeProvider = paramProvider2;
		assert ((paramProvider3 != null) != false);
		this.userProvider = paramProvider3;
		assert ((paramProvider4 != null) != false);
		this.contactsProvider = paramProvider4;
		assert ((paramProvider5 != null) != false);
		this.conversationProvider = paramProvider5;
		assert ((paramProvider6 != null) != false);
		this.blockProvider = paramProvider6;
		assert ((paramProvider7 != null) != false);
		this.chatStateProvider = paramProvider7;
		assert ((paramProvider8 != null) != false);
		this.callProvider = paramProvider8;
	}

	public static Factory<VideoChatSession> create(
			VideoChatModule paramVideoChatModule,
			Provider<LocalStorage> paramProvider1,
			Provider<Storage> paramProvider2,
			Provider<RosterStore> paramProvider3,
			Provider<ConvoVideoApi> paramProvider4,
			Provider<IConversation> paramProvider5,
			Provider<ExperimentManager> paramProvider6,
			Provider<ChatState> paramProvider7,
			Provider<GroupStore> paramProvider8) {
		return new ProvideVideoChatFactory(paramVideoChatModule,
				paramProvider1, paramProvider2, paramProvider3,
				paramProvider4, paramProvider5, paramProvider6,
				paramProvider7, paramProvider8);
	}
}
