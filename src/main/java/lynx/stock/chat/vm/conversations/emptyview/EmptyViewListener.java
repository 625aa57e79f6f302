/*
 * Contract for empty-list view models, which react to a tap on the helper and also follow the
 * component lifecycle.
 */
package lynx.stock.chat.vm.conversations.emptyview;

import lynx.stock.chat.vm.ComponentLifecycle;

public interface EmptyViewListener extends ComponentLifecycle
{
    void onHelperTapped();
}
