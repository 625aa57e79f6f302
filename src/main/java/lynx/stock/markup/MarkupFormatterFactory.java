/*
 * Dagger factory that builds a CharSequenceFormatter with three rules, in this order: a StyleSpan
 * rule for *, another for _, and a strikethrough rule for ~.
 */
package lynx.stock.markup;

import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides CharSequenceFormatter, which is used to find and specially
 * format strings using markup.
 */
public final class MarkupFormatterFactory implements Factory<CharSequenceFormatter> {
    private final MarkupModule module;

    @Override
    public CharSequenceFormatter get() {
        // Each get builds a new builder and rule set. Example: "*a* ~b~" becomes "a b", with a
        // style span on a and a strikethrough span on b.
        return Preconditions.checkNotNull(BuiltMarkupFormatter.create(MarkupBuilder.create().addRule(new StyleSpan(1), "*", "*").addRule(new StyleSpan(2), "_", "_").addRule(new StrikethroughSpan(), "~", "~")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private MarkupFormatterFactory(MarkupModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<CharSequenceFormatter> create(MarkupModule module) {
        return new MarkupFormatterFactory(module);
    }
}
