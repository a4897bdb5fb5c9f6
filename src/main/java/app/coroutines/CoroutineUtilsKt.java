/*
 * Creates or starts a coroutine from an operation, receiver and completion, passing the created
 * continuation through IntrinsicsJvm.intercepted before any resume.
 */
package app.coroutines;

import app.coroutines.intrinsics.IntrinsicsJvm;
import app.coroutines.intrinsics.SuspendIntrinsics;
import app.functions.Operation;
import app.lang.Result;
import app.lang.Unit;

public abstract class CoroutineUtilsKt {
    public static final Continuation createCoroutine(Operation operation, Object receiver, Continuation completion) {
        // Starting in the suspended state, not UNDECIDED, makes the first resumeWith go straight
        // to the delegate and start the body; a second one throws Already resumed.
        return new SafeContinuation(IntrinsicsJvm.intercepted(IntrinsicsJvm.createCoroutineUnintercepted(operation, receiver, completion)), SuspendIntrinsics.getCoroutineSuspended());
    }

    public static final void startCoroutine(Operation operation, Object receiver, Continuation completion) {
        Continuation intercepted = IntrinsicsJvm.intercepted(IntrinsicsJvm.createCoroutineUnintercepted(operation, receiver, completion));
        Result.Companion resultCompanion = Result.Companion;
        intercepted.resumeWith(Result.success(Unit.INSTANCE));
    }
}
