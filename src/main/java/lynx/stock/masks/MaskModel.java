/*
 * Read-only IMaskModel value built by MaskListMapper. The data fields are package-private so the
 * mapper fills them directly through MaskModelBuilder.model, while the two URL fields are private
 * and set only by the builder's setters. Getters return the stored values as they are, and
 * getCount returns the frame count.
 */
package lynx.stock.masks;

import com.elrorel.kik.masks.IMaskModel;
import com.elrorel.kik.masks.IRectangle;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public final class MaskModel implements IMaskModel {
    String id;
    int index;
    String name;
    MaskRectangle rectangle;
    int frameCount;
    int frameRate;
    int loopCount;
    List<Integer> sequenceOrder;
    /**
     * Null if the builder's setter was never called or was given a string that would not parse as
     * a URL.
     */
    private URL sequenceZipUrl;
    private URL thumbnailUrl;

    
    /**
     * Holds one fresh model; the chained setters return the builder, and callers read the result
     * from its model field.
     */
    public static final class MaskModelBuilder {
        MaskModel model = new MaskModel();

        public MaskModelBuilder setThumbnailUrl(String thumbnailUrl) {
            try {
                // On MalformedURLException the stack trace is printed and the field keeps its
                // previous value, which is null for a new model.
                model.thumbnailUrl = new URL(thumbnailUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            return this;
        }

        public MaskModelBuilder setSequenceZipUrl(String sequenceArchiveLocation) {
            try {
                model.sequenceZipUrl = new URL(sequenceArchiveLocation);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            return this;
        }
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public IRectangle getRectangle() {
        return rectangle;
    }

    @Override
    public int getCount() {
        return frameCount;
    }

    @Override
    public int getFrameRate() {
        return frameRate;
    }

    @Override
    public int getLoopCount() {
        return loopCount;
    }

    /**
     * Returns the stored list itself, so the caller and the model share the same list.
     */
    @Override
    public List<Integer> getSequenceOrder() {
        return sequenceOrder;
    }

    @Override
    public URL getSequenceZipUrl() {
        return sequenceZipUrl;
    }

    @Override
    public URL getThumbnailUrl() {
        return thumbnailUrl;
    }
}
