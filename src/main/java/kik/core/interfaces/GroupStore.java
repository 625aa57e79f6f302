/*
 * Declares group operations that answer through Promises of a Group, a GroupData or the request
 * type involved. setMaxMembers returns an rx Completable instead. Results are also published on
 * EventStreams for creation, leaving, acknowledgement and errors, and on a String Event of group
 * changes. getGroups, findGroup and getGroupsForMember return their answers directly, without a
 * Promise.
 */
package kik.core.interfaces;

import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.events.Event;
import com.fenterex.events.EventStream;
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

import rx.Completable;

public interface GroupStore {

    Promise<Group> loadGroupByInviteCode(String inviteCode);

    /**
     * delete and ban are separate flags. Keep their order, since both are booleans and a swap
     * would still compile.
     */
    Promise<KickBanFromGroupRequest> banMember(String groupId, String contactId, boolean delete, boolean ban);

    Promise<GroupData> previewGroup(String inviteCode);

    void onGroupUpdated(Group group);

    /**
     * All five parameters are Strings, so swapping two of them compiles but passes the wrong
     * values.
     */
    Promise<Group> joinGroup(String groupName, String inviteCode, String groupJid, String inviteSource, String csid);

    void dispose();

    /**
     * Returns an rx Completable rather than a Promise, so callers observe only completion or
     * error, with no value.
     */
    Completable setMaxMembers(String groupJid, int maxMembers);

    Promise<Group> changeGroupName(String jid, String name);

    /**
     * members is a Set, so a member listed twice reaches the request only once.
     */
    Promise<Group> addMembers(Jid group, Set<Jid> members);

    EventStream<GroupCreationRequest> groupCreatedEvent();

    EventStream<GroupLeaveRequest> groupLeftEvent();

    EventStream<String> groupAckedEvent();

    /**
     * creatorJid is passed apart from members. As in addMembers, members is a Set, so a repeated
     * Jid counts once.
     */
    Promise<Group> createNewGroup(String groupJid, String roomName, Jid creatorJid, Set<Jid> members);

    List<Group> getGroups();

    void subscribeToConversation(IConversation conversations);

    Promise<GroupData> fetchGroupByHashtag(String hashtag);

    /**
     * Returns a Set, so each group string appears at most once.
     */
    Set<String> getGroupsForMember(String user);

    Event<String> getGroupChangeEvents();

    EventStream<Object> errorEvent();

    /**
     * Answers with a GroupManager.HashtagAvailabilityState instead of a plain boolean.
     */
    Promise<GroupManager.HashtagAvailabilityState> checkHashtagAvailability(String hashtag);

    /**
     * promoteMember and demoteMember take the same group id and contact id, and both resolve with
     * a ChangeMemberAdminStatusRequest.
     */
    Promise<ChangeMemberAdminStatusRequest> promoteMember(String groupId, String contactId);

    void acknowledgeGroup(String jid);

    Promise<ChangeMemberAdminStatusRequest> demoteMember(String groupId, String contactId);

    Group findGroup(String groupId, boolean allowCreate);

    Promise<Group> leaveGroup(Group group);
}
