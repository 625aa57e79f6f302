// Part of the messaging server stand-in (see MessagingServer): answers the service calls that
// come over the connection (entities, profiles, attestation, experiments, masks, video
// conferences) from the server's accounts and groups and the state kept here.
package lynx.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Message;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class RpcSide {
    private final MessagingServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Set<String>> nonces = new HashMap<String, Set<String>>();
    /** Each account's last attestation verdict. */
    private final Map<String, String> verdicts = new HashMap<String, String>();
    private final Map<String, String> bios = new HashMap<String, String>();
    private final Map<String, String> themes = new HashMap<String, String>();
    private final Map<String, String> emojiStatuses = new HashMap<String, String>();
    private final Map<String, Set<String>> conferences = new HashMap<String, Set<String>>();
    /** Each conversation's conference id, and the media token issued to each one in it (convo + " " + jid). */
    private final Map<String, String> conferenceIds = new HashMap<String, String>();
    private final Map<String, String> mediaTokens = new HashMap<String, String>();
    private final Map<String, String> experiments = new LinkedHashMap<String, String>();
    private final List<Map<String, Object>> masks = new ArrayList<Map<String, Object>>();

    RpcSide(MessagingServer server) {
        this.server = server;
    }

    /** Assigns every account the variant of the experiment. */
    synchronized void setExperiment(String name, String variant) {
        experiments.put(name, variant);
    }

    synchronized void setBio(String jid, String bio) {
        bios.put(jid, bio);
    }

    /** Adds a face mask to the list the masks service serves: its picture and the archive of its frames. */
    synchronized void addMask(String id, String thumbnailUrl, String archiveUrl) {
        masks.add(Proto.tree("id", id, "thumbnail_url", thumbnailUrl, "sequence_archive_location", archiveUrl));
    }

    /** d: service, method, requestClass, responseClass, body (Base64). */
    JsonObject call(String self, JsonObject d) {
        Message.Builder response;
        Map<String, Object> request;
        try {
            request = Proto.toTree(Proto.parse(MessagingServer.str(d, "requestClass"),
                    Base64.getDecoder().decode(MessagingServer.str(d, "body"))));
            response = Proto.builder(MessagingServer.str(d, "responseClass"));
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new MessagingServer.Failure(400, "unreadable call: " + e);
        }
        Map<String, Object> answer;
        synchronized (this) {
            answer = answer(self, MessagingServer.str(d, "method"), request);
        }
        Proto.fill(response, answer);
        JsonObject r = new JsonObject();
        r.addProperty("body", Base64.getEncoder().encodeToString(response.build().toByteArray()));
        return r;
    }

    private Map<String, Object> answer(String self, String method, Map<String, Object> req) {
        switch (method == null ? "" : method) {
            case "GetNonce": {
                String nonce = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                nonces.computeIfAbsent(self, k -> new LinkedHashSet<String>()).add(nonce);
                return Proto.tree("nonce", nonce);
            }
            case "VerifyAttestationResult":
                verdicts.put(self, verify(self, String.valueOf(req.get("jws_result"))));
                return Proto.tree("result", verdicts.get(self));
            case "GetUsers":
            case "GetBots":
                return entities(req, "GetBots".equals(method));
            case "GetUserRosterEntries":
                return rosterEntries(req);
            case "GetGroups":
                return groups(req);
            case "SetUserProfile":
                return setProfile(self, req);
            case "GetExperiments": {
                List<Object> assignments = new ArrayList<Object>();
                long id = 1;
                for (Map.Entry<String, String> e : experiments.entrySet()) {
                    List<Object> wanted = Proto.list(req, "experiment_names");
                    if (wanted.isEmpty() || wanted.contains(e.getKey())) {
                        assignments.add(Proto.tree("name", e.getKey(), "variant", e.getValue(), "experiment_id", id));
                    }
                    id++;
                }
                return Proto.tree("result", "OK", "assignments", assignments);
            }
            case "List":
            case "GetProductionList":
            case "GetStageList": {
                String version = String.valueOf(masks.size());
                boolean current = version.equals(req.get("local_list_version"));
                return Proto.tree("version", version, "resources", current ? new ArrayList<Object>() : masks);
            }
            case "BatchedGetConvoState": {
                List<Object> states = new ArrayList<Object>();
                for (Object convo : Proto.list(req, "convo_id")) {
                    states.add(convoState(convo));
                }
                return Proto.tree("states", states);
            }
            case "JoinConvoConference": {
                Set<String> users = conferences.computeIfAbsent(String.valueOf(req.get("convo_id")),
                        k -> new LinkedHashSet<String>());
                if (users.size() >= 6 && !users.contains(self)) {
                    return Proto.tree("result", "FULL");
                }
                users.add(self);
                notifyConvo(self, req.get("convo_id"));
                // The conference runs on this server's address; the token admits this account to it.
                String convo = String.valueOf(req.get("convo_id"));
                String conference = conferenceIds.computeIfAbsent(convo, k -> Long.toHexString(random.nextLong()));
                String token = mediaTokens.computeIfAbsent(convo + " " + self,
                        k -> Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
                return Proto.tree("result", "OK",
                        "connection_info", Proto.tree("host", server.getHost(), "port", server.getPort(), "conference_id", conference),
                        "media_token", Proto.tree("payload", token));
            }
            case "LeaveConvoConference": {
                Set<String> users = conferences.get(String.valueOf(req.get("convo_id")));
                mediaTokens.remove(req.get("convo_id") + " " + self);
                if (users != null && users.remove(self)) {
                    notifyConvo(self, req.get("convo_id"));
                }
                return Proto.tree();
            }
            case "FindGroups": {
                List<Object> found = new ArrayList<Object>();
                List<Object> details = new ArrayList<Object>();
                for (MessagingServer.Group g : server.publicGroups(String.valueOf(req.get("query")))) {
                    found.add(groupEntity(g));
                    details.add(limitedDetails(g));
                }
                // "match" as the group search service's LimitedGroupDetails, "groups" as entities
                return Proto.tree("match", details, "groups", found);
            }
            default:
                throw new MessagingServer.Failure(501, "no method " + method);
        }
    }

    synchronized String verdict(String jid) {
        return verdicts.get(jid);
    }

    /**
     * The attestation's payload must hold a nonce this server issued to the account, and vouch for
     * the device (ctsProfileMatch and basicIntegrity); one that doesn't is refused as a bad request.
     */
    private String verify(String self, String jws) {
        String[] parts = jws.split("\\.", -1); // -1: an unsigned JWS ends in an empty signature
        if (parts.length != 3) {
            return "MALFORMED_REQUEST";
        }
        String payload;
        try {
            payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "MALFORMED_REQUEST";
        }
        Set<String> issued = nonces.getOrDefault(self, new LinkedHashSet<String>());
        for (String nonce : issued) {
            if (payload.contains(nonce) || payload.contains(Base64.getEncoder().encodeToString(nonce.getBytes(StandardCharsets.UTF_8)))) {
                issued.remove(nonce);
                JsonObject verdict = JsonParser.parseString(payload).getAsJsonObject();
                boolean vouched = verdict.has("ctsProfileMatch") && verdict.get("ctsProfileMatch").getAsBoolean()
                        && verdict.has("basicIntegrity") && verdict.get("basicIntegrity").getAsBoolean();
                return vouched ? "OK" : "MALFORMED_REQUEST";
            }
        }
        return "INVALID_NONCE";
    }

    private Map<String, Object> entities(Map<String, Object> req, boolean bots) {
        List<Object> found = new ArrayList<Object>();
        List<Object> notFound = new ArrayList<Object>();
        for (Object id : Proto.list(req, "ids")) {
            MessagingServer.Account a = server.account(Proto.local(id) + MessagingServer.USER_DOMAIN);
            if (a == null || a.bot != bots) {
                notFound.add(id);
            } else {
                found.add(userEntity(a));
            }
        }
        return Proto.tree(bots ? "bots" : "users", found, "not_found_ids", notFound);
    }

    private Map<String, Object> rosterEntries(Map<String, Object> req) {
        List<Object> found = new ArrayList<Object>();
        List<Object> notFound = new ArrayList<Object>();
        for (Object id : Proto.list(req, "ids")) {
            MessagingServer.Account a = server.account(Proto.local(id) + MessagingServer.USER_DOMAIN);
            if (a == null) {
                notFound.add(id);
            } else {
                found.add(userEntity(a));
            }
        }
        return Proto.tree("user_roster_entries", found, "not_found_ids", notFound);
    }

    private Map<String, Object> userEntity(MessagingServer.Account a) {
        String local = a.jid.substring(0, a.jid.indexOf('@'));
        String theme = themes.get(a.jid);
        return Proto.tree("id", Proto.tree("local_part", local),
                "username_element", Proto.tree("username", a.username),
                "display_name_element", Proto.tree("first_name", a.first, "last_name", a.last),
                "bio_element", bios.containsKey(a.jid) ? Proto.tree("text", bios.get(a.jid)) : null,
                "original_profile_pic_extension", a.pic == null ? null : Proto.tree("url", a.pic),
                "emoji_status_element", emojiStatuses.containsKey(a.jid)
                        ? Proto.tree("emoji_status", Proto.tree("id", emojiStatuses.get(a.jid))) : null,
                "background_profile_pic_extension", theme == null ? null
                        : Proto.tree("extension", Proto.tree("theme", Proto.tree("key", theme))),
                "registration_element", Proto.tree("creation_date", Proto.tree("seconds", a.created / 1000)),
                "bot_extension_element", Proto.tree("is_bot", a.bot),
                // the same as a roster entry (EntityUserRosterEntry) names them
                "username", Proto.tree("username", a.username),
                "display_name", Proto.tree("first_name", a.first, "last_name", a.last),
                "profile_pic", a.pic == null ? null : Proto.tree("url", a.pic),
                "bot_extension", Proto.tree("is_bot", a.bot),
                "rating_summary", a.ratings.isEmpty() ? null : Proto.tree("average_rating", average(a.ratings),
                        "total_ratings_count", a.ratings.size()));
    }

    private static double average(List<Integer> stars) {
        double sum = 0;
        for (int s : stars) {
            sum += s;
        }
        return sum / stars.size();
    }

    private Map<String, Object> groups(Map<String, Object> req) {
        List<Object> found = new ArrayList<Object>();
        List<Object> notFound = new ArrayList<Object>();
        for (Object id : Proto.list(req, "ids")) {
            MessagingServer.Group g = server.groupOrNull(Proto.local(id) + MessagingServer.GROUP_DOMAIN);
            if (g == null) {
                notFound.add(id);
            } else {
                found.add(groupEntity(g));
            }
        }
        return Proto.tree("groups", found, "not_found_ids", notFound);
    }

    private Map<String, Object> groupEntity(MessagingServer.Group g) {
        List<Object> members = new ArrayList<Object>();
        for (String m : g.members) {
            members.add(Proto.tree("jid", Proto.tree("local_part", m.substring(0, m.indexOf('@'))),
                    "is_admin", g.admins.contains(m)));
        }
        return Proto.tree("id", Proto.tree("local_part", g.jid.substring(0, g.jid.indexOf('@'))),
                "group_name_element", Proto.tree("name", g.name),
                "max_group_size", Proto.tree("value", g.maxSize),
                "group_member_list_element", Proto.tree("members", members),
                "public_element", Proto.tree("is_public", g.hashtag != null),
                "group_code_element", g.code == null ? null : Proto.tree("code", g.code));
    }

    /** A public group as a search lists it: name and hashtag, member count, size limit, and its hashtag to join by. */
    private Map<String, Object> limitedDetails(MessagingServer.Group g) {
        return Proto.tree("jid", Proto.tree("local_part", g.jid.substring(0, g.jid.indexOf('@'))),
                "display_data", Proto.tree("group_name", Proto.tree("display_name", g.name),
                        "group_code", Proto.tree("hashtag", g.hashtag)),
                "member_count", g.members.size(),
                "max_group_size", g.maxSize,
                "group_join_token", Proto.tree("token", g.hashtag));
    }

    private Map<String, Object> setProfile(String self, Map<String, Object> req) {
        String bio = firstText(req.get("bio"));
        String theme = firstText(req.get("background_profile_pic_extension_action"));
        if (bio != null && bio.length() > 1000) {
            return Proto.tree("result", "VALIDATION_ERROR");
        }
        if (bio != null) {
            bios.put(self, bio);
        }
        if (theme != null) {
            themes.put(self, theme);
        }
        Object emoji = req.get("emoji_status");
        if (emoji instanceof Map) {
            String id = firstText(((Map<?, ?>) emoji).get("element_emoji_status"));
            if (id == null || "UNSET".equals(((Map<?, ?>) emoji).get("action_type"))) {
                emojiStatuses.remove(self);
            } else {
                emojiStatuses.put(self, id);
            }
        }
        return Proto.tree("result", "OK");
    }

    private Map<String, Object> convoState(Object convo) {
        List<Object> users = new ArrayList<Object>();
        for (String jid : conferences.getOrDefault(String.valueOf(convo), new LinkedHashSet<String>())) {
            users.add(Proto.tree("user", Proto.tree("local_part", jid.substring(0, jid.indexOf('@'))),
                    "state", "CONNECTED"));
        }
        return Proto.tree("convo_id", convo, "user_states", users);
    }

    /**
     * Tells the other people of a conversation that its conference changed: each jid named in
     * the convo id is a group (its members) or a user.
     */
    private void notifyConvo(String self, Object convo) {
        Set<String> people = new LinkedHashSet<String>();
        collectPeople(convo, people);
        people.remove(self);
        if (people.isEmpty()) {
            return;
        }
        String payload;
        try {
            Message.Builder n = Proto.builder("com.fenterex.video.mobileremote.MobileVideoService$OnConvoVideoStateChangedNotification");
            Proto.fill(n, Proto.tree("convo_video_state", convoState(convo), "push_id", Long.toHexString(random.nextLong())));
            StringBuilder hex = new StringBuilder();
            for (byte b : n.build().toByteArray()) {
                hex.append(String.format("%02x", b));
            }
            payload = hex.toString();
        } catch (ReflectiveOperationException e) {
            return;
        }
        for (String jid : people) {
            server.pushCall(jid, "mobileremote.video.v1.MobileVideo", "OnConvoVideoStateChanged", payload);
        }
    }

    private void collectPeople(Object tree, Set<String> people) {
        if (tree instanceof Map) {
            Object local = ((Map<?, ?>) tree).get("local_part");
            if (local != null) {
                MessagingServer.Group g = server.groupOrNull(local + MessagingServer.GROUP_DOMAIN);
                if (g != null) {
                    people.addAll(g.members);
                } else if (server.account(local + MessagingServer.USER_DOMAIN) != null) {
                    people.add(local + MessagingServer.USER_DOMAIN);
                }
            }
            for (Object v : ((Map<?, ?>) tree).values()) {
                collectPeople(v, people);
            }
        } else if (tree instanceof List) {
            for (Object v : (List<?>) tree) {
                collectPeople(v, people);
            }
        }
    }

    /** The first text in a tree of fields. */
    private static String firstText(Object v) {
        if (v instanceof String) {
            return (String) v;
        }
        if (v instanceof Map) {
            for (Object inner : ((Map<?, ?>) v).values()) {
                String s = firstText(inner);
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }
}
