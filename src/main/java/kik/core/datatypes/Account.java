package kik.core.datatypes;

/**
 * The signed-in user's account details as the server reports them.
 */
public class Account {
    public String userId;
    public String username;
    public String email;
    public boolean emailConfirmed;
    public String firstName;
    public String lastName;
    /** The user's own contact entry; null until the profile is known. */
    public Contact profile;

    public Account() {
    }

    public Account(String userId, String username, String email, boolean emailConfirmed, String firstName,
            String lastName) {
        this.userId = userId;
        this.username = username;
        this.email = email;
        this.emailConfirmed = emailConfirmed;
        this.firstName = firstName;
        this.lastName = lastName;
    }
}
