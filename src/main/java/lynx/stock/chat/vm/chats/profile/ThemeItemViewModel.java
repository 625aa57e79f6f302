/*
 * One theme cell in the picker grid. It reports whether its theme matches the latest value of the
 * shared selection stream. Taps go to the listener, which decides the new selection.
 */
package lynx.stock.chat.vm.chats.profile;

import javax.annotation.Nonnull;

import com.fenterex.cache.ThemeResourceMapper;

import kik.core.chat.profile.Theme;

import lynx.stock.chat.vm.BaseViewModel;

import rx.Observable;
import rx.functions.Func1;

public final class ThemeItemViewModel extends BaseViewModel implements ThemeItemContract {
   private final Observable<Theme> selectedTheme;
   @Nonnull
   final Theme theme;
   private final ThemeItemViewModel.ThemeSelectionListener listener;

   @Override
   public long getId() {
      // The id is the theme's hash code widened to long, so equal themes get equal ids.
      return (long)this.theme.hashCode();
   }

   public ThemeItemViewModel(@Nonnull Theme theme, ThemeItemViewModel.ThemeSelectionListener listener, Observable<Theme> selectedTheme) {
      this.theme = theme;
      this.listener = listener;
      this.selectedTheme = selectedTheme;
   }

   @Override
   public int getThumbResId() {
      return ThemeResourceMapper.getThumbResId(this.theme);
   }

   @Override
   public Observable<Boolean> watchSelected() {
      return this.selectedTheme.map(new Func1<Theme, Boolean>() {
         @Override
         public Boolean call(Theme selected) {
            // A null selection leaves every item unselected.
            return selected != null && selected.equals(ThemeItemViewModel.this.theme);
         }
      });
   }

   @Override
   public void select() {
      // The item does not change any selection itself; it only reports its theme to the listener.
      this.listener.selectTheme(this.theme);
   }

   interface ThemeSelectionListener {
      void selectTheme(Theme theme);
   }
}
