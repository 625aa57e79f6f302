/*
 * One emoji choice in a picker row: select reports this row's status to the listener, and
 * getSelectedObservable maps the shared stream of selected statuses to true while it equals this
 * row's status. The row id is the status's hash code, and the icon comes from a resource lookup on
 * the status.
 */
package lynx.stock.chat.vm;

import com.fenterex.cache.EmojiStatusImages;

import javax.annotation.Nonnull;

import kik.core.chat.profile.EmojiStatus;

import lynx.stock.chat.vm.chats.profile.ThemeRowContract;

import rx.Observable;

public final class EmojiViewModel extends BaseViewModel implements ThemeRowContract {
    
    public interface EmojiSelectionListener {
        void onEmojiSelected(EmojiStatus emojiStatus);
    }
    
    final EmojiStatus emojiStatus;
    private final EmojiSelectionListener listener;
    private final Observable<EmojiStatus> selectedStream;

    /**
     * emojiStatus must be non-null, because getListItemId and the selection check dereference it.
     * listener must be non-null for select.
     */
    public EmojiViewModel(@Nonnull EmojiStatus emojiStatus, EmojiSelectionListener listener, Observable<EmojiStatus> selectedStream) {
        this.emojiStatus = emojiStatus;
        this.selectedStream = selectedStream;
        this.listener = listener;
    }

    @Override
    public final long getListItemId() {
        return emojiStatus.hashCode();
    }

    @Override
    public final void select() {
        listener.onEmojiSelected(emojiStatus);
    }

    @Override
    public final Observable<Boolean> getSelectedObservable() {
        // A new filter is built on each call; every emission of the shared stream yields one
        // boolean for this row.
        return selectedStream.map(EmojiStatusFilter.create(this));
    }

    @Override
    public final int getIconRes() {
        return EmojiStatusImages.getResourceId(emojiStatus);
    }
}
