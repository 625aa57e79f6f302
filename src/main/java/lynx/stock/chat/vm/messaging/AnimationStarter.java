/*
 * Starts the animation of each AnimatedGifDrawable that passes through an Rx stream, using one
 * shared, stateless instance returned by get().
 */
package lynx.stock.chat.vm.messaging;

import lynx.stock.gifs.view.AnimatedGifDrawable;

final class AnimationStarter implements rx.functions.Action1 {
	private static final AnimationStarter INSTANCE = new AnimationStarter();

	private AnimationStarter() {

	}

	public static rx.functions.Action1 get() {
		return INSTANCE;
	}

	@Override
	public void call(Object prevResult) {
		((AnimatedGifDrawable)prevResult).start();
	}
}
