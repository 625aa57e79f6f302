/*
 * Supplies a list of PackSticker items, with no arguments.
 */
package kik.core.interfaces;

import java.util.List;

import kik.core.datatypes.PackSticker;

public interface ItemListProvider {
    List<PackSticker> getItems();
}
