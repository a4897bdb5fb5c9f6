/*
 * Serializable credentials: access key, secret, token, bucket, endpoint and expiration, all
 * non-null strings.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class AliOssToken(
    val accessKeyId: String,
    val bucketName: String,
    val endPoint: String,
    val expiration: String,
    val keySecret: String,
    val token: String,
)
