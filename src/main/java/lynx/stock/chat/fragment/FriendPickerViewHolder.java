/*
 * View holder for friend-picker suggested responses. inflate builds the row without attaching it
 * to its parent, and bind shows the title. getTitle returns the response body, or a single- or
 * multiple-person label from resources when the body is empty. SuggestedResponseAdapter also calls
 * getTitle to measure title length when choosing its view mode.
 */
package lynx.stock.chat.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.messagepath.model.Keyboards;
import com.fenterex.util.SuggestedResponseUtils;

import kik.core.util.StringUtils;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;

public class FriendPickerViewHolder extends SuggestedResponseTextViewHolder {
    public static View inflate(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_suggested_response_friend_picker, parent, false);
    }

    public FriendPickerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Keyboards.SuggestedResponseItem item) {
        // Items without a friend-picker response leave the body text as it was, which on a
        // recycled row is the previous item's text.
        if (SuggestedResponseUtils.hasFriendPickerResponse(item)) {
            this.setBodyText(getTitle(item));
        }
    }

    protected static String getTitle(Keyboards.SuggestedResponseItem item)
    {
        Keyboards.FriendPickerSuggestedResponse response = item.getFriendPickerResponse();
        String title = response.getBody();
        if (StringUtils.isEmpty(title)) {
            // A max of 0 or 1 selections uses the single-person label; 2 or more uses the
            // multiple-people label.
            if (response.getMaxSelections() <= 1) {
                title = KikApplication.getStringFromResource(R.string.friend_picker_single_person);
            } else {
                title = KikApplication.getStringFromResource(R.string.friend_picker_multiple_people);
            }
        }
        return title;
    }
}
