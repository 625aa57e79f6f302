/*
 * Builds the long-press menu for a list item. On context-menu creation it reads the item model's
 * DialogBuilder, finds a DialogHost fragment in the hosting activity, and hands that host a
 * KikDialogFragment with the menu's title and enabled options. A picked row is routed through
 * DialogItemClickListener back to the chosen option.
 */
package lynx.stock.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.View;

import java.util.ArrayList;

import lynx.stock.R;
import lynx.stock.chat.activity.FragmentWrapperActivity;
import lynx.stock.chat.fragment.KikDialogFragment;
import lynx.stock.chat.presentation.DialogHost;
import lynx.stock.chat.vm.DialogBuilder;
import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ProfileProvider;

/**
 * Long press opens a dialog of the model's enabled menu options; the ContextMenu itself is left
 * empty.
 */
final class ContextMenuListener implements View.OnCreateContextMenuListener {
    private final ViewModelRecyclerAdapter adapter;
    private final IdentifiedViewModel viewModel;

    private ContextMenuListener(final ViewModelRecyclerAdapter adapter, final IdentifiedViewModel viewModel) {
        this.adapter = adapter;
        this.viewModel = viewModel;
    }

    public static View.OnCreateContextMenuListener create(final ViewModelRecyclerAdapter adapter, final IdentifiedViewModel viewModel) {
        return new ContextMenuListener(adapter, viewModel);
    }

    @Override
    public void onCreateContextMenu(final ContextMenu contextMenu, final View view, final ContextMenu.ContextMenuInfo contextMenuInfo) {
        // The cast holds because the adapter installs this listener only for models that implement
        // ProfileProvider.
        final DialogBuilder menu = ((ProfileProvider) this.viewModel).getProfile();
        // Without a menu no dialog is shown.
        if (menu == null) {
            return;
        }
        // A host is found only when the RecyclerView is still referenced, its context is a
        // FragmentWrapperActivity and the fragment in fragment_container implements DialogHost; in
        // every other case nothing is shown.
        final RecyclerView recyclerView = (RecyclerView) adapter.recyclerViewRef.get();
        Object dialogHost = null;
        if (recyclerView != null) {
            final Context context = recyclerView.getContext();
            if (context != null && context instanceof FragmentWrapperActivity) {
                final Fragment stackChild = ((FragmentWrapperActivity) context).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (stackChild instanceof DialogHost) {
                    dialogHost = stackChild;
                }
            }
        }
        if (dialogHost == null) {
            return;
        }
        final KikDialogFragment.Builder builder = new KikDialogFragment.Builder();
        final String title = menu.getTitle();
        // A null title leaves the builder's title unset instead of passing null on.
        if (title != null) {
            builder.setTitle(title);
        }
        // Parallel lists, so dialog index n runs options.get(n); disabled options are left out of
        // both.
        final ArrayList<CharSequence> labels = new ArrayList<>();
        final ArrayList<DialogBuilder.DialogOption> options = new ArrayList<>();
        for (final DialogBuilder.DialogOption dialogOption : menu.getOptions()) {
            if (dialogOption.isEnabled()) {
                labels.add(dialogOption.getText());
                options.add(dialogOption);
            }
        }
        // The same options list backs the click listener, so its indexes must stay aligned with
        // the labels array.
        builder.setItems(labels.toArray(new CharSequence[labels.size()]), DialogItemClickListener.create(options));
        ((DialogHost) dialogHost).replaceDialog(builder.build());
    }
}
