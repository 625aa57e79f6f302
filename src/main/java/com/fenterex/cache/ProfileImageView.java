package com.fenterex.cache;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A contact's profile picture, shown full size (the picture page). */
public class ProfileImageView extends ImageView
{
    public ProfileImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
