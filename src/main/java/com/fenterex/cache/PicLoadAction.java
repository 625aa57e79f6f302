/*
 * Adapts the static OwnPictureLoader.loadImage to the Rx Action1 form. Provider, request and size
 * are fixed at build time, and each call adds the Emitter it receives.
 */
package com.fenterex.cache;

import rx.Emitter;
import rx.functions.Action1;

/**
 * Binds a provider, request and target size so OwnPictureLoader.loadImage can run
 * later with the emitter it is given.
 */
final class PicLoadAction implements Action1
{

    /**
     * This is the only way to create one, since the constructor is private.
     */
    public static Action1 build( final OwnPictureLoader provider, final MyPicImageRequest request,
                                                      final int width, final int height )
    {
        return new PicLoadAction( provider, request, width, height );
    }

    private final OwnPictureLoader provider;

    private final MyPicImageRequest request;
    private final int width;
    private final int height;

    private PicLoadAction(final OwnPictureLoader provider,
                                                final MyPicImageRequest request, final int width,
                                                final int height)
    {
        this.provider = provider;
        this.request = request;
        this.width = width;
        this.height = height;
    }

    /**
     * The argument must be an Emitter, or the cast fails before loadImage runs.
     */
    public final void call( Object o ) {
        OwnPictureLoader.loadImage( provider, request, width, height, ( Emitter ) o );
    }

}
