/*
 * Declares the Retrofit endpoints the signed-in app calls for messages, reports, contacts,
 * departments, the workbench, applications, notice settings and the user profile. Each method is a
 * suspend call whose reply is decoded into a BaseResult wrapping the typed payload, so callers
 * check the result code before reading data, for instance through the flow helpers unwrapData or
 * onSuccess. Some paths are declared twice with different body or reply types, so one server route
 * can be read into either model.
 */
package app.api

import app.entity.AliOssToken
import app.entity.ApplicationCenterInfo
import app.entity.Contact
import app.entity.DepartmentTree
import app.entity.GetContactDto
import app.entity.GetMessageDetailDto
import app.entity.GetReportDto
import app.entity.LoginDto
import app.entity.LoginResult
import app.entity.MarkReadDto
import app.entity.MarkReadV1Dto
import app.entity.Message
import app.entity.MessageDetail
import app.entity.MessageIndex
import app.entity.MessageListDto
import app.entity.MessageListV1Dto
import app.entity.MessageReceiverDto
import app.entity.MessageV1
import app.entity.NoticeConfig
import app.entity.Organization
import app.entity.Project
import app.entity.Report
import app.entity.UpdateUserDto
import app.entity.User
import app.entity.WorkStatistic
import app.entity.WorkbenchIndex

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AppApi {
    /**
     * Posts a MessageReceiverDto; the reply payload is typed only as a list of Any, so its
     * elements carry no model.
     */
    @POST("app/message/receiver")
    suspend fun receiveMessage(@Body dto: MessageReceiverDto): BaseResult<List<Any>>

    @GET("app/message/index")
    suspend fun getMessages(): BaseResult<List<MessageIndex>>

    /**
     * List elements are nullable, so callers must skip null entries.
     */
    @POST("app/message/list")
    suspend fun queryMessages(@Body dto: MessageListDto): BaseResult<List<Message?>>

    /**
     * Same path as getMessages; only the model the reply is decoded into differs, MessageV1
     * instead of MessageIndex.
     */
    @GET("app/message/index")
    suspend fun getMessageSummaries(): BaseResult<List<MessageV1>>

    @POST("app/message/list")
    suspend fun queryMessageSummaries(@Body dto: MessageListV1Dto): BaseResult<List<MessageV1>>

    @POST("app/message/detail")
    suspend fun getMessageDetail(@Body dto: GetMessageDetailDto): BaseResult<MessageDetail>

    @POST("app/report/list")
    suspend fun queryReports(@Body dto: GetReportDto): BaseResult<List<Report?>>

    @POST("app/message/markRead")
    suspend fun markMessageRead(@Body markRead: MarkReadDto): BaseResult<String?>

    /**
     * Same markRead path as markMessageRead, posting a MarkReadV1Dto body instead.
     */
    @POST("app/message/markRead")
    suspend fun markMessageReadBatch(@Body markRead: MarkReadV1Dto): BaseResult<String?>

    @GET("app/auth/logout")
    suspend fun logout(): BaseResult<String>

    @POST("app/auth/tokenLogin")
    suspend fun tokenLogin(@Body dto: LoginDto): BaseResult<LoginResult>


    @GET("app/mainList/index")
    suspend fun getMainList(): BaseResult<Organization?>

    @POST("app/user/find")
    suspend fun findUsers(@Body dto: GetContactDto): BaseResult<List<Contact>>

    @GET("app/mainList/getDepartmentTree")
    suspend fun getDepartmentTree(): BaseResult<List<DepartmentTree>>

    /**
     * userId is sent as a query parameter; a successful reply may still carry a null Contact.
     */
    @GET("app/user/detailOne")
    suspend fun getUserById(@Query("userId") userId: Int): BaseResult<Contact?>

    @GET("app/ossToken/get")
    suspend fun getOssToken(): BaseResult<AliOssToken>

    @GET("app/workbench/getIndex")
    suspend fun getWorkbenchIndex(): BaseResult<WorkbenchIndex>

    @GET("app/application/index")
    suspend fun listApplications(): BaseResult<List<ApplicationCenterInfo>>

    /**
     * searchKey goes into the query string, where Retrofit URL-encodes it.
     */
    @GET("app/application/search")
    suspend fun searchApplications(@Query("searchKey") searchKey: String): BaseResult<List<ApplicationCenterInfo>>

    @POST("app/user/headImg")
    suspend fun updateHeadImg(@Body dto: UpdateUserDto): BaseResult<String?>

    @GET("app/user/noticeConfig")
    suspend fun getNoticeConfig(): BaseResult<List<NoticeConfig>>

    @POST("app/user/noticeConfig")
    suspend fun updateNoticeConfig(@Body noticeConfig: NoticeConfig): BaseResult<String?>

    @GET("app/user/getOrganize")
    suspend fun getOrganize(): BaseResult<Project?>

    @GET("app/process/stat")
    suspend fun getProcessStat(@Query("type") type: Int): BaseResult<WorkStatistic>

    @GET("app/user/detail")
    suspend fun getUserDetail(): BaseResult<User?>
}
