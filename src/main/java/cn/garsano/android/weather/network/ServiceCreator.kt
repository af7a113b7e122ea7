package cn.garsano.android.weather.network

import cn.garsano.android.weather.module.app.MainApp
import cn.garsano.weather.sy.R
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services against the app's server. The base URL is a setting: the system
 * property [BASE_URL_PROP] if set, else the string resource api_base_url.
 */
object ServiceCreator {
    const val BASE_URL_PROP = "weather.api.base"

    /** Dates in the weather JSON (daily astro/temperature) look like 2026-12-16T00:00+08:00. */
    const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mmXXX"

    private var retrofit: Retrofit? = null

    private val gson = GsonBuilder().setDateFormat(DATE_FORMAT).create()

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    fun baseUrl(): String {
        val url = System.getProperty(BASE_URL_PROP)?.takeIf { it.isNotBlank() }
            ?: MainApp.getInstance().getString(R.string.api_base_url)
        return if (url.endsWith("/")) url else "$url/"
    }

    @Synchronized
    private fun retrofit(): Retrofit {
        val url = baseUrl()
        val current = retrofit
        if (current != null && current.baseUrl().toString() == url) return current
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .also { retrofit = it }
    }

    fun <T> create(service: Class<T>): T = retrofit().create(service)

    inline fun <reified T> create(): T = create(T::class.java)
}
