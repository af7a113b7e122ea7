// Stand-in for the AMap web geocoding service (restapi.amap.com/v3/geocode/geo) behind the app's
// back end: answers GET /api/geo/geocode?address=<name>&city=<area code> in AMap's JSON shape,
// from the same city data file that the app ships (assets/city/cities.csv).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A city is found by its name (exactly, else the closest name that contains it or that it
 * contains) among the cities under the area code given as "city" (the code itself, its children
 * or grandchildren). A city without coordinates in the data answers with the nearest ancestor's,
 * as AMap answers a coarser match. The data file is read from the setting {@value #DATA_PROP}
 * (default {@value #DEFAULT_DATA}, relative to the working directory).
 */
public class GeoCoder {

    public static final String DATA_PROP = "standin.city.data";
    public static final String DEFAULT_DATA = "src/main/assets/city/cities.csv";

    /** One line of the city data. */
    public static final class Row {
        public final int code;
        public final int parent;
        public final int level;
        public final String name;
        public final String geo;

        Row(int code, int parent, int level, String name, String geo) {
            this.code = code;
            this.parent = parent;
            this.level = level;
            this.name = name;
            this.geo = geo;
        }
    }

    private Map<Integer, Row> rows;

    /** GET /api/geo/geocode?address=&city= */
    public WeatherServer.Response geocode(WeatherServer.Request r) throws IOException {
        if (!"GET".equals(r.method)) return answer("0", "INVALID_REQUEST", "20003", new JsonArray());
        String address = r.query.get("address");
        if (address == null || address.trim().isEmpty()) {
            return answer("0", "INVALID_PARAMS", "20000", new JsonArray());
        }
        Integer within = parseCode(r.query.get("city"));
        Row found = find(address.trim(), within);
        JsonArray geocodes = new JsonArray();
        if (found != null) geocodes.add(geocode(found));
        return answer("1", "OK", "10000", geocodes);
    }

    /**
     * The rows of city data by area code (after its header line: areaCode,parentCode,level,name,
     * py_pre,py,ext_name,geo "lng lat"); the AMap location stand-in reads the app's copy with it too.
     */
    public static Map<Integer, Row> read(BufferedReader reader) throws IOException {
        Map<Integer, Row> map = new HashMap<>();
        reader.readLine();
        for (String line; (line = reader.readLine()) != null; ) {
            if (line.trim().isEmpty()) continue;
            String[] f = line.split(",", -1);
            int parent = f[1].trim().isEmpty() ? 0 : Integer.parseInt(f[1].trim());
            Row row = new Row(Integer.parseInt(f[0].trim()), parent, Integer.parseInt(f[2].trim()),
                    f[3].trim(), f.length > 7 ? f[7].trim() : "");
            map.put(row.code, row);
        }
        return map;
    }

    private synchronized Map<Integer, Row> rows() throws IOException {
        if (rows == null) {
            Path file = Paths.get(System.getProperty(DATA_PROP, DEFAULT_DATA));
            try (BufferedReader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                rows = read(reader);
            }
        }
        return rows;
    }

    private Row find(String address, Integer within) throws IOException {
        List<Row> candidates = new ArrayList<>();
        for (Row row : rows().values()) {
            if (within == null || isWithin(row, within)) candidates.add(row);
        }
        Row best = null;
        for (Row row : candidates) {
            if (row.name.equals(address) && (best == null || row.level > best.level)) best = row;
        }
        if (best != null) return best;
        for (Row row : candidates) {
            boolean near = row.name.contains(address) || address.contains(row.name);
            if (near && (best == null || Math.abs(row.name.length() - address.length())
                    < Math.abs(best.name.length() - address.length()))) {
                best = row;
            }
        }
        return best;
    }

    private boolean isWithin(Row row, int code) throws IOException {
        for (Row r = row; r != null; r = rows().get(r.parent)) {
            if (r.code == code) return true;
        }
        return false;
    }

    private JsonObject geocode(Row row) throws IOException {
        String province = "";
        JsonObject g = new JsonObject();
        String location = null;
        StringBuilder formatted = new StringBuilder();
        g.add("city", new JsonArray());
        g.add("district", new JsonArray());
        for (Row r = row; r != null; r = rows().get(r.parent)) {
            if (location == null && !r.geo.isEmpty()) location = r.geo.trim().replaceAll("\\s+", ",");
            if (r.level == 0) province = r.name;
            if (r.level == 1) g.addProperty("city", r.name);
            if (r.level == 2) g.addProperty("district", r.name);
            formatted.insert(0, r.name);
        }
        g.addProperty("formatted_address", formatted.toString());
        g.addProperty("country", "中国");
        g.addProperty("province", province);
        g.addProperty("adcode", row.code);
        g.addProperty("location", location == null ? "" : location);
        g.addProperty("level", row.level == 0 ? "省" : row.level == 1 ? "市" : "区县");
        return g;
    }

    private static WeatherServer.Response answer(String status, String info, String infocode, JsonArray geocodes) {
        JsonObject resp = new JsonObject();
        resp.addProperty("status", status);
        resp.addProperty("info", info);
        resp.addProperty("infocode", infocode);
        resp.addProperty("count", geocodes.size());
        resp.add("geocodes", geocodes);
        return new WeatherServer.Response(200, resp);
    }

    private static Integer parseCode(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
