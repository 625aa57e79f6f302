package lynx.stock.chat.analytics;

/**
 * The origin of a chat under the name some callers use; the details are ChatAttribution's
 * navigation params.
 */
public final class ChatOrigin
{
	private ChatOrigin()
	{
	}

	public static class Details extends ChatAttribution.ChatNavigationParams
	{
		public Details(String type, String referrer, String link, String groupJid)
		{
			super(type, referrer, link, groupJid);
		}
	}
}
