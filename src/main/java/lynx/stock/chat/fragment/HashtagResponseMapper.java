/*
 * Rx Func1 that maps each hashtag availability state through the static handleHashtag on the
 * start-group fragment and returns its result. The cast lets null through but throws
 * ClassCastException for items of any other type.
 */
package lynx.stock.chat.fragment;

import kik.core.profile.GroupManager;
import rx.functions.Func1;

final class HashtagResponseMapper implements Func1 {
    private final KikStartGroupFragment fragment;

    private HashtagResponseMapper(KikStartGroupFragment kikStartGroupFragment) {
        this.fragment = kikStartGroupFragment;
    }

    public static Func1 create(KikStartGroupFragment kikStartGroupFragment) {
        return new HashtagResponseMapper(kikStartGroupFragment);
    }

    @Override // rx.functions.Func1
    public Object call(Object state) {
        return KikStartGroupFragment.handleHashtag(this.fragment, (GroupManager.HashtagAvailabilityState) state);
    }
}
