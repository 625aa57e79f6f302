/*
 * Base contract: attach binds a view to a presenter, and detach releases it.
 */
package lynx.stock.chat.presentation;

public interface ViewPresenter<V>
{
    public void attach(V view);

    public void detach();
}
