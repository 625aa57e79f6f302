/*
 * Sends the stored username, passkey, device and install ids plus extra key-value pairs, and
 * unpacks the reply into the node, an optional account, the data records and an experiments
 * response. Records are kept twice, once in reply order and once grouped by name, and the getters
 * return these fields themselves rather than copies. Experiments arrive as Base64 protobuf bytes;
 * when they are absent or fail to parse, the default instance is used.
 */
package kik.core.net.outgoing;

import com.fenterex.abtesting.rpc.AbService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import kik.core.datatypes.Account;
import kik.core.datatypes.DataRecord;

/**
 * Sent before sign-in with what the device knows of an account, to fetch the account's stored
 * records, its profile and the experiments it takes part in.
 */
public class PreloginReregistrationRequest extends OutgoingRequest {
    private final String username;
    private final String passkey;
    private final String deviceId;
    private final String installId;
    private final Hashtable<String, String> extras;

    private String node;
    private Account userProfile;
    private final List<DataRecord> xDataRecords = new ArrayList<DataRecord>();
    private final Map<String, List<DataRecord>> xDataRecordSets = new HashMap<String, List<DataRecord>>();
    /**
     * Starts at the default instance, so getExperimentsResponse does not return null even before a
     * reply.
     */
    private AbService.GetExperimentsResponse experimentsResponse = AbService.GetExperimentsResponse.getDefaultInstance();

    public PreloginReregistrationRequest(String id, String username, String passkey, String deviceId,
            String installId, Hashtable<String, String> extras) {
        super(id);
        this.username = username;
        this.passkey = passkey;
        this.deviceId = deviceId;
        this.installId = installId;
        this.extras = extras;
    }

    @Override
    public String getOperation() {
        return "prelogin";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        out.addProperty("username", username);
        out.addProperty("passkey", passkey);
        out.addProperty("device", deviceId);
        out.addProperty("install", installId);
        JsonObject extra = new JsonObject();
        // A null extras table still sends an empty "extras" object.
        if (extras != null) {
            for (Map.Entry<String, String> e : extras.entrySet()) {
                extra.addProperty(e.getKey(), e.getValue());
            }
        }
        out.add("extras", extra);
    }

    @Override
    protected void parseResponse(JsonObject in) {
        node = str(in, "node");
        // The profile is built only when the reply names a jid; otherwise getUserProfile stays
        // null.
        if (in.has("jid")) {
            userProfile = new Account(str(in, "jid"), str(in, "username"), str(in, "email"),
                    bool(in, "emailConfirmed"), str(in, "first"), str(in, "last"));
        }
        if (in.has("records") && in.get("records").isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray("records")) {
                // Each record's data arrives as Base64 text and is decoded to bytes here.
                JsonObject r = e.getAsJsonObject();
                DataRecord record = new DataRecord(str(r, "name"), str(r, "key"),
                        Base64.getDecoder().decode(str(r, "data")));
                xDataRecords.add(record);
                // Groups records by name in arrival order: names a, b, a give three entries in the
                // flat list and a map of a to two records and b to one.
                List<DataRecord> set = xDataRecordSets.get(record.getName());
                if (set == null) {
                    set = new ArrayList<DataRecord>();
                    xDataRecordSets.put(record.getName(), set);
                }
                set.add(record);
            }
        }
        // Without an "experiments" field, the default instance set at construction stays.
        String experiments = str(in, "experiments");
        if (experiments != null) {
            try {
                experimentsResponse = AbService.GetExperimentsResponse.parseFrom(Base64.getDecoder().decode(experiments));
            } catch (InvalidProtocolBufferException e) {
                experimentsResponse = AbService.GetExperimentsResponse.getDefaultInstance();
            }
        }
    }

    public String getNode() {
        return node;
    }

    public Account getUserProfile() {
        return userProfile;
    }

    public List<DataRecord> getXDataRecords() {
        return xDataRecords;
    }

    public Map<String, List<DataRecord>> getXDataRecordSets() {
        return xDataRecordSets;
    }

    public AbService.GetExperimentsResponse getExperimentsResponse() {
        return experimentsResponse;
    }
}
