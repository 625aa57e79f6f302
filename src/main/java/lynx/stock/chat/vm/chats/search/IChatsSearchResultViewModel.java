/*
 * Contract for one chat search row: observable title, avatar and subtitle, a layout kind choosing
 * among five row layouts, and a tap handler.
 */
package lynx.stock.chat.vm.chats.search;

import android.graphics.Bitmap;

import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ToggleState;

import kik.core.interfaces.PagedSource;

import rx.Observable;

public interface IChatsSearchResultViewModel extends IdentifiedViewModel, ToggleState {
	enum LayoutType {
		OneToOneChat,
		PrivateGroup,
		PublicGroup,
		RosterMatch,
		UsernameSearch;
	}

	Observable<String> getTitle();
	
	Observable<PagedSource<Bitmap>> getAvatar();
	
	Observable<String> getSubtitle();
	
	LayoutType getLayoutType();

	void onTapped();
}
