package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import lynx.stock.R;
import lynx.stock.chat.vm.ToggleState;
import lynx.stock.databinding.DividerPairBinding;
import lynx.stock.databinding.KikBackButtonBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The data binding runtime under the app's binding classes and layouts. */
@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void viewsWithoutTagsAreFoundByTheirIds() {
        View root = LayoutInflater.from(context).inflate(R.layout.kik_back_button, null, false);

        KikBackButtonBinding binding = KikBackButtonBinding.bind(root, null);

        assertSame(root.findViewById(R.id.back_button), binding.backButtonFrame);
        assertSame(root.findViewById(R.id.back_button_image), binding.backButtonImage);
        assertSame(root.findViewById(R.id.title_view), binding.titleView);
        assertSame(binding, DataBindingUtil.getBinding(root));
    }

    @Test
    public void aLayoutWithTwoRootsRebindsOnTheMainThreadOnceAskedAndAtOnceWhenExecuted() {
        FrameLayout parent = new FrameLayout(context);
        LayoutInflater.from(context).inflate(R.layout.chats_search_divider, parent, true);
        View first = parent.getChildAt(0);
        View second = parent.getChildAt(1);

        DividerPairBinding binding = new DividerPairBinding(null, new View[] {first, second});
        binding.setViewModel(toggle(true));
        // Asked, not yet run: the pass waits for the main thread.
        assertEquals(View.VISIBLE, second.getVisibility());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.GONE, second.getVisibility());

        binding.setViewModel(toggle(false));
        binding.executePendingBindings();
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        // Either root leads to the one binding.
        assertSame(binding, DataBindingUtil.findBinding(second));
        assertSame(binding, DataBindingUtil.getBinding(first));
    }

    private static ToggleState toggle(final boolean visible) {
        return new ToggleState() {
            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public boolean isVisible() {
                return visible;
            }
        };
    }
}
