/*
 * One selectable theme cell: a selected-state stream, a select action and a thumbnail resource.
 */
package lynx.stock.chat.vm.chats.profile;

import lynx.stock.chat.vm.IdentifiedViewModel;

import rx.Observable;

public interface ThemeItemContract extends IdentifiedViewModel {
   Observable<Boolean> watchSelected();

   void select();

   int getThumbResId();
}
