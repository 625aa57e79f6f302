package lynx.stock;

/**
 * The app's background service's hook into the core; the core component fills its services.
 */
public class ServiceCallback {
}
