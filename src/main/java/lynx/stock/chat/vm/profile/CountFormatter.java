/*
 * Formats a count in parentheses: 12 becomes "(12)". The digits follow the device's default
 * locale.
 */
package lynx.stock.chat.vm.profile;

import java.util.Locale;

import rx.functions.Func1;

final class CountFormatter implements Func1<Long,String> {
    private static final CountFormatter INSTANCE = new CountFormatter();

    private CountFormatter() {
    }

    public static Func1<Long,String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String call(Long count) {
        return String.format(Locale.getDefault(), "(%d)", count);
    }
}
