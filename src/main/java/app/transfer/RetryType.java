/*
 * The three retry decisions, listed in ordinal order.
 */
package app.transfer;

public enum RetryType {
    OSSRetryTypeShouldNotRetry,
    OSSRetryTypeShouldRetry,
    OSSRetryTypeShouldFixedTimeSkewedAndRetry
}
