/*
 * Builds one ChatBubbleManager from a Context, a ChatState and a LocalStorage when the module is
 * constructed. getBubbleManager then returns that same instance to ProvideChatBubbleFactory on
 * every call.
 */
package com.fenterex.di;

import android.content.Context;

import lynx.stock.chat.state.ChatState;
import lynx.stock.chat.theming.ChatBubbleManager;
import kik.core.interfaces.LocalStorage;

public class ChatBubbleModule {
	private ChatBubbleManager bubbleManager;

	public ChatBubbleModule(Context context, ChatState chatState,
			LocalStorage localStorage) {
		this.bubbleManager = new ChatBubbleManager(context, chatState,
				localStorage);
	}

	final ChatBubbleManager getBubbleManager() {
		return this.bubbleManager;
	}
}
