/*
 * Supplies a group's avatar as a stream of bitmaps for a requested size. Without a group it emits
 * the default image once. Otherwise it starts ImageLoadAction with a group image request, keeps
 * only the latest value under backpressure, swaps a first null for the default image and filters
 * out later nulls.
 */
package lynx.stock.chat.vm.profile;

import android.graphics.Bitmap;

import com.fenterex.cache.GroupImageRequests;
import com.fenterex.cache.KikImageRequest;
import com.fenterex.core.domain.groups.model.GroupInfo;

import kik.core.interfaces.PagedSource;

import rx.Emitter;
import rx.Observable;

final class GroupImageSource implements PagedSource<Bitmap> {

	final GroupInviteViewModel viewModel;
	final GroupInfo group;

	GroupImageSource(final GroupInviteViewModel owner, final GroupInfo info) {
		viewModel = owner;
		group = info;
	}

	@Override
	public final Observable<Bitmap> getPage(final int width, final int height) {
        if(group == null) {
            // getDefaultGroupImage turns a null group into a circle avatar for a member count of
            // 0.
            return Observable.just(viewModel.getDefaultGroupImage(group, width, height));
		}
        return Observable.create(ImageLoadAction.create(this, GroupImageRequests.create(group, KikImageRequest.EMPTY_BITMAP_LISTENER, width, height, Bitmap.Config.ARGB_8888, KikImageRequest.EMPTY_ERROR_LISTENER, viewModel.contactImageLoader), width, height), Emitter.BackpressureMode.LATEST)
    		    .map(new BitmapFallbackMapper(this, width, height))
                .filter(NonNullBitmapFilter.getInstance());
	}

}
