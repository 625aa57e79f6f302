/*
 * Fetches the mask list from its MaskService, sending the stored version, which starts at "0" and
 * is replaced by each mapped reply, then maps the reply to mask models.
 */
package lynx.stock.masks;

import com.fenterex.events.Promise;
import com.fenterex.events.Promises;
import com.elrorel.kik.masks.IMaskModel;

import java.util.List;

public class MaskRepository implements MaskListSource {
    private static final String LOG_TAG = MaskRepository.class.getSimpleName();

    String version = "0";
    private final MaskService service;

    public MaskRepository(MaskService service) {
        this.service = service;
    }

    @Override
    public Promise<List<IMaskModel>> getMasks() {
        return Promises.map(this.service.fetchList(this.version), MaskListMapper.of(this));
    }
}
