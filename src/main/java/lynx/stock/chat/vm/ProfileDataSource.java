/*
 * Supplies profile data: an observable paged source of avatar bitmaps, the account, and the event
 * tracking object.
 */
package lynx.stock.chat.vm;

import android.graphics.Bitmap;

import com.zenlafen.stock.Mixpanel;

import kik.core.datatypes.Account;
import kik.core.interfaces.PagedSource;

import rx.Observable;

public interface ProfileDataSource {
    Observable<PagedSource<Bitmap>> avatar();

    Account getAccount();

    Mixpanel getMixpanel();
}
