/*
 * Turns weather data from elsewhere in the app into display text, resource ids and background
 * drawables for the weather screens: upper-case weather type codes such as CLEAR_DAY, AQI values,
 * wind readings, numeric index strings and alarm codes. Every member is static, and the only
 * shared state is the public tip maps, which static blocks fill once when the class loads and
 * callers read by label. Most AQI methods truncate the Double with intValue and then apply the
 * same buckets: up to 50, 51–100, 101–150, 151–200, 201–300, and above. Some first pass the value
 * through roundUpToInt. Type lookups differ in case handling: some upper-case their input before
 * the switch, while others compare it exactly as given, so lower-case input only matches in the
 * former. Background images are read from the app assets through the global MainApp.instance,
 * which must already be set when those methods run.
 */
package cn.garsano.android.weather.common.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import cn.garsano.android.weather.module.app.MainApp;
import cn.garsano.weather.sy.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Every member is static and the class is abstract, so it cannot be instantiated directly and acts
 * as a plain holder of lookup tables and converters.
 */
public abstract class WeatherUtil {


    /**
     * Raw HashMap that is public and mutable, so every part of the app shares the same instance
     * and can change it. Its keys are the four suitability labels, the same strings
     * getExerciseSuitability returns for levels 0 to 3.
     */
    public static HashMap exerciseTips = new HashMap<String, String>();
    public static HashMap carWashTips = new HashMap<String, String>();


    static {

        // Static blocks and field initializers run in textual order, so this block must stay below
        // the declarations of both maps it fills. The two favourable labels share one text, and so
        // do the two unfavourable ones.
        carWashTips.put("适宜", "未来一两天内无雨，天气较好，适合擦洗您的爱车");
        carWashTips.put("较适宜", "未来一两天内无雨，天气较好，适合擦洗您的爱车");
        carWashTips.put("较不适宜", "未来几天天气不是很好，雨水或者路上的泥水可能会弄脏您的爱车");
        carWashTips.put("不适宜", "未来几天天气不是很好，雨水或者路上的泥水可能会弄脏您的爱车");

        // Each label has its own text here, unlike the car wash table above.
        exerciseTips.put("适宜", "天气很好，是进行户外运动的好时机");
        exerciseTips.put("较适宜", "天气较好，比较适宜进行户外运动");
        exerciseTips.put("较不适宜", "天气较差，较不适宜进行户外运动");
        exerciseTips.put("不适宜", "天气差，不适宜进行户外运动");


    }

    /**
     * Its keys are exactly the four names getClothingName can return, so looking up that method's
     * result always finds an entry.
     */
    public static HashMap clothingTips = new HashMap<String, String>();

    static {
        clothingTips.put("厚外套", "天气冷，建议穿羊毛衫、皮夹克、厚外套、羽绒服等冬季服装");
        clothingTips.put("薄外套", "天气较舒适，建议穿薄外套、风衣、开衫毛衣等春秋服装");
        clothingTips.put("长袖", "天气舒适，建议穿长袖T恤、卫衣、薄外套等衣服");
        clothingTips.put("短袖", "天气炎热，建议穿短袖等夏季服装");
    }

    /**
     * The keys are five UV strength labels, from very strong down to weakest. A lookup needs the
     * exact label, because HashMap.get returns null for any other string.
     */
    public static HashMap uvTips = new HashMap<String, String>();

    static {
        uvTips.put("很强", "尽可能不在室外活动，必须外出时，要采取各种有效的防护措施。");
        uvTips.put("强", "紫外线辐射强，建议涂擦SPF20左右、PA++的防晒护肤品。避免在10点至14点暴露于日光下");
        uvTips.put("中等", "紫外线强度中等，外出是建议涂擦SPF高于15、PA+的防晒护肤品，戴帽子、太阳镜");
        uvTips.put("弱", "紫外线强度较弱，建议出门前涂擦SPF在12-15之间，PA+的防晒护肤品");
        uvTips.put("最弱", "无需特别防护，若长期在户外，建议涂擦SPF在8-12之间的防晒护肤品");
    }

    /**
     * There are fourteen feel labels. Several of them share a reminder and differ only in the
     * adjective, so adding a label means adding its own entry, as there is no fallback.
     */
    public static HashMap bodyFeelTips = new HashMap<String, String>();

    static {
        bodyFeelTips.put("闷热", "体感闷热，请注意防暑降温");
        bodyFeelTips.put("酷热", "体感炎热，请注意防暑降温");
        bodyFeelTips.put("很热", "体感很热，请注意防暑降温");
        bodyFeelTips.put("热", "体感热，请注意防暑降温");
        bodyFeelTips.put("温暖", "体感温暖，适合出门游玩和运动");
        bodyFeelTips.put("舒适", "体感舒适，适合出门游玩和运动");
        bodyFeelTips.put("凉爽", "体感凉爽，请注意适当增加衣物");
        bodyFeelTips.put("冷", "体感冷，请注意防寒保暖");
        bodyFeelTips.put("很冷", "体感很冷，请注意防寒保暖");
        bodyFeelTips.put("寒冷", "体感寒冷，请注意防寒保暖");
        bodyFeelTips.put("极冷", "体极冷，请注意防寒保暖，避免外出");
        bodyFeelTips.put("刺骨的冷", "体刺骨的冷，请注意防寒保暖，避免外出");
        bodyFeelTips.put("湿冷", "体感湿冷，请注意防寒保暖");
        bodyFeelTips.put("干冷", "体感干冷，请注意防寒保暖");
    }

    /**
     * The keys are four cold-risk labels, ordered here from most to least likely.
     */
    public static HashMap coldRiskTips = new HashMap<String, String>();

    static {
        coldRiskTips.put("极易发", "极易发生感冒，请特别注意增加衣服保暖防寒避免感冒");
        coldRiskTips.put("易发", "发生感冒几率较大，请加强自我防护避免感冒");
        coldRiskTips.put("较易发", "发生感冒几率较小，请注意自我防护，可适当加强体育锻炼");
        coldRiskTips.put("少发", "发生感冒几率小，可以放心外出，请坚持体育锻炼");
    }

    /**
     * 只有晴、多云在夜间使用 _night 后缀，其余一律使用 _day 后缀
     */
    public static String toDayNightName(String weatherType, boolean isNight) {
        // Lower-casing first lets the contains checks match upper-case input. For example,
        // toDayNightName("CLEAR_DAY", true) becomes "clear_day", and the day branch turns it into
        // "clear_night".
        String name = weatherType.toLowerCase();
        // A night suffix is produced only when both conditions hold. Every other type, and the
        // clear and partly cloudy types in daytime, take the else branch and end in a day form.
        if ((name.contains("partly_cloudy") || name.contains("clear")) && isNight) {
            if (name.contains("day")) {
                // String.replace swaps every occurrence, so a name that contains "day" more than
                // once has each of them changed.
                name = name.replace("day", "night");
            } else if (!name.contains("night")) {
                name = name + "_night";
            }
        } else {
            // This branch also handles night for non-clear types. For example, ("CLOUDY", true)
            // gives "cloudy", which has neither marker, so the result is "cloudy_day".
            if (name.contains("night")) {
                name = name.replace("night", "day");
            } else if (!name.contains("day")) {
                name = name + "_day";
            }
        }
        return name;
    }

    /**
     * Only heavy or storm rain and the two clear types produce an overlay name; every other type
     * returns the empty string. The input is upper-cased, so "clear_night" matches too. A null
     * icon throws when toUpperCase is called on it.
     */
    public static String getTopIconName(String icon, boolean isNight) {
        String r = "";
        switch (icon.toUpperCase()) {
            case "HEAVY_RAIN":
            case "STORM_RAIN":
                r = "heavy_rain_top";
                break;
            case "CLEAR_DAY":
            case "CLEAR_NIGHT":
                r = isNight ? "clear_night_forward" : "clear_day_sun";
                break;
        }
        return r;
    }

    /**
     * The checks run in order and the first match wins. For example, (30, "晴") gives 1, (80, "阴")
     * gives 2, (30, "雨") gives 3, and (200, "多云") gives 4.
     */
    public static int getActivityLevel(int index, String dawnDescription) {
        // 活动指数：
        //1级：适宜
        //2级：较适宜
        //3级：较不适宜
        //4级：不宜
        //0无数据
        if (index <= 0) {
            return 0;
        }
        // Only clear or partly cloudy skies can reach level 1, and only when the index is at most
        // 50.
        if (("晴".equals(dawnDescription) || "多云".equals(dawnDescription)) && index <= 50) {
            return 1;
        }
        if (("晴".equals(dawnDescription) || "多云".equals(dawnDescription) || "阴".equals(dawnDescription)) && index <= 100) {
            return 2;
        }
        // A description outside clear, partly cloudy and overcast always lands here, whatever the
        // index. Level 4 is reached only by one of those three descriptions with an index above
        // 150.
        if (!("晴".equals(dawnDescription) || "多云".equals(dawnDescription) || "阴".equals(dawnDescription)) || index <= 150) {
            return 3;
        }
        return 4;
    }

    /**
     * Returns one of two WeatherLevels.LevelValues constants. Null and unmatched types get NORMAL.
     */
    public static int getWeatherLevel(String weatherType, boolean isNight) {
        if (weatherType == null) {
            return WeatherLevels.LevelValues.NORMAL;
        }

        // Upper-casing makes the match case-insensitive. Fog and every snow type give HIGH. Clear
        // and partly cloudy give HIGH by day and NORMAL by night, whichever of their day or night
        // codes is passed.
        switch (weatherType.toUpperCase()) {
            case "FOG":
            case "SNOW":
            case "LIGHT_SNOW":
            case "MODERATE_SNOW":
            case "STORM_SNOW":
            case "HEAVY_SNOW":
                return WeatherLevels.LevelValues.HIGH;
            case "PARTLY_CLOUDY_DAY":
            case "PARTLY_CLOUDY_NIGHT":
                return isNight ? WeatherLevels.LevelValues.NORMAL : WeatherLevels.LevelValues.HIGH;
            case "CLEAR_DAY":
            case "CLEAR_NIGHT":
                return isNight ? WeatherLevels.LevelValues.NORMAL : WeatherLevels.LevelValues.HIGH;

            default:
                return WeatherLevels.LevelValues.NORMAL;
        }
    }

    /**
     * 返回级别，最小值为 1
     */
    public static int parseLevelOrOne(String dressingIndex) {
        // Because parseIntSafe yields 0 on failure, input such as "abc", "" or null becomes 1.
        // "-3" also becomes 1, while "7" stays 7.
        int level = parseIntSafe(dressingIndex);
        return level < 1 ? 1 : level;
    }

    /**
     * Null or empty input gives the clear-sky text, but a non-empty code that matches nothing
     * gives the unknown text instead.
     */
    public static String getWeatherText(String weather) {
        if (TextUtils.isEmpty(weather)) {
            return "晴";
        }
        String text = "晴";
        // The match is case-sensitive: "clear_day" and PARTLY_RAIN both fall to the unknown text.
        switch (weather) {
            case "CLEAR_DAY":
            case "CLEAR_NIGHT":
                text = "晴";
                break;
            case "PARTLY_CLOUDY_DAY":
            case "PARTLY_CLOUDY_NIGHT":
                text = "多云";
                break;
            case "CLOUDY":
                text = "阴";
                break;
            case "RAIN":
                text = "雨";
                break;
            case "LIGHT_RAIN":
                text = "小雨";
                break;
            case "MODERATE_RAIN":
                text = "中雨";
                break;
            case "HEAVY_RAIN":
                text = "大雨";
                break;
            case "STORM_RAIN":
                text = "暴雨";
                break;
            case "LIGHT_SNOW":
                text = "小雪";
                break;
            case "MODERATE_SNOW":
                text = "中雪";
                break;
            case "HEAVY_SNOW":
                text = "大雪";
                break;
            case "STORM_SNOW":
                text = "暴雪";
                break;
            case "SNOW":
                text = "雪";
                break;
            case "DUST":
                text = "浮尘";
                break;
            case "SAND":
                text = "沙尘";
                break;
            case "LIGHT_HAZE":
                text = "轻度雾霾";
                break;
            case "MODERATE_HAZE":
                text = "中度雾霾";
                break;
            case "HEAVY_HAZE":
                text = "重度雾霾";
                break;
            case "WIND":
                text = "大风";
                break;
            case "HAIL":
                text = "冰雹";
                break;
            case "FOG":
                text = "雾";
                break;
            case "THUNDER_SHOWER":
                text = "雷阵雨";
                break;
            case "SLEET":
                text = "雨夹雪";
                break;
            default:
                text = "未知";
                break;
        }
        return text;
    }

    /**
     * The Double is unboxed without a null check, so callers must pass a value. intValue
     * truncates, so 50.9 counts as 50 and gets the best label.
     */
    public static String getAqiLevelName(Double aqi) {
        int level = aqi.intValue();
        // Zero and negative values, including anything below 1 once truncated such as 0.7, return
        // an empty label. As a result, the branches below only ever see values of 1 or more.
        if (level <= 0) {
            return "";
        }
        // 根据AQI区间返回标签
        if (level >= 0 && level <= 50) {
            return "优";
        } else if (level > 50 && level <= 100) {
            return "良";
        } else if (level > 100 && level <= 150) {
            return "轻度";
        } else if (level > 150 && level <= 200) {
            return "中度";
        } else if (level > 200 && level <= 300) {
            return "重度";
        } else {
            return "严重";
        }
    }

    /**
     * roundUpToInt lifts fractions below 1 up to 1 and truncates larger values. So 0.3 shows as
     * "1", 75.8 as "75", and 0 or any negative as "-".
     */
    public static String formatAqiValue(Double aqi) {
        int pm25 = roundUpToInt(aqi);

        if (pm25 > 0) {
            return String.valueOf(pm25);
        }
        return "-";
    }

    public static int[] getWeatherIcons(String weatherType, boolean isNight) {
        // Slots 0 and 1 hold the large icon and slots 2 and 3 the small one; every case below
        // fills the pairs with the same image. A new array is built on each call, so callers may
        // modify it.
        final int[] res = new int[]{R.mipmap.weizhitianqi_big, R.mipmap.weizhitianqi_big, R.mipmap.weizhitianqi_small, R.mipmap.weizhitianqi_small};
        if (TextUtils.isEmpty(weatherType)) {
            return res;
        }
        // The switch is case-sensitive. Codes not listed, such as PARTLY_RAIN or any lower-case
        // code, keep the unknown icons set above. Only clear and partly cloudy have separate night
        // images.
        switch (weatherType) {
            case "RAIN":
            case "LIGHT_RAIN":
                res[0] = R.mipmap.xiaoyu_big;
                res[1] = R.mipmap.xiaoyu_big;
                res[2] = R.mipmap.xiaoyu_small;
                res[3] = R.mipmap.xiaoyu_small;
                break;
            case "MODERATE_RAIN":
                res[0] = R.mipmap.zhongyu_big;
                res[1] = R.mipmap.zhongyu_big;
                res[2] = R.mipmap.zhongyu_small;
                res[3] = R.mipmap.zhongyu_small;
                break;
            case "STORM_RAIN":
                res[0] = R.mipmap.baoyu_big;
                res[1] = R.mipmap.baoyu_big;
                res[2] = R.mipmap.baoyu_small;
                res[3] = R.mipmap.baoyu_small;
                break;
            case "HEAVY_RAIN":
                res[0] = R.mipmap.dayu_big;
                res[1] = R.mipmap.dayu_big;
                res[2] = R.mipmap.dayu_small;
                res[3] = R.mipmap.dayu_small;
                break;
            case "CLEAR_DAY":
            case "CLEAR_NIGHT":
                if (isNight) {
                    res[0] = R.mipmap.qingtian_night_big;
                    res[1] = R.mipmap.qingtian_night_big;
                    res[2] = R.mipmap.qingtian_night_small;
                    res[3] = R.mipmap.qingtian_night_small;
                } else {
                    res[0] = R.mipmap.qingtian_day_big;
                    res[1] = R.mipmap.qingtian_day_big;
                    res[2] = R.mipmap.qingtian_day_small;
                    res[3] = R.mipmap.qingtian_day_small;
                }
                break;
            case "PARTLY_CLOUDY_DAY":
            case "PARTLY_CLOUDY_NIGHT":
                if (isNight) {
                    res[0] = R.mipmap.duoyun_night_big;
                    res[1] = R.mipmap.duoyun_night_big;
                    res[2] = R.mipmap.duoyun_night_small;
                    res[3] = R.mipmap.duoyun_night_small;
                } else {
                    res[0] = R.mipmap.duoyun_day_big;
                    res[1] = R.mipmap.duoyun_day_big;
                    res[2] = R.mipmap.duoyun_day_small;
                    res[3] = R.mipmap.duoyun_day_small;
                }
                break;
            case "CLOUDY":
                res[0] = R.mipmap.yin_big;
                res[1] = R.mipmap.yin_big;
                res[2] = R.mipmap.yin_small;
                res[3] = R.mipmap.yin_small;
                break;
            case "THUNDER_SHOWER":
                res[0] = R.mipmap.leizhenyu_big;
                res[1] = R.mipmap.leizhenyu_big;
                res[2] = R.mipmap.leizhenyu_small;
                res[3] = R.mipmap.leizhenyu_small;
                break;
            case "SNOW":
            case "LIGHT_SNOW":
                res[0] = R.mipmap.xiaoxue_big;
                res[1] = R.mipmap.xiaoxue_big;
                res[2] = R.mipmap.xiaoxue_small;
                res[3] = R.mipmap.xiaoxue_small;
                break;
            case "MODERATE_SNOW":
                res[0] = R.mipmap.zhongxue_big;
                res[1] = R.mipmap.zhongxue_big;
                res[2] = R.mipmap.zhongxue_small;
                res[3] = R.mipmap.zhongxue_small;
                break;
            case "HEAVY_SNOW":
                res[0] = R.mipmap.daxue_big;
                res[1] = R.mipmap.daxue_big;
                res[2] = R.mipmap.daxue_small;
                res[3] = R.mipmap.daxue_small;
                break;
            case "STORM_SNOW":
                res[0] = R.mipmap.baoxue_big;
                res[1] = R.mipmap.baoxue_big;
                res[2] = R.mipmap.baoxue_small;
                res[3] = R.mipmap.baoxue_small;
                break;
            case "DUST":
            case "SAND":
                res[0] = R.mipmap.shachen_big;
                res[1] = R.mipmap.shachen_big;
                res[2] = R.mipmap.shachen_small;
                res[3] = R.mipmap.shachen_small;
                break;
            case "FOG":
                res[0] = R.mipmap.wu_big;
                res[1] = R.mipmap.wu_big;
                res[2] = R.mipmap.wu_small;
                res[3] = R.mipmap.wu_small;
                break;
            case "WIND":
                res[0] = R.mipmap.dafeng_big;
                res[1] = R.mipmap.dafeng_big;
                res[2] = R.mipmap.dafeng_small;
                res[3] = R.mipmap.dafeng_small;
                break;
            case "MODERATE_HAZE":
            case "HEAVY_HAZE":
                res[0] = R.mipmap.zhongduwumai_big;
                res[1] = R.mipmap.zhongduwumai_big;
                res[2] = R.mipmap.zhongduwumai_small;
                res[3] = R.mipmap.zhongduwumai_small;
                break;
            case "LIGHT_HAZE":
                res[0] = R.mipmap.wumai_big;
                res[1] = R.mipmap.wumai_big;
                res[2] = R.mipmap.wumai_small;
                res[3] = R.mipmap.wumai_small;
                break;
            case "HAIL":
                res[0] = R.mipmap.bingbao_big;
                res[1] = R.mipmap.bingbao_big;
                res[2] = R.mipmap.bingbao_small;
                res[3] = R.mipmap.bingbao_small;
                break;
            case "SLEET":
                res[0] = R.mipmap.yujiaxue_big;
                res[1] = R.mipmap.yujiaxue_big;
                res[2] = R.mipmap.yujiaxue_small;
                res[3] = R.mipmap.yujiaxue_small;
                break;
        }

        return res;
    }

    /**
     * 根据风向（度数）获取方向的中文表示
     */
    public static String getWindDirection(Double windDirection) {
        // Values of exactly 0 or 360 give north. Exact multiples of 90 get the four cardinal
        // names, and the open ranges between them get the diagonal names: 45 gives northeast and
        // 200 gives southwest. Values below 0 or above 360 match no branch and also stay north.
        // Comparing a Double with an int unboxes it, so a null argument throws.
        String direction = "北风";
        if (windDirection != 0 && windDirection != 360) {
            if (windDirection > 0 && windDirection < 90) {
                direction = "东北风";
            } else if (windDirection == 90) {
                direction = "东风";
            } else if (windDirection > 90 && windDirection < 180) {
                direction = "东南风";
            } else if (windDirection == 180) {
                direction = "南风";
            } else if (windDirection > 180 && windDirection < 270) {
                direction = "西南风";
            } else if (windDirection == 270) {
                direction = "西风";
            } else if (windDirection > 270 && windDirection < 360) {
                direction = "西北风";
            }
        }
        return direction;
    }

    public static String getWindScale(Double windSpeed) {
        // Multiplies by 5/18, the factor from km/h to m/s, and rounds to one decimal place with
        // Math.round. For example, 20 becomes 5.555…, then 55.55 is rounded to 56, which gives 5.6
        // and so level 4.
        float windFloat = ((Math.round((windSpeed * 5 / 18f) * 10)) / 10f);
        String windLevel = "无风";
        // A scaled speed of 0 already counts as a light breeze. The value is rounded to one
        // decimal, so a small negative input such as -0.1 rounds to 0.0 and also lands here.
        if (windFloat >= 0.0 && windFloat < 0.3) {
            windLevel = "微风";
        } else if (windFloat >= 0.3 && windFloat < 1.6) {
            windLevel = "1级";
        } else if (windFloat >= 1.6 && windFloat < 3.4) {
            windLevel = "2级";
        } else if (windFloat >= 3.4 && windFloat < 5.5) {
            windLevel = "3级";
        } else if (windFloat >= 5.5 && windFloat < 8.0) {
            windLevel = "4级";
        } else if (windFloat >= 8.0 && windFloat < 10.8) {
            windLevel = "5级";
        } else if (windFloat >= 10.8 && windFloat < 13.9) {
            windLevel = "6级";
        } else if (windFloat >= 13.9 && windFloat < 17.2) {
            windLevel = "7级";
        } else if (windFloat >= 17.2 && windFloat < 20.8) {
            windLevel = "8级";
        } else if (windFloat >= 20.8 && windFloat < 24.5) {
            windLevel = "9级";
        } else if (windFloat >= 24.5 && windFloat < 28.5) {
            windLevel = "10级";
        } else if (windFloat >= 28.5 && windFloat < 32.7) {
            windLevel = "11级";
        } else if (windFloat >= 32.7 && windFloat < 37) {
            windLevel = "12级";
        } else if (windFloat >= 37 && windFloat < 42) {
            windLevel = "13级";
        } else if (windFloat >= 42 && windFloat < 46) {
            windLevel = "14级";
        } else if (windFloat >= 46 && windFloat < 52) {
            windLevel = "15级";
        } else if (windFloat >= 52 && windFloat < 60) {
            windLevel = "16级";
        } else if (windFloat >= 60 && windFloat < 70) {
            windLevel = "17级";
        } else if (windFloat >= 70) {
            // Any rounded value of 70 or more gets the top level, so there is no upper bound.
            windLevel = "18级";
        } else {
            // Reached only when the rounded value is below zero, because every value from 0 upward
            // is covered by an earlier branch.
            windLevel = "无风";
        }
        return windLevel;
    }

    /**
     * Null and empty strings are returned unchanged.
     */
    public static String normalizeWeatherType(String weatherType) {
        if (TextUtils.isEmpty(weatherType)) {
            return weatherType;
        }
        // Each family of rain, snow and haze or dust codes collapses to one lower-case
        // representative. For example, MODERATE_RAIN gives "light_rain". Unlisted codes such as
        // CLOUDY come back as given, still upper-case, so the output can be in either case.
        switch (weatherType) {
            case "STORM_RAIN":
            case "HEAVY_RAIN":
                return "HEAVY_RAIN".toLowerCase();
            case "LIGHT_RAIN":
            case "RAIN":
            case "MODERATE_RAIN":
            case "PARTLY_RAIN":
                return "LIGHT_RAIN".toLowerCase();
            case "STORM_SNOW":
            case "HEAVY_SNOW":
                return "HEAVY_SNOW".toLowerCase();
            case "LIGHT_SNOW":
            case "MODERATE_SNOW":
                return "LIGHT_SNOW".toLowerCase();
            case "DUST":
            case "SAND":
            case "LIGHT_HAZE":
            case "MODERATE_HAZE":
            case "HEAVY_HAZE":
                return "LIGHT_HAZE".toLowerCase();
            default:
                return weatherType;
        }
    }

    /**
     * 将字符串安全地转换为整数，如果转换失败则返回默认值 0
     */
    public static int parseIntSafe(String value) {
        // Catching Exception also covers null, surrounding spaces and numbers outside the int
        // range: "3000000000" gives 0, the same as "abc".
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0; // 默认值
        }
    }

    /**
     * Returns -1 rather than a resource id when the truncated value is 0 or less, so callers must
     * check for it before using the result as an icon. Positive values use the same buckets as
     * getAqiLevelName.
     */
    public static int getAqiIcon(Double aqi) {
        int aqiLevel = aqi.intValue();
        if (aqiLevel <= 0) {
            return -1;
        }
        if (aqiLevel >= 0 && aqiLevel <= 50) {
            return R.mipmap.air_you_icon;
        }
        if (aqiLevel > 50 && aqiLevel <= 100) {
            return R.mipmap.air_liang_icon;
        }
        if (aqiLevel > 100 && aqiLevel <= 150) {
            return R.mipmap.air_qingdu_icon;
        }
        if (aqiLevel > 150 && aqiLevel <= 200) {
            return R.mipmap.air_zhongdu_icon;
        }
        if (aqiLevel > 200 && aqiLevel <= 300) {
            return R.mipmap.air_serious_icon;
        }
        return R.mipmap.air_yanzhong_icon;
    }

    public static String getColorName(String color) {
        // A switch on a null String throws NullPointerException, so callers must pass non-null
        // input. Only the two-digit codes 00 to 04 are known; any other code returns the
        // unknown-level text.
        switch (color) {
            case "00":
                return "白色";
            case "01":
                return "蓝色";
            case "02":
                return "黄色";
            case "03":
                return "橙色";
            case "04":
                return "红色";
        }
        return "未知等级";
    }

    /**
     * Empty or null input gives an empty string, while a non-empty code outside 01 to 18 gives the
     * unknown-alarm text. The returned name is the type half of the key that getAlarmIcon expects.
     */
    public static String getAlarmTypeName(String alarmType) {
        if (TextUtils.isEmpty(alarmType))
            return "";
        switch (alarmType) {
            case "01":
                return "台风";
            case "02":
                return "暴雨";
            case "03":
                return "暴雪";
            case "04":
                return "寒潮";
            case "05":
                return "大风";
            case "06":
                return "沙尘暴";
            case "07":
                return "高温";
            case "08":
                return "干旱";
            case "09":
                return "雷电";
            case "10":
                return "冰雹";
            case "11":
                return "霜冻";
            case "12":
                return "大雾";
            case "13":
                return "霾";
            case "14":
                return "道路结冰";
            case "15":
                return "森林火灾";
            case "16":
                return "雷雨大风";
            case "17":
                return "春季沙尘天气趋势预警";
            case "18":
                return "沙尘";
        }
        return "未知预警";
    }

    /**
     * Takes the Chinese type name and color name, such as getAlarmTypeName and getColorName
     * return, not the numeric codes.
     */
    public static int getAlarmIcon(String alarmType, String color) {
        if (TextUtils.isEmpty(alarmType) || TextUtils.isEmpty(color)) {
            return R.mipmap.unknow_alarm;
        }
        // The key is the two names joined, for example "台风" + "红色" becomes "台风红色". White has no
        // icon for any type, and neither do the spring dust trend or plain dust types, so these
        // all fall through to the unknown icon.
        switch (alarmType + color) {
            case "台风橙色":
                return R.mipmap.typhon_orange;
            case "台风红色":
                return R.mipmap.typhon_red;
            case "台风蓝色":
                return R.mipmap.typhon_blue;
            case "台风黄色":
                return R.mipmap.typhon_yellow;

            case "暴雨橙色":
                return R.mipmap.rain_storm_orange;
            case "暴雪橙色":
                return R.mipmap.snow_storm_orange;
            case "暴雨红色":
                return R.mipmap.rain_storm_red;
            case "暴雪红色":
                return R.mipmap.snow_storm_red;
            case "暴雨蓝色":
                return R.mipmap.rain_storm_blue;
            case "暴雪蓝色":
                return R.mipmap.snow_storm_blue;
            case "暴雨黄色":
                return R.mipmap.rain_storm_yellow;
            case "暴雪黄色":
                return R.mipmap.snow_storm_yellow;

            case "寒潮橙色":
                return R.mipmap.code_wave_orange;
            case "寒潮红色":
                return R.mipmap.code_wave_red;
            case "寒潮蓝色":
                return R.mipmap.code_wave_blue;
            case "寒潮黄色":
                return R.mipmap.code_wave_yellow;

            case "大风橙色":
                return R.mipmap.gale_orange;
            case "大风红色":
                return R.mipmap.gale_red;
            case "大风蓝色":
                return R.mipmap.gale_blue;
            case "大风黄色":
                return R.mipmap.gale_yellow;

            case "沙尘暴橙色":
                return R.mipmap.sand_storm_orange;
            case "沙尘暴红色":
                return R.mipmap.sand_storm_red;
            case "沙尘暴蓝色":
                return R.mipmap.sand_storm_blue;
            case "沙尘暴黄色":
                return R.mipmap.sand_storm_yellow;

            case "高温橙色":
                return R.mipmap.high_temp_orange;
            case "高温红色":
                return R.mipmap.high_temp_red;
            case "高温蓝色":
                return R.mipmap.high_temp_blue;
            case "高温黄色":
                return R.mipmap.high_temp_yellow;

            case "干旱橙色":
                return R.mipmap.drought_orange;
            case "干旱红色":
                return R.mipmap.drought_red;
            case "干旱蓝色":
                return R.mipmap.drought_blue;
            case "干旱黄色":
                return R.mipmap.drought_yellow;

            case "雷电橙色":
                return R.mipmap.lignting_orange;
            case "雷电红色":
                return R.mipmap.lignting_red;
            case "雷电蓝色":
                return R.mipmap.lignting_blue;
            case "雷电黄色":
                return R.mipmap.lignting_yellow;

            case "冰雹橙色":
                return R.mipmap.hail_orange;
            case "冰雹红色":
                return R.mipmap.hail_red;
            case "冰雹蓝色":
                return R.mipmap.hail_blue;
            case "冰雹黄色":
                return R.mipmap.hail_yellow;

            case "霜冻橙色":
                return R.mipmap.frost_orange;
            case "霜冻红色":
                return R.mipmap.frost_red;
            case "霜冻蓝色":
                return R.mipmap.frost_blue;
            case "霜冻黄色":
                return R.mipmap.frost_yellow;

            case "霾橙色":
                return R.mipmap.haze_orange;
            case "霾红色":
                return R.mipmap.haze_red;
            case "霾蓝色":
                return R.mipmap.haze_blue;
            case "霾黄色":
                return R.mipmap.haze_yellow;

            case "道路结冰橙色":
                return R.mipmap.road_icing_orange;
            case "道路结冰红色":
                return R.mipmap.road_icing_red;
            case "道路结冰蓝色":
                return R.mipmap.road_icing_blue;
            case "道路结冰黄色":
                return R.mipmap.road_icing_yellow;

            // Both spellings of the forest-fire type share the same four icons, so either name is
            // accepted.
            case "森林火灾橙色":
            case "森林火险橙色":
                return R.mipmap.wild_fire_orange;
            case "森林火灾红色":
            case "森林火险红色":
                return R.mipmap.wild_fire_red;
            case "森林火灾蓝色":
            case "森林火险蓝色":
                return R.mipmap.wild_fire_blue;
            case "森林火灾黄色":
            case "森林火险黄色":
                return R.mipmap.wild_fire_yellow;

            case "雷雨大风橙色":
                return R.mipmap.thunder_gust_orange;
            case "雷雨大风红色":
                return R.mipmap.thunder_gust_red;
            case "雷雨大风蓝色":
                return R.mipmap.thunder_gust_blue;
            case "雷雨大风黄色":
                return R.mipmap.thunder_gust_yellow;

            case "大雾橙色":
                return R.mipmap.heavy_fog_orange;
            case "大雾红色":
                return R.mipmap.heavy_fog_red;
            case "大雾蓝色":
                return R.mipmap.heavy_fog_blue;
            case "大雾黄色":
                return R.mipmap.heavy_fog_yellow;
        }
        return R.mipmap.unknow_alarm;
    }

    /**
     * A null value gets the first bucket's background, while 0 through 50 get it by range.
     */
    public static int getAqiBackground(Double aqi) {
        if (aqi == null) {
            return R.drawable.new_aqi_you_bg;
        }
        int aqiLevel = aqi.intValue();
        if (aqiLevel >= 0 && aqiLevel <= 50) {
            return R.drawable.new_aqi_you_bg;
        }
        if (aqiLevel > 50 && aqiLevel <= 100) {
            return R.drawable.new_aqi_liang_bg;
        }
        if (aqiLevel > 100 && aqiLevel <= 150) {
            return R.drawable.new_aqi_qingdu_bg;
        }
        if (aqiLevel > 150 && aqiLevel <= 200) {
            return R.drawable.new_aqi_modeldu_bg;
        }
        if (aqiLevel > 200 && aqiLevel <= 300) {
            return R.drawable.new_aqi_zhongdu_bg;
        }
        // Besides values above 300, negative values also reach this line, because they fail every
        // range check above.
        return R.drawable.new_aqi_yanzhongwuran_bg;
    }

    /**
     * Uses the same buckets as getAqiBackground, including the null default. A negative value also
     * falls through to the last drawable.
     */
    public static int getAqiLineDrawable(Double aqi) {
        if (aqi == null) {
            return R.drawable.aqi_you_line_h_3_w_13;
        }
        int aqiLevel = aqi.intValue();
        if (aqiLevel >= 0 && aqiLevel <= 50) {
            return R.drawable.aqi_you_line_h_3_w_13;
        }
        if (aqiLevel > 50 && aqiLevel <= 100) {
            return R.drawable.aqi_liang_line_h_3_w_13;
        }
        if (aqiLevel > 100 && aqiLevel <= 150) {
            return R.drawable.aqi_qingdu_line_h_3_w_13;
        }
        if (aqiLevel > 150 && aqiLevel <= 200) {
            return R.drawable.aqi_zhong1_line_h_3_w_13;
        }
        if (aqiLevel > 200 && aqiLevel <= 300) {
            return R.drawable.aqi_zhong4_line_h_3_w_13;
        }
        return R.drawable.aqi_yanzhong4_line_h_3_w_13;
    }


    /**
     * Takes the int directly, with no truncation or rounding. Zero counts as the best bucket, and
     * negatives fall into the final else together with values above 300.
     */
    public static String getAirHealthAdvice(int aqi) {
        String healthAdvice = "";
        if (aqi >= 0 && aqi <= 50) {
            healthAdvice = "空气清新，可以尽情深呼吸";
        } else if (aqi > 50 && aqi <= 100) {
            healthAdvice = "空气质量较好，建议外出走走舒展身心";
        } else if (aqi > 100 && aqi <= 150) {
            healthAdvice = "儿童、老年人及心脏病、呼吸系统疾病患者应减少长时间、高强度的户外锻炼";
        } else if (aqi > 150 && aqi <= 200) {
            healthAdvice = "儿童、老年人及心脏病、呼吸系统疾病患者避免长时间、高强度的户外锻炼，一般人群适量减少户外运动";
        } else if (aqi > 200 && aqi <= 300) {
            healthAdvice = "儿童、老年人及心脏病、肺病患者应停留在室内，停止户外运动，一般人群减少户外运动";
        } else {
            healthAdvice = "儿童、老年人和病人应停留在室内，避免体力消耗, -般人群避免户外活动";
        }
        return healthAdvice;
    }

    /**
     * Null gives an empty string. Any other value is truncated, so 100.9 gets the advice for 100.
     */
    public static String getAirHealthAdviceFromValue(Double aqi) {
        if (aqi == null) {
            return "";
        }
        return getAirHealthAdvice(aqi.intValue());
    }


    /**
     * Maps getActivityLevel to a label. The default branch covers both level 1 and level 0 (no
     * data), so an index of 0 or less also reads as suitable.
     */
    public static String getExerciseSuitability(int activityIndex, String weather) {
        int level = getActivityLevel(activityIndex, weather);
        switch (level) {
            case 2:
                return "较适宜";
            case 3:
                return "较不适宜";
            case 4:
                return "不宜";
            default:
                return "适宜";
        }
    }


    /**
     * Zero and negative values give an empty string. The remaining ranges match the AQI buckets,
     * each with a full air-quality phrase.
     */
    public static String getAirQualityName(int aqi) {
        String suitability = "";
        if (aqi <= 0) {
            return "";
        }
        if (aqi > 0 && aqi <= 50) {
            suitability = "空气质量优";
        } else if (aqi > 50 && aqi <= 100) {
            suitability = "空气质量良";
        } else if (aqi > 100 && aqi <= 150) {
            suitability = "空气质量轻度污染";
        } else if (aqi > 150 && aqi <= 200) {
            suitability = "空气质量中度污染";
        } else if (aqi > 200 && aqi <= 300) {
            suitability = "空气质量重度污染";
        } else {
            suitability = "空气质量严重污染";
        }
        return suitability;
    }

    /**
     * Null gives the bundled unknown drawable. Matched types are loaded from assets by
     * loadBackground, which returns null if the file cannot be opened.
     */
    public static Drawable getWeatherBackground(String weatherType, boolean isNight) {
        if (weatherType == null) {
            return MainApp.instance.getDrawable(R.drawable.jk_weather_unknown);
        }
        // Upper-casing makes the match case-insensitive. Each branch then builds a lower-case
        // asset folder name, for example "clear_night" or "partly_cloudy_day".
        switch (weatherType.toUpperCase()) {
            case "CLEAR_DAY":
            case "CLEAR_NIGHT": {
                if (isNight) {
                    return loadBackground("CLEAR_NIGHT".toLowerCase());
                }
                return loadBackground("CLEAR_DAY".toLowerCase());
            }
            case "PARTLY_CLOUDY_DAY":
            case "PARTLY_CLOUDY_NIGHT": {
                if (isNight) {
                    return loadBackground("PARTLY_CLOUDY_NIGHT".toLowerCase());
                }
                return loadBackground("PARTLY_CLOUDY_DAY".toLowerCase());
            }
            case "CLOUDY":
            case "FOG":
            case "HAIL":
            case "THUNDER_SHOWER":
            case "WIND":
            case "SLEET": {
                // Uses the type's own folder with a day suffix at any time of day. For example,
                // "fog" becomes "fog_day".
                return loadBackground(weatherType.toLowerCase() + "_day");
            }
            case "HEAVY_HAZE":
            case "MODERATE_HAZE":
            case "LIGHT_HAZE":
            case "DUST":
            case "SAND": {
                // All haze, dust and sand types share the light haze day folder, just as all rain
                // types and all snow types below share one folder each.
                return loadBackground("LIGHT_HAZE".toLowerCase() + "_day");
            }
            case "RAIN":
            case "MODERATE_RAIN":
            case "HEAVY_RAIN":
            case "STORM_RAIN":
            case "LIGHT_RAIN":
            case "PARTLY_RAIN": {
                return loadBackground("LIGHT_RAIN".toLowerCase() + "_day");
            }
            case "STORM_SNOW":
            case "HEAVY_SNOW":
            case "MODERATE_SNOW":
            case "LIGHT_SNOW":
            case "SNOW": {
                return loadBackground("LIGHT_SNOW".toLowerCase() + "_day");
            }
        }

        // Reached for codes that no case matches, which then get the same unknown drawable as
        // null.
        return MainApp.instance.getDrawable(R.drawable.jk_weather_unknown);
    }

    /**
     * Null gives the clear-day icon, while an unmatched code gives the unknown icon. Only clear
     * and partly cloudy have night variants.
     */
    public static int getWeatherDetailIcon(String type, boolean isNight) {
        if (type == null) {
            return R.mipmap.details_clear_day;
        }
        int iconRes;
        switch (type.toUpperCase()) {
            case "CLEAR_DAY":
            case "CLEAR_NIGHT":
                iconRes = isNight ? R.mipmap.details_clear_night : R.mipmap.details_clear_day;
                break;
            case "PARTLY_CLOUDY_DAY":
            case "PARTLY_CLOUDY_NIGHT":
                iconRes = isNight ? R.mipmap.details_partly_cloudy_night : R.mipmap.details_partly_cloudy_day;
                break;
            case "CLOUDY":
                iconRes = R.mipmap.details_cloudy;
                break;
            case "RAIN":
            case "LIGHT_RAIN":
            case "MODERATE_RAIN":
            case "STORM_RAIN":
            case "HEAVY_RAIN":
            case "PARTLY_RAIN":
                iconRes = R.mipmap.details_rain;
                break;
            case "SNOW":
            case "LIGHT_SNOW":
            case "MODERATE_SNOW":
            case "STORM_SNOW":
            case "HEAVY_SNOW":
                iconRes = R.mipmap.details_snow;
                break;
            case "DUST":
            case "SAND":
            case "LIGHT_HAZE":
            case "MODERATE_HAZE":
            case "HEAVY_HAZE":
                iconRes = R.mipmap.details_heavy_haze;
                break;
            case "WIND":
                iconRes = R.mipmap.details_wind;
                break;
            case "HAIL":
                iconRes = R.mipmap.details_hail;
                break;
            case "FOG":
                iconRes = R.mipmap.details_fog;
                break;
            case "THUNDER_SHOWER":
                iconRes = R.mipmap.details_thunder_shower;
                break;
            case "SLEET":
                iconRes = R.mipmap.details_sleet;
                break;
            default:
                iconRes = R.mipmap.details_unknown_day;
        }
        return iconRes;
    }


    /**
     * Opens "background/<weatherType>/bg.webp" from the app assets. For example, "light_rain_day"
     * reads background/light_rain_day/bg.webp.
     */
    public static Drawable loadBackground(String weatherType) {
        InputStream inputStream = null;
        Drawable drawable = null;
        try {
            inputStream = MainApp.instance.getAssets().open("background/" + weatherType + "/bg.webp");
            drawable = Drawable.createFromStream(inputStream, null);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return drawable;
    }


    /**
     * Null and empty input give 0, and negative numbers are clamped to 0, so "-4" gives 0.
     */
    public static int parseNonNegativeInt(String value) {
        if (value != null && !value.isEmpty()) {
            // Unlike parseIntSafe, nothing catches a NumberFormatException here, so non-numeric
            // text such as "abc" throws to the caller.
            int intValue = Integer.parseInt(value);
            if (intValue < 0) {
                return 0;
            }
            return intValue;
        }
        return 0;
    }

    /**
     * Uses the same ranges as getAirQualityName but with shorter labels. Zero and negative values
     * give an empty string.
     */
    public static String getAirQualityText(int aqi) {
        String suitability = "";
        if (aqi <= 0) {
            return "";
        }
        if (aqi > 0 && aqi <= 50) {
            suitability = "空气优";
        } else if (aqi > 50 && aqi <= 100) {
            suitability = "空气良";
        } else if (aqi > 100 && aqi <= 150) {
            suitability = "轻度污染";
        } else if (aqi > 150 && aqi <= 200) {
            suitability = "中度污染";
        } else if (aqi > 200 && aqi <= 300) {
            suitability = "重度污染";
        } else {
            suitability = "严重污染";
        }
        return suitability;
    }

    /**
     * Rounds through roundUpToInt first, so 0.4 gives the best label, 0 gives an empty string, and
     * 120.7 is truncated to 120, giving light pollution.
     */
    public static String getAirPollutionText(Double aqi) {
        return getAirQualityText(roundUpToInt(aqi));
    }

    /**
     * Returns a color resource id, not a resolved color value, so it must be resolved before use.
     * Null and 0–50 give the first color, and negatives fall into the final else like values above
     * 300.
     */
    public static int getAqiColor(Double aqi) {
        if (aqi == null) {
            return R.color.you;
        }
        int aqiLevel = aqi.intValue();
        int color = R.color.you; // 默认颜色

        if (aqiLevel >= 0 && aqiLevel <= 50) {
            color = R.color.you;
        } else if (aqiLevel > 50 && aqiLevel <= 100) {
            color = R.color.liang;
        } else if (aqiLevel > 100 && aqiLevel <= 150) {
            color = R.color.qingdu;
        } else if (aqiLevel > 150 && aqiLevel <= 200) {
            color = R.color.modeldu;
        } else if (aqiLevel > 200 && aqiLevel <= 300) {
            color = R.color.zhongdu;
        } else {
            color = R.color.yanzhongwuran;
        }

        return color;
    }

    /**
     * Null input gives an empty array. Each element is widened to double and mapped by
     * getAqiColor, so output index i holds the color resource for input index i.
     */
    public static int[] mapAqiColors(int[] aqiArr) {
        int size = aqiArr == null ? 0 : aqiArr.length;
        final int[] colors = new int[size];
        for (int i = 0; i < size; i++) {
            colors[i] = WeatherUtil.getAqiColor((double) aqiArr[i]);
        }
        return colors;
    }

    /**
     * Measures the distance of the parsed index from 5 and caps the level at 4. For example, "5"
     * gives 1, "3" and "7" give 3, and "9" gives 4. Unparsable input parses as 0, which is a
     * distance of 5, so it gives 4.
     */
    public static int getDressLevel(String dressingIndex) {
        // 转换为数值
        int index = Math.abs(parseIntSafe(dressingIndex) - 5);
        if (index > 3) {
            return 4;
        }
        return 1 + index;
    }

    /**
     * Gives the same result as getAqiLevelName for every input, including the empty label when the
     * value is 1 or less after truncation.
     */
    public static String getPollutionLevel(Double aqi) {
        final int level = aqi.intValue();
        if (level <= 0) {
           return "";
        }
        // 根据AQI区间返回标签
        if (level >= 0 && level <= 50) {
            return "优";
        } else if (level > 50 && level <= 100) {
            return "良";
        } else if (level > 100 && level <= 150) {
            return "轻度";
        } else if (level > 150 && level <= 200) {
            return "中度";
        } else if (level > 200 && level <= 300) {
            return "重度";
        } else {
            return "严重";
        }
    }

    /**
     * Unparsable input, including null, keeps the preset 5 and so gives the thin-coat name. Each
     * result is a key of clothingTips.
     */
    public static String getClothingName(String dressingIndex) {
        int index = 5;
        try {
            index = Integer.parseInt(dressingIndex);
        } catch (NumberFormatException e) {
        }
        String clothingType;
        if (index < 4) {
            clothingType = "短袖";
        } else if (index == 4) {
            clothingType = "长袖";
        } else if (index == 5) {
            clothingType = "薄外套";
        } else {
            clothingType = "厚外套";
        }
        return clothingType;
    }

    /**
     * Uses the same thresholds as getClothingName, but a failed parse becomes 0 here, which gives
     * level 1. The same bad input therefore gets level 1 from this method but the thin-coat name
     * from getClothingName.
     */
    public static int getClothingLevel(String dressingIndex) {
        // 转换为数值
        int index = parseIntSafe(dressingIndex);
        int level;
        if (index < 4) {
            level = 1;  // 短袖
        } else if (index == 4) {
            level = 2;  // 长袖
        } else if (index == 5) {
            level = 3;  // 薄外套
        } else {
            level = 4;  // 厚外套
        }
        return level;
    }







    /**
     * The cast truncates toward zero, so 0.256 gives "25%" and 0.999 gives "99%".
     */
    public static String formatPercent(double value) {
        return (int) (value * 100) + "%";
    }

    /**
     * Only values below 1 are raised with ceil. For example, 0.2 gives 1 and -1.5 gives -1, while
     * 3.9 is truncated to 3. The parameter is unboxed, so a null value throws.
     */
    public static int roundUpToInt(Double value) {
        if (value < 1) {
            value =  Math.ceil(value);
        }
        return value.intValue();
    }

    /**
     * The cast to int happens before the integer division. For example, 12345.6 becomes 1234560,
     * which divides to 123, so the result is the value divided by 100 with the fraction dropped,
     * returned as text.
     */
    public static String formatRatio(double value) {
        return "" + (int) (value * 100) / 10000;
    }

    /**
     * The switch is case-sensitive, and empty input or unmatched codes give the unknown drawable.
     * Heavy rain shares the storm-rain image and heavy snow the storm-snow image, while light and
     * moderate variants share a separate one. Only clear and partly cloudy have night variants.
     */
    public static int getWeatherIconRes(String weatherType, boolean isNight) {
        if (TextUtils.isEmpty(weatherType)) {
            return R.drawable.jk_weather_unknown;
        }
        switch (weatherType) {
            case "CLEAR_DAY":
            case "CLEAR_NIGHT":
                return isNight ? R.drawable.jk_low_clear_night : R.drawable.jk_low_clear_day;
            case "PARTLY_CLOUDY_DAY":
            case "PARTLY_CLOUDY_NIGHT":
                return isNight ? R.drawable.jk_low_partly_cloudy_night : R.drawable.jk_low_partly_cloudy_day;
            case "CLOUDY":
                return R.drawable.jk_low_yin_day;
            case "DUST":
            case "SAND":
            case "LIGHT_HAZE":
            case "MODERATE_HAZE":
            case "HEAVY_HAZE":
                return R.drawable.jk_low_moderate_haze_day;
            case "RAIN":
            case "LIGHT_RAIN":
            case "MODERATE_RAIN":
            case "PARTLY_RAIN":
                return R.drawable.jk_low_moderate_rain_day;
            case "SNOW":
            case "LIGHT_SNOW":
            case "MODERATE_SNOW":
                return R.drawable.jk_low_moderate_snow_day;
            case "WIND":
                return R.drawable.jk_low_wind_day;
            case "HAIL":
                return R.drawable.jk_low_hail_day;
            case "FOG":
                return R.drawable.jk_low_fog_day;
            case "SLEET":
                return R.drawable.jk_low_sleet_day;
            case "STORM_RAIN":
            case "HEAVY_RAIN":
                return R.drawable.jk_low_storm_rain_day;
            case "STORM_SNOW":
            case "HEAVY_SNOW":
                return R.drawable.jk_low_heavy_snow_day;
            case "THUNDER_SHOWER":
                return R.drawable.jk_low_thunder_shower_day;
            default:
                return R.drawable.jk_weather_unknown;
        }
    }
}
