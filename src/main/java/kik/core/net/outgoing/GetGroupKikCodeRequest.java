/*
 * Fetches a group's join code and link. The frame carries only the group jid from GroupJidRequest,
 * and the reply's "code" and "url" fill the getters, which stay null until a result arrives or
 * when the reply lacks them.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonObject;

/**
 * Asks for the code that lets others join a group; the reply carries the code and the link.
 */
public class GetGroupKikCodeRequest extends GroupJidRequest {
    private String code;
    private String url;

    public GetGroupKikCodeRequest(String id, String groupJid) {
        super(id, groupJid);
    }

    /**
     * Builds the same request but sets its timeout period to SHORT_TIMEOUT (10000) in place of
     * DEFAULT_TIMEOUT (30000).
     */
    public static GetGroupKikCodeRequest GetGroupKikCodeRequestWithShortTimeout(String id, String groupJid) {
        GetGroupKikCodeRequest request = new GetGroupKikCodeRequest(id, groupJid);
        request.setTimeoutPeriod(SHORT_TIMEOUT);
        return request;
    }

    @Override
    public String getOperation() {
        return "group.code";
    }

    @Override
    protected void parseResponse(JsonObject in) {
        // The superclass parse runs first, so a group jid named in the reply replaces the one this
        // request was built with.
        super.parseResponse(in);
        code = str(in, "code");
        url = str(in, "url");
    }

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
