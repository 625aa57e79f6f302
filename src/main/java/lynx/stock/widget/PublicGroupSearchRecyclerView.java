package lynx.stock.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The list of public group search results, laid out top to bottom.
 */
public class PublicGroupSearchRecyclerView extends RecyclerView {

    public PublicGroupSearchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    {
        setLayoutManager(new android.support.v7.widget.LinearLayoutManager(getContext()));
    }
}
