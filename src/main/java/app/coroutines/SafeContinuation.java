/*
 * Wraps a continuation so it is resumed at most once and so a result arriving before the caller
 * suspends is handed back directly. The volatile result field moves from UNDECIDED to either a
 * stored value or the suspended marker, and from the marker to RESUMED, each change by
 * compare-and-set. resumeWith and getOrThrowResult race on that field.
 */
package app.coroutines;

import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.intrinsics.SuspendIntrinsics;
import app.coroutines.jvm.CoroutineStackFrame;
import app.lang.Result;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {
    public static final Companion Companion = new Companion();
    /**
     * Updates the result field by name without locks; the updater is created at class load and
     * fails if that field is renamed.
     */
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation delegate;

    private volatile Object result;

    public SafeContinuation(Continuation delegate, Object result) {
        this.delegate = delegate;
        this.result = result;
    }

    public SafeContinuation(Continuation delegate) {
        this(delegate, CoroutineSingletons.UNDECIDED);
    }

    // Returns the suspended marker if not resumed yet, otherwise the value or the failure's exception
    public final Object getOrThrowResult() {
        try {
            Object result = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (result == undecided) {
                // Winning this swap means no result yet, so the caller suspends and a later
                // resumeWith forwards to the delegate.
                if (RESULT_UPDATER.compareAndSet(this, undecided, SuspendIntrinsics.getCoroutineSuspended())) {
                    return SuspendIntrinsics.getCoroutineSuspended();
                }
                // Losing means resumeWith stored a value first; it is read and returned below, so
                // a plain value comes back without suspending.
                result = this.result;
            }
            // RESUMED means the delegate already received the result, so the caller is told to
            // suspend.
            if (result == CoroutineSingletons.RESUMED) {
                result = SuspendIntrinsics.getCoroutineSuspended();
            } else if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public void resumeWith(Object obj) {
        // Retries whenever a compare-and-set loses to a concurrent change.
        while (true) {
            Object result = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (result != undecided) {
                if (result != SuspendIntrinsics.getCoroutineSuspended()) {
                    // Any state other than UNDECIDED or the marker means a result was already
                    // given.
                    throw new IllegalStateException("Already resumed");
                }
                if (RESULT_UPDATER.compareAndSet(this, SuspendIntrinsics.getCoroutineSuspended(), CoroutineSingletons.RESUMED)) {
                    this.delegate.resumeWith(obj);
                    return;
                }
            } else if (RESULT_UPDATER.compareAndSet(this, undecided, obj)) {
                return;
            }
        }
    }

    public String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass through without a throws clause.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
