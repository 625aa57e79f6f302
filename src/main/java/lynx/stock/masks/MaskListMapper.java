/*
 * Turns a masks ListResponse into a list of IMaskModel, one MaskModel per resource, in response
 * order. As a side effect it writes the response's version into the MaskRepository, so the
 * repository's next getMasks sends that version to the service. Plain fields are copied straight
 * into the builder's model, while the two URLs go through the builder's parsing setters.
 */
package lynx.stock.masks;

import com.fenterex.events.EventMapper;
import com.fenterex.masksdata.rpc.MasksdataService;
import com.elrorel.kik.masks.IMaskModel;

import java.util.ArrayList;
import java.util.List;

final class MaskListMapper implements EventMapper {
    private final MaskRepository repository;

    private MaskListMapper(MaskRepository repository) {
        this.repository = repository;
    }

    public static EventMapper of(MaskRepository repository) {
        return new MaskListMapper(repository);
    }

    @Override
    public Object map(Object in) {
        MasksdataService.ListResponse response = (MasksdataService.ListResponse) in;
        // Written even when the resource list is empty, in which case an empty list is returned.
        this.repository.version = response.getVersion();

        List<IMaskModel> result = new ArrayList<>();
        int cnt = 0;
        for (MasksdataService.MaskDetails details : response.getResourcesList()) {
            MaskModel.MaskModelBuilder builder = new MaskModel.MaskModelBuilder();
            builder.model.id = details.getId();
            // Zero-based position in the response: the first resource gets 0, the third gets 2.
            builder.model.index = cnt++;
            builder.model.name = details.getName();
            MasksdataService.MaskDetails.Rectangle rectangle = details.getRectangle();
            builder.model.rectangle = new MaskRectangle(rectangle.getLeft(), rectangle.getTop(), rectangle.getWidth(), rectangle.getHeight());
            builder.model.frameCount = details.getFrameCount();
            builder.model.frameRate = details.getFrameRate();
            builder.model.loopCount = details.getLoopCount();
            builder.model.sequenceOrder = details.getSequenceOrderList();
            // A URL string that fails to parse leaves that field null on the model; the mask is
            // still added.
            result.add(builder
                    .setThumbnailUrl(details.getThumbnailUrl())
                    .setSequenceZipUrl(details.getSequenceArchiveLocation()).model);
        }
        return result;
    }
}
