/*
 * Finds the ten views of TemporaryBanDialog's layout by id in the source view and stores each in
 * its matching field; TemporaryBanDialog's ButterKnife.bind call in onCreateView needs these.
 * Every lookup is required and fails when an id is missing or the view has a different type.
 * unbind clears target first and then all ten fields, so calling it twice throws.
 */
package lynx.stock.chat.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;
import lynx.stock.widget.RobotoTextView;

public class TemporaryBanDialog_ViewBinding implements Unbinder {
    private TemporaryBanDialog target;

    /**
     * source is the root inflated from temp_ban_dialog; Utils.findRequiredViewAsType throws
     * IllegalStateException naming the field when a view is absent or has the wrong type.
     */
    public TemporaryBanDialog_ViewBinding(TemporaryBanDialog target, View source) {
        this.target = target;
        target._title = Utils.findRequiredViewAsType(source, R.id.temp_ban_title_light_dialog, "field '_title'", RobotoTextView.class);
        target._body = Utils.findRequiredViewAsType(source, R.id.temp_ban_body_light_dialog, "field '_body'", RobotoTextView.class);
        target._timerText = Utils.findRequiredViewAsType(source, R.id.temp_ban_timer_text, "field '_timerText'", RobotoTextView.class);
        target._button = Utils.findRequiredViewAsType(source, R.id.temp_ban_button_positive, "field '_button'", Button.class);
        target._dayCount = Utils.findRequiredViewAsType(source, R.id.temp_ban_countdown_d_num, "field '_dayCount'", RobotoTextView.class);
        target._dayLetter = Utils.findRequiredViewAsType(source, R.id.temp_ban_countdown_d, "field '_dayLetter'", RobotoTextView.class);
        target._hourCount = Utils.findRequiredViewAsType(source, R.id.temp_ban_countdown_h_num, "field '_hourCount'", RobotoTextView.class);
        target._minCount = Utils.findRequiredViewAsType(source, R.id.temp_ban_countdown_m_num, "field '_minCount'", RobotoTextView.class);
        target._secCount = Utils.findRequiredViewAsType(source, R.id.temp_ban_countdown_s_num, "field '_secCount'", RobotoTextView.class);
        target._countdownButtonLayout = Utils.findRequiredViewAsType(source, R.id.temp_ban_countdown_button, "field '_countdownButtonLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TemporaryBanDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the null check above catches a repeated call.
        this.target = null;
        target._title = null;
        target._body = null;
        target._timerText = null;
        target._button = null;
        target._dayCount = null;
        target._dayLetter = null;
        target._hourCount = null;
        target._minCount = null;
        target._secCount = null;
        target._countdownButtonLayout = null;
    }
}
