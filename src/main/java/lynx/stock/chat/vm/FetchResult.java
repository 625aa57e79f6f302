package lynx.stock.chat.vm;

/**
 * What ViewModelHost.fetchData resolves with.
 */
public interface FetchResult {
}
