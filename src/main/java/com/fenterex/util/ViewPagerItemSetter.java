/*
 * Rx action that switches the ViewPager to each emitted page index; the pager clamps an
 * out-of-range index to its adapter's first or last page.
 */
package com.fenterex.util;

import android.support.v4.view.ViewPager;

final class ViewPagerItemSetter implements rx.functions.Action1 {
    private final ViewPager pager;

    private ViewPagerItemSetter(ViewPager pager) {
        this.pager = pager;
    }

    public static rx.functions.Action1 create(ViewPager pager) {
        return new ViewPagerItemSetter(pager);
    }

    @Override
    public final void call(Object o) {
        pager.setCurrentItem((int) o);
    }
}
