/*
 * Passes each loaded bitmap through unchanged, except that a null arriving as the very first value
 * is replaced by the view model's default group image at the requested size. firstCall is cleared
 * after the first value, so later nulls stay null and are dropped by the filter in
 * GroupImageSource.
 */
package lynx.stock.chat.vm.profile;

import android.graphics.Bitmap;

import com.fenterex.core.domain.groups.model.GroupInfo;

import rx.functions.Func1;

final class BitmapFallbackMapper implements Func1 {

	final GroupImageSource source;
	final int width;
	final int height;

	boolean firstCall;

	BitmapFallbackMapper(final GroupImageSource s, final int w, final int h) {
        source = s;
        width = w;
        height = h;

		firstCall = true;
    }

    @Override
	public final Object call(final Object input) {
        final Bitmap bitmap = (Bitmap) input;
        Bitmap result = bitmap;
        if(bitmap == null && firstCall) {
            GroupInfo group = source.group;
            GroupInviteViewModel vm = source.viewModel;
            result = vm.getDefaultGroupImage(group, width, height);
        }
        firstCall = false;
		return result;
	}

}
