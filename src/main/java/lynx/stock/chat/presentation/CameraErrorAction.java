/*
 * Adapts CameraPresenterImpl to an RxJava Action1 for errors: each received item is cast to
 * Throwable and passed to handleError.
 */
package lynx.stock.chat.presentation;

final class CameraErrorAction implements rx.functions.Action1 {

    private final CameraPresenterImpl presenter;

    private CameraErrorAction(final CameraPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(final CameraPresenterImpl presenter) {
        return new CameraErrorAction(presenter);
    }


    @Override
    public void call(final Object o) {
        presenter.handleError((Throwable) o);
    }

}
