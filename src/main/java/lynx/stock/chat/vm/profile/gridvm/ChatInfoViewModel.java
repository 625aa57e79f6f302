/*
 * Presents one group entry as a profile screen. The title is the entry's id, and two boolean
 * streams come from mapping each GroupInfo emission through AdminCheck and OwnerCheck. The avatar
 * is loaded from the entry's display name through the injected avatar loader; when the display
 * name is null, a generated placeholder bitmap is served instead. The menu and tap callbacks do
 * nothing. attach must run before observeAvatar is used with a display name, because avatarLoader
 * is injected there.
 */
package lynx.stock.chat.vm.profile.gridvm;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.model.GroupEntry;
import com.fenterex.core.domain.groups.model.GroupInfo;

import javax.inject.Inject;

import kik.core.interfaces.PagedSource;
import kik.core.interfaces.StringStreamMapper;

import lynx.stock.chat.vm.MenuActionHandler;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.BaseProfileViewModel;
import lynx.stock.chat.vm.profile.ProfileScreenViewModel;

import rx.Observable;

public class ChatInfoViewModel extends BaseProfileViewModel implements ProfileScreenViewModel {
    @Inject
    StringStreamMapper<Bitmap> avatarLoader;
    /**
     * Package-visible so isAdmin and isOwner can test it against the group's lists.
     */
    final GroupEntry chat;
    private final Observable<GroupInfo> chatStream;

    public ChatInfoViewModel(GroupEntry chat, Observable<GroupInfo> chatStream) {
        this.chat = chat;
        this.chatStream = chatStream;
    }

    @Override
    public final void attach(CoreComponent core, ViewModelHost host) {
        core.injectChatInfoViewModel(this);
        super.attach(core, host);
    }

    @Override
    public final Observable<String> getTitle() {
        return Observable.just(this.chat.getId());
    }

    @Override
    public final void onMenuDismissed() {
    }

    @Override
    public final void onMenuShown() {
    }

    @Override
    public final void onTapped() {
    }

    @Override
    public final Observable<MenuActionHandler> getMenuObservable() {
        return null;
    }

    @Override
    public final Observable<Boolean> observeOnline() {
        // Re-evaluated on every GroupInfo emission, so the value follows changes in the admin
        // list.
        return this.chatStream.map(AdminCheck.create(this));
    }

    @Override
    public final Observable<Boolean> observeEditable() {
        return this.chatStream.map(OwnerCheck.create(this));
    }

    @Override
    public final Observable<PagedSource<Bitmap>> observeAvatar() {
        // Without a display name there is nothing to hand the loader, so a paged source is
        // returned that answers every page request, whatever its number or size, with the
        // placeholder bitmap.
        if (this.chat.getDisplayName() == null) {
            return Observable.just(new PagedSource<Bitmap>() {
                @Override
                public final Observable<Bitmap> getPage(int pageNo, int pageSize) {
                    return Observable.just(((BitmapDrawable) ChatInfoViewModel.this.getDefaultAvatar()).getBitmap());
                }
            });
        }
        return this.avatarLoader.mapStrings(Observable.just(this.chat.getDisplayName()));
    }

    /**
     * The placeholder avatar: a plain grey square, the colour of prof_pic_placeholder.
     */
    final BitmapDrawable getDefaultAvatar() {
        // A new 48 by 48 bitmap is created on each call; the cast in getPage relies on this method
        // returning a BitmapDrawable.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFBDBDBD);
        return new BitmapDrawable(this.resources, bitmap);
    }

    static Boolean isAdmin(ChatInfoViewModel viewModel, GroupInfo item) {
        // Uses the list's contains, so the result depends on how the entry's equals matches the
        // items in getAdmins.
        return item.getAdmins().contains(viewModel.chat);
    }

    static Boolean isOwner(ChatInfoViewModel viewModel, GroupInfo item) {
        return item.getOwners().contains(viewModel.chat);
    }
}
