package kik.core.xiphias;

import com.fenterex.antispam.safetynet.rpc.SafetynetService;

/**
 * The calls of the device attestation service.
 */
public final class XiphiasRpc {
    private XiphiasRpc() {
    }

    public static RpcRequest<SafetynetService.GetNonceResponse> getNonce() {
        return RpcRequest.create(SafetynetService.GetNonceRequest.getDefaultInstance());
    }

    public static RpcRequest<SafetynetService.VerifyAttestationResultResponse> verifyAttestationResult(
            SafetynetService.VerifyAttestationResultRequest request) {
        return RpcRequest.create(request);
    }
}
