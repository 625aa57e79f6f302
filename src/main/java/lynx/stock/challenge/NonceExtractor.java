/*
 * A stateless singleton mapper that turns a GetNonce RPC response into the nonce bytes passed to
 * SafetyNet attestation. It casts and unwraps the response, so any other response type throws
 * ClassCastException.
 */
package lynx.stock.challenge;

import com.fenterex.antispam.safetynet.rpc.SafetynetService;
import com.fenterex.events.EventMapper;

import kik.core.xiphias.RpcResponse;

final class NonceExtractor implements EventMapper {

    private static final NonceExtractor INSTANCE = new NonceExtractor();

    private NonceExtractor() {
    }

    public static EventMapper getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object map(Object result) {
        return ((SafetynetService.GetNonceResponse) (((RpcResponse) result)).getResponse()).getNonce().getBytes();
    }
}
