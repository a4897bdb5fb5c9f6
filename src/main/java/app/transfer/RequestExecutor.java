/*
 * Contract for running a request against a RetryContext and producing a Result.
 */
package app.transfer;

import model.Result;

public interface RequestExecutor {
    Result execute(RetryContext retryContext);
}
