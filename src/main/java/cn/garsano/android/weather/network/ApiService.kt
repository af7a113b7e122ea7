/*
 * Retrofit service with one suspend GET call that sends lng and lat as query strings and returns
 * WeatherBaseResp.
 */
package cn.garsano.android.weather.network

import cn.garsano.android.weather.model.WeatherBaseResp

import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {
    @GET("/api/weather/fifteen")
    suspend fun getWeatherMixed(@Query("lng") lng: String, @Query("lat") lat: String) : WeatherBaseResp
}
