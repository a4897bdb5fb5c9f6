/*
 * Uploads one file to an OSS bucket with temporary STS credentials. On success it builds the
 * object's public URL and delivers it on the main thread; on failure it only shows a toast.
 */
package util

import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.core.AppContextHolder
import app.core.ToastUtils
import app.entity.AliOssToken
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

/**
 * 用临时凭证把文件上传到 OSS；成功后在主线程交出文件地址，失败时提示。
 */
object OssUploader {
    fun upload(fileKey: String, uri: Uri, token: AliOssToken, onSuccess: (String) -> Unit): OSSAsyncTask<PutObjectResult> {
        val credentials = OSSStsTokenCredentialProvider(token.accessKeyId, token.keySecret, token.token)
        // A new client is built for each upload from the token's endpoint. The returned task lets
        // the caller cancel the upload.
        val client = OSSClient(AppContextHolder.get(), token.endPoint, credentials)
        val main = Handler(Looper.getMainLooper())
        return client.asyncPutObject(PutObjectRequest(token.bucketName, fileKey, uri),
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    // The URL is built from the bucket and fileKey. Posting through main makes
                    // onSuccess run on the main thread whatever thread the SDK calls back on.
                    val url = client.presignPublicObjectURL(token.bucketName, fileKey)
                    main.post { onSuccess(url) }
                }

                // Inside onFailure, the name client refers to the ClientException parameter, not
                // the OSSClient above. onSuccess is never called on this path.
                override fun onFailure(request: PutObjectRequest, client: ClientException?, service: ServiceException?) {
                    ToastUtils.show("上传失败")
                }
            })
    }
}
