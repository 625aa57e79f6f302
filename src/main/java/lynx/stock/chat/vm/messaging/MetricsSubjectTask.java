/*
 * Runnable that captures a MetricsClient, an event name and a PublishSubject at creation and, when
 * run, passes them to AbstractMessageViewModel.recordSubject. The event name is stored in the
 * field text, and the values are fixed when the task is created.
 */
package lynx.stock.chat.vm.messaging;

import com.fenterex.clientmetrics.MetricsClient;
import rx.subjects.PublishSubject;

final class MetricsSubjectTask implements Runnable {
	public static Runnable create(MetricsClient reporter, String eventName, PublishSubject subject) {
		return new MetricsSubjectTask(reporter, eventName, subject);
	}

	@Override
	public final void run() {
		AbstractMessageViewModel.recordSubject(reporter, text, subject);
	}

	private MetricsSubjectTask(MetricsClient reporter, String eventName, PublishSubject subject) {
		this.reporter = reporter;
		this.text = eventName;
		this.subject = subject;
	}

	private final MetricsClient reporter;
	private final String text;
	private final PublishSubject subject;
}
