// Stand-in for io.reactivex.rxjava3.subjects.PublishSubject.
package u3;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class b_2<T> extends Observable<T> {
    private final PublishSubject<T> subject = PublishSubject.create();

    // onNext: delivered to the current subscribers only.
    public final void c(T value) {
        subject.onNext(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}
