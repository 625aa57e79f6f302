package lynx.stock;

/**
 * Handles the notifications the app shows for incoming messages; the core component fills its
 * services.
 */
public class KikNotificationHandler {
}
