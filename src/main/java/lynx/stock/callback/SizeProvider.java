/*
 * Exposes a height and a width as two integer values.
 */
package lynx.stock.callback;

public interface SizeProvider {
    int getHeight();

    int getWidth();
}
