/*
 * RecyclerView adapter for suggested responses. setItems copies the list, marks each index visible
 * and picks a view mode from the item count, text lengths and picture count. getItemViewType maps
 * each response case to a number that onCreateViewHolder turns into a text, friend-picker, picture
 * or unsupported holder. onBindViewHolder wires touch and click listeners that defer to the
 * presenter, and selectItem narrows the visible rows to one. setPresenter must be called before
 * rows are touched or clicked, since both listeners call the presenter.
 */
package lynx.stock.chat.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.messagepath.model.Keyboards;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lynx.stock.chat.presentation.SuggestedResponsePresenter;
import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.util.ViewUtils;

public class SuggestedResponseAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so the click listener can bounds-check and read the clicked item. setItems
     * replaces the list rather than changing it in place.
     */
    List<Keyboards.SuggestedResponseItem> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Takes the parent's width on the first creation that sees a positive one; later creations
        // leave it unchanged.
        if (width <= 0)
        {
            width = parent.getWidth();
        }

        SuggestedResponseViewHolder holder;

        // view types: 1 text, 3 friend picker, 4 picture, anything else unsupported
        if (viewType == 1) {
            View view = SuggestedResponseTextViewHolder.createView(parent);
            holder = new SuggestedResponseTextViewHolder(view);
        } else if (viewType == 3){
            View view = FriendPickerViewHolder.inflate(parent);
            holder = new FriendPickerViewHolder(view);
        } else if (viewType == 4){
            View view = PictureSuggestedResponseViewHolder.createView(parent);
            holder = new PictureSuggestedResponseViewHolder(view, presenter);
        } else {
            View view = UnsupportedViewHolder.inflate(parent);
            holder = new UnsupportedViewHolder(view);
        }

        return holder;
    }

    public SuggestedResponseAdapter(int width){
        // Estimates how many characters fit in half the width. For example, width 720, padding 30
        // px and a 30 px wide "W" give (360 - 60) / 30 = 10.
        int widthOfSingleSpace = SuggestedResponseTextViewHolder.measureTextWidth("W");
        this.maxTextLength = ((width / 2) - 2 * SuggestedResponseViewHolder.padding) / widthOfSingleSpace;
    }

    public int getViewMode() { return viewMode; }

    private int width = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _viewHolder, int position) {
        SuggestedResponseViewHolder viewHolder = (SuggestedResponseViewHolder)_viewHolder;

        // Stale positions and holders without a view are dropped before the items list is read.
        if (position >= getItemCount() || viewHolder == null || viewHolder.itemView == null) {
            return;
        }

        final View view = viewHolder.itemView;

        // Listeners are recreated on every bind, so a recycled view always refers to its current
        // holder and the adapter's current presenter.
        view.setOnTouchListener(SuggestedResponseTouchListener.create(this, viewHolder));

        final Keyboards.SuggestedResponseItem item = items.get(position);
        viewHolder.bind(item);

        // The position is captured at bind time; the click listener checks it again against the
        // current list size before using it.
        View.OnClickListener listener = SuggestedResponseClickListener.create(this, position, view, viewHolder);

        viewHolder.itemView.setOnClickListener(listener);

        // Rows outside visibleIndices keep their bound item and listeners but are hidden. This is
        // how selectItem collapses the list to the chosen row.
        if (!visibleIndices.contains(position)) {
            ViewUtils.hide(view);
            return;
        } else {
            // While a selection is active, the visible row is reset and, if it implements
            // PressedStateListener, toggled on.
            if (selectionActive) {
                ViewUtils.resetView(view);
                if (viewHolder instanceof PressedStateListener) {
                    ((PressedStateListener) viewHolder).onPressedChanged(true);
                }
            }
            ViewUtils.show(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 3 for friend picker, 1 for text and 4 for picture. Any other case, including an
        // unset response, falls through to 0.
        Keyboards.SuggestedResponseItem item = items.get(position);
        switch (item.getResponseCase()) {
            case FRIEND_PICKER_RESPONSE:
                return 3;
            case TEXT_RESPONSE:
                return 1;
            case PICTURE_RESPONSE:
                return 4;
        }

        return 0;
    }

    /**
     * Package-visible because the touch and click listeners call onItemTouched and
     * onResponseSelected on it.
     */
    SuggestedResponsePresenter presenter;
    /**
     * Last query passed to setQuery; isQueryMatch compares against it.
     */
    private String query;

    private Set<Integer> visibleIndices = new HashSet<>();
    /**
     * Longest text allowed in mode 2. It is 10 until the constructor recomputes it from the given
     * width.
     */
    private int maxTextLength = 10;
    /**
     * 1, 2 or 3 as picked by setItems, and only reported through getViewMode.
     */
    private int viewMode = 1;

    public SuggestedResponseAdapter setPresenter(SuggestedResponsePresenter presenter)
    {
        this.presenter = presenter;
        return this;
    }

    public void setQuery(String query)
    {
        this.query = query;
    }

    public boolean isQueryMatch(String query)
    {
        // A query for which isNullOrEmpty is true never matches. Any other query must equal the
        // stored one exactly.
        return (!DisplayFormatUtil.isNullOrEmpty(query) && query.equals(this.query));
    }

    /**
     * Set by selectItem and cleared by setItems. While true, each visible row is reset and shown
     * pressed when bound.
     */
    private boolean selectionActive = false;

    public void selectItem(View view, final int position) {

        // clear all but one item.
        ViewUtils.resetView(view);
        // Only the selected position stays visible. notifyDataSetChanged rebinds every row so the
        // others get hidden.
        visibleIndices.clear();
        visibleIndices.add(position);
        notifyDataSetChanged();

        selectionActive = true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<Keyboards.SuggestedResponseItem> responses)
    {
        // Loading a new list ends any active selection.
        selectionActive = false;
        if (responses == null)
        {
            responses = new ArrayList<>();
        }
        // The copy keeps later changes to the caller's list from reaching the adapter.
        this.items = new ArrayList<>(responses);

        // More than one response starts in mode 2, and a single or empty list starts in mode 1.
        // The loop below only refines mode 2.
        this.viewMode = (responses.size() > 1) ? 2 : 1;

        int pictures = 0;

        for (int i = 0; i < responses.size(); i++) {
            if (viewMode == 2) {
                String text="";

                Keyboards.SuggestedResponseItem temp = responses.get(i);
                switch (temp.getResponseCase()) {
                    case TEXT_RESPONSE:
                        text = temp.getTextResponse().getBody();
                        break;
                    case FRIEND_PICKER_RESPONSE:
                        text = FriendPickerViewHolder.getTitle(temp);
                        break;
                    case PICTURE_RESPONSE:
                        pictures++;
                }
                // texts too long for mode 2 fall back to mode 1
                if (viewMode == 2 && text != null && text.length() > this.maxTextLength) {
                    viewMode = 1;
                }
                // This runs after the length test in the same iteration, so once any picture has
                // been counted, the mode goes back to 2, or to 3 above four pictures. [picture,
                // long text] ends in mode 2. [long text, picture] stays in mode 1 because later
                // items are not examined once the mode leaves 2.
                if (pictures > 4)
                {
                    viewMode = 3;
                }
                else if (pictures > 0)
                {
                    viewMode = 2;
                }
            }
            // The set is added to and never cleared here, so after a selection every index of the
            // new list becomes visible again.
            visibleIndices.add(i);
        }
    }

}
