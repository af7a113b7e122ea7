package cn.garsano.android.weather.network

import cn.garsano.android.weather.model.AMapGeo
import cn.garsano.android.weather.model.AuditSwitch
import cn.garsano.android.weather.model.WeatherBaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The app's switch service. */
interface WeatherService {
    /**
     * Audit (store-review) switch: POST /api/app/audit with the JSON body
     * {"appVersion","channel","appName"}; answers {"code","msg","data"} where data "1" = on.
     */
    @POST("/api/app/audit")
    suspend fun send(@Body body: RequestBody): AuditSwitch
}

/** Weather of a place. */
interface PlaceService {
    /** GET /api/weather/fifteen?lng=&lat= : realtime, hourly, 15 days, alerts. */
    @GET("/api/weather/fifteen")
    suspend fun query(@Query("lng") lng: String, @Query("lat") lat: String): WeatherBaseResp
}

/** Geocoding of a city name (AMap web geocode shape). */
interface GeoApi {
    /** GET /api/geo/geocode?address=<name>&city=<area code> */
    @GET("/api/geo/geocode")
    suspend fun geoByAMap(@Query("address") name: String, @Query("city") areaCode: String): AMapGeo
}
