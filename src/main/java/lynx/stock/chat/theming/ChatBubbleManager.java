package lynx.stock.chat.theming;

import android.content.Context;

import kik.core.interfaces.LocalStorage;
import lynx.stock.R;
import lynx.stock.chat.state.ChatState;

/**
 * Holds the colours a chat bubble can take. Message view models read the colour resources of
 * ChatBubbleColours; the application builds one manager for the whole process.
 */
public class ChatBubbleManager
{
	/** The bubble colours, each with its colour resource. */
	public enum ChatBubbleColours
	{
		BLUE(R.color.chat_bubble_colour_blue),
		BLACK(R.color.chat_bubble_colour_black),
		CHARCOAL(R.color.chat_bubble_colour_charcoal);

		private final int colourResource;

		ChatBubbleColours(int colourResource)
		{
			this.colourResource = colourResource;
		}

		public int getColourResource()
		{
			return colourResource;
		}
	}

	private final Context context;
	private final LocalStorage localStorage;

	/**
	 * The module hands in the application's chat state as well; no colour depends on it, so it is
	 * not kept.
	 */
	public ChatBubbleManager(Context context, ChatState chatState, LocalStorage localStorage)
	{
		this.context = context;
		this.localStorage = localStorage;
	}
}
