/*
 * Empty class; MarkupFormatterFactory is constructed with one.
 */
package lynx.stock.markup;

public final class MarkupModule {
}
