/*
 * Frame layout that inflates the profile action item binding into itself and feeds it the icon
 * from the actionItemSrc XML attribute, then later the profile view model passed to setViewModel.
 * Every constructor ends in init, so the binding exists before setViewModel can be called.
 */
package lynx.stock.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import lynx.stock.R;
import lynx.stock.chat.vm.profile.ProfileViewModel;
import lynx.stock.databinding.ProfileActionItemBinding;

public class ActionItemFrameLayout extends FrameLayout {

    private ProfileViewModel viewModel;
    private ProfileActionItemBinding binding;
    private Drawable icon;

    public ActionItemFrameLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ActionItemFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ActionItemFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ActionItemFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ProfileActionItemBinding.inflate(inflater, this);

        // With the one-argument constructor attrs is null, so no attribute is found and the icon
        // is null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionItemFrameLayout);
        icon = a.getDrawable(R.styleable.ActionItemFrameLayout_actionItemSrc);
        // Recycled right after reading, because TypedArrays are pooled and must not be used once
        // recycled.
        a.recycle();

        binding.setIcon(icon);
    }

    public final void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        binding.setViewModel(this.viewModel);
    }

}
