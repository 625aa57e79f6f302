package kik.core.xiphias;

import com.fenterex.masksdata.rpc.MasksdataService;

/**
 * The calls of the face masks list service, under the method name given (the production or
 * the stage list).
 */
public final class MasksdataRequests {
    private MasksdataRequests() {
    }

    public static RpcRequest<MasksdataService.ListResponse> create(MasksdataService.ListRequest request, String method) {
        return RpcRequest.createForMethod(request, method);
    }
}
