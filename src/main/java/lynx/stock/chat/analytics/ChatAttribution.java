package lynx.stock.chat.analytics;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;

import java.util.List;

import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.util.JidValidator;

/**
 * Where a chat or profile was opened from, as the attribution sent with a friend add records it:
 * the attribution type, the referrer, the link followed and the group it happened in.
 */
public final class ChatAttribution
{
	private ChatAttribution()
	{
	}

	/** Whether an attribution of this type names the group members that were added. */
	public static boolean isGroupAttribution(String type)
	{
		return FriendAttributeMessageAttachment.GROUP_INFO_ADD_STRING.equals(type)
				|| FriendAttributeMessageAttachment.GROUP_INFO_MENU_ADD_STRING.equals(type);
	}

	/** Whether the jid, when there is one, is a group's. */
	public static boolean isInGroup(String jid)
	{
		return jid != null && JidValidator.isGroupJid(jid);
	}

	public static class ChatNavigationParams
	{
		private final String type;
		private final String referrer;
		private final String link;
		private final String groupJid;

		public ChatNavigationParams(String type, String referrer, String link, String groupJid)
		{
			this.type = type;
			this.referrer = referrer;
			this.link = link;
			this.groupJid = groupJid;
		}

		public String getType()
		{
			return type;
		}

		public String getReferrer()
		{
			return referrer;
		}

		public String getLink()
		{
			return link;
		}

		public String getGroupJid()
		{
			return groupJid;
		}

		/** Fills the attachment's referrer, link and group from these params; it returns the same attachment. */
		public FriendAttributeMessageAttachment buildAttachment(String id, String receiverJid, FriendAttributeMessageAttachment attachment)
		{
			attachment.setType(id);
			if (referrer != null) {
				attachment.setReferrer(referrer);
			}
			if (link != null) {
				attachment.setUrl(link);
			}
			if (groupJid != null) {
				attachment.setGroupJid(groupJid);
			}
			return attachment;
		}
	}

	/** A group's membership together with the users just added to it. */
	public static class AddedMembers
	{
		private final GroupMembership membership;
		private final List<UserInfo> addedUsers;

		public AddedMembers(GroupMembership membership, List<UserInfo> addedUsers)
		{
			this.membership = membership;
			this.addedUsers = addedUsers;
		}

		public GroupMembership getMembership()
		{
			return membership;
		}

		public List<UserInfo> getAddedUsers()
		{
			return addedUsers;
		}
	}
}
