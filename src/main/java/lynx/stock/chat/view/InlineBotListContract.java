package lynx.stock.chat.view;

import java.util.List;

import kik.core.datatypes.Contact;

/**
 * The list of inline bots shown over the composer, as its presenter drives it: the loading, error,
 * no-results and results states, and its height and visibility.
 */
public interface InlineBotListContract
{
	void setResults(List<Contact> contacts);

	/** Whether the list is on screen. */
	boolean isListVisible();

	void animateHide();

	void showLoading();

	void showError();

	void showNoResults();

	void updateHeight();

	void setCompact(boolean compact);

	void setVisible(boolean visible);
}
