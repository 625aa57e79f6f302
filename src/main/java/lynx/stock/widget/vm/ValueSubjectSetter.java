/*
 * Action that casts each received value to Integer and pushes it into the given BehaviorSubject;
 * the view model uses it to feed its position subject.
 */
package lynx.stock.widget.vm;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

final class ValueSubjectSetter implements Action1 {
    private final BehaviorSubject subject;
    private ValueSubjectSetter(BehaviorSubject subscr) {
        subject = subscr;
    }
    public static Action1 create(BehaviorSubject subject) {
        return new ValueSubjectSetter(subject);
    }
    @Override
    public final void call(Object x) {
        this.subject.onNext((Integer)x);
    }
}
