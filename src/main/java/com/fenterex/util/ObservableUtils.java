/*
 * Builds view bindings over RxJava 1 observables and the boolean, text and comparison transforms
 * fed into them. Every bind variant ends in bindInternal, which keeps a SparseArray of
 * subscriptions in a view tag, one per attribute id, unsubscribing the old one before subscribing
 * the new. The transforms mostly return null for a null source, so a chain over a missing
 * observable reaches bind as null and applies the default; booleanOrFalse instead yields an
 * observable of false. In the transforms that read booleans, a null value counts as false.
 */
package com.fenterex.util;

import android.text.TextUtils;
import android.view.View;
import android.util.SparseArray;

import java.util.Arrays;

import lynx.stock.R;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Binds observables to views and derives the observables that bindings read. A view holds one
 * binding per attribute: binding the attribute again ends the previous subscription. A null
 * observable binds nothing and, where the call names one, applies the default value. Values reach
 * the view on the main thread.
 */
public final class ObservableUtils
{
    private ObservableUtils()
    {
    }

    /**
     * hasDefault separates no default from a default of null; clearAction runs only when an
     * existing binding is replaced. An error from the observable ends the subscription silently
     * and leaves the view's last value in place.
     */
    private static <T> void bindInternal(int attr, Action1<? super T> setter, View view, Observable<T> observable, boolean hasDefault, T defaultValue, Runnable clearAction)
    {
        // The view holds its own subscriptions: no static map keeps it alive once its screen is gone.
        @SuppressWarnings("unchecked")
        SparseArray<Subscription> viewBindings = (SparseArray<Subscription>) view.getTag(R.id.observable_bindings);
        // The first binding on a view creates the array and stores it in the tag, so later calls
        // for any attribute find it.
        if (viewBindings == null) {
            viewBindings = new SparseArray<>();
            view.setTag(R.id.observable_bindings, viewBindings);
        }
        Subscription previous = viewBindings.get(attr);
        if (previous != null) {
            previous.unsubscribe();
            viewBindings.remove(attr);
            if (clearAction != null) {
                clearAction.run();
            }
        }
        // A null observable still removes the previous binding above; without a default the view
        // keeps whatever it last showed.
        if (observable == null) {
            if (hasDefault) {
                setter.call(defaultValue);
            }
            return;
        }
        // a view changes on the main thread, whatever thread the value comes on
        viewBindings.put(attr, observable.observeOn(SchedulerUtils.mainThread()).subscribe(
                value -> setter.call(value == null && hasDefault ? defaultValue : value),
                error -> { }));
    }

    /**
     * No default: a null value from the stream reaches the setter as null.
     */
    public static <T> void bind(int attr, Action1<? super T> setter, View view, Observable<T> observable)
    {
        bindInternal(attr, setter, view, observable, false, null, null);
    }

    /**
     * With a default, both a null observable and each null value it emits give the setter
     * defaultValue.
     */
    public static <T> void bind(int attr, Action1<? super T> setter, View view, Observable<T> observable, T defaultValue)
    {
        bindInternal(attr, setter, view, observable, true, defaultValue, null);
    }

    /**
     * bindWithDefault and the other named variants below only pass through to bind, with or
     * without a default as their parameters show.
     */
    public static <T> void bindWithDefault(int attr, Action1<? super T> setter, View view, Observable<T> observable, T defaultValue)
    {
        bind(attr, setter, view, observable, defaultValue);
    }

    public static <T> void bindAttribute(int attr, Action1<? super T> setter, View view, Observable<T> observable)
    {
        bind(attr, setter, view, observable);
    }

    public static <T> void bindAttribute(int attr, Action1<? super T> setter, View view, Observable<T> observable, T defaultValue)
    {
        bind(attr, setter, view, observable, defaultValue);
    }

    public static <T> void bindAttributeWithDefault(int attr, Action1<? super T> setter, View view, Observable<T> observable, T defaultValue)
    {
        bind(attr, setter, view, observable, defaultValue);
    }

    public static <T> void bindAsyncAttribute(int attr, Action1<? super T> setter, View view, Observable<T> observable, T defaultValue)
    {
        bind(attr, setter, view, observable, defaultValue);
    }

    public static <T> void bindImageSource(int attr, Action1<? super T> setter, View view, Observable<T> observable, T defaultValue)
    {
        bind(attr, setter, view, observable, defaultValue);
    }

    /** Like bindWithDefault; when clearOnRebind is set, clearAction runs as a binding is replaced. */
    public static <T> void bindWithClearAction(int attr, Action1<? super T> setter, View view, Observable<T> observable, T defaultValue, Runnable clearAction, boolean clearOnRebind)
    {
        // clearOnRebind false drops clearAction, making this the same as bind with a default.
        bindInternal(attr, setter, view, observable, true, defaultValue, clearOnRebind ? clearAction : null);
    }

    public static <T> void bindToView(int attr, Action1<? super T> setter, View view, Observable<T> observable)
    {
        bind(attr, setter, view, observable);
    }

    public static <T> void bindValue(int attr, Action1<? super T> setter, View view, Observable<T> observable)
    {
        bind(attr, setter, view, observable);
    }

    /**
     * A boolean attribute falls back to false when the source is null or emits null.
     */
    public static void bindBoolean(int attr, Action1<? super Boolean> setter, View view, Observable<Boolean> observable)
    {
        bind(attr, setter, view, observable, false);
    }

    public static void bindBooleanAttribute(int attr, Action1<? super Boolean> setter, View view, Observable<Boolean> observable)
    {
        bind(attr, setter, view, observable, false);
    }

    /**
     * Numbers get no default, so a null value reaches the setter as null.
     */
    public static void bindInteger(int attr, Action1<? super Integer> setter, View view, Observable<Integer> observable)
    {
        bind(attr, setter, view, observable);
    }

    public static void bindFloat(int attr, Action1<? super Float> setter, View view, Observable<Float> observable)
    {
        bind(attr, setter, view, observable);
    }

    public static void bindDimension(int attr, Action1<? super Integer> setter, View view, Observable<Integer> observable)
    {
        bind(attr, setter, view, observable);
    }

    /**
     * Calls the setter once, now, on the caller's thread; it neither reads nor changes the view's
     * bindings.
     */
    public static <T> void applyValue(View view, Action1<? super T> setter, T value)
    {
        setter.call(value);
    }

    public static Observable<Boolean> negate(Observable<Boolean> observable)
    {
        // null counts as false, so negate turns null into true; a null source stays null.
        return observable == null ? null : observable.map(value -> value == null || !value);
    }

    public static Observable<Boolean> not(Observable<Boolean> observable)
    {
        return negate(observable);
    }

    public static Observable<Boolean> invert(Observable<Boolean> observable)
    {
        return negate(observable);
    }

    public static Observable<Boolean> booleanOrFalse(Observable<Boolean> observable)
    {
        // Unlike the other transforms, a missing source gives a constant false instead of null, so
        // a binding shows false rather than its default.
        return observable == null ? Observable.just(false) : observable.map(value -> value != null && value);
    }

    /** Enabled while the value (a trophy still locked, as TrophyViewModel gives it) is false or null. */
    public static Observable<Boolean> toEnabled(Observable<Boolean> observable)
    {
        return negate(observable);
    }

    /** Half opacity while the value (a trophy still locked) is true, full otherwise. */
    public static Observable<Float> toAlpha(Observable<Boolean> observable)
    {
        return observable == null ? null : observable.map(value -> value != null && value ? 0.5f : 1.0f);
    }

    public static Observable<Integer> booleanToInt(Observable<Boolean> observable)
    {
        return observable == null ? null : observable.map(value -> value != null && value ? 1 : 0);
    }

    public static Observable<String> asText(Observable<?> observable)
    {
        // null stays null rather than becoming the text "null" that String.valueOf would give.
        return observable == null ? null : observable.map(value -> value == null ? null : String.valueOf(value));
    }

    public static Observable<Boolean> isEmpty(Observable<? extends CharSequence> observable)
    {
        // TextUtils.isEmpty treats null and zero-length text alike as empty; a blank string such
        // as " " is not empty here, unlike for hasText.
        return observable == null ? null : observable.map(value -> TextUtils.isEmpty(value));
    }

    public static Observable<Boolean> isNotEmpty(Observable<? extends CharSequence> observable)
    {
        return negate(isEmpty(observable));
    }

    /** True when the text holds more than white space. */
    public static Observable<Boolean> hasText(Observable<? extends CharSequence> observable)
    {
        return observable == null ? null : observable.map(value -> value != null && value.toString().trim().length() > 0);
    }

    public static Observable<Boolean> isNull(Observable<?> observable)
    {
        return observable == null ? null : observable.map(value -> value == null);
    }

    public static Observable<Boolean> isNotNull(Observable<?> observable)
    {
        return negate(isNull(observable));
    }

    /** The values that are not null. */
    public static <T> Observable<T> nonNull(Observable<T> observable)
    {
        // Dropping nulls means a bind default never applies to them; the view keeps its previous
        // value instead.
        return observable == null ? null : observable.filter(value -> value != null);
    }

    public static <T> Observable<Boolean> equalTo(Observable<T> observable, T expected)
    {
        // A null value equals only a null expected, without calling equals on null.
        return observable == null ? null : observable.map(value -> value == null ? expected == null : value.equals(expected));
    }

    @SafeVarargs
    public static <T> Observable<Boolean> isAnyOf(Observable<T> observable, T... values)
    {
        // Membership uses equals through List.contains, so a null among values matches a null
        // emission.
        return observable == null ? null : observable.map(value -> Arrays.asList(values).contains(value));
    }

    @SafeVarargs
    public static <T> Observable<Boolean> isNoneOf(Observable<T> observable, T... values)
    {
        return negate(isAnyOf(observable, values));
    }

    public static <T> Observable<T> ternary(Observable<Boolean> condition, T ifTrue, T ifFalse)
    {
        // A null condition value picks ifFalse.
        return condition == null ? null : condition.map(value -> value != null && value ? ifTrue : ifFalse);
    }

    /** True while every source's latest value is true. */
    public static Observable<Boolean> and(Observable<Boolean>[] sources)
    {
        // combineLatest emits nothing until every source has emitted once, then recomputes on each
        // new value; a null latest value counts as false.
        return Observable.combineLatest(Arrays.asList(sources), values -> {
            for (Object value : values) {
                if (!Boolean.TRUE.equals(value)) {
                    return false;
                }
            }
            return true;
        });
    }

    public static Observable<Boolean> combine(Observable<Boolean>[] sources)
    {
        // Same observable as and.
        return and(sources);
    }

    /** True while any source's latest value is true. */
    public static Observable<Boolean> or(Observable<Boolean>[] sources)
    {
        // Same timing as and: nothing until every source has emitted, even if one is already true.
        return Observable.combineLatest(Arrays.asList(sources), values -> {
            for (Object value : values) {
                if (Boolean.TRUE.equals(value)) {
                    return true;
                }
            }
            return false;
        });
    }
}
