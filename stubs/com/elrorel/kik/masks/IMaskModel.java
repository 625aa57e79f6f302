// Stand-in for the video SDK's face mask description, as the project's MaskModel implements it.
package com.elrorel.kik.masks;

import java.net.URL;
import java.util.List;

public interface IMaskModel {
    String getId();

    int getIndex();

    String getName();

    IRectangle getRectangle();

    int getCount();

    int getFrameRate();

    int getLoopCount();

    List<Integer> getSequenceOrder();

    URL getSequenceZipUrl();

    URL getThumbnailUrl();
}
