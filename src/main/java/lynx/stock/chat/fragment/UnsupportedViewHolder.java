/*
 * Holder for response kinds the adapter does not map to a known type. It inflates a fixed layout
 * without attaching it to the parent, and its bind leaves the row untouched, so every unsupported
 * item looks the same.
 */
package lynx.stock.chat.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.messagepath.model.Keyboards;

import lynx.stock.R;

public class UnsupportedViewHolder extends SuggestedResponseViewHolder {
    public static View inflate(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_suggested_response_unsupported_item, parent, false);
    }

    public UnsupportedViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Keyboards.SuggestedResponseItem item) {
    }
}
