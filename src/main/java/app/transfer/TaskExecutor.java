/*
 * Holds a TaskContext per instance and shares one static pool across all instances.
 */
package app.transfer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class TaskExecutor {
    /**
     * Created at class load with five threads. At most five tasks run at once and further tasks
     * wait in the pool's unbounded queue; every thread carries the same name.
     */
    public static ExecutorService executorService = Executors.newFixedThreadPool(5, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "oss-android-extensionapi-thread");
        }
    });
    public TaskContext context;

    public TaskExecutor(TaskContext environment) {
        this.context = environment;
    }
}
