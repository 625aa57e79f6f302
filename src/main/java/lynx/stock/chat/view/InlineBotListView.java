/*
 * Shows inline bot suggestions in a list whose height follows its content. setBotsAdapter must be
 * called first, because the other methods read the adapter. setResults gives the results to the
 * adapter and resizes the list to fit them. Loading, error and no-results go through showState,
 * which posts a state change and reveals the list; onStateChanged then sizes the list to one row.
 * Every height comes from computeHeight. While animateHide collapses the view, the animatingOut
 * flag stops setCompact from resizing it.
 */
package lynx.stock.chat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

import com.fenterex.view.adapters.BotsAdapter;
import com.fenterex.view.adapters.BotsListAdapter;

import java.util.List;

import kik.core.datatypes.Contact;
import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.util.ViewUtils;
import lynx.stock.widget.TransparentListView;

/**
 * Encapsulates the ListView to determine when to reveal, and ensure the list
 * animates between different states
 * <ol>
 *     <li>hidden</li>
 *     <li>loading</li>
 *     <li>no results</li>
 *     <li>error</li>
 *     <li>results</li>
 * </ol>
 */
public class InlineBotListView extends TransparentListView implements InlineBotListContract{
    BotsListAdapter adapter;
    /**
     * True from the start of the collapse in animateHide until that animation ends; setCompact and
     * isAnimatingOut read it.
     */
    private boolean animatingOut;
    private boolean compact;

    public InlineBotListView(Context context) {
        this(context, null);
    }

    public InlineBotListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InlineBotListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setBotsAdapter(BotsListAdapter adapter){
        setAdapter(adapter);
        this.adapter = adapter;
    }

    @Override
    public final void setResults(List<Contact> contacts){
        adapter.setItems(contacts);
        revealList();
        setAlpha(1f);
        animateHeight(contacts.size());
        // Posted so that the jump to the first row runs after the list has laid out the new items.
        post(() -> setSelection(0));
    }

    @Override
    public final boolean isListVisible(){
        return ViewUtils.isVisible(this);
    }

    @Override
    public final void animateHide(){
        if(ViewUtils.isVisible(this)) {
            animatingOut = true;
            ViewUtils.animateCollapse(this, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animatingOut = false;
                }
            });
        }
    }

    @Override
    public final void showLoading(){
        // When rows are already on screen, the old results stay visible but dimmed to 0.6 alpha
        // until setResults or showState restores full alpha; otherwise the loading state row is
        // shown.
        if(ViewUtils.isVisible(this) && !adapter.isEmpty()){
            setAlpha(0.6f);
        }else{
            showState(BotsAdapter.State.LOADING);
        }
    }

    private void revealList(){
        // Only a hidden list is given an instant height, taken from the current item count, so it
        // appears at that size; a visible list keeps its height for animateHeight to change.
        if(!ViewUtils.isVisible(this)) {
            int height = computeHeight(adapter.getCount());
            ViewUtils.show(this);
            ViewUtils.setHeight(this, height);
        }
    }

    @Override
    public final void showError(){
        showState(BotsAdapter.State.ERROR);
    }

    @Override
    public final void showNoResults(){
        showState(BotsAdapter.State.NO_RESULTS);
    }

    @Override
    public final void updateHeight(){
        animateHeight(adapter.getCount());
    }

    @Override
    public final void setCompact(boolean compact){
        this.compact = compact;
        if(!animatingOut) {
            animateHeight(adapter.getCount());
        }
    }

    private void showState(BotsAdapter.State state){
        setAlpha(1f);
        post(BotsStateRunnable.create(this, state));
        revealList();
    }

    static void onStateChanged(InlineBotListView view, BotsAdapter.State state) {
        view.adapter.setState(state);
        // A state row takes a single item's height, whatever the adapter held before.
        view.animateHeight(1);
    }

    private void animateHeight(int itemCount){
        int targetHeight = computeHeight(itemCount);
        int height = getMeasuredHeight();
        Animator animator = null;
        if(targetHeight > height){
            // Animate to larger height
            animator = ViewUtils.heightAnimatorWithTiming(this, targetHeight, null, null, 100, 0);

        }else if(targetHeight < height){
            // Animate to smaller height
            animator = ViewUtils.heightAnimator(this, targetHeight, null);
        }
        if(animator != null) {
            animator.start();
        }
    }

    private int computeHeight(int itemCount){
        // The result is the row height times itemCount, capped. On limited-height devices the cap
        // is 1.5 rows, or 1 row when compact; otherwise it is the inline suggestion list height.
        // With row height H, a limited-height device and compact false, 3 items give min(1.5H, 3H)
        // = 1.5H, and 0 items give 0.
        float heightMultiplier = compact ? 1.0f : 1.5f;
        int maxHeight = KikApplication.hasLimitedHeight() ? (int) (KikApplication.getDimensionPixelSize(R.dimen.contacts_list_item_height) * heightMultiplier) :
                KikApplication.getDimensionPixelSize(R.dimen.inline_bot_suggestion_list_height);
        return Math.min(maxHeight,
                KikApplication.getDimensionPixelSize(R.dimen.contacts_list_item_height) * (itemCount));
    }

    @Override
    public final void setVisible(boolean visible){
        setVisibility(visible ? VISIBLE : GONE);
    }

    public final boolean isAnimatingOut(){
        return animatingOut;
    }
}
