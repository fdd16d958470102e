/*
 * Stands in for the app's backend, the server behind app/net/api/ApiService.kt (the host in
 * AppConfig.apiBaseUrl), which can't be had. Every ApiService endpoint is answered from in-memory
 * state (Backend.kt) in the app's envelope {status, message, data, time, debug}; requests must carry
 * the signature made by app/adapter/SignInterceptor.kt. Uploaded files are served back under
 * GET /files/<name>. Payments stay unpaid until a test calls payOrder. Nothing is persisted.
 */
package backend

import app.config.AppConfig
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest

object BackendServer {
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private var server: HttpServer? = null
    private var backend: Backend? = null
    private var baseUrl = ""

    /** Starts the server on 127.0.0.1 on [port] (0: a free one) with empty state; returns "http://127.0.0.1:PORT". */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 0): String {
        if (server != null) return baseUrl
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        baseUrl = "http://127.0.0.1:${http.address.port}"
        System.setProperty("chacha.apiBaseUrl", baseUrl)
        backend = Backend(baseUrl)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        return baseUrl
    }

    /** Stops the server and drops all state. */
    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        backend = null
        baseUrl = ""
    }

    /** For tests only: marks an order (the id in the order answer) paid and credits its diamonds. */
    @JvmStatic
    fun payOrder(orderId: String): Boolean = withBackend { it.payOrder(orderId) } ?: false

    /** For tests only: the last SMS code sent to [phone], as no SMS is really sent. */
    @JvmStatic
    fun smsCode(phone: String): String? = withBackend { it.smsCode(phone) }

    /** For tests only: the push id (_idt) that the user's last request carried. */
    @JvmStatic
    fun pushToken(userId: Int): String? = withBackend { it.pushToken(userId) }

    private fun <T> withBackend(block: (Backend) -> T): T? {
        val current = synchronized(this) { backend } ?: return null
        return synchronized(current) { block(current) }
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        if (exchange.requestMethod == "GET" && path.startsWith("/files/")) {
            val file = withBackend { it.file(decode(path.removePrefix("/files/"))) }
            if (file == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.responseHeaders.add("Content-Type", file.contentType)
                exchange.sendResponseHeaders(200, file.bytes.size.toLong())
                exchange.responseBody.write(file.bytes)
            }
            return
        }
        if (exchange.requestMethod != "POST") return reply(exchange, 405, 405, "只接受POST请求")
        try {
            val segments = path.removePrefix("/").split("/").map { decode(it) }
            if (segments.size < 2) return reply(exchange, 404, 404, "未知接口")
            val query = linkedMapOf<String, String>()
            exchange.requestURI.rawQuery?.split("&")?.filter { it.isNotEmpty() }?.forEach {
                query[decode(it.substringBefore("="))] = decode(it.substringAfter("=", ""))
            }
            if (!signatureOk(query, segments)) return reply(exchange, 403, 403, "签名错误")
            val parts = multipart(exchange.requestBody.readBytes(), exchange.requestHeaders.getFirst("Content-Type") ?: "")
            val params = Params(query, parts)
            val data = withBackend { it.notePushToken(params); it.call(segments.last(), params) }
                ?: return reply(exchange, 503, 503, "服务已停止")
            reply(exchange, 200, 200, "success", data)
        } catch (e: Fail) {
            reply(exchange, 200, e.status, e.message ?: "")
        } catch (e: IllegalArgumentException) {
            reply(exchange, 400, 400, "请求格式错误")
        } catch (e: Exception) {
            reply(exchange, 500, 500, e.toString())
        }
    }

    /** SignInterceptor's scheme: sorted query (less timestamp, appid, sign, _*) + timestamp + key + path. */
    private fun signatureOk(query: Map<String, String>, segments: List<String>): Boolean {
        val timestamp = query["timestamp"] ?: return false
        val sign = query["sign"] ?: return false
        val signed = query.filterKeys { it != "timestamp" && it != "appid" && it != "sign" && !it.startsWith("_") }
            .toSortedMap()
        val args = if (signed.isEmpty()) "" else signed.entries.joinToString("&") { "${it.key}=${it.value}" } + "&"
        val text = args + "timestamp=" + timestamp + "&" + AppConfig.sealedValue + "&" + segments.joinToString("&")
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())).toString(16).padStart(32, '0')
        return md5 == sign
    }

    private fun reply(exchange: HttpExchange, httpStatus: Int, status: Int, message: String, data: Any = "") {
        val envelope = linkedMapOf(
            "status" to status, "message" to message, "data" to data,
            "time" to System.currentTimeMillis() / 1000, "debug" to ""
        )
        val bytes = gson.toJson(envelope).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(httpStatus, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun decode(text: String): String = URLDecoder.decode(text, "UTF-8")

    /** The parts of a multipart/form-data body by field name (empty for any other body). */
    private fun multipart(body: ByteArray, contentType: String): Map<String, Part> {
        if (!contentType.startsWith("multipart/")) return emptyMap()
        val boundary = contentType.substringAfter("boundary=", "").substringBefore(";").trim('"', ' ')
        if (boundary.isEmpty()) return emptyMap()
        val delimiter = "\r\n--$boundary".toByteArray()
        val parts = mutableMapOf<String, Part>()
        // Prefixing CRLF lets the first delimiter match like the others.
        val data = "\r\n".toByteArray() + body
        var start = indexOf(data, delimiter, 0)
        while (start >= 0) {
            val headerStart = start + delimiter.size + 2
            if (headerStart > data.size || data[headerStart - 2] == '-'.code.toByte()) break
            val headerEnd = indexOf(data, "\r\n\r\n".toByteArray(), headerStart)
            if (headerEnd < 0) break
            val next = indexOf(data, delimiter, headerEnd + 4)
            if (next < 0) break
            val headers = String(data, headerStart, headerEnd - headerStart).lines()
            val disposition = headers.find { it.startsWith("Content-Disposition", true) } ?: ""
            val name = Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: ""
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: ""
            val type = headers.find { it.startsWith("Content-Type", true) }?.substringAfter(":")?.trim() ?: ""
            parts[name] = Part(fileName, type, data.copyOfRange(headerEnd + 4, next))
            start = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }
}
