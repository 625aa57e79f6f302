/*
 * Inflates a full-screen picture layout and loads one picture, named by a URL in the fragment's
 * arguments, into its content image view. onCreate injects the dependencies, and onCreateView,
 * which Android calls after it, reads the URL through Args and asks the image loader for it. The
 * image view gets a bitmap only when a loader response actually carries one, so a missing URL, a
 * missing loader or an empty response all leave the view blank.
 */
package lynx.stock.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.storage.KikStorage;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import butterknife.ButterKnife;

import kik.core.interfaces.KeyValueStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;
import kik.core.net.ConnectionConfig;
import lynx.stock.R;

/**
 * Shows one picture or video full screen, with a button to save it to the gallery.
 */
public class ViewPictureFragment extends KikIqFragmentBase {
    /**
     * Set by the core component in onCreate; onCreateView skips loading while it is null.
     */
    @Inject
    public KikVolleyImageLoader imageLoader;
    @Inject
    public KikVolleyImageLoader contentImageLoader;
    @Inject
    public RosterStore rosterStore;
    @Inject
    public UserStore userStore;
    @Inject
    public Mixpanel mixpanel;
    @Inject
    public KeyValueStore keyValueStore;
    @Inject
    public ConnectionConfig connectionConfig;
    @Inject
    public LocalStorage localStorage;
    @Inject
    public KikStorage kikStorage;

    ViewGroup _topbar;
    ViewGroup openButton;
    ImageButton _saveButton;
    TextView title;
    VideoView _videoView;
    ImageView _videoPlayIcon;
    FrameLayout _videoViewContainer;
    com.fenterex.cache.ContentImageView contentImageView;
    com.fenterex.cache.ProfileImageView profImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before onCreateView, which reads imageLoader.
        getCoreComponent().injectViewPictureFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_picture, container, false);
        // Binds this fragment's bound views to the freshly inflated layout before any of them is
        // read.
        ButterKnife.bind(this, view);
        Args args = new Args();
        // Args reads the same bundle key that setPictureUrl wrote when the fragment was opened.
        args.setBundle(getArguments());
        contentImageView = (com.fenterex.cache.ContentImageView) view.findViewById(R.id.image_display_pic);
        if (args.getPictureUrl() != null && imageLoader != null) {
            // The callback gets the response and whether it came immediately; a response without a
            // bitmap leaves the view unchanged.
            imageLoader.get(com.fenterex.cache.SimpleUrlRequest.getSimpleUrlRequest(args.getPictureUrl(), 0, 0), (picture, immediate) -> {
                if (picture.getBitmap() != null) {
                    contentImageView.setContentBitmap(picture.getBitmap());
                }
            }, 0, 0, false);
        }
        return view;
    }

    /** The picture to show, by its URL (a contact's profile picture). */
    public static final class Args extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
        /**
         * Shared by the setter and getter, so both must keep using this exact key.
         */
        private static final String KEY_URL = "pictureUrl";

        /**
         * Returns this so argument setters can be chained.
         */
        public Args setPictureUrl(String url) {
            putString(KEY_URL, url);
            return this;
        }

        public String getPictureUrl() {
            return getString(KEY_URL);
        }
    }
}
