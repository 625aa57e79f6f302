package lynx.stock.chat.fragment;

import android.os.Bundle;

/**
 * Takes a photo or a short video for the chat's media tray.
 */
public class CameraFragment extends KikScopedDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectCameraFragment(this);
    }
}
