/*
 * A selectable row with an icon resource and a stream of its selected state.
 */
package lynx.stock.chat.vm.chats.profile;

import lynx.stock.chat.vm.IdentifiedViewModel;

import rx.Observable;

public interface ThemeRowContract extends IdentifiedViewModel {
   Observable<Boolean> getSelectedObservable();

   int getIconRes();

   void select();
}
