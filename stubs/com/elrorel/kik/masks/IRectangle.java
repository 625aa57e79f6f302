// Stand-in for the video SDK's mask placement rectangle.
package com.elrorel.kik.masks;

public interface IRectangle {
    float getLeft();

    float getTop();

    float getWidth();

    float getHeight();
}
