/*
 * Describes what a profile screen reads. It has nested states for theme, bot, bio and a timestamp,
 * and streams for name, username, avatar, emoji status and flags such as blocked, muted, editable
 * and shareable. It also has admin and member lists and a refresh call. ProfileBuilder returns
 * implementations of this contract, which also carry the component lifecycle and search behaviour.
 */
package lynx.stock.chat.vm.profile;

import android.graphics.Bitmap;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.PagedSource;

import lynx.stock.chat.vm.ComponentLifecycle;
import lynx.stock.chat.vm.IListViewModel;
import lynx.stock.chat.vm.SearchableViewModel;
import lynx.stock.chat.vm.TimestampedViewModel;
import lynx.stock.chat.vm.chats.profile.EditProfileViewModel;

import rx.Observable;

public interface ProfileScreenState extends SearchableViewModel, ComponentLifecycle {
    Observable<Boolean> observeBlocked();

    ProfileThemeState getThemeState();

    BotProfileState getBotState();

    Observable<Boolean> observeMuted();

    /** Whether the avatar shows in a circle, with its twin and the tap area over it. */
    default Observable<Boolean> isCircleCropped() {
        // Emits true once and completes, unless an implementation overrides it.
        return Observable.just(true);
    }

    IListViewModel getListModel();

    void refresh();

    Observable<PagedSource<Bitmap>> observeAvatarImage();

    EditProfileViewModel getBioState();

    boolean isThemeEnabled();

    Observable<Boolean> observeCanEdit();

    Observable<Boolean> observeCanShare();

    TimestampedViewModel getDaysOnKikState();

    Observable<EmojiStatus> observeEmojiStatus();

    Observable<String> observeUsername();

    IListViewModel<ProfileViewModel> getAdminList();

    IListViewModel<ProfileViewModel> getMembersList();

    Observable<String> observeName();

    Observable<Boolean> observeIsBot();
    Observable<Boolean> observeHasEmoji();
}
