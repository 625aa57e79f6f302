package lynx.stock.chat.model;

import com.fenterex.core.domain.groups.model.GroupMembership;

import java.util.List;

import lynx.stock.chat.analytics.ChatAttribution;

/**
 * Profile screen models under the names the profile code uses; they are ChatAttribution's
 * navigation params and added members.
 */
public final class ChatProfileModels
{
	private ChatProfileModels()
	{
	}

	public static class ChatNavigationParams extends ChatAttribution.ChatNavigationParams
	{
		public ChatNavigationParams(String type, String referrer, String link, String groupJid)
		{
			super(type, referrer, link, groupJid);
		}
	}

	public static class MembershipWithUsers extends ChatAttribution.AddedMembers
	{
		@SuppressWarnings("unchecked")
		public MembershipWithUsers(GroupMembership membership, List users)
		{
			super(membership, users);
		}
	}
}
