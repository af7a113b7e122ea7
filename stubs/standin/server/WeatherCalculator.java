// Stand-in for the weather back end's data source: computes realtime, hourly (48 h), daily (15 days),
// alerts, life indexes and a keypoint from lng, lat and the date (climate from latitude and season,
// sky/wind/air from a hash seeded by place and day), in the JSON shape of the app's model classes.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

public class WeatherCalculator {

    public static final int HOURS = 48;
    public static final int DAYS = 15;

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxxx", Locale.US);

    private final Clock clock;

    public WeatherCalculator() {
        this(Clock.systemDefaultZone());
    }

    public WeatherCalculator(Clock clock) {
        this.clock = clock;
    }

    public long now() {
        return clock.millis();
    }

    private ZoneId zone() {
        return clock.getZone();
    }

    // ---------------------------------------------------------------- the model of one place

    /** Deterministic number in [0,1) from the place and any extra keys. */
    static double rnd(double lng, double lat, long... keys) {
        long h = 0x9E3779B97F4A7C15L ^ Math.round(lng * 100) * 31 ^ Math.round(lat * 100) * 1_000_003L;
        for (long k : keys) h = mix(h ^ k);
        h = mix(h);
        return (h >>> 11) * 0x1.0p-53;
    }

    private static long mix(long z) {
        z = (z + 0x9E3779B97F4A7C15L);
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }

    private static final String[] BASE_SKY = {"CLEAR", "PARTLY_CLOUDY", "CLOUDY", "LIGHT_RAIN", "MODERATE_RAIN",
            "HEAVY_RAIN", "STORM_RAIN", "THUNDER_SHOWER", "FOG", "LIGHT_HAZE", "MODERATE_HAZE", "WIND", "SLEET"};
    private static final double[] SKY_WEIGHT = {28, 24, 18, 9, 5, 2, 1, 3, 2, 3, 2, 2, 1};

    /** Sky of one half of a day (part 0 = 08h-20h, 1 = 20h-32h), before the day/night suffix. */
    String baseSky(double lng, double lat, LocalDate day, int part) {
        double total = 0;
        for (double w : SKY_WEIGHT) total += w;
        double r = rnd(lng, lat, day.toEpochDay(), part, 7) * total;
        String sky = BASE_SKY[BASE_SKY.length - 1];
        for (int i = 0; i < BASE_SKY.length; i++) {
            r -= SKY_WEIGHT[i];
            if (r < 0) {
                sky = BASE_SKY[i];
                break;
            }
        }
        if (meanTemp(lng, lat, day) < 1) { // cold: rain falls as snow
            switch (sky) {
                case "LIGHT_RAIN": return "LIGHT_SNOW";
                case "MODERATE_RAIN": case "THUNDER_SHOWER": return "MODERATE_SNOW";
                case "HEAVY_RAIN": return "HEAVY_SNOW";
                case "STORM_RAIN": return "STORM_SNOW";
                default: return sky;
            }
        }
        return sky;
    }

    static boolean wet(String sky) {
        return sky.contains("RAIN") || sky.contains("SNOW") || sky.equals("THUNDER_SHOWER") || sky.equals("SLEET");
    }

    /** Seasonal mean of the day: warm at the equator, colder and more seasonal toward the poles. */
    double meanTemp(double lng, double lat, LocalDate day) {
        double absLat = Math.abs(lat);
        double season = -Math.cos(2 * Math.PI * (day.getDayOfYear() - 15) / 365.25); // +1 mid July
        if (lat < 0) season = -season;
        double jitter = (rnd(lng, lat, day.toEpochDay(), 1) - 0.5) * 4;
        return 29 - 0.4 * absLat + 0.38 * absLat * season + jitter;
    }

    /** Temperature at a fractional hour of a day (peak at 14:00, low at 02:00), wet days cooler. */
    double temperature(double lng, double lat, LocalDate day, double hour) {
        String sky = skyAt(lng, lat, day, hour);
        double swing = wet(sky) || sky.startsWith("CLOUDY") ? 2.5 : 4.5;
        return round1(meanTemp(lng, lat, day) + swing * Math.cos(2 * Math.PI * (hour - 14) / 24) - (wet(sky) ? 1.5 : 0));
    }

    String skyAt(double lng, double lat, LocalDate day, double hour) {
        if (hour >= 8 && hour < 20) return baseSky(lng, lat, day, 0);
        return hour >= 20 ? baseSky(lng, lat, day, 1) : baseSky(lng, lat, day.minusDays(1), 1);
    }

    /** Sky with the day/night form the app knows (CLEAR_DAY, PARTLY_CLOUDY_NIGHT, ...). */
    String skycon(double lng, double lat, LocalDate day, double hour) {
        String sky = skyAt(lng, lat, day, hour);
        if (sky.equals("CLEAR") || sky.equals("PARTLY_CLOUDY")) {
            double[] sun = sun(lat, day);
            return sky + (hour >= sun[0] && hour < sun[1] ? "_DAY" : "_NIGHT");
        }
        return sky;
    }

    /** Sunrise and sunset hours (solar time) from latitude and declination. */
    static double[] sun(double lat, LocalDate day) {
        double decl = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + day.getDayOfYear()) / 365.0);
        double c = -Math.tan(Math.toRadians(lat)) * Math.tan(decl);
        double w = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, c))));
        double len = 2 * w / 15;
        return new double[]{Math.max(0, 12 - len / 2), Math.min(23.99, 12 + len / 2)};
    }

    double humidity(double lng, double lat, LocalDate day, double hour) {
        String sky = skyAt(lng, lat, day, hour);
        double base = wet(sky) || sky.equals("FOG") ? 0.85 : sky.equals("CLOUDY") ? 0.6 : 0.35;
        return round2(Math.min(1, base + 0.1 * rnd(lng, lat, day.toEpochDay(), (long) hour, 2) - 0.05 * Math.cos(2 * Math.PI * (hour - 14) / 24)));
    }

    double windSpeed(double lng, double lat, LocalDate day, double hour) {
        String sky = skyAt(lng, lat, day, hour);
        double base = sky.equals("WIND") ? 48 : sky.contains("STORM") || sky.equals("THUNDER_SHOWER") ? 30 : 4;
        return round1(base + 26 * rnd(lng, lat, day.toEpochDay(), 3) + 6 * rnd(lng, lat, day.toEpochDay(), (long) hour, 4));
    }

    double windDirection(double lng, double lat, LocalDate day, double hour) {
        return round1((360 * rnd(lng, lat, day.toEpochDay(), 5) + 3 * hour) % 360);
    }

    double cloudrate(String sky) {
        if (sky.startsWith("CLEAR")) return 0.05;
        if (sky.startsWith("PARTLY")) return 0.45;
        if (sky.contains("HAZE") || sky.equals("WIND")) return 0.5;
        return sky.equals("CLOUDY") ? 0.9 : 1.0;
    }

    double visibility(String sky) {
        if (sky.equals("FOG")) return 0.6;
        if (sky.contains("HAZE")) return sky.startsWith("LIGHT") ? 6 : 3;
        if (wet(sky)) return sky.contains("HEAVY") || sky.contains("STORM") ? 3 : 8;
        return sky.startsWith("CLEAR") ? 30 : 18;
    }

    double precipitation(String sky) {
        switch (sky) {
            case "LIGHT_RAIN": case "LIGHT_SNOW": case "SLEET": return 1.2;
            case "MODERATE_RAIN": case "MODERATE_SNOW": return 6;
            case "THUNDER_SHOWER": return 9;
            case "HEAVY_RAIN": case "HEAVY_SNOW": return 18;
            case "STORM_RAIN": case "STORM_SNOW": return 42;
            default: return 0;
        }
    }

    double dswrf(double lat, LocalDate day, double hour, String sky) {
        double[] sun = sun(lat, day);
        if (hour < sun[0] || hour >= sun[1]) return 0;
        double h = Math.sin(Math.PI * (hour - sun[0]) / (sun[1] - sun[0]));
        return round1(900 * h * (1 - 0.75 * cloudrate(sky)));
    }

    double pressure(double lng, double lat, LocalDate day, String sky) {
        return Math.round(100500 + 1800 * rnd(lng, lat, day.toEpochDay(), 6) - (wet(sky) ? 600 : 0));
    }

    int aqi(double lng, double lat, LocalDate day, double hour) {
        String sky = skyAt(lng, lat, day, hour);
        double a = 18 + 120 * rnd(lng, lat, day.toEpochDay(), 8) + 15 * rnd(lng, lat, day.toEpochDay(), (long) hour, 9);
        if (sky.contains("HAZE")) a += sky.startsWith("MODERATE") ? 160 : 90;
        if (wet(sky) || sky.equals("WIND")) a *= 0.6;
        return (int) Math.round(a);
    }

    static double apparent(double t, double hum, double windKmh) {
        double e = hum * 6.105 * Math.exp(17.27 * t / (237.7 + t));
        return round1(t + 0.33 * e - 0.7 * windKmh / 3.6 - 4);
    }

    // ---------------------------------------------------------------- JSON

    public JsonObject weatherMixed(double lng, double lat, long nowMillis) {
        ZonedDateTime now = Instant.ofEpochMilli(nowMillis).atZone(zone());
        JsonObject o = new JsonObject();
        JsonObject hourly = hourly(lng, lat, now);
        JsonObject daily = daily(lng, lat, now.toLocalDate());
        o.add("alert", alert(lng, lat, now.toLocalDate()));
        o.add("realtime", realtime(lng, lat, now));
        o.add("hourly", hourly);
        o.add("daily", daily);
        o.addProperty("forecast_keypoint", keypoint(lng, lat, now));
        return o;
    }

    private static double hourOf(LocalDateTime t) {
        return t.getHour() + t.getMinute() / 60.0;
    }

    JsonObject realtime(double lng, double lat, ZonedDateTime now) {
        LocalDate d = now.toLocalDate();
        double h = hourOf(now.toLocalDateTime());
        String sky = skycon(lng, lat, d, h);
        double t = temperature(lng, lat, d, h), hum = humidity(lng, lat, d, h), ws = windSpeed(lng, lat, d, h);
        JsonObject r = new JsonObject();
        r.addProperty("status", "ok");
        r.addProperty("temperature", t);
        r.addProperty("humidity", hum);
        r.addProperty("cloudrate", cloudrate(sky));
        r.addProperty("skycon", sky);
        r.addProperty("visibility", visibility(sky));
        double sw = dswrf(lat, d, h, sky);
        r.addProperty("dswrf", sw);
        r.addProperty("pressure", pressure(lng, lat, d, sky));
        r.addProperty("apparent_temperature", apparent(t, hum, ws));
        r.add("wind", wind(windDirection(lng, lat, d, h), ws, ISO.format(now.truncatedTo(ChronoUnit.MINUTES))));
        JsonObject precip = new JsonObject();
        double intensity = precipitation(sky);
        JsonObject local = new JsonObject();
        local.addProperty("status", "ok");
        local.addProperty("datasource", "radar");
        local.addProperty("intensity", intensity);
        JsonObject nearest = new JsonObject();
        nearest.addProperty("status", "ok");
        nearest.addProperty("distance", intensity > 0 ? 0 : round1(5 + 40 * rnd(lng, lat, d.toEpochDay(), 10)));
        nearest.addProperty("intensity", intensity);
        precip.add("local", local);
        precip.add("nearest", nearest);
        r.add("precipitation", precip);
        int aqi = aqi(lng, lat, d, h);
        double pm25 = round1(aqi * 0.7);
        JsonObject air = new JsonObject();
        air.addProperty("pm25", pm25);
        air.addProperty("pm10", round1(pm25 * 1.6));
        air.addProperty("o3", round1(30 + 90 * rnd(lng, lat, d.toEpochDay(), 11)));
        air.addProperty("so2", round1(3 + 12 * rnd(lng, lat, d.toEpochDay(), 12)));
        air.addProperty("no2", round1(10 + 40 * rnd(lng, lat, d.toEpochDay(), 13)));
        air.addProperty("co", round1(0.3 + 0.9 * rnd(lng, lat, d.toEpochDay(), 14)));
        air.add("aqi", chnUsa(aqi, Math.min(500, Math.round(aqi * 1.2))));
        JsonObject desc = new JsonObject();
        desc.addProperty("chn", aqiLevel(aqi));
        desc.addProperty("usa", aqiLevel((int) Math.min(500, Math.round(aqi * 1.2))));
        air.add("description", desc);
        r.add("air_quality", air);
        JsonObject life = new JsonObject();
        int uv = uvIndex(sw);
        JsonObject ultraviolet = new JsonObject();
        ultraviolet.addProperty("index", (double) uv);
        ultraviolet.addProperty("desc", uvDesc(uv));
        int comfort = comfortIndex(apparent(t, hum, ws), hum);
        JsonObject comfortO = new JsonObject();
        comfortO.addProperty("index", comfort);
        comfortO.addProperty("desc", COMFORT[comfort]);
        life.add("ultraviolet", ultraviolet);
        life.add("comfort", comfortO);
        r.add("life_index", life);
        return r;
    }

    JsonObject hourly(double lng, double lat, ZonedDateTime now) {
        ZonedDateTime start = now.truncatedTo(ChronoUnit.HOURS);
        JsonArray temp = new JsonArray(), app = new JsonArray(), hum = new JsonArray(), pres = new JsonArray(),
                cloud = new JsonArray(), vis = new JsonArray(), sw = new JsonArray(), prec = new JsonArray(),
                sky = new JsonArray(), wind = new JsonArray(), aqi = new JsonArray(), pm25 = new JsonArray();
        for (int i = 0; i < HOURS; i++) {
            ZonedDateTime t = start.plusHours(i);
            LocalDate d = t.toLocalDate();
            double h = t.getHour();
            String dt = ISO.format(t);
            String s = skycon(lng, lat, d, h);
            double tv = temperature(lng, lat, d, h), hv = humidity(lng, lat, d, h), ws = windSpeed(lng, lat, d, h);
            temp.add(point(dt, tv));
            app.add(point(dt, apparent(tv, hv, ws)));
            hum.add(point(dt, hv));
            pres.add(point(dt, pressure(lng, lat, d, s)));
            cloud.add(point(dt, cloudrate(s)));
            vis.add(point(dt, visibility(s)));
            sw.add(point(dt, dswrf(lat, d, h, s)));
            JsonObject p = point(dt, precipitation(s));
            p.addProperty("probability", precipitation(s) > 0 ? 80 : 5);
            prec.add(p);
            JsonObject so = new JsonObject();
            so.addProperty("datetime", dt);
            so.addProperty("value", s);
            sky.add(so);
            wind.add(wind(windDirection(lng, lat, d, h), ws, dt));
            int a = aqi(lng, lat, d, h);
            JsonObject ao = new JsonObject();
            ao.addProperty("datetime", dt);
            ao.add("value", chnUsa(a, Math.min(500, Math.round(a * 1.2))));
            aqi.add(ao);
            pm25.add(point(dt, round1(a * 0.7)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        o.addProperty("description", keypoint(lng, lat, now));
        o.add("temperature", temp);
        o.add("apparent_temperature", app);
        o.add("humidity", hum);
        o.add("pressure", pres);
        o.add("cloudrate", cloud);
        o.add("visibility", vis);
        o.add("dswrf", sw);
        o.add("precipitation", prec);
        o.add("skycon", sky);
        o.add("wind", wind);
        JsonObject air = new JsonObject();
        air.add("aqi", aqi);
        air.add("pm25", pm25);
        o.add("air_quality", air);
        return o;
    }

    JsonObject daily(double lng, double lat, LocalDate today) {
        String[] series = {"temperature", "temperature_08h_20h", "temperature_20h_32h", "precipitation", "humidity",
                "pressure", "visibility", "dswrf", "cloudrate"};
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        JsonArray astro = new JsonArray(), wind = new JsonArray(), aqi = new JsonArray(), pm25 = new JsonArray(),
                sky = new JsonArray(), sky1 = new JsonArray(), sky2 = new JsonArray(),
                uv = new JsonArray(), car = new JsonArray(), dress = new JsonArray(), comfort = new JsonArray(), cold = new JsonArray();
        JsonArray[] s = new JsonArray[series.length];
        for (int k = 0; k < s.length; k++) s[k] = new JsonArray();
        for (int i = 0; i < DAYS; i++) {
            LocalDate d = today.plusDays(i);
            String date = ISO.format(d.atStartOfDay(zone()));
            double max = temperature(lng, lat, d, 14), min = temperature(lng, lat, d, 2);
            double dayMin = temperature(lng, lat, d, 8), nightMax = temperature(lng, lat, d, 20);
            double nightMin = temperature(lng, lat, d.plusDays(1), 2);
            s[0].add(range(date, min, max));
            s[1].add(range(date, Math.min(dayMin, nightMax), max));
            s[2].add(range(date, Math.min(nightMin, nightMax), nightMax));
            String skyDay = skycon(lng, lat, d, 12), skyNight = skycon(lng, lat, d, 22);
            double p = Math.max(precipitation(skyDay), precipitation(skyNight));
            s[3].add(range(date, 0, p));
            double hMin = humidity(lng, lat, d, 14), hMax = humidity(lng, lat, d, 2);
            s[4].add(range(date, Math.min(hMin, hMax), Math.max(hMin, hMax)));
            double pr = pressure(lng, lat, d, skyDay);
            s[5].add(range(date, pr - 150, pr + 150));
            s[6].add(range(date, Math.min(visibility(skyDay), visibility(skyNight)), Math.max(visibility(skyDay), visibility(skyNight))));
            double swMax = dswrf(lat, d, 12, skyDay);
            s[7].add(range(date, 0, swMax));
            s[8].add(range(date, Math.min(cloudrate(skyDay), cloudrate(skyNight)), Math.max(cloudrate(skyDay), cloudrate(skyNight))));
            JsonObject a = new JsonObject();
            a.addProperty("date", date);
            a.add("sunrise", time(sun(lat, d)[0]));
            a.add("sunset", time(sun(lat, d)[1]));
            astro.add(a);
            double wMax = windSpeed(lng, lat, d, 14), wMin = windSpeed(lng, lat, d, 4);
            JsonObject w = new JsonObject();
            w.addProperty("date", date);
            w.add("max", wind(windDirection(lng, lat, d, 14), Math.max(wMax, wMin), null));
            w.add("min", wind(windDirection(lng, lat, d, 4), Math.min(wMax, wMin), null));
            w.add("avg", wind(windDirection(lng, lat, d, 12), round1((wMax + wMin) / 2), null));
            wind.add(w);
            int aMax = Math.max(aqi(lng, lat, d, 12), aqi(lng, lat, d, 22)), aMin = Math.min(aqi(lng, lat, d, 12), aqi(lng, lat, d, 22));
            JsonObject q = new JsonObject();
            q.addProperty("date", date);
            q.add("max", chnUsa(aMax, Math.min(500, Math.round(aMax * 1.2))));
            q.add("min", chnUsa(aMin, Math.min(500, Math.round(aMin * 1.2))));
            q.add("avg", chnUsa(round1((aMax + aMin) / 2.0), round1(Math.min(500, (aMax + aMin) * 0.6))));
            aqi.add(q);
            pm25.add(range(date, round1(aMin * 0.7), round1(aMax * 0.7)));
            sky.add(sky(date, wet(skyNight) && !wet(skyDay) ? skyNight : skyDay));
            sky1.add(sky(date, skyDay));
            sky2.add(sky(date, skyNight));
            int u = uvIndex(swMax);
            uv.add(index(date, u, uvDesc(u)));
            boolean rainSoon = wet(skyDay) || wet(skycon(lng, lat, d.plusDays(1), 12)) || wet(skycon(lng, lat, d.plusDays(2), 12));
            int c = wet(skyDay) ? 4 : rainSoon ? 3 : skyDay.startsWith("CLEAR") ? 1 : 2;
            car.add(index(date, c, CAR[c]));
            double avg = (max + min) / 2;
            int dr = avg >= 32 ? 1 : avg >= 28 ? 2 : avg >= 24 ? 3 : avg >= 19 ? 4 : avg >= 13 ? 5 : avg >= 6 ? 6 : avg >= -5 ? 7 : 8;
            dress.add(index(date, dr, DRESS[dr]));
            int cf = comfortIndex(avg, (hMin + hMax) / 2);
            comfort.add(index(date, cf, COMFORT[cf]));
            int cr = (max - min >= 10 || avg < 5) ? (avg < 0 ? 4 : 3) : avg < 12 ? 2 : 1;
            cold.add(index(date, cr, COLD[cr]));
        }
        o.add("astro", astro);
        for (int k = 0; k < series.length; k++) o.add(series[k], s[k]);
        o.add("wind", wind);
        JsonObject air = new JsonObject();
        air.add("aqi", aqi);
        air.add("pm25", pm25);
        o.add("air_quality", air);
        o.add("skycon", sky);
        o.add("skycon_08h_20h", sky1);
        o.add("skycon_20h_32h", sky2);
        JsonObject life = new JsonObject();
        life.add("ultraviolet", uv);
        life.add("carWashing", car);
        life.add("dressing", dress);
        life.add("comfort", comfort);
        life.add("coldRisk", cold);
        o.add("life_index", life);
        return o;
    }

    JsonObject alert(double lng, double lat, LocalDate today) {
        JsonArray content = new JsonArray();
        double max = temperature(lng, lat, today, 14);
        String skyDay = skycon(lng, lat, today, 12);
        double wind = windSpeed(lng, lat, today, 14);
        if (max >= 35) content.add(alertItem(lng, lat, today, "07" + (max >= 40 ? "04" : max >= 37 ? "03" : "02"),
                "最高气温将达" + Math.round(max) + "℃，请注意防暑降温。"));
        if (skyDay.equals("HEAVY_RAIN") || skyDay.equals("STORM_RAIN")) content.add(alertItem(lng, lat, today,
                "02" + (skyDay.startsWith("STORM") ? "03" : "02"), "预计将出现强降雨，请注意防范。"));
        if (skyDay.equals("HEAVY_SNOW") || skyDay.equals("STORM_SNOW")) content.add(alertItem(lng, lat, today,
                "03" + (skyDay.startsWith("STORM") ? "03" : "02"), "预计将出现较强降雪，请注意防范。"));
        if (wind >= 62) content.add(alertItem(lng, lat, today, "0502", "预计将出现" + Math.round(wind) + "公里/小时的大风。"));
        if (skyDay.equals("FOG")) content.add(alertItem(lng, lat, today, "1202", "能见度将低于1公里，请注意交通安全。"));
        if (skyDay.equals("MODERATE_HAZE")) content.add(alertItem(lng, lat, today, "1302", "将出现中度霾，请减少外出。"));
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        o.add("content", content);
        o.add("adcodes", new JsonArray());
        return o;
    }

    private static final String[] ALERT_TYPE = {"", "台风", "暴雨", "暴雪", "寒潮", "大风", "沙尘暴", "高温", "干旱", "雷电",
            "冰雹", "霜冻", "大雾", "霾"};
    private static final String[] ALERT_COLOR = {"白色", "蓝色", "黄色", "橙色", "红色"};

    private JsonObject alertItem(double lng, double lat, LocalDate day, String code, String text) {
        String title = ALERT_TYPE[Integer.parseInt(code.substring(0, 2))] + ALERT_COLOR[Integer.parseInt(code.substring(2))] + "预警";
        JsonObject a = new JsonObject();
        a.addProperty("province", "");
        a.addProperty("status", "预警中");
        a.addProperty("code", code);
        a.addProperty("description", "气象台发布" + title + "：" + text);
        a.addProperty("regionId", "");
        a.addProperty("county", "");
        a.addProperty("pubtimestamp", day.atTime(7, 0).atZone(zone()).toEpochSecond());
        a.addProperty("city", "");
        a.addProperty("alertId", String.format(Locale.US, "%s-%d-%d-%d", code, Math.round(lng * 100), Math.round(lat * 100), day.toEpochDay()));
        a.addProperty("title", "气象台发布" + title);
        a.addProperty("adcode", "");
        a.addProperty("source", "国家预警信息发布中心");
        a.addProperty("location", String.format(Locale.US, "%.4f,%.4f", lng, lat));
        return a;
    }

    String keypoint(double lng, double lat, ZonedDateTime now) {
        ZonedDateTime start = now.truncatedTo(ChronoUnit.HOURS);
        for (int i = 0; i < 24; i++) {
            ZonedDateTime t = start.plusHours(i);
            String s = skycon(lng, lat, t.toLocalDate(), t.getHour());
            if (precipitation(s) > 0) {
                String what = SKY_NAME(s);
                return i == 0 ? "当前正在" + (what.startsWith("雷") ? "有" : "下") + what + "，出门记得带伞"
                        : String.format(Locale.US, "%02d点后有%s，出门记得带伞", t.getHour(), what);
            }
        }
        return "未来24小时不会有降水";
    }

    static String SKY_NAME(String s) {
        switch (s) {
            case "LIGHT_RAIN": return "小雨";
            case "MODERATE_RAIN": return "中雨";
            case "HEAVY_RAIN": return "大雨";
            case "STORM_RAIN": return "暴雨";
            case "THUNDER_SHOWER": return "雷阵雨";
            case "LIGHT_SNOW": return "小雪";
            case "MODERATE_SNOW": return "中雪";
            case "HEAVY_SNOW": return "大雪";
            case "STORM_SNOW": return "暴雪";
            case "SLEET": return "雨夹雪";
            default: return s;
        }
    }

    static String aqiLevel(int aqi) {
        if (aqi <= 50) return "优";
        if (aqi <= 100) return "良";
        if (aqi <= 150) return "轻度污染";
        if (aqi <= 200) return "中度污染";
        if (aqi <= 300) return "重度污染";
        return "严重污染";
    }

    static int uvIndex(double dswrf) {
        return (int) Math.max(0, Math.min(10, Math.round(dswrf / 80)));
    }

    static String uvDesc(int uv) {
        return uv == 0 ? "无" : uv <= 2 ? "很弱" : uv <= 4 ? "弱" : uv <= 6 ? "中等" : uv <= 9 ? "强" : "很强";
    }

    static final String[] COMFORT = {"闷热", "酷热", "很热", "热", "温暖", "舒适", "凉爽", "冷", "很冷", "寒冷", "极冷", "刺骨的冷"};
    static final String[] CAR = {"", "适宜", "较适宜", "较不宜", "不宜"};
    static final String[] DRESS = {"", "极热", "很热", "热", "温暖", "凉爽", "冷", "寒冷", "极冷"};
    static final String[] COLD = {"", "少发", "较易发", "易发", "极易发"};

    static int comfortIndex(double t, double hum) {
        if (t >= 28 && hum > 0.7) return 0;
        if (t >= 35) return 1;
        if (t >= 32) return 2;
        if (t >= 28) return 3;
        if (t >= 23) return 4;
        if (t >= 18) return 5;
        if (t >= 13) return 6;
        if (t >= 8) return 7;
        if (t >= 3) return 8;
        if (t >= -5) return 9;
        if (t >= -15) return 10;
        return 11;
    }

    // ---------------------------------------------------------------- small JSON parts

    private static JsonObject point(String datetime, double value) {
        JsonObject o = new JsonObject();
        o.addProperty("datetime", datetime);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject range(String date, double min, double max) {
        JsonObject o = new JsonObject();
        o.addProperty("date", date);
        o.addProperty("max", round1(max));
        o.addProperty("min", round1(min));
        o.addProperty("avg", round1((max + min) / 2));
        return o;
    }

    /** Daily sky: "date" as the series use, "datetime" as the shared Skycon model reads. */
    private static JsonObject sky(String date, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("date", date);
        o.addProperty("datetime", date);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject index(String date, int index, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("date", date);
        o.addProperty("index", String.valueOf(index));
        o.addProperty("desc", desc);
        return o;
    }

    private static JsonObject wind(double direction, double speed, String datetime) {
        JsonObject o = new JsonObject();
        o.addProperty("direction", direction);
        o.addProperty("speed", speed);
        if (datetime != null) o.addProperty("datetime", datetime);
        return o;
    }

    private static JsonObject chnUsa(Number chn, Number usa) {
        JsonObject o = new JsonObject();
        o.addProperty("chn", chn);
        o.addProperty("usa", usa);
        return o;
    }

    private static JsonObject time(double hour) {
        int minutes = (int) Math.round(hour * 60);
        JsonObject o = new JsonObject();
        o.addProperty("time", String.format(Locale.US, "%02d:%02d", minutes / 60 % 24, minutes % 60));
        return o;
    }

    static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
