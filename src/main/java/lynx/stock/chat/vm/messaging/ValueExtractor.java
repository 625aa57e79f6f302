/*
 * Stateless mapping function that casts its input to Contact and returns its getValue result, with
 * one shared instance for every caller.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Contact;

final class ValueExtractor implements rx.functions.Func1 {

    private static final ValueExtractor instance = new ValueExtractor();

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    private ValueExtractor() {
    }

    @Override
    final public Object call(final Object it) {
        return ((Contact) it).getValue();
    }
}
