/*
 * Builds an Intent that hosts the named fragment class with the given stack type.
 */
package lynx.stock.callback;

import android.content.Context;
import android.content.Intent;

import com.fenterex.ui.fragment.FragmentBase;

public interface IntentFactory {
    Intent createIntent(Context context, String fragmentClassName, FragmentBase.FragmentBundle.StackType stackType);
}
