/*
 * A grid of theme items with change tracking, saving and cancelling of the chosen theme.
 */
package lynx.stock.chat.vm.chats.profile;

import lynx.stock.chat.vm.IListViewModel;

import rx.Observable;

public interface ThemeGridViewModel extends IListViewModel<ThemeItemContract> {
   Observable<Boolean> watchHasChanges();

   void saveTheme();

   void onCancel();
}
