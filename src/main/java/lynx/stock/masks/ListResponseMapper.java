/*
 * Stateless singleton mapper that unwraps an RpcResponse and returns its payload as a masks
 * ListResponse; input of any other type fails the casts with ClassCastException.
 */
package lynx.stock.masks;

import com.fenterex.events.EventMapper;
import com.fenterex.masksdata.rpc.MasksdataService;

import kik.core.xiphias.RpcResponse;

final class ListResponseMapper implements EventMapper {
    private static final ListResponseMapper INSTANCE = new ListResponseMapper();

    @Override
    public Object map(Object in) {
        return (MasksdataService.ListResponse) ((RpcResponse) in).getResponse();

    }

    private ListResponseMapper() {
    }

    public static EventMapper getInstance() {
        return INSTANCE;
    }
}
