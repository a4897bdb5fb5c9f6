/*
 * Base executor that reflectively instantiates the first type argument of its subclass's generic
 * superclass. It then closes the retry context unless a subclass's shouldClose returns false. Any
 * failure is printed, passed to Logger.logException and rethrown unchecked as an IOException.
 */
package app.transfer;

import common.Logger;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import model.Result;

import support.Casts;

public abstract class RequestTask implements RequestExecutor {
    /**
     * Close errors are swallowed so they cannot replace the outcome of execute.
     */
    public static void closeQuietly(RetryContext retryContext) {
        try {
            retryContext.close();
        } catch (Exception e) {
        }
    }

    @Override
    public Result execute(RetryContext retryContext) {
        try {
            // Works only when the subclass directly extends a parameterized RequestTask whose
            // argument is a class with an accessible no-argument constructor. A raw subclass fails
            // the ParameterizedType cast and takes the catch path.
            Casts.cast(((Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]).newInstance());
        } catch (Exception e) {
            IOException ioException = new IOException(e.getMessage(), e);
            e.printStackTrace();
            Logger.logException(e);
            throw sneakyThrow(ioException);
        } finally {
            // Runs on success and failure alike, so the context is closed before any exception
            // leaves.
            if (shouldClose()) {
                closeQuietly(retryContext);
            }
        }
        return null;
    }

    public boolean shouldClose() {
        return true;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
