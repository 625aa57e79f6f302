package lynx.stock.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenterex.util.ObservableUtils;

import lynx.stock.R;
import rx.Observable;

/**
 * A download button with three states: the download icon, a spinner while the download runs and
 * a checkmark once it is done. While the animation is enabled a tap starts the spinner and runs the
 * click action; with it disabled the item is already downloaded and shows the checkmark. A tap on
 * the rest of the view is the view's own click.
 */
public class DownloadImageView extends FrameLayout {

    @BindView(R.id.download_icon) View _iconView;
    @BindView(R.id.download_spinner) View _spinnerView;
    @BindView(R.id.download_checkmark) View _checkmarkView;

    private boolean downloadEnabled = true;
    private Runnable clickAction;

    public DownloadImageView(Context context) {
        this(context, null);
    }

    public DownloadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.download_image_view, this, true);
        ButterKnife.bind(this);
        _iconView.setOnClickListener(v -> onTapped());
    }

    public static void bindImageEnabled(DownloadImageView view, @Nullable Observable<Boolean> enabled) {
        ObservableUtils.bind(R.attr.imageEnabled, DownloadImageViewBooleanAction.create(view), view, enabled, true);
    }

    public static void bindClickListener(DownloadImageView view, @Nullable Runnable action) {
        view.clickAction = action;
    }

    public void setDownloadEnabled(boolean enabled) {
        downloadEnabled = enabled;
        if (enabled) {
            reset();
        } else {
            show(_checkmarkView);
        }
    }

    /** Back to the download icon, as a recycled row must show before its item is bound. */
    public void reset() {
        show(downloadEnabled ? _iconView : _checkmarkView);
    }

    void onTapped() {
        if (!downloadEnabled || _spinnerView.getVisibility() == VISIBLE) {
            return;
        }
        show(_spinnerView);
        if (clickAction != null) {
            clickAction.run();
        }
    }

    private void show(View state) {
        _iconView.setVisibility(state == _iconView ? VISIBLE : GONE);
        _spinnerView.setVisibility(state == _spinnerView ? VISIBLE : GONE);
        _checkmarkView.setVisibility(state == _checkmarkView ? VISIBLE : GONE);
    }
}
