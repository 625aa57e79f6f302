/*
 * Requests the masks ListResponse for a given local list version.
 */
package lynx.stock.masks;

import com.fenterex.events.Promise;
import com.fenterex.masksdata.rpc.MasksdataService;

public interface MaskService {
    Promise<MasksdataService.ListResponse> fetchList(String serializedLocalListVersion);
}
