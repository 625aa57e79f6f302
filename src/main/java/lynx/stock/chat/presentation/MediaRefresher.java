package lynx.stock.chat.presentation;

/**
 * Refreshes the tray's media on each run of its runnable.
 */
final class MediaRefresher
{
	private final MediaTrayPresenterImpl presenter;

	MediaRefresher(MediaTrayPresenterImpl presenter)
	{
		this.presenter = presenter;
	}

	static void refreshMedia(MediaRefresher refresher)
	{
		refresher.presenter.refreshMedia();
	}
}
