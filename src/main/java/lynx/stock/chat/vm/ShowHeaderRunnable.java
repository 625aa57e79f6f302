package lynx.stock.chat.vm;

/**
 * Defers ListDataSource.showChatHeader for the host and header model captured at creation.
 */
final class ShowHeaderRunnable implements Runnable {
    private final ChatHeaderViewModel header;
    private final ListDataSource host;

    private ShowHeaderRunnable(ListDataSource listDataSource, ChatHeaderViewModel chatHeaderViewModel) {
        this.host = listDataSource;
        this.header = chatHeaderViewModel;
    }

    public static Runnable create(ListDataSource listDataSource, ChatHeaderViewModel chatHeaderViewModel) {
        return new ShowHeaderRunnable(listDataSource, chatHeaderViewModel);
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListDataSource.showChatHeader(this.host, this.header);
    }
}
