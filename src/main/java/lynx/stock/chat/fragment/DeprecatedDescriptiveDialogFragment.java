/*
 * Update-required dialog built on the DescriptiveDialogFragment template. It supplies a fixed
 * title, icon and button label, while the description comes from a message stored in its
 * arguments. Every argument bundle is also handed to a DeprecatedDialogArgs wrapper, and both the
 * description and the tracking code read message and source from that wrapper. An analytics event
 * is sent when the fragment is created and another when the button is tapped; the tap also opens a
 * market: URI.
 */
package lynx.stock.chat.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fenterex.ui.fragment.FragmentBase;
import com.fenterex.util.AppBuildInfo;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import lynx.stock.R;
import lynx.stock.chat.CoreComponentProvider;
import lynx.stock.util.BuildInfo;

public class DeprecatedDescriptiveDialogFragment extends DescriptiveDialogFragment {
   @Inject
   protected Mixpanel mixpanel;
   private final DeprecatedDescriptiveDialogFragment.DeprecatedDialogArgs args = new DeprecatedDescriptiveDialogFragment.DeprecatedDialogArgs();
   private AppBuildInfo versionInfo;

   /**
    * Injection comes first because the track call below needs the mixpanel field. The application
    * object must implement CoreComponentProvider, or the cast throws ClassCastException.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      ((CoreComponentProvider)this.getActivity().getApplication()).getCoreComponent().injectDeprecatedDescriptiveDialogFragment(this);
      super.onCreate(savedInstanceState);
      this.versionInfo = new BuildInfo(this.getActivity());
      // versionInfo is built from the attached activity, so it exists only from onCreate onward.
      this.mixpanel.track("Update Required Dialog Shown").put("Version", this.versionInfo.getVersionName()).put("Source", this.args.getSource()).prepare().send();
   }

   @Override
   public void setArguments(Bundle argumentBundle) {
      // The args wrapper is the only place getDescription and the Source property read from, so
      // every bundle set on the fragment is passed to it as well.
      super.setArguments(argumentBundle);
      this.args.setBundle(argumentBundle);
   }

   @Override
   protected final String getTitle() {
      return this.getResources().getString(R.string.title_update_required);
   }

   @Override
   protected final String getDescription() {
      return this.args.getMessage();
   }

   @Override
   protected final int getIconResId() {
      return R.drawable.img_dialog_update_kik;
   }

   @Override
   protected final String getButtonText() {
      return this.getResources().getString(R.string.title_update);
   }

   @Override
   protected final void onButtonClick() {
      // ACTION_VIEW on a market: URI hands the request to whichever app handles that scheme. The
      // tap event is sent only after startActivity returns.
      Intent goToMarket = new Intent(android.content.Intent.ACTION_VIEW);
      goToMarket.setData(Uri.parse("market://details?id=lynx.stock"));
      this.startActivity(goToMarket);
      this.mixpanel.track("Update Required Update Tapped").prepare().send();
   }

   /**
    * Chainable setters over a FragmentBundle. The two string keys are the contract between the
    * code that builds this dialog and the fragment that reads it.
    */
   public static final class DeprecatedDialogArgs extends FragmentBase.FragmentBundle {
      public final DeprecatedDescriptiveDialogFragment.DeprecatedDialogArgs setMessage(String message) {
         this.putString("deprecated.dialog.message", message);
         return this;
      }

      public final DeprecatedDescriptiveDialogFragment.DeprecatedDialogArgs setSource(String source) {
         this.putString("deprecated.dialog.source", source);
         return this;
      }

      public final String getMessage() {
         return this.getString("deprecated.dialog.message");
      }

      public final String getSource() {
         return this.getString("deprecated.dialog.source");
      }
   }
}
