/*
 * Flow operators for BaseResult replies: unwrapData and onSuccess turn a null or unsuccessful
 * reply into an ApiException carrying the server msg, and catchWithMessage maps failures to
 * user-facing text. Place catchWithMessage downstream of the other two so their exceptions reach
 * it.
 */
package app.api

import app.exception.ApiException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

import org.json.JSONException

import retrofit2.HttpException

/**
 * 拦截异常并转换为带提示信息的异常
 */
fun <T> Flow<T>.catchWithMessage(action: suspend FlowCollector<T>.(ApiException) -> Unit): Flow<T> {
    // Only upstream exceptions are caught; the handler gets a new ApiException built from the
    // mapped text, not the original throwable.
    return catch { t ->
        action(ApiException(errorMessage(t)))
    }
}

/**
 * 解析服务器响应数据
 */
fun <T> Flow<BaseResult<T>?>.unwrapData(): Flow<T?> {
    return object : Flow<T?> {
        override suspend fun collect(collector: FlowCollector<T?>) {
            this@unwrapData.collect(ResultCollector(collector))
        }
    }
}

/**
 * 校验响应结果，成功时回调
 */
fun <T> Flow<BaseResult<T>?>.onSuccess(success: (BaseResult<T>) -> Unit) = onEach { f ->
    when {
        f == null -> throw ApiException("获取数据失败，请重试")

        !f.isSuccess -> throw ApiException(f.msg ?: "")

        else -> success(f)
    }
}

private class ResultCollector<T>(private val collector: FlowCollector<T?>) : FlowCollector<BaseResult<T>?> {
    override suspend fun emit(value: BaseResult<T>?) {
        // A successful reply is emitted even when its data is null; a null reply or failing code
        // ends the flow with an exception.
        val result = value ?: throw ApiException("获取数据失败，请重试")
        if (result.isSuccess) {
            collector.emit(result.data)
        } else {
            throw ApiException(result.msg ?: "")
        }
    }
}

/**
 * 将异常转换为提示信息
 */
private fun errorMessage(g: Throwable): String {
    return when (g) {
        is UnknownHostException, is SocketTimeoutException, is UnknownServiceException -> "发生网络错误，请重试"
        is JSONException -> "数据解析失败，请重试"
        is SocketException -> "网络连接错误，请重试"
        is HttpException -> {
            // A 404 gets fixed text, 5xx and other codes keep a non-blank HTTP message, and 401
            // asks for a new login; the cases don't overlap, so branch order doesn't matter.
            when (g.code()) {
                404 -> "找不到请求地址，请重试"
                in 500..599 -> g.message?.takeUnless { it.isBlank() } ?: "服务器发生异常，请重试"
                401 -> "登录信息失效，请重新登录"
                else -> g.message?.takeUnless { it.isBlank() } ?: "请求发生错误，请重试"
            }
        }
        else -> g.message?.takeUnless { it.isBlank() } ?: "请求失败，请重试"
    }
}
