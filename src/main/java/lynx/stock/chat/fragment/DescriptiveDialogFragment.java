/*
 * Template for a non-cancellable dialog with a title, description, icon and one button. Subclasses
 * supply the content and the click action through the abstract methods. onCreateView, which is
 * final, inflates the layout, binds the views and copies those values in. The icon is shown only
 * in landscape and is checked again on each configuration change.
 */
package lynx.stock.chat.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lynx.stock.R;
import lynx.stock.util.ViewUtils;
import lynx.stock.widget.RobotoTextView;

public abstract class DescriptiveDialogFragment extends CustomDialogFragment {
   @BindView(R.id.descriptive_button)
   protected Button _button;
   @BindView(R.id.descriptive_description)
   protected RobotoTextView _descriptionTextView;
   @BindView(R.id.descriptive_icon)
   protected ImageView _iconImageView;
   @BindView(R.id.descriptive_title)
   protected RobotoTextView _titleTextView;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
      // The superclass result is discarded; the dialog's content is the layout inflated next.
      super.onCreateView(inflater, container, savedState);
      View rootView = inflater.inflate(R.layout.descriptive_dialog, container, false);
      // The four view fields stay null until this bind, so every field use below has to follow it.
      ButterKnife.bind(this, rootView);
      this._titleTextView.setText(this.getTitle());
      this._descriptionTextView.setText(this.getDescription());
      // Clicks go to the subclass's onButtonClick. The abstract getters are read only here, so
      // later changes to their results never reach the views already shown.
      this._button.setOnClickListener(new ViewUtils.OnClickCallback() {
         @Override
         public final void onClick() {
            DescriptiveDialogFragment.this.onButtonClick();
         }
      });
      this._button.setText(this.getButtonText());
      this._iconImageView.setImageDrawable(this.getResources().getDrawable(this.getIconResId()));
      // Back presses and outside taps do not close the dialog.
      this.setCancelable(false);
      this.updateIconVisibility(this.getResources().getConfiguration().orientation);
      return rootView;
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      // The initial icon check ran only in onCreateView, so a configuration change delivered to
      // the live fragment must toggle the icon again.
      this.updateIconVisibility(newConfig.orientation);
   }

   // Orientation 2 is landscape.
   private void updateIconVisibility(int orientation) {
      if(orientation == 2) {
         ViewUtils.show(new View[]{this._iconImageView});
      } else {
         ViewUtils.hide(new View[]{this._iconImageView});
      }

   }

   protected abstract String getTitle();

   protected abstract String getDescription();

   protected abstract int getIconResId();

   protected abstract String getButtonText();

   protected abstract void onButtonClick();
}
