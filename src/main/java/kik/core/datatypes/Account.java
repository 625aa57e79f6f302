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
    /** The username as the user wrote it, letter case kept. */
    public String displayUsername;
    /** Whether the user is told of messages from people not in the roster. */
    public boolean notifyNewPeople = true;
    /** The user's own contact entry; null until the profile is known. */
    public Contact profile;

    public Account() {
    }

    public Account(String userId, String username, String email, boolean emailConfirmed, String firstName,
            String lastName) {
        this.userId = userId;
        this.username = username;
        this.displayUsername = username;
        this.email = email;
        this.emailConfirmed = emailConfirmed;
        this.firstName = firstName;
        this.lastName = lastName;
    }
}
