/*
 * Runs a real HTTP server on a free local port and points the app's base URL at it through a
 * system property. It then builds the network stack by hand from NetworkModule's providers and
 * sends one login. The server's handler records the method, path, access-token header, content
 * type and decoded form fields, and answers with a JSON body that echoes the email. The test then
 * checks both what was sent and how the answer was parsed.
 */
package com.ixravex.networking

import android.app.Application
import android.content.Context
import com.ixravex.module.NetworkModule
import com.ixravex.utils.SessionManager
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Sends a login through NetworkService as NetworkModule builds it to a server on 127.0.0.1, chosen
 * with the "ixravex.baseUrl" setting, and reads the AppResponse back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkServiceTest {
    /**
     * Set by the handler on the server's thread and read by the test after the call returns.
     */
    private lateinit var server: HttpServer
    private var method = ""
    private var path = ""
    private var token: List<String> = emptyList()
    private var contentType = ""
    private var form: Map<String, String> = emptyMap()

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which is read back for the base URL once the
        // server has started.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/") { exchange ->
            method = exchange.requestMethod
            path = exchange.requestURI.path
            token = exchange.requestHeaders["access-token"] ?: emptyList()
            contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
            form = String(exchange.requestBody.readBytes()).split("&").associate {
                val (k, v) = it.split("=", limit = 2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            // trimMargin drops the | margin of the second line; the email that was sent is echoed
            // into both the token and the data.
            val body = """{"status":true,"message":"Welcome","error":0,"access-token":"token-for-${form["email"]}",
                |"menu":[],"tag_limit":"10","data":{"userId":7,"email":"${form["email"]}"}}""".trimMargin()
                .toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.responseHeaders.add("Cache-Control", "no-store")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("ixravex.baseUrl", "http://127.0.0.1:${server.address.port}/api/")
    }

    @After
    fun stopServer() {
        server.stop(0)
        // Cleared so that the base URL does not carry over to later tests.
        System.clearProperty("ixravex.baseUrl")
    }

    @Test
    fun loginIsSentAsFormWithTokenHeaderAndAnswerIsRead() {
        val context: Context = RuntimeEnvironment.getApplication()
        val module = NetworkModule()
        val client = module.providesOkHttpClient(
            module.providesInterceptor(SessionManager(context)),
            module.providesCache(module.providesCacheFile(context))
        )
        val service = module.providesNetworkService(module.providesNetworkRequest(module.provideRetrofit(client)))

        val response = runBlocking { service.requestLogin("shop@example.com", "secret", "device-1") }

        assertEquals("POST", method)
        assertEquals("/api/login", path)
        assertEquals(listOf("YOUR_ACCESS_TOKEN"), token)
        assertTrue(contentType, contentType.startsWith("application/x-www-form-urlencoded"))
        // device_type is added by the service; the test passes only the other three values.
        assertEquals(
            mapOf("email" to "shop@example.com", "password" to "secret", "device_id" to "device-1", "device_type" to "1"),
            form
        )
        assertTrue(response.status)
        assertEquals("Welcome", response.message)
        assertEquals("token-for-shop@example.com", response.accessToken)
        assertEquals(7, response.data.userId)
        assertEquals("shop@example.com", response.data.email)
    }
}
