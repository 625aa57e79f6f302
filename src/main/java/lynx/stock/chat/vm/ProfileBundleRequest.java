package lynx.stock.chat.vm;

/**
 * A request for a profile's bundle, as ViewModelHost.loadProfileBundle takes it.
 */
public interface ProfileBundleRequest {
}
