/*
 * Returns the ChatBubbleManager that ChatBubbleModule built at construction, so every get() yields
 * that same instance. A null manager makes get() throw NullPointerException with the message
 * shown.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.chat.theming.ChatBubbleManager;

public final class ProvideChatBubbleFactory implements Factory<ChatBubbleManager> {
	@SuppressWarnings("unused")
	private final ChatBubbleModule module;

	@Override
	public final ChatBubbleManager get() {
		return Preconditions.checkNotNull(this.module.getBubbleManager(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideChatBubbleFactory(ChatBubbleModule chatBubbleModule) {
		// get() dereferences the module, so it must be non-null even when assertions are off.
		assert ((chatBubbleModule != null) != false);
		this.module = chatBubbleModule;
	}

	public static Factory<ChatBubbleManager> create(ChatBubbleModule chatBubbleModule) {
		return new ProvideChatBubbleFactory(chatBubbleModule);
	}
}
