/*
 * Connects XML attributes in data-binding layouts to views. Most adapters pair an attribute id
 * with a small setter object that writes one value into the view, and pass both, with the view and
 * an Observable, to one of the ObservableUtils bind methods. A few map the observable first, and
 * the click and checked-change adapters set a listener directly. Where several adapters share an
 * XML name such as android:src or android:visibility, data binding picks one by parameter type.
 * The plain static methods near the end mostly forward unchanged to an adapter, and the class
 * itself keeps no state.
 */
package com.fenterex.util;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Dimension;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.lang.reflect.Constructor;

import com.fenterex.sdkutils.SdkVersion;
import kik.core.interfaces.PagedSource;
import lynx.stock.R;
import lynx.stock.chat.vm.IListViewModel;
import lynx.stock.util.ErrorLogger;
import lynx.stock.widget.ViewModelRecyclerAdapter;

import rx.Observable;

/**
 * Data binding adapters that bind observables and values to view attributes.
 */
public final class BindingAdapters
{
    /**
     * Each adapter of this shape passes the framework attribute id matching its XML attribute, a
     * setter wrapping the view, the view and the observable; a null observable is handed to
     * ObservableUtils unchanged.
     */
    @BindingAdapter("android:text")
    public static void bindText(TextView view, @Nullable Observable<String> textObservable)
    {
        ObservableUtils.bindValue(android.R.attr.text, TextSetter.create(view), view, textObservable);
    }

    /**
     * Only an EditText can take android:hint through this adapter, because HintSetter needs one.
     */
    @BindingAdapter("android:hint")
    public static void bindHint(EditText view, @Nullable Observable<String> textObservable)
    {
        ObservableUtils.bindValue(android.R.attr.hint, HintSetter.create(view), view, textObservable);
    }

    /**
     * Binds under android.R.attr.drawable rather than an imageLevel id; LevelDrawableSetter needs
     * the ImageView's drawable to be a LevelListDrawable and each value to be an IntHolder or
     * null, so this raw Observable must emit those.
     */
    @BindingAdapter("android:imageLevel")
    public static void bindImageLevel(ImageView view, Observable valueObservable)
    {
        ObservableUtils.bindValue(android.R.attr.drawable, LevelDrawableSetter.create(view), view, valueObservable);
    }

    /**
     * The XML name is the unprefixed width, while the id passed is android.R.attr.layout_width;
     * the height adapter below follows the same pattern.
     */
    @BindingAdapter("width")
    public static void bindWidth(View view, Observable<Integer> layoutWidthObservable)
    {
        ObservableUtils.bindDimension(android.R.attr.layout_width, LayoutWidthSetter.create(view), view, layoutWidthObservable);
    }

    @BindingAdapter("android:minHeight")
    public static void bindMinHeight(View view, @Nullable Observable<Integer> minHeightObservable)
    {
        ObservableUtils.bindDimension(android.R.attr.minHeight, MinimumHeightSetter.create(view), view, minHeightObservable);
    }

    @BindingAdapter("height")
    public static void bindHeight(View view, Observable<Integer> layoutHeightObservable)
    {
        ObservableUtils.bindDimension(android.R.attr.layout_height, LayoutHeightSetter.create(view), view, layoutHeightObservable);
    }

    @BindingAdapter("android:textColor")
    public static void bindTextColor(TextView view, @Nullable Observable<Integer> colorObservable)
    {
        ObservableUtils.bindInteger(android.R.attr.textColor, TextColorSetter.create(view), view, colorObservable);
    }

    @BindingAdapter("android:alpha")
    public static void bindAlpha(View view, Observable<Float> alphaObservable)
    {
        ObservableUtils.bindFloat(android.R.attr.alpha, AlphaSetter.create(view), view, alphaObservable);
    }

    /**
     * TextSizeSetter applies the Integer in sp, so 16 means 16sp and not 16 pixels.
     */
    @BindingAdapter("android:textSize")
    public static void bindTextSize(TextView view, @Nullable Observable<Integer> textSizeObservable)
    {
        ObservableUtils.bindInteger(android.R.attr.textSize, TextSizeSetter.create(view), view, textSizeObservable);
    }

    /**
     * Four android:src adapters take different observable types, and data binding picks one by the
     * type of the bound expression: Bitmap, Drawable, Integer resource id or PagedSource of
     * Bitmap.
     */
    @BindingAdapter("android:src")
    public static void bindBitmapSrc(ImageView view, @Nullable Observable<Bitmap> bitmapObservable)
    {
        rx.functions.Action1 setter = ImageBitmapSetter.create(view);
        ImageBitmapClearer.create(view);
        ObservableUtils.bindImageSource(android.R.attr.src, setter, view, bitmapObservable, null);
    }

    @BindingAdapter("android:src")
    public static void bindDrawableSrc(ImageView view, @Nullable Observable<Drawable> drawableObservable)
    {
        rx.functions.Action1 setter = ImageDrawableSetter.create(view);
        ImageBitmapResetter.create(view);
        ObservableUtils.bindImageSource(android.R.attr.src, setter, view, drawableObservable, null);
    }

    @BindingAdapter("android:src")
    public static void bindResourceSrc(ImageView view, @Nullable Observable<Integer> resourceObservable)
    {
        rx.functions.Action1 setter = ImageResourceSetter.create(view);
        // A resource id of 0 is passed as the default for this overload, while the Bitmap and
        // Drawable overloads pass null.
        Integer defaultResource = 0;
        ImageBitmapNuller.create(view);
        ObservableUtils.bindImageSource(android.R.attr.src, setter, view, resourceObservable, defaultResource);
    }

    @BindingAdapter("android:src")
    public static void bindImageRequest(ImageView imageView, @Nullable Observable<PagedSource<Bitmap>> pagedSourceObservable)
    {
        // MeasuredImageMapper asks for the page at the view's measured width and height, so
        // neither layout dimension may be WRAP_CONTENT; fixed sizes and MATCH_PARENT pass. The
        // view must already have layout params, or reading width throws NullPointerException.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if(layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT || layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT)
        {
            throw new IllegalArgumentException("You cannot bind an ImageRequester against an ImageView with height or width set to WRAP_CONTENT. See binding adapter documentation for more details.");
        }

        // Each PagedSource is flatMapped into a page request at the current measured size, and
        // ImageBitmapAssigner shows each resulting bitmap. ImageBitmapUnsetter is passed as the
        // clear action, which sets a null bitmap, and a null observable stays null.
        ObservableUtils.bindWithClearAction(android.R.attr.src, ImageBitmapAssigner.create(imageView), imageView, pagedSourceObservable == null ? null : pagedSourceObservable.flatMap(MeasuredImageMapper.create(imageView)), null, ImageBitmapUnsetter.create(imageView), true);
    }

    @BindingAdapter("android:textColorLink")
    public static void bindTextColorLink(TextView view, @Nullable Observable<Integer> colorObservable)
    {
        ObservableUtils.bindInteger(android.R.attr.textColorLink, LinkTextColorSetter.create(view), view, colorObservable);
    }

    /**
     * An Integer bound to android:background is treated as a drawable resource id; the
     * backgroundColor adapter is the one that takes a color int.
     */
    @BindingAdapter("android:background")
    public static void bindBackground(View view, @Nullable Observable<Integer> backgroundObservable)
    {
        ObservableUtils.bindInteger(android.R.attr.background, BackgroundResourceSetter.create(view), view, backgroundObservable);
    }

    @BindingAdapter({"model", "itemCreator"})
    public static void bindItemAdapter(RecyclerView recyclerView, @Nullable IListViewModel listModel, final String viewHolderFactory)
    {
        if(listModel == null)
        {
            // A null model clears the adapter instead of building one.
            recyclerView.setAdapter(null);
            return;
        }

        // itemCreator must be the fully qualified name of a ViewHolderFactory class with a public
        // no-argument constructor, because the factory is built through Class.forName and
        // getConstructor.
        ViewModelRecyclerAdapter.ViewHolderFactory factory = null;
        try
        {
            Class<?> factoryClass = Class.forName(viewHolderFactory);
            Constructor<?> construct = factoryClass.getConstructor();
            factory = (ViewModelRecyclerAdapter.ViewHolderFactory)construct.newInstance();
        }
        catch(Exception e)
        {
            // If reportOrThrow returns instead of throwing, factory is still null when the adapter
            // below is created.
            ErrorLogger.reportOrThrow(e);
        }

        // A new adapter is built on every call and replaces any previous one on the RecyclerView.
        recyclerView.setAdapter(new ViewModelRecyclerAdapter<>(factory, listModel));
    }

    @BindingAdapter("backgroundColor")
    public static void bindBackgroundColor(View view, @Nullable Observable<Integer> backgroundColorObservable)
    {
        // Uses the app's R.attr.backgroundColor id and setBackgroundColor, so the value is a color
        // int such as 0xFFFF0000 and not a resource id.
        ObservableUtils.bindInteger(R.attr.backgroundColor, BackgroundColorSetter.create(view), view, backgroundColorObservable);
    }

    @BindingAdapter("bottom_translate_visibility")
    public static void bindTranslateVisibility(View view, @Nullable Observable<Boolean> visibilityObservable){
        // AnimatedVisibilitySetter receives the Boolean values directly, with no mapper in
        // between, and null is passed as the default.
        ObservableUtils.bindWithDefault(android.R.attr.visibility, AnimatedVisibilitySetter.create(view), view, visibilityObservable,null);
    }

    @BindingAdapter({"fade_visibility", "fade_duration"})
    public static void bindFadeVisibility(View view, @Nullable Observable<Boolean> visibilityObservable, int fadeDuration){
        // One duration serves for both fading in and fading out.
        bindFadeVisibilityWithDurations(view,visibilityObservable, fadeDuration, fadeDuration);
    }

    @BindingAdapter("fade_visibility")
    public static void bindFadeVisibilityDefault(View view, @Nullable Observable<Boolean> visibilityObservable){

        // Without fade_duration, fade-in gets 400 and fade-out gets 0, so only showing the view is
        // given a nonzero duration.
        bindFadeVisibilityWithDurations(view,visibilityObservable, 400,0);
    }

    private static void bindFadeVisibilityWithDurations(View view, @Nullable Observable<Boolean> visibilityObservable, int fadeInDuration, int fadeOutDuration){
        // The fader is built once per binding with both durations, and null is passed as the
        // default.
        ObservableUtils.bindWithDefault(android.R.attr.visibility, AnimatedVisibilityFader.create(view, fadeInDuration, fadeOutDuration), view, visibilityObservable, null);
    }

    @BindingAdapter("invisibility")
    public static void bindInvisibility(View view, @Nullable Observable<Boolean> visibilityObservable)
    {
        // The Boolean goes through BooleanToInvisibleMapper, and View.INVISIBLE is the default; an
        // INVISIBLE view keeps its layout space, unlike the GONE default of bindGoneVisibility.
        ObservableUtils.bindWithDefault(android.R.attr.visibility, IntegerVisibilitySetter.create(view), view, visibilityObservable == null ? null : visibilityObservable.map(BooleanToInvisibleMapper.getInstance()), View.INVISIBLE);
    }

    @BindingAdapter("android:visibility")
    public static void bindGoneVisibility(View view, @Nullable Observable<Boolean> visibilityObservable)
    {
        // View.GONE is the default here, and a GONE view takes no layout space.
        ObservableUtils.bindWithDefault(android.R.attr.visibility, IntegerVisibilitySetter.create(view), view, visibilityObservable == null ? null : visibilityObservable.map(BooleanToGoneMapper.getInstance()), View.GONE);
    }

    @BindingAdapter("android:enabled")
    public static void bindEnabled(View view, @Nullable Observable<Boolean> enabledObservable)
    {
        ObservableUtils.bindValue(android.R.attr.enabled, EnabledSetter.create(view), view, enabledObservable);
    }

    @BindingAdapter("android:layout_alignParentLeft")
    public static void bindAlignParentLeft(View view, @Nullable Observable<Boolean> visibilityObservable)
    {
        // Both parent-alignment adapters pass false as their default, as bindChecked does, while
        // the clickable adapters pass true.
        ObservableUtils.bindWithDefault(android.R.attr.layout_alignParentLeft, LeftAlignRuleSetter.create(view), view, visibilityObservable, false);
    }

    @BindingAdapter("android:layout_alignParentRight")
    public static void bindAlignParentRight(View view, @Nullable Observable<Boolean> visibilityObservable)
    {
        ObservableUtils.bindWithDefault(android.R.attr.layout_alignParentRight, RightAlignRuleSetter.create(view), view, visibilityObservable, false);
    }

    @BindingAdapter("android:visibility")
    public static void bindVisibilityFromString(View view, @Nullable Observable<String> visibilityObservable) {
        // The string goes through two mappers in turn, NotEmptyStringMapper and then
        // BooleanToGoneMapper. GONE is the fallback.
        ObservableUtils.bindWithDefault(android.R.attr.visibility, IntegerVisibilitySetter.create(view), view, (visibilityObservable == null)
                ? null
                : visibilityObservable.map(NotEmptyStringMapper.getInstance()).map(BooleanToGoneMapper.getInstance()), View.GONE);
    }

    @BindingAdapter("android:visibility")
    public static void bindVisibilityFromBitmap(View view, @Nullable Observable<Bitmap> visibilityObservable) {
        // Unlike the other visibility adapters, a null observable is not passed through as null;
        // Observable.just(View.GONE) is bound in its place, with GONE also as the fallback.
        ObservableUtils.bindWithDefault(android.R.attr.visibility, IntegerVisibilitySetter.create(view), view, (visibilityObservable == null)
                ? Observable.just(View.GONE)
                : visibilityObservable.map(BitmapToVisibilityMapper.getInstance()), View.GONE);
    }

    @BindingAdapter("android:checked")
    public static void bindChecked(CompoundButton view, @Nullable Observable<Boolean> checkedObservable) {
        ObservableUtils.bindWithDefault(android.R.attr.checked, CheckedSetter.create(view), view, checkedObservable, false);
    }

    @BindingAdapter("android:onClick")
    public static void bindOnClick(View view, @Nullable Runnable onClickRunnable) {
        // setOnClickListener replaces any earlier listener, so a later click binding on the same
        // view wins; the Runnable may be null and is handed to ClickRunnableListener as is.
        view.setOnClickListener(ClickRunnableListener.create(onClickRunnable));
    }

    @BindingAdapter("onLongClick")
    public static void bindOnLongClick(View view, @Nullable final Runnable onLongClickRunnable)
    {
        view.setOnLongClickListener(LongClickRunnableListener.create(onLongClickRunnable));
    }

    /**
     * This android:paddingTop overload takes a plain int and hands it to applyValue with the same
     * PaddingTopSetter that the Observable overload below binds by attribute id.
     */
    @BindingAdapter("android:paddingTop")
    public static void bindPaddingTop(View view, @Dimension(unit = Dimension.PX) int value) {
        ObservableUtils.applyValue(view, PaddingTopSetter.create(view), value);
    }

    @BindingAdapter("android:paddingTop")
    public static void bindPaddingTopValue(View view, Observable<Integer> valueObservable) {
        ObservableUtils.bindDimension(android.R.attr.paddingTop, PaddingTopSetter.create(view), view, valueObservable);
    }

    @BindingAdapter("android:paddingLeft")
    public static void bindPaddingLeft(View view, Observable<Integer> valueObservable)
    {
        ObservableUtils.bindDimension(android.R.attr.paddingLeft, PaddingLeftSetter.create(view), view, valueObservable);
    }

    /**
     * Plain int counterpart of bindPaddingBottomValue, sharing PaddingBottomSetter with it.
     */
    @BindingAdapter("android:paddingBottom")
    public static void bindPaddingBottom(View view, int value) {
        ObservableUtils.applyValue(view, PaddingBottomSetter.create(view), value);
    }

    @BindingAdapter("android:paddingBottom")
    public static void bindPaddingBottomValue(View view, Observable<Integer> valueObservable) {
        ObservableUtils.bindDimension(android.R.attr.paddingBottom, PaddingBottomSetter.create(view), view, valueObservable);
    }

    @BindingAdapter("android:paddingRight")
    public static void bindPaddingRight(View view, Observable<Integer> valueObservable)
    {
        ObservableUtils.bindDimension(android.R.attr.paddingRight, PaddingRightSetter.create(view), view, valueObservable);
    }

    @BindingAdapter("android:visibility")
    public static void bindVisibility(View view, boolean value)
    {
        // This is the plain boolean overload of android:visibility: true shows the view, and false
        // hides it with GONE rather than INVISIBLE, so it takes no space.
        if(value)
        {
            view.setVisibility(View.VISIBLE);
        }
        else
        {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("android:longClickable")
    public static void bindLongClickable(View view, @Nullable Observable<Boolean> longClickableObservable)
    {
        ObservableUtils.bindWithDefault(android.R.attr.longClickable, LongClickableSetter.create(view), view, longClickableObservable, true);
    }

    @BindingAdapter("android:clickable")
    public static void bindClickable(View view, @Nullable Observable<Boolean> clickableObservable)
    {
        ObservableUtils.bindWithDefault(android.R.attr.clickable, ClickableSetter.create(view), view, clickableObservable, true);
    }

    @BindingAdapter("android:letterSpacing")
    public static void bindLetterSpacing(TextView view, @Nullable Observable<Float> spacingObservable)
    {
        // TextView.setLetterSpacing exists only from API 21 (Lollipop); on older versions the
        // observable is never handed to ObservableUtils.
        if(SdkVersion.isAtLeast(Build.VERSION_CODES.LOLLIPOP))
        {
            ObservableUtils.bindFloat(android.R.attr.letterSpacing, LetterSpacingSetter.create(view), view, spacingObservable);
        }
    }

    @BindingAdapter("android:gravity")
    public static void bindGravity(TextView view, @Nullable Observable<Integer> gravityObservable)
    {
        ObservableUtils.bindInteger(android.R.attr.gravity, GravitySetter.create(view), view, gravityObservable);
    }

    @BindingAdapter("item_position")
    public static void bindItemPosition(ViewPager view, @Nullable Observable<Integer> positionObservable)
    {
        // App-defined R.attr ids are used for attributes that are not framework attributes, such
        // as item_position and the two scroll attributes.
        ObservableUtils.bindInteger(R.attr.item_position, ViewPagerItemSetter.create(view), view, positionObservable);
    }

    @BindingAdapter("smoothScrollToPosition")
    public static void bindSmoothScrollToPosition(final RecyclerView recyclerView, @Nullable Observable<Integer> positionObservable)
    {
        ObservableUtils.bindInteger(R.attr.smoothScrollToPosition, SmoothScrollPositionSetter.create(recyclerView), recyclerView, positionObservable);
    }

    @BindingAdapter("scrollToPosition")
    public static void bindScrollToPosition(final RecyclerView recyclerView, @Nullable Observable<Integer> positionObservable)
    {
        ObservableUtils.bindInteger(R.attr.scrollToPosition, ScrollPositionSetter.create(recyclerView), recyclerView, positionObservable);
    }

    @BindingAdapter("model")
    public static void bindModel(final RecyclerView recyclerView, @Nullable IListViewModel listModel)
    {
        // Unlike bindItemAdapter, the RecyclerView itself is cast to ViewHolderFactory, so it must
        // implement that interface or a ClassCastException is thrown; a null model is passed into
        // the adapter rather than clearing it.
        recyclerView.setAdapter(new ViewModelRecyclerAdapter<>((ViewModelRecyclerAdapter.ViewHolderFactory)recyclerView, listModel));
    }

    @BindingAdapter("elevation")
    public static void bindElevation(View view, Observable<Float> elevationObservable)
    {
        ObservableUtils.bindFloat(R.attr.elevation, ElevationSetter.create(view), view, elevationObservable);
    }

    @BindingAdapter("selected")
    public static void bindSelected(View view, @Nullable Observable<Boolean> selectedObservable)
    {
        ObservableUtils.bindValue(R.attr.selected, SelectedSetter.create(view), view, selectedObservable);
    }

    @BindingAdapter("onCheckedChange")
    public static void bindOnCheckedChange(SwitchCompat view, rx.functions.Action1<Boolean> checkedChangeRunnable)
    {
        // Replaces any earlier checked-change listener on the switch.
        view.setOnCheckedChangeListener(CheckedChangeAdapter.create(checkedChangeRunnable));
    }

    @BindingAdapter("imageLevel")
    public static void bindImageLevelValue(ImageView view, Observable<Integer> imageLevelObservable)
    {
        ObservableUtils.bindInteger(R.attr.imageLevel, ImageLevelSetter.create(view), view, imageLevelObservable);
    }

    @BindingAdapter("onClickDebounce")
    public static void bindOnClickDebounce(View view, @Nullable Runnable onClickRunnable)
    {
        view.setOnClickListener(DebouncedClickListener.create(view, onClickRunnable));
    }

    @BindingAdapter("android:rating")
    public static void bindRating(RatingBar view, @Nullable Observable<Float> ratingObservable)
    {
        ObservableUtils.bindFloat(android.R.attr.rating, RatingSetter.create(view), view, ratingObservable);
    }

    // The names the binding classes call for the adapters above.

    public static void setGoneVisibility(View view, @Nullable Observable<Boolean> visibilityObservable)
    {
        bindGoneVisibility(view, visibilityObservable);
    }

    public static void setVisibility(View view, boolean value)
    {
        bindVisibility(view, value);
    }

    /**
     * Forwards to the INVISIBLE variant, while setGoneVisibility forwards to the GONE one.
     */
    public static void setVisibleOrInvisible(View view, @Nullable Observable<Boolean> visibilityObservable)
    {
        bindInvisibility(view, visibilityObservable);
    }

    public static void setText(TextView view, @Nullable Observable<String> textObservable)
    {
        bindText(view, textObservable);
    }

    /** The text, and the view shown only while the text is not empty. */
    public static void setVisibleTextNotEmpty(TextView view, @Nullable Observable<String> textObservable)
    {
        // The same observable is handed to both adapters, which makes one text binding and one
        // visibility binding on the view.
        bindText(view, textObservable);
        bindVisibilityFromString(view, textObservable);
    }

    public static void bindTextVisibility(View view, @Nullable Observable<String> textObservable)
    {
        bindVisibilityFromString(view, textObservable);
    }

    public static void bindBitmapVisibility(View view, @Nullable Observable<Bitmap> bitmapObservable)
    {
        bindVisibilityFromBitmap(view, bitmapObservable);
    }

    /**
     * setOnClick, setOnClickAction, bindClickAction and bindOnTap all forward to bindOnClick, so
     * they set the one click listener, and whichever runs last replaces the others.
     */
    public static void setOnClick(View view, @Nullable Runnable onClickRunnable)
    {
        bindOnClick(view, onClickRunnable);
    }

    public static void setOnClickAction(View view, @Nullable Runnable onClickRunnable)
    {
        bindOnClick(view, onClickRunnable);
    }

    public static void bindClickAction(View view, @Nullable Runnable onClickRunnable)
    {
        bindOnClick(view, onClickRunnable);
    }

    public static void bindOnTap(View view, @Nullable Runnable onClickRunnable)
    {
        bindOnClick(view, onClickRunnable);
    }

    public static void setOnLongClick(View view, @Nullable Runnable onLongClickRunnable)
    {
        bindOnLongClick(view, onLongClickRunnable);
    }

    public static void setImageUrl(ImageView view, @Nullable Observable<PagedSource<Bitmap>> pagedSourceObservable)
    {
        // Both image-source names forward to bindImageRequest, so the WRAP_CONTENT check applies
        // to them too.
        bindImageRequest(view, pagedSourceObservable);
    }

    public static void bindImageSource(ImageView view, @Nullable Observable<PagedSource<Bitmap>> pagedSourceObservable)
    {
        bindImageRequest(view, pagedSourceObservable);
    }

    public static void bindImageResource(ImageView view, @Nullable Observable<Integer> resourceObservable)
    {
        bindResourceSrc(view, resourceObservable);
    }

    @BindingAdapter("android:minWidth")
    public static void bindMinWidth(final View view, @Nullable Observable<Integer> minWidthObservable)
    {
        // A lambda stands in for a setter class here; bindDimension hands it each Integer, which
        // is unboxed for setMinimumWidth.
        ObservableUtils.bindDimension(android.R.attr.minWidth, width -> view.setMinimumWidth(width), view, minWidthObservable);
    }

    /** An int as the level of the view's background: the imageLevel of a view that is not an ImageView. */
    public static void bindIntValue(final View view, @Nullable Observable<Integer> valueObservable)
    {
        // Reuses R.attr.imageLevel as the attribute id, the same id bindImageLevelValue passes.
        // The level goes to the background drawable, and a view with no background ignores the
        // value.
        ObservableUtils.bindInteger(R.attr.imageLevel, level -> {
            if (view.getBackground() != null) {
                view.getBackground().setLevel(level);
            }
        }, view, valueObservable);
    }

    /** The view's activated state, which its state-list drawables show. */
    public static void bindState(View view, boolean active)
    {
        // true sets the activated flag and false clears it, with no observable involved.
        view.setActivated(active);
    }

    /**
     * Gives Action1 of Integer its own name, so a lambda or class can be declared with this one
     * type; it adds no methods.
     */
    public interface IntegerCallback extends rx.functions.Action1<Integer>
    {
    }
}
