/*
 * Shows a theme picker dialog. onCreateView reads the preselected theme from the fragment
 * arguments through ThemePickerArgs, builds a ThemePickerViewModel from it and binds it to the
 * inflated layout. Both back paths hand cancellation to that view model. The view model field is
 * set only in onCreateView, so back handling relies on the view having been created first.
 */
package lynx.stock.chat.fragment.profile;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.ui.fragment.FragmentBase;

import javax.annotation.Nullable;

import kik.core.chat.profile.Theme;
import kik.core.util.StringUtils;

import lynx.stock.R;
import lynx.stock.chat.fragment.KikScopedDialogFragment;
import lynx.stock.chat.vm.chats.profile.ThemeGridViewModel;
import lynx.stock.chat.vm.chats.profile.ThemePickerViewModel;
import lynx.stock.databinding.ThemePickerBinding;

public class ThemePickerFragment extends KikScopedDialogFragment {

    private ThemeGridViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ThemePickerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_theme_picker, container, false);

        ThemePickerArgs args = new ThemePickerArgs();
        args.setBundle(getArguments());
        // A missing, empty or unrecognized key in the arguments yields null here, and that null
        // goes to the view model as is.
        Theme theme = args.getTheme();

        viewModel = attachVm(new ThemePickerViewModel(theme));
        binding.setProfile(viewModel);
        return binding.getRoot();
    }

    @Override
    public boolean handleBackPress() {
        viewModel.onCancel();
        // Returns true to report the press as handled; onHardBackPressed routes through here, so
        // both back paths cancel the same way.
        return true;
    }

    @Override
    public boolean onHardBackPressed() {
        return handleBackPress();
    }

    @Override
    protected int getTitleResource() {
        return R.string.profile_background_theme_picker_title;
    }

    public static final class ThemePickerArgs extends FragmentBase.FragmentBundle {

        private static final String THEME_KEY = "lynx.stock.chat.fragment.profile.ThemePickerFragment.FragmentBundle.THEME_KEY";

        public final ThemePickerArgs setTheme(@Nullable Theme theme) {
            // A null theme writes nothing, so any earlier value under THEME_KEY stays in the
            // bundle.
            if (null != theme) {
                putString(THEME_KEY, theme.name.key);
            }
            return this;
        }

        @Nullable
        public final Theme getTheme() {
            Theme theme = null;
            String themeName = getString(THEME_KEY);
            // Absent or empty names and keys that Theme.Name.forKey does not recognize both give
            // null; otherwise a new Theme is built from the name alone, not the instance that was
            // stored.
            if (!StringUtils.isEmpty(themeName)) {
                Theme.Name name = Theme.Name.forKey(themeName);
                if (null != name) {
                    theme = new Theme(name);
                }
            }
            return theme;
        }
    }
}
