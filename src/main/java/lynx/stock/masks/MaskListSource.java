/*
 * Provides the available masks as a promised list of IMaskModel.
 */
package lynx.stock.masks;

import com.fenterex.events.Promise;
import com.elrorel.kik.masks.IMaskModel;

import java.util.List;

public interface MaskListSource {
    Promise<List<IMaskModel>> getMasks();
}
