package kik.core.xiphias;

/**
 * The reply to one RpcRequest: the response message of the method called.
 */
public class RpcResponse<T> {
    private final String requestId;
    private final T response;

    public RpcResponse(String requestId, T response) {
        this.requestId = requestId;
        this.response = response;
    }

    public String getRequestId() {
        return requestId;
    }

    public T getResponse() {
        return response;
    }
}
