package lynx.stock.chat.presentation;

/**
 * The tray's layout owner: each run of its runnable refreshes the tray's media.
 */
final class MediaTrayPresenterImpl$17
{
	private final MediaTrayPresenterImpl presenter;

	MediaTrayPresenterImpl$17(MediaTrayPresenterImpl presenter)
	{
		this.presenter = presenter;
	}

	static void access$5900(MediaTrayPresenterImpl$17 owner)
	{
		owner.presenter.refreshMedia();
	}
}
