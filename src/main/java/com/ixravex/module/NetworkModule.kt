/*
 * Builds the application-scoped HTTP stack. Dagger follows each provider's parameters to wire it:
 * the cache file feeds the Cache, the Cache and the header interceptor feed OkHttpClient, the
 * client feeds Retrofit, Retrofit creates NetworkRequest, and NetworkService wraps that. The
 * interceptor reads SessionManager on every request, so a token saved after login is used without
 * rebuilding the client.
 */
package com.ixravex.module

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.ixravex.networking.NetworkRequest
import com.ixravex.networking.NetworkService
import com.ixravex.scopes.PerApplication
import com.ixravex.utils.SessionManager

import dagger.Module
import dagger.Provides

import java.io.File
import java.io.IOException
import java.util.Locale

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module(includes = [SessionManagerModule::class])
class NetworkModule {

    @PerApplication
    @Provides
    fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    /**
     * Cached responses live in a folder inside the app cache directory, which Android may clear
     * when storage runs low.
     */
    @PerApplication
    @Provides
    fun providesCacheFile(context: Context): File {
        return File(context.cacheDir, "responses")
    }

    @PerApplication
    @Provides
    fun providesOkHttpClient(interceptor: Interceptor, cache: Cache): OkHttpClient {
        // Interceptors run in the order they are added, so the logging interceptor sees each
        // request after the access-token and Cache-Control headers are already set. HEADERS level
        // logs headers but no bodies.
        return OkHttpClient.Builder()
            .connectTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
            .writeTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(interceptor)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS).apply {
                // This name must match the header set in providesInterceptor, or its value will be
                // printed in full in the logs.
                redactHeader("access-token")
            })
            .cache(cache).build()
    }

    @PerApplication
    @Provides
    internal fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Scalars is registered before Gson, so String and primitive bodies are converted as plain
        // text and all other types go to Gson. The coroutine adapter lets API methods return
        // Deferred.
        return Retrofit.Builder()
            // The system property "ixravex.baseUrl" points a run at another server, e.g. http://127.0.0.1:8080/api/
            .baseUrl(System.getProperty("ixravex.baseUrl", "https://test.service.example/api/"))
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    @PerApplication
    @Provides
    fun providesNetworkRequest(retrofit: Retrofit): NetworkRequest {
        return retrofit.create(NetworkRequest::class.java)
    }

    @PerApplication
    @Provides
    fun providesNetworkService(networkRequest: NetworkRequest): NetworkService {
        return NetworkService(networkRequest)
    }

    /**
     * OkHttp evicts older entries once the stored responses exceed the size passed here.
     */
    @PerApplication
    @Provides
    fun providesCache(cacheFile: File): Cache {
        lateinit var cache: Cache
        try {
            cache = Cache(cacheFile, (10 * 1024 * 1024).toLong()) // 10 MB
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cache
    }


    /**
     * Picks the access-token value for each request from its URL path. Matching is by substring,
     * so a path such as /api/get-city-list also counts as get-city.
     */
    @PerApplication
    @Provides
    fun providesInterceptor(sessionManager: SessionManager): Interceptor {

        return object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val builder = request.newBuilder()

                var ACCESS_TOKEN: String

                // Paths for the country, state, city, document, email-check, institution-type and
                // merchant-type lookups get the fixed literal token. A path containing both
                // register and get-registration-type also gets it. So do trust-code checks, login,
                // and any request made while no session token is stored. Every other path sends
                // the saved session token.
                val urlPath = request.url.toUrl().path
                // Adding Authorization token (API Key) to headers
                ACCESS_TOKEN = if (urlPath.contains("get-country") ||
                    urlPath.contains("get-state") ||
                    urlPath.contains("get-city") ||
                    urlPath.contains("get-document") ||
                    urlPath.contains("check-email") ||
                    urlPath.contains("get-institution-type") ||
                    urlPath.contains("get-merchant-type")
                ) {
                    "YOUR_ACCESS_TOKEN"
                } else {
                    if (urlPath.contains("register") && urlPath.contains("get-registration-type")) {
                        "YOUR_ACCESS_TOKEN"
                    } else {
                        // TextUtils.isEmpty treats null and "" the same way, so before a token has
                        // been saved, every request falls back to the literal.
                        if (urlPath.contains("check-trust-code") || urlPath.contains("login") || TextUtils.isEmpty(
                                sessionManager.accessToken
                            )
                        ) {
                            "YOUR_ACCESS_TOKEN"
                        } else {
                            sessionManager.accessToken
                        }
                    }
                }

                builder.addHeader(
                    "access-token",
                    ACCESS_TOKEN
                ).header("Content-Type", "application/json").removeHeader("Pragma")
                // 60*60*24*5 = 432000 seconds. The request goes out with "Cache-Control:
                // max-age=432000", which replaces any Cache-Control the caller set.
                val maxStale = 60 * 60 * 24 * 5 // 5 days
                builder.header(
                    "Cache-Control",
                    String.format(Locale.getDefault(), "max-age=%d", maxStale)
                )

                return chain.proceed(builder.build())
            }
        }
    }

}
