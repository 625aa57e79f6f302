/*
 * Focus listener that forwards each focus change, gained or lost, to the static
 * GifSearchImeEditText.onFocusChanged with the captured view model; the view that changed focus is
 * not passed on.
 */
package lynx.stock.widget;

import android.view.View;

import lynx.stock.gifs.vm.GifSearchViewModel;

final class GifSearchFocusListener implements View.OnFocusChangeListener
{
    private final GifSearchViewModel viewModel;
    
    private GifSearchFocusListener(final GifSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    public static View.OnFocusChangeListener create(final GifSearchViewModel gifSearchViewModel) {
        return new GifSearchFocusListener(gifSearchViewModel);
    }
    
    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        GifSearchImeEditText.onFocusChanged(this.viewModel, hasFocus);
    }
}
