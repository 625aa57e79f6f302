package kik.core.net.outgoing;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.ContactUpdate;
import kik.core.datatypes.GroupData;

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
        for (String member : OutgoingRequest.strings(in, "members")) {
            members.add(new ContactUpdate(member));
        }
        return new GroupData(OutgoingRequest.str(in, "jid"), OutgoingRequest.str(in, "name"),
                OutgoingRequest.str(in, "hashtag"), OutgoingRequest.str(in, "pic"),
                OutgoingRequest.str(in, "token"), OutgoingRequest.str(in, "description"),
                OutgoingRequest.integer(in, "maxSize", 0), members);
    }
}
