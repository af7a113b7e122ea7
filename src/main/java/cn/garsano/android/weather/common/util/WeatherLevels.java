package cn.garsano.android.weather.common.util;

/** How strongly a weather picture needs its overlay: the levels WeatherUtil.getWeatherLevel gives. */
public final class WeatherLevels {
    private WeatherLevels() {
    }

    public static final class LevelValues {
        public static final int NORMAL = 0;
        public static final int HIGH = 1;

        private LevelValues() {
        }
    }
}
