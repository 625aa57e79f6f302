package com.fenterex.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows a content message's picture (the media viewer's photo page); the touch handler it is
 * given takes its touches (zoom, tap to show the bars).
 */
public class ContentImageView extends ImageView
{
    public ContentImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setContentBitmap(Bitmap bitmap)
    {
        setImageBitmap(bitmap);
    }

    public void setTouchHandler(View.OnTouchListener handler)
    {
        setOnTouchListener(handler);
    }
}
