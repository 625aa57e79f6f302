// Stand-in for the listener class that data binding generates for lambda expressions (bindings
// that implement Runnable.Listener hand one of these to a view; running it calls the binding back
// with its id).
package android.databinding.generated.callback;

public final class Runnable implements java.lang.Runnable {
    final Listener listener;
    final int sourceId;

    public Runnable(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void run() {
        listener._internalCallbackRun(sourceId);
    }

    public interface Listener {
        void _internalCallbackRun(int sourceId);
    }
}
