/*
 * A horizontal RecyclerView that is its own view holder factory for the emoji list. bindViewModel
 * gives it a ViewModelRecyclerAdapter over an EmojiListViewModel, or removes the adapter for a
 * null model. The adapter then asks this view for item types and holders. Every item has the
 * single type 0 and inflates gif_emoji_list_item.
 */
package lynx.stock.gifs.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.stock.R;
import lynx.stock.gifs.vm.EmojiListViewModel;
import lynx.stock.gifs.vm.GifEmojiViewModel;
import lynx.stock.widget.ViewModelRecyclerAdapter;

/** The GIF tray's emoji page: a horizontal row of emoji (gif_emoji_list_item). */
public class EmojiRecyclerView extends RecyclerView implements ViewModelRecyclerAdapter.ViewHolderFactory<GifEmojiViewModel, EmojiRecyclerView.EmojiViewHolder> {

  public EmojiRecyclerView(Context context) {
    this(context, null);
  }

  public EmojiRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Horizontal and not reversed, so the first emoji sits at the start edge.
    setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
  }

  public static void bindViewModel(EmojiRecyclerView view, EmojiListViewModel viewModel) {
    view.setAdapter(viewModel == null ? null : new ViewModelRecyclerAdapter<>(view, viewModel));
  }

  @Override
  public int getItemType(GifEmojiViewModel viewModel) {
    // Every emoji shares one view type, so any holder can be reused for any item.
    return 0;
  }

  @Override
  public EmojiViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
    // attachToParent is false because RecyclerView attaches holder views itself; only the
    // binding's root view goes into the holder.
    return new EmojiViewHolder(DataBindingUtil.inflate(inflater, R.layout.gif_emoji_list_item, parent, false).getRoot());
  }

  public static final class EmojiViewHolder extends ViewModelRecyclerAdapter.BindingViewHolder<GifEmojiViewModel> {
    EmojiViewHolder(View itemView) {
      super(itemView);
    }
  }
}
