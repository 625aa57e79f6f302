/*
 * Predicate that is true for any non-null bitmap, so a filter drops the null values that
 * ImageLoadAction emits.
 */
package lynx.stock.chat.vm.profile;

import android.graphics.Bitmap;

import rx.functions.Func1;

final class NonNullBitmapFilter implements Func1 {
	private static final NonNullBitmapFilter instance = new NonNullBitmapFilter();

	private NonNullBitmapFilter() {
	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public final Object call(Object o) {
		return (Bitmap) o != null;
	}
}
