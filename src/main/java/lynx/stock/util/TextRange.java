/*
 * Mutable holder for a piece of text and its start and end bounds.
 */
package lynx.stock.util;

final class TextRange {
    int start;
    int end;
    String text;
}
