/*
 * Serializable reply envelope; absent fields default to code -1, null msg and data, and total 0.
 */
package app.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.nornelor.phoenix.common.net.BaseResult")
data class BaseResult<T>(
    val code: Int = -1,
    val msg: String? = null,
    var data: T? = null,
    val total: Long = 0L
) {

    /**
     * Compares code with the configured success code.
     */
    val isSuccess: Boolean
        get() = code == ApiUrlConfig.ResultCode.SUCCESS.code
}
