package kik.core.xiphias;

import com.fenterex.events.Promise;
import com.google.protobuf.Message;

import kik.core.interfaces.ICommunication;

/**
 * Sends each call as an RpcRequest over the communication.
 */
public class XiphiasChannelServiceImpl implements XiphiasChannelService {
    private final ICommunication communication;

    public XiphiasChannelServiceImpl(ICommunication communication) {
        this.communication = communication;
    }

    @Override
    public <T extends Message> Promise<RpcResponse<T>> call(Message request) {
        return ((RpcRequest<T>) RpcRequest.create(request)).send(communication);
    }
}
