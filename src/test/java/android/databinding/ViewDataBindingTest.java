package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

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

    /** Each layout tagged as a binding layout, inflated as the app does it, gets its binding class. */
    @Test
    public void everyBindingLayoutInflatesThroughTheMapperIntoItsBinding() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            int id = field.getInt(null);
            // The root's tag, or for a merge its first child's, as the layout file has it.
            XmlResourceParser xml = context.getResources().getLayout(id);
            boolean merge = false;
            String tag = null;
            for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if ("merge".equals(xml.getName())) {
                        merge = true;
                        continue;
                    }
                    tag = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tag");
                    break;
                }
            }
            xml.close();
            if (tag == null || !tag.startsWith("layout/")) {
                continue;
            }
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), merge);
                if (binding == null) {
                    failed.add(field.getName() + ": no binding");
                }
            } catch (RuntimeException e) {
                failed.add(field.getName() + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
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
