/*
 * Declares the Retrofit endpoints used before an app session exists: sending and checking a login
 * code, one-key login, listing and choosing a company, and fetching company info and app
 * configuration.
 */
package app.api

import app.entity.AppConfig
import app.entity.Company
import app.entity.GetCorpListDto
import app.entity.LoginDto
import app.entity.OneKeyLoginDto
import app.entity.SetDefaultCorpParamDTO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {
    @POST("app/auth/getCorpList")
    suspend fun getCorpList(@Body dto: GetCorpListDto): BaseResult<List<Company?>>

    /**
     * Both code login and oauth login reply with a list of Company rather than a single result.
     */
    @POST("app/auth/codeLogin")
    suspend fun codeLogin(@Body dto: LoginDto): BaseResult<List<Company>>

    @POST("app/auth/codeSend")
    suspend fun sendCode(@Body dto: LoginDto): BaseResult<String>

    @POST("app/auth/setDefaultCorp")
    suspend fun setDefaultCorp(@Body dto: SetDefaultCorpParamDTO): BaseResult<String>

    @POST("app/auth/oauth")
    suspend fun oauthLogin(@Body dto: OneKeyLoginDto): BaseResult<List<Company>>

    @GET("app/auth/getCorpInfo")
    suspend fun getCorpInfo(@Query("id") id: String): BaseResult<Company>

    /**
     * Kotlin callers that omit osType send 2.
     */
    @GET("app/appConfig/getConfig")
    suspend fun getConfig(
        @Query("version") version: String,
        @Query("osType") osType: Int = 2
    ): BaseResult<AppConfig>
}
