package lynx.stock.markup;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to create and set up a markup specifications in the form of
 * MarkupRule objects, which can be 'built' into an arbitrary number of CharSequenceFormatter
 * objects by passing them to BuiltMarkupFormatter.create(). Supports method chaining.
 */
public final class MarkupBuilder {
    private MarkupBuilder() {
    }

    public static MarkupBuilder create() {
        return new MarkupBuilder();
    }

    /**
     * Rules run in insertion order. Formatters keep this list, so rules added later also reach
     * formatters already built.
     */
    List<MarkupRule> rules = new ArrayList<MarkupRule>();

    public MarkupBuilder addRule(Object span, String openTag, String closeTag) {
        this.rules.add(new MarkupRule(span, openTag, closeTag));
        return this;
    }
}
