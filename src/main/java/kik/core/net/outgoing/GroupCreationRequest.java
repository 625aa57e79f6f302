/*
 * Creates a group in one call: the frame carries the uuid, name, owner, members array and cgid,
 * and the reply's group object becomes a Group through GroupReplies.readGroup. It extends
 * OutgoingRequest directly and writes no "group" field, since no jid exists until the server makes
 * one.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

import kik.core.datatypes.Group;

/**
 * Creates a group of the owner and the members. The cgid names the creation, so that a retry
 * of a creation whose reply was lost makes no second group.
 */
public class GroupCreationRequest extends OutgoingRequest {
    private final String uuid;
    private final String groupName;
    private final String owner;
    private final List<String> members;
    private final String cgid;
    private Group group;

    /**
     * Each request built here gets a new random cgid; to repeat a creation, build the retry with
     * the six-argument constructor and the earlier getCgid().
     */
    public GroupCreationRequest(String id, String uuid, String groupName, String owner, List<String> members) {
        this(id, uuid, groupName, owner, members, UUID.randomUUID().toString());
    }

    public GroupCreationRequest(String id, String uuid, String groupName, String owner, List<String> members,
            String cgid) {
        super(id);
        this.uuid = uuid;
        this.groupName = groupName;
        this.owner = owner;
        this.members = members;
        this.cgid = cgid;
    }

    @Override
    public String getOperation() {
        return "group.create";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        out.addProperty("uuid", uuid);
        out.addProperty("name", groupName);
        out.addProperty("owner", owner);
        out.add("members", array(members));
        out.addProperty("cgid", cgid);
    }

    @Override
    protected void parseResponse(JsonObject in) {
        // group stays null when the reply has no group object or that object lacks a jid.
        group = GroupReplies.readGroup(GroupReplies.group(in));
    }

    public String getCgid() {
        return cgid;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<String> getMembers() {
        return members;
    }

    public Group getGroup() {
        return group;
    }
}
