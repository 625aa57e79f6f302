/*
 * Builds a "register" operation. The constructor fixes six account fields, and writeRequest copies
 * them into the outgoing JSON. parseResponse keeps the jid from the server's reply for getJid to
 * return afterwards.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonObject;

/**
 * Registers a new account. The reply carries the jid the server gave it; error 201 means the
 * username is taken.
 */
public class RegisterRequest extends OutgoingRequest {
    private final String username;
    private final String password;
    private final String email;
    private final String firstName;
    private final String lastName;
    private final String birthday;
    /**
     * Not final because it is only known after the reply: it is null until parseResponse assigns
     * it.
     */
    private String jid;

    public RegisterRequest(String username, String password, String email, String firstName, String lastName,
            String birthday) {
        super(null);
        this.username = username;
        this.password = password;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthday = birthday;
    }

    @Override
    public String getOperation() {
        return "register";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        out.addProperty("username", username);
        out.addProperty("password", password);
        out.addProperty("email", email);
        // The wire keys are "first" and "last", not the field names; UserProfileRequest uses the
        // same two keys.
        out.addProperty("first", firstName);
        out.addProperty("last", lastName);
        out.addProperty("birthday", birthday);
    }

    @Override
    protected void parseResponse(JsonObject in) {
        jid = str(in, "jid");
    }

    public String getUsername() {
        return username;
    }

    public String getJid() {
        return jid;
    }
}
