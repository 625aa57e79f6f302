package kik.core.interfaces;

import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.events.Event;
import com.fenterex.events.Promise;

import java.util.List;
import java.util.Set;

import kik.core.datatypes.Group;
import kik.core.datatypes.GroupData;
import kik.core.net.outgoing.ChangeMemberAdminStatusRequest;
import kik.core.net.outgoing.GroupCreationRequest;
import kik.core.net.outgoing.GroupLeaveRequest;
import kik.core.net.outgoing.KickBanFromGroupRequest;
import kik.core.profile.GroupManager;

import rx.b_2;

public interface GroupStore {

    Promise<Group> getGroup2(String jid);

    Promise<KickBanFromGroupRequest> banMember(String jid, String jid2, boolean ban, boolean flag);

    Promise<GroupData> fetchGroupInfo(String jid);

    void removeGroup(Group group);

    Promise<Group> createGroup(String title, String groupId, String profilePicture, String jid, String jid2);

    void clearGroups();

    b_2 getGroupObservable(String groupId, int timeoutMs);

    Promise<Group> joinGroup(String jid, String code);

    /**
     * otherMembers is a Set, so a member listed twice reaches the request only once.
     */
    Promise<Group> createGroupWithMembers(Jid creator, Set<Jid> otherMembers);

    Event<GroupCreationRequest> getCreationEvents();

    Event<GroupLeaveRequest> getLeaveEvents();

    Event<String> getGroupNameEvents();

    /**
     * members is a Set, so duplicate members collapse to one entry.
     */
    Promise<Group> addGroupMembers(String groupJid, String roomName, Jid creatorJid, Set<Jid> members);

    List<Group> getGroups();

    void bindConversation(IConversation messages);

    Promise<GroupData> fetchGroupLink(String jid);

    Set<String> getAdmins(String user);

    Event<String> getHashtagEvents();

    Event<Object> getKickEvents();

    Promise<GroupManager.HashtagAvailabilityState> checkHashtag(String hashtag);

    Promise<ChangeMemberAdminStatusRequest> promoteMember(String jid, String jid2);

    void leaveGroup(String jid);

    Promise<ChangeMemberAdminStatusRequest> demoteMember(String jid, String jid2);

    Group findGroup(String jid, boolean defaultValue);

    Promise<Group> updateGroup(Group group);
}
