/*
 * Same contract as SuggestedResponsePresenter under a second name, with no added methods.
 */
package lynx.stock.chat.presentation;

public interface SuggestedResponseController extends SuggestedResponsePresenter { }
