/*
 * Rx filter that passes a string only when it equals the fixed expected name. A null actual name
 * gives false; a null expected name would throw.
 */
package lynx.stock.chat.vm;

import rx.functions.Func1;

final class NameMatcher implements Func1<String, Boolean> {
    private final String expectedName;

    private NameMatcher(String expectedName) {
        this.expectedName = expectedName;
    }

    public static Func1<String, Boolean> of(String name) {
        return new NameMatcher(name);
    }

    @Override
    public Boolean call(String actualName) {
        return expectedName.equals(actualName);
    }
}
