/*
 * Pairs a submitted task's Future with its RequestContext so a caller can wait on the task or
 * cancel its request.
 */
package app.transfer;

import java.util.concurrent.Future;

import network.RequestContext;

public class TaskHandle {
    public RequestContext call;
    /**
     * Volatile, so a value set by cancel() on one thread is visible to reads on other threads.
     */
    public volatile boolean canceled;
    public Future future;

    public static TaskHandle create(Future future, RequestContext call) {
        TaskHandle taskHandle = new TaskHandle();
        taskHandle.future = future;
        taskHandle.call = call;
        return taskHandle;
    }

    /**
     * Blocks until the task finishes; failure, cancellation and interruption are all discarded.
     */
    public void awaitResult() {
        try {
            this.future.get();
        } catch (Exception e) {
        }
    }

    /**
     * Sets the flag first, then cancels through the request's cancellation handler; the Future
     * itself is not cancelled.
     */
    public void cancel() {
        this.canceled = true;
        RequestContext call = this.call;
        if (call != null) {
            call.getCancellationHandler().cancel();
        }
    }
}
