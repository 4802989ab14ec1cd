/*
 * Wraps a downstream observer so that signals arriving from several threads reach it one at a
 * time. The first thread to signal becomes the emitter under the object's lock; the others put
 * values, completion or an error into a shared queue, which the emitter drains after each direct
 * onNext. The done flag is volatile for the unlocked fast checks and stops new signals after a
 * terminal event or dispose.
 */
package app.observer;

import app.reactive.EventObserver;
import app.reactive.checks.DisposalChecks;
import app.reactive.handles.Disposal;
import app.reactive.hooks.ErrorHooks;
import app.reactive.internal.Errors;
import app.reactive.internal.LinkedArrayQueue;
import app.reactive.internal.Signals;

public final class SerializedObserver<T> implements EventObserver<T>, Disposal {

    public final EventObserver<? super T> downstream;
    public Disposal upstream;
    public boolean emitting;
    public LinkedArrayQueue<Object> queue;
    public volatile boolean done;

    public SerializedObserver(EventObserver<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void dispose() {
        // done is set first so that signals racing with disposal are dropped.
        done = true;
        upstream.dispose();
    }

    @Override
    public final void onSubscribe(Disposal d) {
        // Only when validate accepts d is it stored and this object passed on, so downstream
        // disposal goes through dispose above.
        if (DisposalChecks.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onNext(T t) {
        if (done) {
            return;
        }

        // A null value ends the stream: upstream is cancelled and downstream gets a
        // NullPointerException through onError.
        if (t == null) {
            upstream.dispose();
            onError(Errors.nullPointer("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            // Checked again under the lock, since another thread may have finished between the
            // first check and here.
            if (done) {
                return;
            }
            if (emitting) {
                LinkedArrayQueue<Object> q = queue;
                if (q == null) {
                    q = new LinkedArrayQueue<>();
                    queue = q;
                }
                q.add(t);
                return;
            }
            emitting = true;
        }

        // Delivered outside the lock so that other threads can keep queueing while downstream
        // runs.
        downstream.onNext(t);

        for (; ; ) {
            LinkedArrayQueue<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                // The whole queue is taken at once; values queued meanwhile form a new queue
                // picked up on the next loop pass, and emitting is cleared only when none remains.
                queue = null;
            }
            // Each chunk holds four entries followed by a link to the next chunk
            Object[] chunk = q.head;
            while (chunk != null) {
                for (int index = 0; index < 4; index++) {
                    Object item = chunk[index];
                    // A null slot ends this chunk's entries.
                    if (item == null) {
                        break;
                    }
                    if (item == Signals.COMPLETE) {
                        downstream.onComplete();
                        // After a terminal entry the loop returns without clearing emitting, so
                        // nothing further is emitted from here.
                        return;
                    } else if (item instanceof Signals.Failure) {
                        downstream.onError(((Signals.Failure) item).error);
                        return;
                    } else if (item instanceof Signals.Subscription) {
                        downstream.onSubscribe(null);
                    } else {
                        downstream.onNext((T) item);
                    }
                }
                chunk = (Object[]) chunk[4];
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (done) {
            ErrorHooks.report(t);
        } else {
            boolean reportError;
            synchronized (this) {
                if (done) {
                    reportError = true;
                } else {
                    // While another thread emits, the error is left for its drain loop; since that
                    // loop reads head[0] first, it delivers the error and stops, skipping values
                    // still in that queue.
                    if (emitting) {
                        done = true;
                        LinkedArrayQueue<Object> q = queue;
                        if (q == null) {
                            q = new LinkedArrayQueue<>();
                            queue = q;
                        }

                        // The error takes the place of the first queued entry
                        q.head[0] = new Signals.Failure(t);
                        return;
                    }
                    done = true;
                    emitting = true;
                    reportError = false;
                }
            }
            if (reportError) {
                // A terminal signal that arrives after done is set goes to ErrorHooks instead of
                // downstream.
                ErrorHooks.report(t);
            } else {
                downstream.onError(t);
            }
        }
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                LinkedArrayQueue<Object> q = queue;
                if (q == null) {
                    q = new LinkedArrayQueue<>();
                    queue = q;
                }
                // Queued behind earlier values, so the emitting thread's drain delivers completion
                // after them.
                q.add(Signals.COMPLETE);
                return;
            }
            done = true;
            emitting = true;
        }
        downstream.onComplete();
    }
}
