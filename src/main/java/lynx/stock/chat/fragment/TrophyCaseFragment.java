/*
 * Shows the trophy list through data binding. onCreateView injects the fragment, inflates
 * fragment_trophy_case, creates a TrophyListViewModel, attaches it and hands it to the binding. A
 * back press tells TrophyManager to dismiss seen trophies before the base class handles it.
 */
package lynx.stock.chat.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.ui.fragment.FragmentBase;

import javax.inject.Inject;

import kik.core.manager.TrophyManager;
import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.vm.TrophyListViewModel;
import lynx.stock.databinding.TrophyCaseBinding;

public class TrophyCaseFragment extends KikIqFragmentBase {

	/**
	 * Adds no members to FragmentBundle; it only gives this screen its own bundle type.
	 */
	public final static class TrophyCaseBundle extends FragmentBase.FragmentBundle {	}

	@Inject
	TrophyManager trophyManager;

	private TrophyListViewModel viewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		KikApplication.onScreenCreated();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Injection happens here rather than in onCreate, so trophyManager stays null until the
		// view is created.
		getCoreComponent().injectTrophyCaseFragment(this);
		TrophyCaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trophy_case, container, false);
		View view = binding.getRoot();

		viewModel = new TrophyListViewModel();
		attachVm(viewModel);
		binding.setViewModel(viewModel);
		return view;
	}

	@Override
	public boolean handleBackPress() {
		// Seen trophies are dismissed whether or not the base class then consumes the back press.
		trophyManager.dismissSeenTrophies();
		return super.handleBackPress();
	}

	@Override
	protected int getTitleResource() {
		return R.string.trophy_case_title;
	}
}
