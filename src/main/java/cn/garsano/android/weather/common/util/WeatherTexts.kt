package cn.garsano.android.weather.common.util

/** Labels of one hourly slot, as the older city page reads them. */
class SkyText(val info: String, val icon: Int)
class WindOri(val ori: String)
class WindSpeed(val speed: String)
class AirLevel(val airLevel: String)

fun getSky(skycon: String): SkyText = SkyconUtil.getInfo(skycon).let { SkyText(it.text, it.icon) }

fun getWindOri(direction: Double): WindOri = WindOri(WeatherUtil.getWindDirection(direction))

fun getWindSpeed(speed: Double): WindSpeed = WindSpeed(WeatherUtil.getWindScale(speed))

fun getAirLevel(chn: Double): AirLevel = AirLevel(AqiUtil.getAqiLevelName(chn).text)
