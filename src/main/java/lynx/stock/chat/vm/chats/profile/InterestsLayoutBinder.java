/*
 * Draws a bio's topics into a FlowLayout as hashtag labels, then adds the edit text and icon
 * layout after them. Each call clears the layout first, so publishing a new bio replaces the old
 * tags. Input must be a String; anything else throws ClassCastException.
 */
package lynx.stock.chat.vm.chats.profile;

import android.view.LayoutInflater;

import java.util.Queue;

import kik.core.chat.profile.Bio;

import lynx.stock.R;
import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.widget.RobotoTextView;

import org.apmem.tools.layouts.FlowLayout;

import rx.functions.Action1;

final class InterestsLayoutBinder implements Action1 {
    private final FlowLayout layout;

    private InterestsLayoutBinder(FlowLayout layout) {
        this.layout = layout;
    }

    @Override
    public void call(Object interests) {
        FlowLayout flowLayout = this.layout;
        String bioText = (String) interests;
        LayoutInflater inflater = LayoutInflater.from(flowLayout.getContext());
        // Clearing first keeps a rebind from stacking a second set of tags.
        flowLayout.removeAllViews();
        Queue queue = Bio.parseTopics(bioText);
        // Stops at the first null or empty entry, so the queue ending, or an empty topic, ends the
        // list.
        while (!DisplayFormatUtil.isNullOrEmpty((String) queue.peek())) {
            String hashtag = "#" + ((String) queue.remove());
            // Topics "a" and "b" give "#a   " then "#b"; three spaces part the tags and none trail
            // the last one.
            String text = DisplayFormatUtil.isNullOrEmpty((String) queue.peek()) ? hashtag : hashtag + "   ";
            RobotoTextView interest = new RobotoTextView(flowLayout.getContext());
            interest.setText(text);
            interest.setTextColor(flowLayout.getResources().getColorStateList(R.color.secondary_text_selectable));
            interest.setDuplicateParentStateEnabled(true);
            interest.setTextSize(14.0f);
            flowLayout.addView(interest);
        }
        // Inflated with the layout as parent, so it is attached after the tags.
        inflater.inflate(R.layout.interests_edit_text_and_icon_layout, flowLayout);
    }

    public static Action1 create(FlowLayout layout) {
        return new InterestsLayoutBinder(layout);
    }
}
