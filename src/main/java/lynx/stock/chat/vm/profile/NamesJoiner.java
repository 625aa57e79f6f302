/*
 * Joins the first names of all UserInfo arguments into one comma-separated string, in argument
 * order, and ignores any other argument.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.users.info.UserInfo;

import lynx.stock.util.DisplayFormatUtil;

import rx.functions.FuncN;

final class NamesJoiner implements FuncN<String> {

    private static final NamesJoiner INSTANCE = new NamesJoiner();

    private NamesJoiner() {
    }

    public static FuncN<String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String call(Object... objects) {
        StringBuilder builder = new StringBuilder();

        int i;
        for(i = 0; i < objects.length; ++i) {
            if(objects[i] instanceof UserInfo) {
                builder.append(DisplayFormatUtil.getFirstName(((UserInfo) objects[i]).getUsername())).append(", ");
            }
        }

        // Cuts the last ", ". With first names A and B the builder holds "A, B, " and the result
        // is "A, B"; with no names it gives "".
        return builder.length() < 2 ? "" : builder.subSequence(0, builder.length() - 2).toString();
    }
}
