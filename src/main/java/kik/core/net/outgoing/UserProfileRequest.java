/*
 * Builds a "user.profile" operation through its Builder, whose setters chain and whose build
 * copies the three fields into a new request. writeRequest sends the email, first name and last
 * name. parseResponse keeps the reply's values in separate fields, and the getters prefer those,
 * falling back to what was sent.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonObject;

/**
 * Changes the fields of the user's own profile that are set, and reads the profile back.
 * A request that sets only the email the account already has asks the server to send the
 * confirmation mail again.
 */
public class UserProfileRequest extends OutgoingRequest {
    private final String email;
    private final String firstName;
    private final String lastName;
    private String resultEmail;
    /**
     * False until a reply is parsed, so isEmailConfirmed reads false before the request completes.
     */
    private boolean emailConfirmed;
    private String resultFirstName;
    private String resultLastName;

    private UserProfileRequest(Builder builder) {
        super(null);
        this.email = builder.email;
        this.firstName = builder.firstName;
        this.lastName = builder.lastName;
    }

    @Override
    public String getOperation() {
        return "user.profile";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        // A field left unset in the Builder is null here, and Gson's addProperty records it as a
        // JSON null entry rather than leaving the key out.
        out.addProperty("email", email);
        out.addProperty("first", firstName);
        out.addProperty("last", lastName);
    }

    @Override
    protected void parseResponse(JsonObject in) {
        resultEmail = str(in, "email");
        emailConfirmed = bool(in, "emailConfirmed");
        resultFirstName = str(in, "first");
        resultLastName = str(in, "last");
    }

    public String getEmail() {
        // The sent value serves both before any reply and when the reply lacks the key. For
        // example, an email sent with no "email" in the reply still comes back from getEmail. The
        // two name getters below follow the same rule.
        return resultEmail != null ? resultEmail : email;
    }

    public boolean isEmailConfirmed() {
        return emailConfirmed;
    }

    public String getFirstName() {
        return resultFirstName != null ? resultFirstName : firstName;
    }

    public String getLastName() {
        return resultLastName != null ? resultLastName : lastName;
    }

    public static class Builder {
        private String email;
        private String firstName;
        private String lastName;

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current fields, so one builder can
         * produce several requests.
         */
        public UserProfileRequest build() {
            return new UserProfileRequest(this);
        }
    }
}
