/*
 * Reacts to a peer jid from the roster's bio events by dropping that peer's cached search tokens
 * under the same lock getSearchTokens uses, so the next lookup rebuilds them from the current
 * name.
 */
package lynx.stock.chat.vm.chats.search;

import rx.functions.Action1;

final class RemoveCachedSearchAction implements Action1<String> {
	private final ChatsSearchResultsViewModel viewModel;

	private RemoveCachedSearchAction(ChatsSearchResultsViewModel viewModel) {
		this.viewModel = viewModel;
	}
	
	public static Action1<String> create(ChatsSearchResultsViewModel viewModel) {
		return new RemoveCachedSearchAction(viewModel);
	}

	@Override
	public void call(String peerJid) {
		// Discard the search tokens cached for this user
		synchronized (viewModel.tokenCache) {
			viewModel.tokenCache.remove(peerJid);
		}
	}
}
