package app.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Gives every request a User-Agent: the one the call set itself (HttpService passes the WebView's),
 * else the system's default agent (http.agent), else OkHttp's own.
 */
class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(USER_AGENT) != null) return chain.proceed(request)
        val agent = System.getProperty("http.agent") ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(USER_AGENT, agent).build())
    }

    private companion object {
        const val USER_AGENT = "User-Agent"
    }
}
