/*
 * Holds the ChatState passed in and returns that same object from getChatState, which
 * ProvideChatStateFactory reads.
 */
package com.fenterex.di;

import lynx.stock.chat.state.ChatState;

public class ChatStateModule {
	private ChatState chatState;

	public ChatStateModule(ChatState chatState) {
		this.chatState = chatState;
	}

	final ChatState getChatState() {
		return this.chatState;
	}
}
