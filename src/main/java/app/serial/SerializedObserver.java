/*
 * Wraps a downstream observer so that its item, error and completion calls reach it one at a time,
 * even when producers call from several threads. A caller that finds another delivery in progress
 * queues its notification, and the delivering thread drains that queue afterwards. The done flag
 * blocks later input. It is set when an error is accepted or when completion is delivered
 * directly.
 */
package app.serial;

import gp.o_2;
import ip.b_2;
import yp.g_2;

public final class SerializedObserver<T> implements o_2<T>, b_2 {
    public final o_2<? super T> downstream;
    public b_2 upstream;

    public SerializedObserver(o_2<? super T> observer) {
        this.downstream = observer;
    }

    @Override
    public void c(b_2 disposable) {
        // Only when validation passes is the upstream stored and this wrapper handed downstream,
        // so downstream disposal goes through dispose().
        if (lp.b_2.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.c(this);
        }
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    public boolean emitting;
    public yp.a_2<Object> queue;
    public volatile boolean done;

    @Override
    public void d(T t) {
        // This check runs without the lock as a fast path. It is repeated inside the lock because
        // another thread may terminate in between.
        if (this.done) {
            return;
        }
        // A null item disposes the upstream and is turned into an error through a().
        if (t == null) {
            this.upstream.dispose();
            a(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            // Another thread is delivering, so the item is queued for that thread to deliver in
            // order.
            if (this.emitting) {
                yp.a_2<Object> appendOnlyLinkedArrayList = this.queue;
                if (appendOnlyLinkedArrayList == null) {
                    appendOnlyLinkedArrayList = new yp.a_2<>();
                    this.queue = appendOnlyLinkedArrayList;
                }
                appendOnlyLinkedArrayList.a(g_2.next(t));
                return;
            }
            this.emitting = true;
        }
        // Delivery happens outside the lock. drainLoop then flushes anything queued meanwhile and
        // clears emitting once the queue is empty.
        this.downstream.d(t);
        drainLoop();
    }

    // Delivers queued notifications until the queue is empty or a terminal notification was delivered.
    public void drainLoop() {
        yp.a_2<Object> appendOnlyLinkedArrayList;
        while (true) {
            synchronized (this) {
                appendOnlyLinkedArrayList = this.queue;
                if (appendOnlyLinkedArrayList == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            o_2<? super T> observer = this.downstream;
            // Each segment holds four slots, and slot 4 links to the next segment. A null slot
            // ends the filled part.
            for (Object[] objArr = appendOnlyLinkedArrayList.a; objArr != null; objArr = (Object[]) objArr[4]) {
                for (int i = 0; i < 4; i++) {
                    Object obj = objArr[i];
                    if (obj == null) {
                        break;
                    }
                    // Returning here leaves emitting set, so later calls only queue and nothing
                    // more reaches the downstream.
                    if (g_2.acceptFull(obj, observer)) {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void a(Throwable th) {
        // An error after termination is passed to aq.a_2.b rather than to the downstream.
        if (this.done) {
            aq.a_2.b(th);
            return;
        }
        boolean z = true;
        synchronized (this) {
            if (!this.done) {
                // While another thread delivers, the error replaces slot 0 of the queue, so the
                // drain meets it first. done is set at once so that later input is rejected.
                if (this.emitting) {
                    this.done = true;
                    yp.a_2<Object> appendOnlyLinkedArrayList = this.queue;
                    if (appendOnlyLinkedArrayList == null) {
                        appendOnlyLinkedArrayList = new yp.a_2<>();
                        this.queue = appendOnlyLinkedArrayList;
                    }
                    appendOnlyLinkedArrayList.a[0] = g_2.error(th);
                    return;
                }
                this.done = true;
                this.emitting = true;
                z = false;
            }
        }
        // z stays true when a concurrent call already set done before this thread took the lock.
        if (z) {
            aq.a_2.b(th);
        } else {
            this.downstream.a(th);
        }
    }

    @Override
    public void b() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            // Unlike the error path, queuing a completion does not set done.
            if (this.emitting) {
                yp.a_2<Object> appendOnlyLinkedArrayList = this.queue;
                if (appendOnlyLinkedArrayList == null) {
                    appendOnlyLinkedArrayList = new yp.a_2<>();
                    this.queue = appendOnlyLinkedArrayList;
                }
                appendOnlyLinkedArrayList.a(g_2.complete());
                return;
            }
            this.done = true;
            this.emitting = true;
        }
        this.downstream.b();
    }
}
