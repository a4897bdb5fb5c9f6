// Part of the server stand-in (see StubServer.kt): each company's messages and workbench over
// data.json, for the signed-in user (the session token). Unread counts come from the messages
// the user has not read; reading marks them. Uploads to the OSS bucket are kept in objects.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class Content(private val data: () -> JsonObject, private val accounts: Accounts, private val baseUrl: () -> String) {
    /** Files stored in the OSS bucket, by bucket/key path. */
    val objects: MutableMap<String, ByteArray> = java.util.Collections.synchronizedMap(mutableMapOf())

    /** Message ids each phone has read. */
    val read = mutableMapOf<String, MutableSet<Int>>()

    /** Each phone's notice switches, by configDesc, once changed. */
    val notices = mutableMapOf<String, MutableMap<String, Int>>()

    fun reset() {
        objects.clear()
        read.clear()
        notices.clear()
    }

    private fun JsonObject.int(name: String) = this[name]!!.jsonPrimitive.int
    private fun JsonObject.text(name: String) = (this[name] as? JsonPrimitive)?.takeIf { it !is kotlinx.serialization.json.JsonNull }?.content.orEmpty()

    /** The company's messages for the session, newest first, each with hasRead. */
    fun messages(session: Accounts.Session): List<JsonObject> {
        val seen = read[session.phone].orEmpty()
        return data()["messages"]!!.jsonArray.map { it.jsonObject }
            .filter { it.text("corp") == session.corpId }
            .sortedByDescending { it.text("createTime") }
            .map { JsonObject(it + ("hasRead" to JsonPrimitive(it.int("messageId") in seen))) }
    }

    /** The company's staff. */
    fun staff(corp: String) = data()["staff"]!!.jsonArray.map { it.jsonObject }.filter { it.text("corp") == corp }

    /** One page of a list, by the body's current (from 1) and size; total tells the whole count. */
    fun page(all: List<JsonElement>, req: StubServer.Request): JsonElement {
        val size = req.body?.get("size")?.jsonPrimitive?.int ?: 20
        val current = maxOf(req.body?.get("current")?.jsonPrimitive?.int ?: 1, 1)
        StubServer.pageTotal = all.size
        return JsonArray(all.drop((current - 1) * size).take(size))
    }

    fun register(routes: MutableMap<String, (StubServer.Request) -> JsonElement>) {
        routes["app/message/index"] = { req ->
            val mine = messages(accounts.session(req.token))
            JsonArray(data()["messageGroups"]!!.jsonArray.map { it.jsonObject }.map { group ->
                val inGroup = mine.filter { it.int("groupId") == group.int("groupId") }
                val latest = inGroup.firstOrNull()
                JsonObject(group + mapOf(
                    "unReadNum" to JsonPrimitive(inGroup.count { it["hasRead"] == JsonPrimitive(false) }),
                    "messageSummary" to JsonPrimitive(latest?.text("messageTitle").orEmpty()),
                    "createTime" to (latest?.get("createTime") ?: kotlinx.serialization.json.JsonNull),
                ))
            })
        }
        routes["app/user/noticeConfig"] = { req ->
            val mine = notices.getOrPut(accounts.session(req.token).phone) { mutableMapOf() }
            val body = req.body
            if (req.method == "POST" && body != null) {
                mine[body.text("configDesc")] = body.int("open")
                JsonPrimitive("设置成功")
            } else JsonArray(data()["noticeConfig"]!!.jsonArray.map { it.jsonObject }.map { config ->
                JsonObject(config + ("open" to JsonPrimitive(mine[config.text("configDesc")] ?: config.int("open"))))
            })
        }
        routes["app/auth/logout"] = { req ->
            val token = req.token
            accounts.session(token)
            accounts.sessions.remove(token)
            JsonPrimitive("退出成功")
        }
        routes["app/report/list"] = { req ->
            val corp = accounts.session(req.token).corpId
            val all = data()["reports"]!!.jsonArray.map { it.jsonObject }.filter { it.text("corp") == corp }
            page(all, req)
        }
        routes["app/application/index"] = { req ->
            accounts.session(req.token)
            data()["applicationGroups"]!!
        }
        routes["app/message/list"] = { req ->
            val body = req.body ?: JsonObject(emptyMap())
            fun num(name: String) = (body[name] as? JsonPrimitive)?.content?.toIntOrNull()
            // The old lists send groupId and messageType (the type); the new ones messageType (the
            // group) and processMsgType (the type).
            val v0 = "groupId" in body
            val group = if (v0) num("groupId") else num("messageType")
            val type = if (v0) num("messageType") else num("processMsgType")
            val key = body.text("searchKey")
            val all = messages(accounts.session(req.token)).filter { m ->
                (group == null || group < 0 || m.int("groupId") == group) && (type == null || m.int("typeId") == type) &&
                    (body["onlyUnRead"] != JsonPrimitive(true) || m["hasRead"] == JsonPrimitive(false)) &&
                    (key.isBlank() || key in m.text("messageTitle") || key in m.text("messageSummary"))
            }.map { m -> if (key.isBlank()) m else JsonObject(m + listOf("messageTitle", "messageSummary").associateWith { JsonPrimitive(m.text(it).replace(key, "<em>$key</em>")) }) }
            page(all, req)
        }
        routes["app/message/markRead"] = { req ->
            val session = accounts.session(req.token)
            val body = req.body ?: JsonObject(emptyMap())
            fun num(name: String) = (body[name] as? JsonPrimitive)?.content?.toIntOrNull()
            val group = num("groupId") ?: num("messageType")
            val marked = messages(session).filter {
                if (body["markAllRead"] == JsonPrimitive(true)) it.int("groupId") == group else it.int("messageId") == num("messageId")
            }
            read.getOrPut(session.phone) { mutableSetOf() } += marked.map { it.int("messageId") }
            JsonPrimitive("已标记${marked.size}条")
        }
        routes["app/message/detail"] = { req ->
            val id = (req.body?.get("messageId") as? JsonPrimitive)?.content?.toIntOrNull()
            val m = messages(accounts.session(req.token)).firstOrNull { it.int("messageId") == id } ?: throw StubServer.ApiError(5000, "消息不存在")
            JsonObject(mapOf("messageId" to m["messageId"]!!, "title" to m["messageTitle"]!!, "author" to (m["author"] ?: JsonPrimitive("")),
                "context" to (m["content"] ?: m["messageSummary"]!!), "createTime" to m["createTime"]!!, "annexInfo" to (m["annexInfo"] ?: JsonArray(emptyList()))))
        }
        routes["app/mainList/index"] = { req ->
            val session = accounts.session(req.token)
            val root = data()["departments"]!!.jsonObject[session.corpId]?.jsonObject ?: throw StubServer.ApiError(5000, "暂无组织架构")
            val me = staff(session.corpId).firstOrNull { it.text("phone") == session.phone }
            val company = accounts.company(session.corpId)!!
            JsonObject(mapOf(
                "companyLogo" to company["logo"]!!, "companyName" to company["corpName"]!!,
                "companyId" to root["depId"]!!, "myFirstDeptId" to (me?.get("depId") ?: root["depId"]!!),
                "myFirstDeptName" to (me?.get("depName") ?: root["depName"]!!),
            ))
        }
        routes["app/mainList/getDepartmentTree"] = { req ->
            val corp = accounts.session(req.token).corpId
            val members = staff(corp)
            fun counted(dep: JsonObject): JsonObject = JsonObject(dep + mapOf(
                "userNum" to JsonPrimitive(members.count { it.int("depId") == dep.int("depId") }),
                "children" to JsonArray(dep["children"]!!.jsonArray.map { counted(it.jsonObject) }),
            ))
            JsonArray(listOfNotNull(data()["departments"]!!.jsonObject[corp]?.jsonObject?.let { counted(it) }))
        }
        routes["app/user/find"] = { req ->
            val members = staff(accounts.session(req.token).corpId)
            val depId = (req.body?.get("depId") as? JsonPrimitive)?.content?.toIntOrNull()
            val key = req.body?.text("searchKey").orEmpty()
            JsonArray(when {
                depId != null -> members.filter { it.int("depId") == depId }
                key.isNotBlank() -> members.filter { key in it.text("trueName") || key in it.text("post") }.map { member ->
                    // The server marks what matched, as the app's highlighting expects.
                    JsonObject(member + listOf("trueName", "post").associateWith { JsonPrimitive(member.text(it).replace(key, "<em>$key</em>")) })
                }
                else -> emptyList()
            })
        }
        routes["app/user/detailOne"] = { req ->
            staff(accounts.session(req.token).corpId).firstOrNull { it.int("userId").toString() == req.query["userId"] }
                ?: throw StubServer.ApiError(5000, "用户不存在")
        }
        routes["app/user/getOrganize"] = { req ->
            val phone = accounts.session(req.token).phone
            val projects = data()["projects"]!!.jsonObject[phone]
            if (projects == null) kotlinx.serialization.json.JsonNull else JsonObject(mapOf("belongProject" to projects))
        }
        routes["app/ossToken/get"] = { req ->
            accounts.session(req.token)
            val oss = data()["oss"]!!.jsonObject
            JsonObject(oss + mapOf(
                "endPoint" to JsonPrimitive(baseUrl().trimEnd('/')),
                "expiration" to JsonPrimitive(java.time.Instant.now().plusSeconds(3600).toString()),
                "token" to JsonPrimitive("sts-" + java.util.UUID.randomUUID()),
            ))
        }
        routes["app/user/headImg"] = { req ->
            val phone = accounts.session(req.token).phone
            val url = req.body?.text("headImg").orEmpty()
            if (!url.startsWith(baseUrl()) || url.removePrefix(baseUrl()) !in objects) throw StubServer.ApiError(5000, "头像文件不存在")
            accounts.avatars[phone] = url
            JsonPrimitive(url)
        }
        routes["app/application/search"] = { req ->
            accounts.session(req.token)
            val key = req.query["searchKey"].orEmpty()
            JsonArray(data()["applicationGroups"]!!.jsonArray.map { it.jsonObject }.mapNotNull { group ->
                val apps = group["applicationInfo"]!!.jsonArray.filter { key.isNotBlank() && it.jsonObject.text("appName").contains(key) }
                if (apps.isEmpty()) null else JsonObject(group + ("applicationInfo" to JsonArray(apps)))
            })
        }
        routes["app/workbench/getIndex"] = { req ->
            accounts.session(req.token)
            data()["workbench"]!!
        }
        routes["app/process/stat"] = { req ->
            accounts.session(req.token)
            data()["processStat"]!!.jsonObject[req.query["type"]] ?: throw StubServer.ApiError(7000, "统计类型不存在")
        }
    }
}
