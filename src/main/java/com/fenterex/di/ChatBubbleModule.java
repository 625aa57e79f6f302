package com.fenterex.di;

import android.content.Context;

import lynx.stock.chat.state.ChatState;
import lynx.stock.chat.theming.ChatBubbleManager;
import kik.core.interfaces.LocalStorage;

public class ChatBubbleModule {
	private ChatBubbleManager bubbleManager;

	/**
	 * The ChatBubbleManager is built once, in this constructor, so every getter call returns that
	 * one instance.
	 */
	public ChatBubbleModule(Context paramContext, ChatState paramChatState,
			LocalStorage paramLocalStorage) {
		this.bubbleManager = new ChatBubbleManager(paramContext, paramChatState,
				paramLocalStorage);
	}

	final ChatBubbleManager getBubbleManager() {
		return this.bubbleManager;
	}
}
