/*
 * Builds a GroupData from a lookup reply object, taking each member's display name from the
 * "names" map and a permission level from the owners and admins lists; returns null when the
 * object is missing or has no jid.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.ContactUpdate;
import kik.core.datatypes.GroupData;
import kik.core.datatypes.MemberPermissions;

/**
 * Reads the preview of a group that a lookup reply describes.
 */
final class GroupDataReplies {
    private GroupDataReplies() {
    }

    static GroupData readGroupData(JsonObject in) {
        if (in == null || !in.has("jid")) {
            return null;
        }
        List<ContactUpdate> members = new ArrayList<ContactUpdate>();
        List<String> owners = OutgoingRequest.strings(in, "owners");
        List<String> admins = OutgoingRequest.strings(in, "admins");
        // A missing or non-object "names" becomes an empty object, so every member's name then
        // reads as null.
        JsonObject names = in.has("names") && in.get("names").isJsonObject() ? in.getAsJsonObject("names") : new JsonObject();
        for (String member : OutgoingRequest.strings(in, "members")) {
            // Owners take precedence over admins: a jid in both lists gets SUPER_ADMIN, one only
            // in admins gets REGULAR_ADMIN, and any other member gets BASIC.
            members.add(new ContactUpdate(member, OutgoingRequest.str(names, member), null, owners.contains(member) ? MemberPermissions.Type.SUPER_ADMIN
                    : admins.contains(member) ? MemberPermissions.Type.REGULAR_ADMIN : MemberPermissions.Type.BASIC));
        }
        // The size limit is 0 when the reply has no maxSize.
        return new GroupData(OutgoingRequest.str(in, "jid"), OutgoingRequest.str(in, "name"),
                OutgoingRequest.str(in, "hashtag"), OutgoingRequest.str(in, "pic"),
                OutgoingRequest.str(in, "token"), OutgoingRequest.str(in, "description"),
                OutgoingRequest.integer(in, "maxSize", 0), members);
    }
}
