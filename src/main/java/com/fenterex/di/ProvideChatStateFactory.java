/*
 * Hands back the ChatState held by ChatStateModule, the same object on each call. If the module
 * holds null, get() throws NullPointerException carrying the message below.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.chat.state.ChatState;

public final class ProvideChatStateFactory implements Factory<ChatState> {
	@SuppressWarnings("unused")
	private final ChatStateModule module;

	@Override
	public final ChatState get() {
		return Preconditions.checkNotNull(this.module.getChatState(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideChatStateFactory(ChatStateModule chatStateModule) {
		// get() calls a method on the module, so a null one fails there whether or not assertions
		// are on.
		assert ((chatStateModule != null) != false);
		this.module = chatStateModule;
	}

	public static Factory<ChatState> create(
			ChatStateModule chatStateModule) {
		return new ProvideChatStateFactory(chatStateModule);
	}
}
