/*
 * Rx mapper that hands each Boolean active-state emission to the bound GifSearchBarViewModel's
 * mapActiveState and returns that method's result unchanged.
 */
package lynx.stock.gifs.vm;

final class GifSearchBarBooleanMapper implements rx.functions.Func1 {
  private final GifSearchBarViewModel viewModel;

  private GifSearchBarBooleanMapper(GifSearchBarViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Func1 create(GifSearchBarViewModel viewModel) {
    return new GifSearchBarBooleanMapper(viewModel);
  }

  @Override
  public final Object call(Object isActive) {
    return viewModel.mapActiveState((Boolean) isActive);
  }
}
