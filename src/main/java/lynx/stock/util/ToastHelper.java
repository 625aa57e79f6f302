/*
 * Shows toasts through one static context, which setContext must supply before any show call.
 */
package lynx.stock.util;

import android.content.Context;
import android.widget.Toast;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;

public final class ToastHelper {
	private static Context context;
	
	public static void setContext(Context toastContext) {
		context = toastContext;
	}
	
	public static void showToast(String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}
	
	/**
	 * Shows a short toast with the generic try-again message.
	 */
	public static void showGenericError() {
		Toast.makeText(context, KikApplication.getStringResource(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
	}
}
