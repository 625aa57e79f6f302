package kik.core.net.outgoing;

import com.google.gson.JsonObject;

import java.util.List;

import kik.core.datatypes.Group;

/**
 * Reads the group the server describes in a reply: {jid, name, hashtag, pic, maxSize, members, admins, owners}.
 */
final class GroupReplies {
    private GroupReplies() {
    }

    static Group readGroup(JsonObject in) {
        if (in == null || !in.has("jid")) {
            return null;
        }
        Group group = Group.fromJid(OutgoingRequest.str(in, "jid"));
        group.setDisplayName(OutgoingRequest.str(in, "name"));
        group.setHashtag(OutgoingRequest.str(in, "hashtag"));
        group.setProfilePictureUrl(OutgoingRequest.str(in, "pic"));
        // the group's size limit, which group info reads as its maximum of members
        group.setMaxMembers(OutgoingRequest.integer(in, "maxSize", 0));
        for (String member : OutgoingRequest.strings(in, "members")) {
            group.addMember(member);
        }
        // the owners are the super admins the group screens read from getSubscriberIds()
        group.getSubscriberIds().addAll(OutgoingRequest.strings(in, "owners"));
        for (String admin : OutgoingRequest.strings(in, "admins")) {
            if (!group.getSubscriberIds().contains(admin)) {
                group.addAdmin(admin);
            }
        }
        group.setJoined(true);
        group.setActive(true);
        group.setInRoster(true);
        return group;
    }

    static JsonObject group(JsonObject in) {
        return in.has("group") && in.get("group").isJsonObject() ? in.getAsJsonObject("group") : null;
    }

    static boolean isEmpty(List<String> values) {
        return values == null || values.isEmpty();
    }
}
