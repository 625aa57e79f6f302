/*
 * Invite message that also exposes an asynchronously built group title.
 */
package lynx.stock.chat.vm.messaging;

import rx.Observable;

public interface GroupInviteViewModel extends IMessageViewModel {
    Observable<String> getGroupTitle();
}
