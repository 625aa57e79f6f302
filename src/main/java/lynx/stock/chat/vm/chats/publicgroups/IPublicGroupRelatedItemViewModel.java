/*
 * Related-group row that adds a name, a subtitle, a description and an image stream delivered as
 * paged bitmap sources.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import android.graphics.Bitmap;

import kik.core.interfaces.PagedSource;

import rx.Observable;

public interface IPublicGroupRelatedItemViewModel extends IPublicGroupItemViewModel {
    public String getSubtitle();
    public CharSequence getDescription();
    public String getName();
    public Observable<PagedSource<Bitmap>> getImageStream();
}
