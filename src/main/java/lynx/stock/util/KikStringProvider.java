/*
 * Implements StringProvider by formatting string resources through
 * KikApplication.getFormattedString.
 */
package lynx.stock.util;

import lynx.stock.chat.KikApplication;

public final class KikStringProvider implements StringProvider {
    @Override
    public final String getString(int resId, Object... formatArgs) {
        return KikApplication.getFormattedString(resId, formatArgs);
    }
}
