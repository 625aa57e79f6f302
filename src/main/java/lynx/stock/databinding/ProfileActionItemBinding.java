/*
 * Binds a profile action row (icon, title, subtitle, clickable container and outer frame) to a
 * ProfileViewModel and a separately set Drawable. Each variable has its own dirty bit, 0x1 for the
 * model and 0x2 for the icon, and invalidateAll sets 0x4. executeBindings tests masks so that
 * changing one variable rebinds only its views. Clicks on the container go through a cached
 * ProfileItemRunnable. inflate builds the row into a parent through DataBindingUtil; bind wraps an
 * existing view after checking its tag.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;

import lynx.stock.R;
import lynx.stock.chat.vm.profile.ProfileViewModel;
import lynx.stock.widget.RobotoTextView;

import rx.Observable;

public final class ProfileActionItemBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

  private static final SparseIntArray VIEW_ID_MAP = null;
  // views
  public final ImageView iconView;
  public final RobotoTextView titleText;
  public final LinearLayout container;
  private final FrameLayout frame;
  private final RobotoTextView subtitleText;
  // variables
  private Drawable icon;
  private ProfileViewModel viewModel;
  // listeners
  private ProfileItemRunnable clickRunnable;

  private ProfileActionItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Five slots: the root frame is slot 0, then container, icon, title and subtitle at 1 to 4.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_ID_MAP);
    this.iconView = (ImageView) bindings[2];
    this.iconView.setTag(null);
    this.titleText = (RobotoTextView) bindings[3];
    this.titleText.setTag(null);
    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);
    this.frame = (FrameLayout) bindings[0];
    this.frame.setTag(null);
    this.subtitleText = (RobotoTextView) bindings[4];
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies in both the 0x5 and 0x6 masks, so a full invalidation rebinds the icon and all
        // model-driven views.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch(variableId) {
      // Id 11 sets the icon and id 14 sets the model; any other id returns false.
      case 11 :
        setIcon((Drawable) variable);
        break;
      case 14 :
        setViewModel((ProfileViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ProfileViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // The model bit is ORed in, so an icon change or full invalidation still pending is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  public void setIcon(Drawable icon) {
    this.icon = icon;
    synchronized(this) {
      // The icon gets its own bit so a new Drawable does not force the model observables to be
      // read again.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: no observable fields are registered, and updates come from the Rx streams.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so a setter called during binding triggers a fresh
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      Observable<String> subtitle = null;
      Observable<String> title = null;
      Observable<Integer> titleColor = null;
      ProfileViewModel viewModel = this.viewModel;
      Observable<Boolean> visible = null;
      Drawable icon = this.icon;
      ProfileItemRunnable onClick = null;

      // Mask 0x5 means model changed or full invalidation, e.g. after only setIcon the flags are
      // 0x2 and 0x2 & 0x5 = 0, so the model is not read again.
      if ((dirtyFlags & 0x5L) != 0) {
        if(viewModel != null) {
          subtitle = viewModel.observeSubtitle();
          title = viewModel.getTitle();
          titleColor = viewModel.observeTitleColor();
          visible = viewModel.observeVisible();
          if (clickRunnable == null) {
            clickRunnable = new ProfileItemRunnable();
          }
          // withViewModel re-points the single cached runnable at the current model rather than
          // allocating a new one.
          onClick = clickRunnable.withViewModel(viewModel);
        }
      }
      // Mask 0x6 means icon changed or full invalidation, e.g. after only setViewModel the flags
      // are 0x1 and 0x1 & 0x6 = 0, so the icon is left alone.
      if ((dirtyFlags & 0x6L) != 0) {
          ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
      }
      // Same 0x5 mask as the read above, so each observable is pushed only in passes that re-read
      // it; with a null model the adapters get nulls.
      if ((dirtyFlags & 0x5L) != 0) {
          BindingAdapters.bindText(this.titleText, title);
          BindingAdapters.bindTextColor(this.titleText, titleColor);
          BindingAdapters.bindOnClick(this.container, onClick);
          BindingAdapters.bindGoneVisibility(this.frame, visible);
          BindingAdapters.bindText(this.subtitleText, subtitle);
          BindingAdapters.bindVisibilityFromString(this.subtitleText, title);
      }
  }
  public static ProfileActionItemBinding inflate(LayoutInflater inflater, ViewGroup root) {
    // Passing true attaches the inflated row to root; the cast holds because the resource is this
    // binding's layout.
    return (ProfileActionItemBinding) DataBindingUtil.inflate(inflater, R.layout.profile_action_item, root, true,
        DataBindingUtil.getDefaultComponent());
  }
  public static ProfileActionItemBinding bind(View view, DataBindingComponent bindingComponent) {
    // Any root not tagged with this layout's variant 0 tag throws before mapping.
    if (!"layout/profile_action_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ProfileActionItemBinding(bindingComponent, view);
  }
  // 0x1: view model changed, 0x2: icon changed, 0x4: everything invalidated
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * The container's click action calls onTapped on the model from the last withViewModel call.
   */
  public static final class ProfileItemRunnable implements Runnable {
    private ProfileViewModel value;
    /**
     * Returns null for a null model, so bindOnClick then receives no handler.
     */
    public ProfileItemRunnable withViewModel(final ProfileViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void run() {
      value.onTapped();
    }
  }
}
