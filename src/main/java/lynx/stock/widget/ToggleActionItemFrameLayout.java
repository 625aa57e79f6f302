/*
 * A custom frame layout that inflates a profile switch item binding into itself and reads one
 * drawable attribute from the ActionItemFrameLayout styleable. It hands that drawable to the
 * binding, then lets the caller attach a ProfileEditViewModel. Every constructor funnels into
 * init, so the binding already exists before setViewModel can be called.
 */
package lynx.stock.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import lynx.stock.R;
import lynx.stock.chat.vm.profile.ProfileEditViewModel;
import lynx.stock.databinding.ProfileSwitchItemBinding;

public class ToggleActionItemFrameLayout extends FrameLayout {
    private ProfileSwitchItemBinding binding;

    public ToggleActionItemFrameLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ToggleActionItemFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ToggleActionItemFrameLayout(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ToggleActionItemFrameLayout(Context context, AttributeSet attrs,
                                 int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        binding = ProfileSwitchItemBinding.inflate(LayoutInflater.from(context), this);

        // attrs is null when the one-argument constructor is used; obtainStyledAttributes then
        // returns defaults, so getDrawable(0) yields null and the binding gets a null drawable.
        // Index 0 is the first entry of the styleable array.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionItemFrameLayout);
        icon = a.getDrawable(0);
        // The TypedArray can't be read after recycle, so the drawable must be pulled out before
        // this line.
        a.recycle();

        binding.setDrawable(icon);
    }

    private Drawable icon;

    private ProfileEditViewModel viewModel;

    public final void setViewModel(ProfileEditViewModel viewModel) {
        this.viewModel = viewModel;

        binding.setViewModel(this.viewModel);
        // Applies the new view model right away instead of waiting for the next frame, so the
        // switch shows the model's state as soon as this returns.
        binding.executePendingBindings();
    }
}
