/*
 * Base dialog that reports its outcome through a Promise<Bundle>. A caller takes the promise from
 * getPromise, and setResultData resolves it. Every dismiss path and onDestroy cancel the promise
 * and drop the reference, after which getPromise returns null and setResultData does nothing. A
 * caller must therefore take the promise before the dialog closes.
 */
package lynx.stock.chat.fragment;

import android.support.v7.app.AppCompatDialogFragment;
import android.app.Dialog;
import android.os.Bundle;

import com.fenterex.events.Promise;

import lynx.stock.R;

public class CustomDialogFragment extends AppCompatDialogFragment {
   private Promise<Bundle> promise = new Promise<>();

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      // Taps outside the dialog do not dismiss it.
      dialog.setCanceledOnTouchOutside(false);
      return dialog;
   }

   @Override
   public int getTheme() {
      return R.style.KikAlertDialog_CenteredText;
   }

   public final Promise<Bundle> getPromise() {
      return this.promise;
   }

   /** Resolves the promise with the dialog's result. */
   public void setResultData(Bundle result) {
      if(this.promise != null) {
         this.promise.resolve(result);
      }
   }

   /** Closes the dialog; a result set before stays resolved. */
   public void finish() {
      this.dismissAllowingStateLoss();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.clearPromise();
   }

   @Override
   public void dismiss() {
      this.clearPromise();
      super.dismiss();
   }

   @Override
   public void dismissAllowingStateLoss() {
      this.clearPromise();
      // With no FragmentManager, as for a fragment that was never added or is already removed, the
      // superclass dismissal is skipped, but the promise is still cancelled.
      if(this.getFragmentManager() != null) {
         super.dismissAllowingStateLoss();
      }

   }

   /**
    * The null check makes this idempotent, so onDestroy after a dismiss does not cancel the
    * promise a second time.
    */
   private void clearPromise() {
      if(this.promise != null) {
         this.promise.cancel();
         this.promise = null;
      }

   }
}
