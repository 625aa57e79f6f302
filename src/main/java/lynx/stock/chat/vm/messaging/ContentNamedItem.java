/*
 * Navigation item that returns the name given at construction; it also keeps a reference to its
 * owning view model.
 */
package lynx.stock.chat.vm.messaging;

import lynx.stock.chat.vm.NamedNavigationItem;

final class ContentNamedItem implements NamedNavigationItem {

  final ContentMessageViewModel outer;
  final String name;

  ContentNamedItem(ContentMessageViewModel outer, String name) {
    this.outer = outer;
    this.name = name;
  }

  @Override
  public final String getName() {
    return name;
  }
}
