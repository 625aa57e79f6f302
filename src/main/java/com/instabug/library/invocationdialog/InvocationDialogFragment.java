package com.instabug.library.invocationdialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.instabug.library.Feature;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.InstabugFeaturesManager;
import com.instabug.library.R;
import com.instabug.library.VisibilityChangeListener;
import com.instabug.library.bugreporting.model.Bug;
import com.instabug.library.core.ui.BaseFragment;
import com.instabug.library.util.DrawableUtils;
import com.instabug.library.util.InstabugLogoProvider;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.PlaceHolderUtils;

public class InvocationDialogFragment extends BaseFragment<InvocationPresenter> implements View.OnClickListener, VisibilityChangeListener, InvocationContract.View {

    private TextView badgeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (presenter == null) {
            presenter = new InvocationPresenter(this);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.instabug_lyt_invocation;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        findViewById(R.id.instabug_invocation_dialog_container).setOnClickListener(this);

        TextView talkToUsText = (TextView) findViewById(R.id.instabug_option_talk_to_us_text);
        talkToUsText.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.START_CHATS, getString(R.string.instabug_str_talk_to_us)));

        TextView reportBugText = (TextView) findViewById(R.id.instabug_option_report_bug_text);
        reportBugText.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.REPORT_BUG, getString(R.string.instabug_str_bug_header)));

        TextView sendFeedbackText = (TextView) findViewById(R.id.instabug_option_send_feedback_text);
        sendFeedbackText.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.REPORT_FEEDBACK, getString(R.string.instabug_str_feedback_header)));

        badgeView = ((TextView) findViewById(R.id.instabug_inbox_messages_count));

        if (InstabugFeaturesManager.getInstance().getFeatureState(Feature.WHITE_LABELING) == Feature.State.ENABLED) {
            findViewById(R.id.instabug_pbi_container).setVisibility(View.GONE);
        } else {
            getActivity().findViewById(R.id.instabug_pbi_footer).setVisibility(View.GONE);
            ImageView logo = (ImageView) findViewById(R.id.image_instabug_logo);
            logo.setImageBitmap(InstabugLogoProvider.getInstabugLogo());
        }

        TextView title = ((TextView) findViewById(R.id.instabug_fragment_title));
        title.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.INVOCATION_HEADER, getString(R.string.instabug_str_invocation_dialog_title)));

    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.refreshOptions();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stopTimers();
    }

    @Override
    public void onClick(View v) {
        presenter.onOptionSelected();
        int viewId = v.getId();
        if (viewId == R.id.instabug_option_talk_to_us) {
            ((InvocationListener) getActivity()).startChat();
        } else if (viewId == R.id.instabug_option_report_bug) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            ((InvocationListener) getActivity()).startReport(Bug.Type.BUG);
        } else if (viewId == R.id.instabug_option_send_feedback) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            ((InvocationListener) getActivity()).startReport(Bug.Type.FEEDBACK);
        } else if (viewId == R.id.instabug_invocation_dialog_container) {
            getActivity().finish();
        }
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        InstabugSDKLogger.d(this, "onVisibilityChanged, Is visible: " + isVisible);
        if (isVisible) {
            presenter.updateUnreadIndicator();
        }
    }

    @Override
    public final void showBadge() {
        badgeView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideBadge() {
        badgeView.setVisibility(View.GONE);
    }

    @Override
    public final void setBadgeText(String text) {
        badgeView.setText(text);
    }

    @Override
    public final void setTalkToUsVisible(boolean visible) {
        if (visible) {
            findViewById(R.id.instabug_option_talk_to_us).setOnClickListener(this);
            findViewById(R.id.instabug_option_talk_to_us).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.instabug_option_talk_to_us).setOnClickListener(null);
            findViewById(R.id.instabug_option_talk_to_us).setVisibility(View.GONE);
        }
    }

    @Override
    public final void setReportBugVisible(boolean visible) {
        if (visible) {
            findViewById(R.id.instabug_option_report_bug).setOnClickListener(this);
            findViewById(R.id.instabug_option_report_bug).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.instabug_option_report_bug).setOnClickListener(null);
            findViewById(R.id.instabug_option_report_bug).setVisibility(View.GONE);
        }
    }

    @Override
    public final void setSendFeedbackVisible(boolean visible) {
        if (visible) {
            findViewById(R.id.instabug_option_send_feedback).setOnClickListener(this);
            findViewById(R.id.instabug_option_send_feedback).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.instabug_option_send_feedback).setOnClickListener(null);
            findViewById(R.id.instabug_option_send_feedback).setVisibility(View.GONE);
        }
    }

    @Override
    public final void applyBadgeBackground() {
        Drawable backgroundDrawable = DrawableUtils.tint(ContextCompat.getDrawable(getContext(), R.drawable.instabug_bg_white_oval));
        badgeView.setBackgroundDrawable(backgroundDrawable);
    }

    public interface InvocationListener {
        void startReport(Bug.Type type);

        void startChat();
    }

}
