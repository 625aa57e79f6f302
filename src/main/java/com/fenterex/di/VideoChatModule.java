/*
 * Keeps a Context and an ActivityProvider from construction and adds them to the eight
 * dependencies ProvideVideoChatFactory passes in when building a VideoChatManager. Both fields are
 * final and set once, so every manager this module builds shares the same Context and
 * ActivityProvider.
 */
package com.fenterex.di;

import android.content.Context;

import javax.inject.Singleton;

import com.fenterex.storage.Storage;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.video.ConvoVideoApi;
import lynx.stock.callback.ActivityProvider;
import lynx.stock.chat.state.ChatState;
import lynx.stock.videochat.VideoChatManager;
import lynx.stock.videochat.VideoChatSession;

public class VideoChatModule {
	private final Context context;
	private final ActivityProvider activityProvider;

	/**
	 * Neither argument is checked, so null values are handed to every VideoChatManager built
	 * later.
	 */
	public VideoChatModule(Context context,
			ActivityProvider activityProvider) {
		this.context = context;
		this.activityProvider = activityProvider;
	}

	/**
	 * Builds a new VideoChatManager, returned as VideoChatSession, on each call. activityProvider
	 * and context are passed after the eight parameters.
	 */
	@Singleton
	final VideoChatSession createVideoChatManager(
			LocalStorage localStorage, Storage storage,
			RosterStore rosterStore, ConvoVideoApi videoApi,
			IConversation conversation,
			ExperimentManager experimentManager, ChatState chatState,
			GroupStore groupStore) {
		return new VideoChatManager(localStorage, storage,
				rosterStore, videoApi, conversation,
				experimentManager, chatState, groupStore,
				this.activityProvider, this.context);
	}
}
