// Stand-in for io.reactivex.rxjava3.subjects.BehaviorSubject created with a default value.
package w3;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.concurrent.atomic.AtomicReference;

public final class a_2<T> extends Observable<T> {
    /** The current value, or q3.c.COMPLETE, or a q3.c.b_2 error; the app reads it directly. */
    public final AtomicReference<Object> b;
    // The real subject replays the current value to each new subscriber.
    private final BehaviorSubject<T> subject;

    public a_2(T value) {
        this.b = new AtomicReference<>(value);
        this.subject = BehaviorSubject.createDefault(value);
    }

    // onNext: stored first, so a subscriber reading b sees the value it is given.
    public final void c(T value) {
        b.set(value);
        subject.onNext(value);
    }

    @SuppressWarnings("unchecked")
    public final T getValue() {
        Object value = b.get();
        if (value == q3.c.COMPLETE || value instanceof q3.c.b_2) {
            return null;
        }
        return (T) value;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}
