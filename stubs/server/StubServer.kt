// Stand-in for the company's servers (the ops API, AuthApi, and each company's API, AppApi): one
// small HTTP server on 127.0.0.1 over in-memory data loaded from data.json beside this file.
// Answers use the apps' envelope {code, msg, data, total}; an unknown or expired token gets 401.
// Paths under h5/ are the companies' web pages, whose buttons call the app's JS bridge; paths under
// static/ are the images data.json names; paths under the OSS bucket's name store and serve
// uploaded files.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.net.InetSocketAddress
import java.net.URLDecoder

class StubServer(port: Int = 0) {
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"
    private val data: JsonObject by lazy {
        val text = StubServer::class.java.getResource("/server/data.json")!!.readText()
        Json.parseToJsonElement(text.replace("{base}", baseUrl)).jsonObject
    }

    /** The app config served by getConfig; a test may replace it. */
    var appConfig: JsonElement? = null
        get() = field ?: data["appConfig"]

    /** Paths that answer 500, for the error paths. */
    val failing = mutableSetOf<String>()

    class Request(val method: String, val path: String, val query: Map<String, String>, val body: JsonObject?, val token: String?)

    private val routes = mutableMapOf<String, (Request) -> JsonElement>()
    val accounts = Accounts { data }
    val content = Content({ data }, accounts, { baseUrl })

    init {
        routes["app/appConfig/getConfig"] = { appConfig ?: JsonNull }
        accounts.register(routes)
        content.register(routes)
        http.createContext("/") { try { handle(it) } catch (e: Exception) { log("failed: $e"); throw e } }
        http.executor = null
    }

    fun start() = apply { http.start() }
    fun stop() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        if (path.startsWith("h5/")) return page(ex, path)
        if (path.startsWith(BUCKET + "/")) return bucket(ex, path)
        if (path.startsWith("static/")) return image(ex, path)
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }.associate {
            val (k, v) = it.split('=', limit = 2)
            k to URLDecoder.decode(v, "UTF-8")
        }
        val text = ex.requestBody.readBytes().decodeToString()
        val body = text.takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it) as? JsonObject }
        val request = Request(ex.requestMethod, path, query, body, ex.requestHeaders.getFirst("token"))
        val route = routes[path]
        val (status, answer) = when {
            route == null -> 404 to envelope(5000, "接口不存在", JsonNull)
            path in failing -> 500 to envelope(9000, "服务器内部错误", JsonNull)
            else -> try {
                pageTotal = null
                200 to envelope(2000, "成功", route(request))
            } catch (e: ApiError) {
                e.status to envelope(e.code, e.message ?: "", JsonNull)
            }
        }
        log("${ex.requestMethod} /$path -> $status")
        val bytes = answer.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** The company's web pages: a page titled by its path, whose buttons call the app's bridge. */
    private fun page(ex: HttpExchange, path: String) {
        val html = "<html><head><title>$path</title></head><body><h1>$path</h1>" +
            "<button onclick=\"android.jump(JSON.stringify({url:'MainAct',params:{}}))\">jump</button>" +
            "<button onclick=\"android.exit(JSON.stringify({isRoot:true}))\">exit</button>" +
            "<button onclick=\"android.logout()\">logout</button></body></html>"
        log("${ex.requestMethod} /$path -> 200")
        val bytes = html.toByteArray()
        ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** The images data.json names (logos, avatars, icons): plain placeholders kept in static/ beside this file. */
    private fun image(ex: HttpExchange, path: String) {
        val bytes = StubServer::class.java.getResource("/server/$path")?.readBytes()
        log("${ex.requestMethod} /$path -> ${if (bytes == null) 404 else 200}")
        ex.responseHeaders.add("Content-Type", "image/png")
        ex.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
        ex.responseBody.use { it.write(bytes ?: ByteArray(0)) }
    }

    /** The OSS bucket: a PUT stores the file under its path, a GET gives it back. */
    private fun bucket(ex: HttpExchange, path: String) {
        val status = if (ex.requestMethod == "PUT") {
            content.objects[path] = ex.requestBody.readBytes()
            ex.responseHeaders.add("ETag", "\"" + content.objects[path]!!.contentHashCode() + "\"")
            200
        } else if (path in content.objects) 200 else 404
        log("${ex.requestMethod} /$path -> $status")
        val bytes = if (ex.requestMethod == "GET" && status == 200) content.objects[path]!! else ByteArray(0)
        ex.responseHeaders.add("x-oss-request-id", "stand-in")
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun envelope(code: Int, msg: String, data: JsonElement) = buildJsonObject {
        put("code", code); put("msg", msg); put("data", data); put("total", pageTotal ?: (data as? kotlinx.serialization.json.JsonArray)?.size ?: 0)
    }

    class ApiError(val code: Int, msg: String, val status: Int = 200) : Exception(msg)

    companion object {
        const val BUCKET = "phoenix-avatar"

        /** Set by a paged route: the whole list's size, for the envelope's total. */
        var pageTotal: Int? = null
        val log = mutableListOf<String>()
        fun log(line: String) {
            synchronized(log) { log += line }
            println("[stub-server] $line")
        }

        @JvmStatic fun main(args: Array<String>) {
            val server = StubServer(args.firstOrNull()?.toInt() ?: 0).start()
            println("stub server on ${server.baseUrl}")
        }
    }
}
