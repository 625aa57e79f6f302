/*
 * Shows a profile bio from an EditProfileViewModel in an expanding text view, setting the text on
 * the main thread each time the model's bio stream emits. setViewModel ends any earlier
 * subscription before starting a new one, and detaching from the window ends it too.
 */
package lynx.stock.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenterex.util.SchedulerUtils;

import lynx.stock.chat.KikApplication;
import lynx.stock.chat.vm.chats.profile.ChatInfoBioViewModel;
import lynx.stock.chat.vm.chats.profile.EditProfileViewModel;
import lynx.stock.widget.ExpandingTextView;

public class BioExpandableView extends ExpandingTextView {

	/**
	 * Package-visible so onSeeMoreTapped can reach it; only a non-null setViewModel call assigns
	 * it.
	 */
	EditProfileViewModel viewModel;

	private rx.Subscription subscription;

	public BioExpandableView(Context context) {
		this(context, null);
	}

	public BioExpandableView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BioExpandableView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// 4 dp of padding on every side.
		final int padding = KikApplication.dpToPx(4.0F);

		this.setPadding(padding, padding, padding, padding);

		this.setPrimaryListener(BioExpandListener.create(this));
	}

	public final void setViewModel(EditProfileViewModel model) {

		if(subscription != null) {
			subscription.unsubscribe();
		}

		// A null model only drops the old subscription; the previous viewModel stays assigned.
		if(model == null) {
			return;
		}

		// Chat info bios collapse to one line, other bio models to three.
		if(model instanceof ChatInfoBioViewModel){
			setCollapsedLines(1);
		} else {
			setCollapsedLines(3);
		}

		viewModel = model;

		// collapse blank lines in the bio before showing it
		subscription = model.getBio()
			.map(BioTextFunction.getInstance())
			.observeOn(SchedulerUtils.mainThread())
			.subscribe(bio -> setText((String) bio));
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(subscription != null) {
			subscription.unsubscribe();
		}
	}

	/** The "more" label was tapped. */
	static void onSeeMoreTapped(BioExpandableView view) {
		view.viewModel.onSeeMoreTapped();
	}

	static String collapseBlankLines(String bio) {
		// Replaces non-overlapping newline pairs left to right, so three newlines become two, not
		// one.
		return bio.replace("\n\n", "\n");
	}
}
