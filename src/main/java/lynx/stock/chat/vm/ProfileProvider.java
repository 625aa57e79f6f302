/*
 * Supplies a DialogBuilder for a profile.
 */
package lynx.stock.chat.vm;

public interface ProfileProvider {
    DialogBuilder getProfile();
}
