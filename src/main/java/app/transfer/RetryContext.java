/*
 * Extends HttpResult with a d0_2 response, a retry counter starting at zero and a RetryHandler,
 * each held through plain accessors.
 */
package app.transfer;

import vf.d0_2;

public class RetryContext extends HttpResult {
    public d0_2 response;
    public int retryCount;
    public RetryHandler retryHandler;

    public d0_2 getResponse() {
        return this.response;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setRetryHandler(RetryHandler retryHandler) {
        this.retryHandler = retryHandler;
    }

    public void setResponse(d0_2 response) {
        this.response = response;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
