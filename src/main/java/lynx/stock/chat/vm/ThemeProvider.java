/*
 * Supplies a Theme, which may be null as the annotation marks.
 */
package lynx.stock.chat.vm;

import javax.annotation.Nullable;

import kik.core.chat.profile.Theme;

public interface ThemeProvider {

    @Nullable
    Theme getTheme();

}
