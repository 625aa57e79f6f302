/*
 * Implements MaskService with a Xiphias masks RPC: it builds a ListRequest carrying the local
 * version, sends it over ICommunication, unwraps the reply with ListResponseMapper and puts a
 * 5000L timeout on the result. An experiment decides whether the stage or the production list is
 * requested.
 */
package lynx.stock.masks;

import com.fenterex.events.Promise;
import com.fenterex.events.Promises;
import com.fenterex.masksdata.rpc.MasksdataService;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.ICommunication;
import kik.core.xiphias.MasksdataRequests;

public final class XiphiasMaskService implements MaskService {
    private final ICommunication communication;
    private boolean useStageList = false;


    public XiphiasMaskService(final ICommunication communication, ExperimentManager experimentManager) {
        this.communication = communication;

        // Read once here, so a later change to the experiment does not affect this instance.
        this.useStageList = experimentManager.isExperimentEnabled("masks_test", "masks_test");
    }

    @Override
    public Promise<MasksdataService.ListResponse> fetchList(String serializedLocalListVersion) {
        MasksdataService.ListRequest.Builder builder = MasksdataService.ListRequest.newBuilder();
        builder.setLocalListVersion(serializedLocalListVersion);
        // The timeout wraps the already mapped promise, so it covers both the send and the
        // unwrapping.
        return Promises.withTimeout(Promises.map(MasksdataRequests.create(builder.build(),
                this.useStageList ? "GetStageList" : "GetProductionList")
                .send(this.communication), ListResponseMapper.getInstance()), 5000L);
    }
}
