/*
 * Callback with two methods: onDone takes no arguments, and onItemSelected receives an integer
 * index.
 */
package lynx.stock.chat.fragment;

public interface SendToListener
{
    void onDone();
    void onItemSelected(int index);
}
