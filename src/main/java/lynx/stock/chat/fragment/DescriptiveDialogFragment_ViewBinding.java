/*
 * ButterKnife binder that looks up the four descriptive-dialog views by id, stores them in
 * DescriptiveDialogFragment's fields, and nulls those fields again on unbind.
 */
package lynx.stock.chat.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;
import lynx.stock.widget.RobotoTextView;

public class DescriptiveDialogFragment_ViewBinding implements Unbinder {
   private DescriptiveDialogFragment target;

   public DescriptiveDialogFragment_ViewBinding(DescriptiveDialogFragment target, View source) {
      this.target = target;
      // findRequiredViewAsType throws, naming the field, if an id is missing or its view has
      // another type, so the layout must contain all four ids with these view types.
      target._titleTextView = Utils.findRequiredViewAsType(source, R.id.descriptive_title, "field \'_titleTextView\'", RobotoTextView.class);
      target._descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptive_description, "field \'_descriptionTextView\'", RobotoTextView.class);
      target._iconImageView = Utils.findRequiredViewAsType(source, R.id.descriptive_icon, "field \'_iconImageView\'", ImageView.class);
      target._button = Utils.findRequiredViewAsType(source, R.id.descriptive_button, "field \'_button\'", Button.class);
   }

   @Override
   public void unbind() {
      DescriptiveDialogFragment target = this.target;
      // target is nulled on the first unbind, so a second unbind throws; each binding must be
      // unbound exactly once.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target._titleTextView = null;
         target._descriptionTextView = null;
         target._iconImageView = null;
         target._button = null;
      }
   }
}
