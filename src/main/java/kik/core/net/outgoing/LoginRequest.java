package kik.core.net.outgoing;

import com.google.gson.JsonObject;

import kik.core.datatypes.Account;

/**
 * Signs the connection in with a username or email and a password. Messages for the account
 * reach the connection once it is signed in; error 401 means the credentials are wrong.
 */
public class LoginRequest extends OutgoingRequest {
    private final String usernameOrEmail;
    private final String password;
    private Account account;

    public LoginRequest(String usernameOrEmail, String password) {
        super(null);
        this.usernameOrEmail = usernameOrEmail;
        this.password = password;
    }

    /** The same sign-in again, under a new id, as sent after a reconnect. */
    public LoginRequest copy() {
        return new LoginRequest(usernameOrEmail, password);
    }

    @Override
    public String getOperation() {
        return "login";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        out.addProperty("user", usernameOrEmail);
        out.addProperty("password", password);
    }

    @Override
    protected void parseResponse(JsonObject in) {
        account = new Account(str(in, "jid"), str(in, "username"), str(in, "email"), bool(in, "emailConfirmed"),
                str(in, "first"), str(in, "last"));
    }

    public Account getAccount() {
        return account;
    }

    public String getJid() {
        return account == null ? null : account.userId;
    }
}
