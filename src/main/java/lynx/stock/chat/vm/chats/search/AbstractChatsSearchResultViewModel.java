/*
 * Base for each chat search row. It holds whether the row ends the chat and roster block, plus the
 * position, total and source that the results list sets after building it. It uses these for
 * visibility, the source label and the tap analytics event, so setSearchInfo must run before
 * trackResultTapped for the event to carry search details.
 */
package lynx.stock.chat.vm.chats.search;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.util.DisplayFormatUtil;

public abstract class AbstractChatsSearchResultViewModel extends BaseViewModel implements IChatsSearchResultViewModel {
	@Inject Mixpanel mixpanel;

	/**
	 * Fixed at construction and returned by isVisible, so only the row built as the last chat or
	 * roster item reports visible.
	 */
	private final boolean isLast;
	private int position;
	private int totalResults;
	private String source;
	
	protected AbstractChatsSearchResultViewModel(boolean isLast) {
		this.isLast = isLast;
	}
	
	protected final void setSearchInfo(int position, int totalResults, String source) {
		this.position = position;
		this.totalResults = totalResults;
		this.source = source;
	}
	
	@Override
	public final boolean isEnabled() {
		throw new RuntimeException("isFirstInSection not implemented for Chats Search Results. Feel free to implement it.");
	}

	@Override
	public final boolean isVisible() {
		return isLast;
	}

	protected final String getSourceLabel() {
		String sourceLabel = null;
		
		if ("Send To".equals(source)) {
			sourceLabel = "Send To";
		} else if ("Pull to Search".equals(source)) {
			sourceLabel = "Pull to Search";
		}
		
		return sourceLabel;
	}

	/**
	 * Maps the two known sources to analytics identifiers; any other source, including null,
	 * yields null.
	 */
	protected final String getAnalyticsSource() {
		String analyticsSource = null;

		if ("Pull to Search".equals(source)) {
			analyticsSource = "pull-username-search";
		} else if ("Send To".equals(source)) {
			analyticsSource = "send-to-username-search";
		}

		return analyticsSource;
	}

	protected final void trackResultTapped() {
		Mixpanel.Event event = mixpanel.track("Chat Search Result Tapped");
		// Search details are only attached when the search source is known
		if (!DisplayFormatUtil.isNullOrEmpty(source)) {
			event.put("Source", source)
			.put("Total Search Results", totalResults)
			.put("Chat Position", position + 1);
		}
		event.prepare()
		.send();
	}
}
