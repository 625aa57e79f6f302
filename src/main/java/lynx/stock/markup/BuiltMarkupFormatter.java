/*
 * Formats text by running it through the builder's rules one after another.
 */
package lynx.stock.markup;

/**
 * This class acts as a CharSequenceFormatter with configured Markup Rules.
 */
final class BuiltMarkupFormatter implements CharSequenceFormatter {
    private final MarkupBuilder builder;

    private BuiltMarkupFormatter(MarkupBuilder markupBuilder) {
        this.builder = markupBuilder;
    }

    public static CharSequenceFormatter create(MarkupBuilder markupBuilder) {
        return new BuiltMarkupFormatter(markupBuilder);
    }

    @Override
    public CharSequence format(CharSequence charSequence) {
        // Reads the builder's live list on each call, in insertion order. Later rules therefore
        // see text whose earlier tags are already removed.
        for (MarkupRule nextRule : this.builder.rules) {
            charSequence = nextRule.apply(charSequence);
        }
        return charSequence;
    }
}
