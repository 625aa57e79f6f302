/*
 * Rx action that installs a loaded animated gif drawable on the bound GifView and then starts its
 * animation.
 */
package lynx.stock.gifs.view;

import rx.functions.Action1;

final class GifViewStartAction implements Action1<AnimatedGifDrawable> {
  private final GifView gifView;

  @Override
  public final void call(AnimatedGifDrawable animatedGifDrawable) {
    // A null emission is skipped, leaving whatever the view already shows.
    if (animatedGifDrawable != null) {
      gifView.setGifDrawable(animatedGifDrawable);
      animatedGifDrawable.start();
    }
  }

  private GifViewStartAction(GifView gifView) {
    this.gifView = gifView;
  }

  public static Action1<AnimatedGifDrawable> create(GifView gifView) {
    return new GifViewStartAction(gifView);
  }
}
