/*
 * Rx Action1 that ignores the emitted item, whatever its type and including null. For each
 * emission it calls the static onGroupResult with the start-group fragment captured by create.
 */
package lynx.stock.chat.fragment;

import rx.functions.Action1;

final class GroupResultCallback implements Action1 {
    private final KikStartGroupFragment fragment;

    private GroupResultCallback(KikStartGroupFragment kikStartGroupFragment) {
        this.fragment = kikStartGroupFragment;
    }

    public static Action1 create(KikStartGroupFragment kikStartGroupFragment) {
        return new GroupResultCallback(kikStartGroupFragment);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        KikStartGroupFragment.onGroupResult(this.fragment);
    }
}
