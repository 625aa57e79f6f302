/*
 * Shows the public group rules and keeps the user on the screen until they tap accept. onCreate
 * injects dependencies, reads the intro source from the arguments through IntroBundle and logs a
 * Mixpanel event with it. onCreateView binds the views, locks the activity to portrait and fills
 * the body with HTML built from string and color resources. rulesAccepted sets a one-time flag,
 * logs a second event with the same source, and hands a result bundle back before finishing;
 * onDestroyView lifts the orientation lock again.
 */
package lynx.stock.chat.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.ui.fragment.FragmentBase;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.store.CoreStore;
import kik.core.storage.OneTimeUseFlagStore;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.view.text.LinkHighlighter;

/**
 * Shows the public group rules, which the user has to accept to go on.
 */
public class PublicGroupIntroFragment extends KikIqFragmentBase {

    @Inject protected CoreStore eventStore;
    @Inject protected Mixpanel mixpanel;
    @Inject protected OneTimeUseFlagStore acceptStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before mixpanel is used a few lines down.
        getCoreComponent().injectPublicGroupIntroFragment(this);

        super.onCreate(savedInstanceState);
        final IntroBundle bundle = new IntroBundle();
        bundle.setBundle(getArguments());
        // Kept in a field so the accept event reports the same source; it is null when the caller
        // never set one.
        introSource = bundle.getIntroSource();
        mixpanel.track("Public Group Intro Shown")
                .put("Source", introSource)
                .prepare().send();
    }

    @BindView(R.id.public_group_intro_body) TextView _body;

    private String introSource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_public_group_intro, container, false);
        ButterKnife.bind(this, v);

        //Portrait only for this intro screen
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final String reminder = KikApplication.getStringFromResource(R.string.public_group_intro_reminder);
        // The heading is the reminder string wrapped in a font tag whose color is the value from
        // getColorFromResource, inserted as is, then made bold and followed by a space.
        final String rule1 = "<font color=" + KikApplication.getColorFromResource(R.color.text_primary) + ">" + reminder + "</font>";
        final String bold1 = "<b>" + rule1 + "</b> ";
        // HTML ignores raw newlines, so the body's line breaks are turned into br tags before the
        // text is linked and set.
        final String linkedBody = bold1 + KikApplication.getStringFromResource(R.string.public_group_intro_reminder_body).replace("\n", "<br>");

        LinkHighlighter.setLinkedHtml(_body, linkedBody);

        return v;
    }

    @OnClick(R.id.public_group_intro_accept_btn)
    public void rulesAccepted() {
        // Records the acceptance in the one-time flag store before the result is sent back.
        acceptStore.setFlagOne();
        mixpanel.track("Public Group Intro Ack")
                .put("Source", introSource)
                .prepare().send();

        final Bundle data = new Bundle();
        // The caller reads this key to learn the rules were accepted.
        data.putBoolean("Public Group Tutorial Accepted", true);
        setResultData(data);
        finish();
    }

    /**
     * Returning true consumes the back press, so the accept button is the only way off this
     * screen.
     */
    @Override
    public boolean onHardBackPressed() {
        //blocks the back button
        return true;
    }

    @Override
    public void onDestroyView() {
        //restore the parent to inherited orientation
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        super.onDestroyView();
    }

    /**
     * The getter is private, so only this fragment reads the source; callers build the arguments
     * with setIntroSource.
     */
    public static final class IntroBundle extends FragmentBase.FragmentBundle {
        private String getIntroSource() {
            return this.getString("introSource");
        }

        public IntroBundle setIntroSource(String introSource) {
            this.putString("introSource", introSource);
            return this;
        }
    }

}
