package kik.core.xiphias;

import com.fenterex.events.Promise;
import com.google.protobuf.Message;

/**
 * Calls a service method over the connection by the request alone.
 */
public interface XiphiasChannelService {
    <T extends Message> Promise<RpcResponse<T>> call(Message request);
}
