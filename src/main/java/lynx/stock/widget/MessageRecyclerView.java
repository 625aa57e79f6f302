/*
 * Shows a vertical chat list that stacks from the bottom, picks a row layout for each message view
 * model, and reports which positions are visible to the list's scroll state. A binding adapter
 * installs a ViewModelRecyclerAdapter, which calls back into getItemType and createViewHolder.
 * Each view type packs a bubble kind in the upper 16 bits and a content kind in the lower 16; the
 * content layout is inflated into the bubble's stub. Smooth-scroll requests that arrive while the
 * list is moving are stored in pendingScroll and replayed after scrolling goes idle. Idle states
 * also push into scrollYSubject, which is turned into a visible range for MessageScrollState.
 */
package lynx.stock.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.HashMap;

import lynx.stock.R;
import lynx.stock.chat.vm.MessageScrollState;
import lynx.stock.chat.vm.messaging.IMessageViewModel;
import lynx.stock.chat.vm.messaging.IMessageViewModel.LayoutType;
import lynx.stock.chat.vm.messaging.MessageListViewModel;
import lynx.stock.util.MessageViewPool;
import lynx.stock.util.ViewUtils;

import rx.Observable;

public class MessageRecyclerView extends AutoScrollingRecyclerView implements
                                                                   ViewModelRecyclerAdapter.ViewHolderFactory
{
    /**
     * Its inner class reads and writes scrollToBottomPending on this outer view, and the scroller
     * it builds also calls back into this field.
     */
    final MessageLayoutManager layoutManager;
    private final MessageViewPool recycledViewPool;
    /**
     * Set by any insertion. It is cleared by onSizeChanged, by the 8 dp nudge in
     * smoothScrollToPosition, and one posted message after a smooth scroll stops. While set, it
     * makes the scroller align the target's end rather than its start.
     */
    boolean scrollToBottomPending;
    /**
     * Duration of the latest smooth scroll, written in onTargetFound and read by that scroll's
     * delayed follow-up nudge.
     */
    int     animationDuration;


    /**
     * Only the emission matters, because the mapping in subscribeVisibleRanges ignores the value
     * and recomputes the range from the view. Being a BehaviorSubject, it hands its latest value
     * to a new subscriber, so a resubscription computes a range at once if anything was emitted
     * before.
     */
    private rx.subjects.BehaviorSubject<Integer> scrollYSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Target saved when a request arrives mid-scroll; a newer request replaces it, so only the
     * last one is replayed.
     */
    PendingScroll pendingScroll;
    private final boolean enabled = false;

    /**
     * Non-reversed vertical layout manager that flags item insertions and runs smooth scrolls with
     * a custom LinearSmoothScroller.
     */
    final class MessageLayoutManager extends android.support.v7.widget.LinearLayoutManager
    {
        private Context context;

        public MessageLayoutManager(Context c)
        {
            super(c,android.support.v7.widget.LinearLayoutManager.VERTICAL, false);
            this.context = c;
        }

        @Override
        public final void onItemsAdded(final RecyclerView recyclerView, final int positionStart, final int itemCount)
        {
            super.onItemsAdded(recyclerView, positionStart, itemCount);

            // Insertions at any position, not only at the end, mark the next smooth scroll as a
            // scroll to the bottom.
            scrollToBottomPending = true;
        }


        @Override
        public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position)
        {
            // Captured before the nudge below clears the field, so the scroller still knows this
            // scroll followed an insertion.
            final boolean scrollingToBottom = scrollToBottomPending;
            final android.support.v7.widget.LinearSmoothScroller scroller =
                                                        new android.support.v7.widget.LinearSmoothScroller(MessageRecyclerView.this.getContext()) {
                private DecelerateInterpolator interpolator = new DecelerateInterpolator(3);

                @Override
                protected final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action)
                {
                    // A snap preference of 1 aligns the target's end with the list's end and -1
                    // aligns its start, so a bottom scroll shows the whole of the new last item.
                    final int dx = calculateDxToMakeVisible(targetView, scrollingToBottom? 1 : -1);
                    final int dy = calculateDyToMakeVisible(targetView, scrollingToBottom? 1 : -1);
                    // This is the straight-line distance in pixels, not a time; for example, dx 0
                    // and dy 300 gives 300.
                    final int duration = (int) Math.sqrt(dx*dx+dy*dy);
                    // The time goes through the overridden calculateTimeForScrolling below, so it
                    // inherits that method's 150 to 750 ms clamp before the deceleration scaling.
                    animationDuration = calculateTimeForDeceleration(duration);

                    if (animationDuration > 0)
                    {
                        // The offsets are negated because calculateDx/DyToMakeVisible return how
                        // far the view must move, while the action expects a scroll delta in the
                        // opposite sense.
                        action.update(-dx,-dy, animationDuration, interpolator);

                        // Only for the last item: a second 8 dp scroll starts a quarter of the way
                        // into the duration, e.g. 150 ms into a 600 ms animation.
                        if (getTargetPosition() == state.getItemCount() - 1)
                        {
                            MessageRecyclerView.this.postDelayed(new Runnable()
                            {
                                @Override
                                public final void run()
                                {
                                    MessageRecyclerView.this.smoothScrollBy(0,ViewUtils.dpToPx(8, getResources()));
                                }
                            }, animationDuration / 4);
                        }
                    }
                }

                @Override
                public final PointF computeScrollVectorForPosition(int targetPosition)
                {
                    // Delegates to the outer LinearLayoutManager, so the scroller searches toward
                    // the target in the direction that manager reports.
                    return layoutManager.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected final float calculateSpeedPerPixel(android.util.DisplayMetrics displayMetrics)
                {
                    // A fixed 300 ms per inch; at 480 dpi, for example, each pixel costs 0.625 ms.
                    return 300f / displayMetrics.densityDpi;
                }

                @Override
                protected final int calculateTimeForScrolling(int val)
                {
                    // Takes two thirds of the base time, kept between 150 and 750 ms. For example,
                    // 600 px at 0.625 ms per pixel gives 375, then 250; a tiny distance still
                    // takes 150.
                    val = ( Math.max(super.calculateTimeForScrolling(val) * 2 / 3, 150));
                    return Math.min(val, 750);
                }

                @Override
                protected final void onStop()
                {
                    super.onStop();
                    // The flag is cleared in a posted Runnable rather than immediately, so code
                    // that runs before that message still sees it set.
                    MessageRecyclerView.this.post(new Runnable()
                    {
                        @Override
                        public final void run()
                        {
                            scrollToBottomPending = false;
                        }
                    });
                }
            };

            if (scrollToBottomPending)
            {
                // Nudge the list before the smooth scroll starts.
                scrollToBottomPending = false;
                MessageRecyclerView.this.scrollBy(0, ViewUtils.dpToPx(8, getResources()));
            }

            scroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(scroller);
        }
    }

    /**
     * Data binding calls this for the model attribute; each call replaces the adapter and moves
     * the range subscription to the new model's scroll state.
     */
    @BindingAdapter({"model",})
    public static void setModel(MessageRecyclerView view, MessageListViewModel model)
    {
        view.setAdapter(new ViewModelRecyclerAdapter<>(view, model));
        final MessageScrollState state = model.getState();
        view.subscribeVisibleRanges(state);
    }

    private rx.Subscription rangeSubscription;
    private MessageScrollState rangeState;

    /**
     * Any earlier subscription is dropped first, so only one state receives ranges. The state is
     * kept so that onAttachedToWindow can resubscribe after a detach has nulled the subscription.
     */
    private void subscribeVisibleRanges(final MessageScrollState state)
    {
        if (rangeSubscription != null)
        {
            rangeSubscription.unsubscribe();
        }
        rangeState = state;
        // Each emission recomputes the range from the current layout, and distinctUntilChanged
        // uses VisibleRange equality to filter out repeats.
        final Observable<MessageScrollState.VisibleRange> visibleRanges =
                scrollYSubject.map(scrollY -> computeVisibleRange(this)).distinctUntilChanged();
        rangeSubscription = visibleRanges.subscribe(state::onScrollingStateChanged);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Resubscribes only when a model was bound earlier and onDetachedFromWindow removed the
        // subscription.
        if (rangeState != null && rangeSubscription == null)
        {
            subscribeVisibleRanges(rangeState);
        }
    }

    // First and last visible positions; the last becomes the item count once scrolled to the bottom.
    private static MessageScrollState.VisibleRange computeVisibleRange(MessageRecyclerView view)
    {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        final int scrollOffset = view.computeVerticalScrollOffset();
        final int maxScrollOffset = view.computeVerticalScrollRange() - view.computeVerticalScrollExtent();
        int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        final int firstPosition = layoutManager.findFirstVisibleItemPosition();
        // The -1 tolerance treats being within one pixel of the end as the bottom. For example,
        // with a range of 2000 and an extent of 800, an offset of 1199 counts. Last then becomes
        // the item count, one past the final index.
        if (scrollOffset >= maxScrollOffset - 1)
        {
            lastPosition = view.getAdapter().getItemCount();
        }
        // A negative result, such as when an item taller than the list leaves nothing completely
        // visible, falls back to the last partly visible position.
        final int last = lastPosition < 0 ? layoutManager.findLastVisibleItemPosition() : lastPosition;
        // A missing first position also falls back to findLastVisibleItemPosition.
        final int first = firstPosition < 0 ? layoutManager.findLastVisibleItemPosition() : firstPosition;
        return new MessageScrollState.VisibleRange(first, last);
    }

    @Override
    public final int getItemType(Object obj)
    {
        final IMessageViewModel viewModel = (IMessageViewModel)obj;

        final LayoutType contentType = viewModel.getLayoutType();
        final BubbleLayoutType bubbleType;

        // These four content types sit in the unwrapped bubble; every other type uses the outgoing
        // or incoming bubble depending on the message direction.
        if (contentType == LayoutType.System
            || contentType == LayoutType.Status
            || contentType == LayoutType.GroupInvite
            || contentType == LayoutType.Attribution)
        {
            bubbleType = BubbleLayoutType.Unwrapped;
        }
        else
        {
            bubbleType = viewModel.isOutgoing()? BubbleLayoutType.Outgoing : BubbleLayoutType.Incoming;
        }

        // forLayoutType maps any LayoutType without its own constant to Text.
        final ContentLayoutType contentLayoutType = ContentLayoutType.forLayoutType(viewModel.getLayoutType());
        // The content key fills the low 16 bits and the bubble key the high 16. For example,
        // Incoming (key 1) with Video (key 2) gives 0x10002, which is 65538.
        int contentLayout = contentLayoutType.addToLayout(0);
        return bubbleType.addToLayout(contentLayout);
    }

    @Override
    public final Object createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType)
    {
        ViewDataBinding bubbleBinding = null, contentBinding = null;

        // Splits the packed type from getItemType back into its bubble and content kinds.
        final BubbleLayoutType bubbleType = BubbleLayoutType.fromLayoutType(viewType);
        final ContentLayoutType contentType = ContentLayoutType.fromLayoutType(viewType);
        final android.view.View contentView;
        if (bubbleType != null)
        {
            // The bubble is inflated unattached and must contain a ViewStub with the id
            // message_content_stub; the content layout replaces that stub inside the bubble.
            bubbleBinding = DataBindingUtil.inflate(inflater, bubbleType.getLayoutResource(), parent, false);
            final ViewStub stub = (ViewStub) bubbleBinding.getRoot().findViewById(R.id.message_content_stub);
            if(contentType != null) {
                stub.setLayoutResource(contentType.getLayoutResource());
                contentView = stub.inflate();
            } else {
                contentView = null;
            }
        }
        else if (contentType != null)
        {
            contentBinding = DataBindingUtil.inflate(inflater, contentType.getLayoutResource(), parent, false);
            contentView = contentBinding.getRoot();
        }
        else
        {
            contentView = null;
        }

        if (contentView != null) {
            // Recovers the content's binding from its root, whether it was inflated into the stub
            // or on its own.
            contentBinding = DataBindingUtil.findBinding(contentView);
        }

        if (bubbleBinding == null) {
            // With no bubble, the content binding serves as both, so the holder's item view is the
            // content root.
            bubbleBinding = contentBinding;
        }

        return new MessageViewHolder(bubbleBinding, contentBinding);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new MessageLayoutManager(context);
        // Stacking from the end keeps a short conversation pinned to the bottom of the view.
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        // With no item animator, inserts and changes appear without animation.
        setItemAnimator(null);

        recycledViewPool = new MessageViewPool();
        // Capacities are set per packed type for the common bubble and content pairs: text rows
        // get the largest figures (5 and 10), video rows the smallest (1 and 2).
        recycledViewPool.setViewTypeCapacity(BubbleLayoutType.Outgoing.addToLayout(ContentLayoutType.Text.intValue()), 5, 10);
        recycledViewPool.setViewTypeCapacity(BubbleLayoutType.Incoming.addToLayout(ContentLayoutType.Text.intValue()), 5, 10);
        recycledViewPool.setViewTypeCapacity(BubbleLayoutType.Outgoing.addToLayout(ContentLayoutType.Content.intValue()), 2, 5);
        recycledViewPool.setViewTypeCapacity(BubbleLayoutType.Incoming.addToLayout(ContentLayoutType.Content.intValue()), 2, 5);
        recycledViewPool.setViewTypeCapacity(BubbleLayoutType.Outgoing.addToLayout(ContentLayoutType.Video.intValue()), 1, 2);
        recycledViewPool.setViewTypeCapacity(BubbleLayoutType.Incoming.addToLayout(ContentLayoutType.Video.intValue()), 1, 2);
        setRecycledViewPool(recycledViewPool);
    }

    @Override public void smoothScrollToPosition(int position)
    {
        // While the list is dragging or settling, the request is saved and the scroll stopped;
        // stopScroll moves the state to idle, and onScrollStateChanged then replays the saved
        // request.
        if (getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
        {
            pendingScroll = new PendingScroll(position);
            stopScroll();
        }
        else
        {
            stopScroll();
            super.smoothScrollToPosition(position);
        }
    }

    public MessageRecyclerView(final Context context) {
        this(context, null);
    }

    public MessageRecyclerView(final Context context, final AttributeSet attributeSet)
    {
        this(context, attributeSet, 0);
    }


    @Override
    public void setAdapter(Adapter adapter)
    {
        super.setAdapter(adapter);
        // The pool is attached to the adapter that super actually installed.
        recycledViewPool.attach(getAdapter(), this);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Unsubscribing and nulling the subscription lets onAttachedToWindow resubscribe to the
        // same state later.
        recycledViewPool.detach();
        if (rangeSubscription != null)
        {
            rangeSubscription.unsubscribe();
            rangeSubscription = null;
        }
    }

    @Override
    public void onScrollStateChanged(int state)
    {
        super.onScrollStateChanged(state);

        // On idle, the range is emitted only when no scroll is queued, so no range is reported for
        // a position that is about to change. A queued scroll is started in a post, outside this
        // callback.
        if (state == RecyclerView.SCROLL_STATE_IDLE)
        {
            if (pendingScroll == null)
            {
                scrollYSubject.onNext(getScrollY());
            }

            post(new Runnable()
            {
                @Override
                public final void run()
                {
                    if (pendingScroll != null)
                    {
                        // The slot is cleared before replaying, because the replay may store a new
                        // request there if the list is still moving.
                        final PendingScroll scroll = pendingScroll;
                        pendingScroll = null;
                        scroll.scrollToSavedPosition();
                    }
                }
            });
        }
    }

    private int height;
    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        height = oldh;
        if(height <= 0)
        {
            height = h;
        }
        else
        {
            int bottom = getHeight();
        }
        // Any size change clears the insertion flag, so the next smooth scroll gets no 8 dp nudge
        // and aligns the target's start.
        scrollToBottomPending = false;

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // A finger going down while the list settles stops the motion, so the touch catches the
        // list where it is.
        if ((event.getAction() == MotionEvent.ACTION_DOWN) &&
            (getScrollState() == RecyclerView.SCROLL_STATE_SETTLING))
        {
            stopScroll();
        }

        return super.onInterceptTouchEvent(event);
    }

    /**
     * Bubble layouts; each constant's declaration index becomes its key in the upper 16 bits of a
     * view type.
     */
    private enum BubbleLayoutType
    {
        Outgoing(R.layout.outgoing_message_bubble),
        Incoming(R.layout.incoming_message_bubble),
        Unwrapped(R.layout.unwrapped_message_bubble);

        private static java.util.List<BubbleLayoutType> _layoutLookup = new ArrayList<>();
        static {
            for (BubbleLayoutType viewType : values())
            {
                // Keys follow declaration order (Outgoing 0, Incoming 1, Unwrapped 2), so each key
                // equals its list index.
                int viewKey = _layoutLookup.size();
                _layoutLookup.add(viewType);
                viewType._layoutKey = viewKey;
            }
        }

        private final int _layoutResourceId;
        private int _layoutKey = 0;

        BubbleLayoutType(int layoutResourceId) {
            _layoutResourceId = layoutResourceId;
        }

        public int getLayoutResource() {
            return _layoutResourceId;
        }

        public int intValue() {
            return _layoutKey;
        }

        public int addToLayout(int key) {
            // Shifts the key into bits 16 to 31 and keeps the low 16 bits of the argument; for
            // example, Unwrapped (2) with 5 gives 0x20005.
            return ((_layoutKey << 16) & ~0xFFFF) | (key & 0xFFFF);
        }

        public static BubbleLayoutType fromLayoutType(int id) {
            // Reverses addToLayout: 0x20005 masks to 0x20000 and shifts to index 2, Unwrapped. An
            // index beyond the list makes List.get throw.
            return _layoutLookup.get((id & ~0xFFFF) >> 16);
        }
    }

    /**
     * Content layouts; each pairs one LayoutType with a layout, and its declaration index is its
     * key in the low 16 bits.
     */
    private enum ContentLayoutType
    {
        Text(LayoutType.Text, R.layout.message_bubble_text),
        Content(LayoutType.Content, R.layout.message_bubble_content),
        Video(LayoutType.Video, R.layout.message_bubble_video),
        Sticker(LayoutType.Sticker, R.layout.message_bubble_sticker),
        Gif(LayoutType.Gif, R.layout.message_bubble_gif),
        Web(LayoutType.Web, R.layout.message_bubble_web),
        Audio(LayoutType.Audio, R.layout.message_bubble_audio),
        Attribution(LayoutType.Attribution, R.layout.message_bubble_attribution),
        System(LayoutType.System, R.layout.message_bubble_system),
        Status(LayoutType.Status, R.layout.message_bubble_status),
        GroupInvite(LayoutType.GroupInvite, R.layout.message_bubble_group_invite);

        private static java.util.Map<LayoutType, ContentLayoutType> _layoutMap = new HashMap<>();
        private static java.util.List<ContentLayoutType> _layoutLookup = new ArrayList<>();
        static {
            for (ContentLayoutType viewType : values())
            {
                // Keys follow declaration order, from Text at 0 to GroupInvite at 10.
                int key = _layoutLookup.size();
                _layoutLookup.add(viewType);
                _layoutMap.put(viewType.getLayoutType(), viewType);
                viewType._layoutKey = key;
            }
        }

        private final int _layoutResourceId;
        private final LayoutType _layoutType;
        private int _layoutKey = 0;

        ContentLayoutType(LayoutType type, int layoutResourceId) {
            _layoutResourceId = layoutResourceId;
            _layoutType = type;
        }

        public static ContentLayoutType forLayoutType(LayoutType type) {
            final ContentLayoutType contentLayoutType = _layoutMap.get(type);
            return contentLayoutType == null? ContentLayoutType.Text : contentLayoutType;
        }

        public int getLayoutResource() {
            return _layoutResourceId;
        }

        public int intValue() {
            return _layoutKey;
        }

        public LayoutType getLayoutType() {
            return _layoutType;
        }

        public int addToLayout(int key) {
            // Keeps the upper 16 bits of the argument and puts this key in the lower 16; for
            // example, Video (2) applied to 0x10000 gives 0x10002.
            return ((_layoutKey ) & 0xFFFF) | (key & ~0xFFFF);
        }

        public static ContentLayoutType fromLayoutType(int id) {
            // Only the low 16 bits index the list, so 0x10002 gives index 2, Video.
            return _layoutLookup.get(id & 0xFFFF);
        }
    }

    /**
     * Holds the bubble and content bindings, which are the same object when there is no bubble,
     * and pushes each bound view model into both.
     */
    protected static final class MessageViewHolder extends ViewModelRecyclerAdapter.BindingViewHolder
    {
        private final ViewDataBinding bubbleBinding, contentBinding;

        @Override
        public final View bind(final Object obj)
        {
            final IMessageViewModel viewModel = (IMessageViewModel) obj;
            // 14 is the data binding variable id of the message view model
            if (bubbleBinding != null)
            {
                bubbleBinding.setVariable(14, viewModel);
                // executePendingBindings applies the new values immediately instead of on the next
                // frame, so the returned view already shows this message.
                bubbleBinding.executePendingBindings();
            }

            if (contentBinding != null)
            {
                contentBinding.setVariable(14, viewModel);
                contentBinding.executePendingBindings();
            }

            final View contentView = contentBinding.getRoot();
            // Returns the parent of the content root; for a bubbled row, that is the view that
            // held the stub.
            return (View) contentView.getParent();
        }

        public MessageViewHolder(final ViewDataBinding bubbleBinding, final ViewDataBinding contentBinding)
        {
            // The item view is the bubble root when there is one, and the content root otherwise.
            super(bubbleBinding != null? bubbleBinding.getRoot() : contentBinding.getRoot());
            this.bubbleBinding = bubbleBinding;
            this.contentBinding = contentBinding;
        }
    }

    /**
     * A saved target position; replaying it goes back through the outer smoothScrollToPosition,
     * which saves it again if the list is not idle.
     */
    private final class PendingScroll
    {
        private int position;

        public PendingScroll(int position)
        {
            this.position = position;
        }

        public final void scrollToSavedPosition()
        {
            MessageRecyclerView.this.smoothScrollToPosition(position);
        }
    }
}
