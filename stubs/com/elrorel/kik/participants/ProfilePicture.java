// Stand-in for the video SDK's participant picture: holds a bitmap, possibly none.
package com.elrorel.kik.participants;

import android.graphics.Bitmap;

public class ProfilePicture {
    public final Bitmap bitmap;

    public ProfilePicture(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
