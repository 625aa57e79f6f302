/*
 * Exposes a Bundle of arguments alongside the summary text from SummaryProvider.
 */
package lynx.stock.chat.vm;

import android.os.Bundle;

public interface BundleProvider extends SummaryProvider {
    Bundle getArgs();
}
