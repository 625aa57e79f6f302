/*
 * Combines two flags into true only when the first is false and the second is true.
 */
package lynx.stock.chat.vm.profile;

import rx.functions.Func2;

final class AndNotFunc implements Func2<Boolean, Boolean, Boolean> {
    private static final AndNotFunc INSTANCE = new AndNotFunc();

    private AndNotFunc() {
    }

    public static Func2<Boolean,Boolean,Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(Boolean b0, Boolean b1) {
        // Unboxing throws NullPointerException on a null argument.
        return !b0.booleanValue() && b1.booleanValue();
    }
}
