/*
 * Exposes the username to share and names the ways sharing can end.
 */
package lynx.stock.chat.vm;

public interface IShareUsernameViewModel {

    enum ShareResult {
        USERNAME_COPIED,
        PROFILE_SHARE,
        CANCELLED
    }

    String getUsername();
}
