/*
 * Picker for an emoji status. It reads an optional starting status from its arguments and builds
 * an EmojiStatusPickerViewModel around it. The view model is attached through attachVm and bound
 * into the data-binding layout. Back presses go to the view model and are always reported as
 * handled. The orientation set when the view is created is changed to -1 before the view is
 * destroyed.
 */
package lynx.stock.chat.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.ui.fragment.FragmentBase;

import kik.core.chat.profile.EmojiStatus;

import lynx.stock.R;
import lynx.stock.chat.vm.EmojiStatusPickerViewModel;
import lynx.stock.chat.vm.chats.profile.ThemeListViewModel;
import lynx.stock.databinding.EmojiStatusPickerBinding;
import lynx.stock.util.DisplayFormatUtil;

public class EmojiStatusPickerFragment extends KikScopedDialogFragment {
   private EmojiStatusPickerViewModel viewModel;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      EmojiStatusPickerBinding binding = (EmojiStatusPickerBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_emoji_status_picker, container, false);
      View root = binding.getRoot();
      EmojiStatusPickerFragment.EmojiStatusArgs args = new EmojiStatusPickerFragment.EmojiStatusArgs();
      args.setBundle(this.getArguments());
      // status is null when no key was stored or the key matches no EmojiStatus.Name, and that
      // null goes straight into the view model.
      EmojiStatus status = args.getStatus();

      this.viewModel = new EmojiStatusPickerViewModel(status);
      this.attachVm(this.viewModel);
      binding.setProfileViewModel(this.viewModel);
      this.setScreenOrientation(1);
      return root;
   }

   @Override
   public boolean handleBackPress() {
      // Returning true consumes every back press, so default back handling never runs for this
      // fragment.
      this.viewModel.handleBack();
      return true;
   }

   @Override
   public void onDestroyView() {
      this.setScreenOrientation(-1);
      super.onDestroyView();
   }

   public static final class EmojiStatusArgs extends FragmentBase.FragmentBundle {
      /**
       * Every instance holds the same key, so setStatus on one args object and getStatus on
       * another read and write the same entry.
       */
      private final String statusKey = "EmojiStatusPickerFragment.EMOJI_STATUS_STRING";

      private EmojiStatus getStatus() {
         EmojiStatus status = null;
         String statusString = this.getString(this.statusKey);
         if(!DisplayFormatUtil.isNullOrEmpty(statusString)) {
            // A stored string that forKey does not recognise gives null here and is dropped, so
            // the result is no status rather than an exception.
            EmojiStatus.Name name = EmojiStatus.Name.forKey(statusString);
            if(name != null) {
               status = new EmojiStatus(name);
            }
         }

         return status;
      }

      public final EmojiStatusPickerFragment.EmojiStatusArgs setStatus(EmojiStatus status) {
         // A null status writes nothing, so any key stored earlier stays in the bundle.
         if(status != null) {
            this.putString(this.statusKey, status.name.key);
         }

         return this;
      }
   }
}
