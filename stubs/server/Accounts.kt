// Part of the server stand-in (see StubServer.kt): sign-in over the users and companies of
// data.json. SMS codes are made per request, written to the log and expire after five minutes;
// each login hands out one-time temporary tokens per company, and tokenLogin turns one into a
// session token that the company API checks.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID
import kotlin.random.Random

class Accounts(private val data: () -> JsonObject) {
    private class Code(val code: String, val expires: Long)
    class Session(val phone: String, val corpId: String)

    private val codes = mutableMapOf<String, Code>()
    private val temporary = mutableMapOf<String, Session>()
    private val carrier = mutableMapOf<String, String>()
    private val defaults = mutableMapOf<String, String?>()
    val sessions = mutableMapOf<String, Session>()
    /** Avatars each phone has changed to. */
    val avatars = mutableMapOf<String, String>()
    var codeLifetimeMillis = 5 * 60 * 1000L

    /** Forgets codes, one-time tokens and chosen companies; signed-in sessions stay valid. */
    fun reset() {
        codes.clear(); temporary.clear(); carrier.clear(); defaults.clear(); avatars.clear()
        codeLifetimeMillis = 5 * 60 * 1000L
    }

    private fun field(o: JsonObject, name: String) = (o[name] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    fun user(phone: String?) = data()["users"]!!.jsonArray.map { it.jsonObject }.firstOrNull { field(it, "phone") == phone }
    fun company(id: String?) = data()["companies"]!!.jsonArray.map { it.jsonObject }.firstOrNull { field(it, "id") == id }

    /** The code last sent to a phone, as its SMS would show it. */
    fun lastCode(phone: String) = codes[phone]?.code

    /** A token the carrier's one-key service would hand out for this phone. */
    fun issueCarrierToken(phone: String) = "carrier-" + UUID.randomUUID().toString().also { carrier["carrier-$it"] = phone }

    private fun fail(msg: String): Nothing = throw StubServer.ApiError(5000, msg)

    fun session(token: String?): Session =
        token?.let { sessions[it] } ?: throw StubServer.ApiError(401, "登录信息失效", status = 401)

    private fun companiesOf(phone: String): JsonArray {
        val user = user(phone) ?: fail("该手机号未注册")
        val chosen = if (defaults.containsKey(phone)) defaults[phone] else field(user, "defaultCorp")
        return JsonArray(user["companies"]!!.jsonArray.map { it.jsonPrimitive.content }.mapNotNull { id ->
            val corp = company(id) ?: return@mapNotNull null
            val token = "tmp-" + UUID.randomUUID()
            temporary[token] = Session(phone, id)
            JsonObject(corp + mapOf("defaultStatus" to JsonPrimitive(id == chosen), "temporaryToken" to JsonPrimitive(token)))
        })
    }

    fun register(routes: MutableMap<String, (StubServer.Request) -> JsonElement>) {
        routes["app/auth/codeSend"] = { req ->
            val phone = req.body?.let { field(it, "phone") }.orEmpty()
            if (!Regex("1\\d{10}").matches(phone)) fail("手机号格式不正确")
            user(phone) ?: fail("该手机号未注册")
            val code = "%06d".format(Random.nextInt(1_000_000))
            codes[phone] = Code(code, System.currentTimeMillis() + codeLifetimeMillis)
            StubServer.log("SMS to $phone: 您的验证码是 $code，5分钟内有效")
            JsonPrimitive("验证码已发送")
        }
        routes["app/auth/codeLogin"] = { req ->
            val phone = req.body?.let { field(it, "phone") }.orEmpty()
            val sent = codes[phone]
            when {
                sent == null || sent.code != req.body?.let { field(it, "code") } -> fail("验证码错误")
                sent.expires < System.currentTimeMillis() -> fail("验证码已过期，请重新获取")
            }
            codes.remove(phone)
            companiesOf(phone)
        }
        routes["app/auth/oauth"] = { req ->
            val phone = carrier.remove(req.body?.let { field(it, "accessToken") }) ?: fail("一键登录认证失败")
            companiesOf(phone)
        }
        routes["app/auth/getCorpList"] = { req -> companiesOf(session(req.body?.let { field(it, "token") }).phone) }
        routes["app/auth/setDefaultCorp"] = { req ->
            val chosen = temporary[req.body?.let { field(it, "token") }] ?: fail("临时令牌无效")
            if (chosen.corpId != req.body?.let { field(it, "id") }) fail("企业不存在")
            defaults[chosen.phone] = chosen.corpId
            JsonPrimitive("设置成功")
        }
        routes["app/auth/getCorpInfo"] = { req -> company(req.query["id"]) ?: fail("企业不存在") }
        routes["app/auth/tokenLogin"] = { req ->
            val chosen = temporary[req.body?.let { field(it, "token") }] ?: fail("临时令牌无效")
            val token = "tk-" + UUID.randomUUID()
            sessions[token] = chosen
            buildJsonObject {
                val info = user(chosen.phone)!!["userInfo"]!!.jsonObject
                put("userInfo", avatars[chosen.phone]?.let { JsonObject(info + ("avatar" to JsonPrimitive(it))) } ?: info)
                put("token", token)
                put("refreshToken", "rt-" + UUID.randomUUID())
            }
        }
    }
}
