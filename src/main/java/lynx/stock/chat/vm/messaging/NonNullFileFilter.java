/*
 * Shared stateless filter predicate; whether a File counts as present, a null one included, is
 * decided entirely by VideoMessageViewModel.isFilePresent.
 */
package lynx.stock.chat.vm.messaging;

import java.io.File;

import rx.functions.Func1;

/** Lets through only an actual file. */
final class NonNullFileFilter implements Func1<File, Boolean> {
    private static final NonNullFileFilter INSTANCE = new NonNullFileFilter();

    private NonNullFileFilter() {
    }

    static NonNullFileFilter get() {
        return INSTANCE;
    }

    @Override
    public Boolean call(File file) {
        return VideoMessageViewModel.isFilePresent(file);
    }
}
