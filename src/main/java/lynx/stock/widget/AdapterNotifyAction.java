/*
 * Rx callback that ignores the emitted value and calls notifyDataSetChanged on the pager adapter,
 * so every emission makes it refresh all its data.
 */
package lynx.stock.widget;

final class AdapterNotifyAction implements rx.functions.Action1 {
    private final ViewModelPagerAdapter adapter;

    private AdapterNotifyAction(final ViewModelPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public static rx.functions.Action1 create(final ViewModelPagerAdapter adapter) {
        return new AdapterNotifyAction(adapter);
    }

    @Override
    public void call(final Object o) {
        this.adapter.notifyDataSetChanged();
    }
}
