/*
 * Text view model that also supplies an argument bundle, filled once at construction with its
 * summary under the "branch" key.
 */
package lynx.stock.chat.vm;

import android.os.Bundle;

public final class BundleViewModel extends TextViewModel implements BundleProvider {
    
    private Bundle bundle = new Bundle();

    @Override
    public final Bundle getArgs() {
        return bundle;
    }
    
    public BundleViewModel(String label){
        super(label);
        bundle.putString("branch", getSummary());
    }

}
