/*
 * Turns a GroupInfo into an Observable that emits one PagedSource of bitmaps for its avatar;
 * SearchResultItemViewModel.getAvatarStream applies it through flatMap. A group without a picture
 * URL gets a source built from the hashtag drawable, and any other group goes through the view
 * model's bitmapSource. The view model's fields are read only when the function is called, so the
 * view model must be attached by then.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.fenterex.core.domain.groups.model.GroupInfo;

import kik.core.interfaces.PagedSource;

import lynx.stock.R;

import rx.Observable;

final class HashtagImageFunction implements rx.functions.Func1
{
    private final SearchResultItemViewModel viewModel;

    private HashtagImageFunction(SearchResultItemViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    public static rx.functions.Func1 create(SearchResultItemViewModel viewModel)
    {
        return new HashtagImageFunction(viewModel);
    }

    @Override
    public Object call(Object t)
    {
        GroupInfo result = (GroupInfo)t;

        if (result.getPicUrl() == null)
        {
            return Observable.just(new PagedSource<Bitmap>()
            {
                @Override
                public Observable<Bitmap> getPage(int i, int i1)
                {
                    // Every page request, whatever its arguments, returns the same drawable's
                    // bitmap.
                    return Observable.just(((BitmapDrawable)viewModel.resources.getDrawable(R.drawable.img_hashtag_large)).getBitmap());
                }
            });
        }
        else
        {
            return viewModel.bitmapSource.mapStrings(Observable.just(result.getPicUrl()));
        }
    }
}
