package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.chat.state.ChatState;

/**
 * Returns the module's ChatState, the same object on every call. If the module was built with
 * null, get() throws NullPointerException.
 */
public final class ProvideChatStateFactory implements Factory<ChatState> {
	@SuppressWarnings("unused")
	private final ChatStateModule module;

	@Override
	public final ChatState get() {
		return (ChatState) Preconditions.checkNotNull(this.module.getChatState(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideChatStateFactory(ChatStateModule paramChatStateModule) {
		assert ((paramChatStateModule != null) != false);
		this.module = paramChatStateModule;
	}

	public static Factory<ChatState> create(
			ChatStateModule paramChatStateModule) {
		return new ProvideChatStateFactory(paramChatStateModule);
	}
}
