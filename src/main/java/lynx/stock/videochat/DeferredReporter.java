/*
 * Buffers a reporter's void calls until the owner is ready to release them. getProxy hands callers
 * a dynamic proxy of the reporter interface. Its handler either queues a method with its arguments
 * or invokes the real reporter. flushPendingCalls then replays the queue in arrival order, and
 * from then on calls pass straight through. The queue and the flushed flag share one lock, so
 * calls made during a flush wait and run after it.
 */
package lynx.stock.videochat;

import com.elrorel.kik.Conversation;
import com.elrorel.kik.analytics.IReporterProxy;
import com.elrorel.kik.analytics.ReporterProxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.Contact;
import lynx.stock.util.ErrorLogger;

/**
 * Proxies reporter calls; void calls are queued until flushPendingCalls() is invoked,
 * after which they are forwarded directly.
 */
abstract class DeferredReporter {
  /**
   * FIFO queue, read and written only under lock.
   */
  private final List<DeferredCall> pendingCalls;
  private final Object lock;
  private final IReporterProxy<Contact> proxy;
  private final ReporterProxy reporter;
  /**
   * One-way switch set by flushPendingCalls.
   */
  private boolean flushed;

  DeferredReporter(ReporterProxy reporter) {
    this.reporter = reporter;
    this.lock = new Object();
    this.pendingCalls = new ArrayList<>();
    this.flushed = false;
    // The proxy's raw type is cast to the generic field type.
    this.proxy = (IReporterProxy) Proxy.newProxyInstance(
        IReporterProxy.class.getClassLoader(),
        new Class[] {IReporterProxy.class},
        new DeferredInvoker());
  }

  /**
   * Subclasses map a Contact first argument to the reporter's Conversation type.
   */
  protected abstract Conversation getConversation(Contact contact);

  final IReporterProxy getProxy() {
    return this.proxy;
  }

  final void flushPendingCalls() {
    synchronized(this.lock) {
      this.flushed = true;

      // Drained head-first, so calls replay in the order they were made.
      while(!this.pendingCalls.isEmpty()) {
        DeferredReporter.DeferredCall call = this.pendingCalls.remove(0);

        try {
          // A failing call is logged and the rest still run; its exception does not stop the
          // flush.
          call.method.invoke(this.reporter, call.args);
        } catch (Exception e) {
          ErrorLogger.logThrowable(e);
        }
      }

    }
  }

  private static final class DeferredCall {
    final Method method;
    final Object[] args;

    DeferredCall(Method method, Object[] args) {
      this.method = method;
      this.args = args;
    }
  }

  private final class DeferredInvoker implements InvocationHandler {
    private DeferredInvoker() {
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      // Calls that return a value cannot wait, so they go to the reporter at once, even before the
      // flush.
      if(!method.getReturnType().equals(Void.TYPE)) {
        return method.invoke(DeferredReporter.this.reporter, args);
      } else {
        // Contacts are translated to conversations before reaching the reporter
        if(args[0] instanceof Contact) {
          // Translation happens when the call is made, not when it is replayed.
          args[0] = DeferredReporter.this.getConversation((Contact)args[0]);
        }

        synchronized(DeferredReporter.this.lock) {
          // Checked under the same lock as the flush, so a call is either queued before the drain
          // or sent directly after it.
          if(!DeferredReporter.this.flushed) {
            DeferredReporter.this.pendingCalls.add(new DeferredReporter.DeferredCall(method, args));
          } else {
            method.invoke(DeferredReporter.this.reporter, args);
          }

          return null;
        }
      }
    }
  }
}
