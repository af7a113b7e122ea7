// Stand-in for AMap location (com.amap.api.location.AMapLocationClient): locates through the
// device's own LocationManager (last known fix of any provider) and fills the address from the
// device's Geocoder, else from the nearest district of the app's city data (AMap answers it from
// its own service); refuses before the privacy consent is reported, as AMap does.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.server.GeoCoder;

public class AMapLocationClient {
    private static final String CITY_DATA = "city/cities.csv";

    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation result = locate();
        handler.post(() -> {
            AMapLocationListener l = listener;
            if (l != null) {
                l.onLocationChanged(result);
            }
        });
    }

    public void onDestroy() {
        listener = null;
    }

    private AMapLocation locate() {
        if (!privacyShown || !privacyAgreed) {
            return error(AMapLocation.ERROR_CODE_PRIVACY, "privacy not agreed");
        }
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getAllProviders()) {
                Location fix;
                try {
                    fix = manager.getLastKnownLocation(provider);
                } catch (SecurityException e) {
                    continue;
                }
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        }
        if (best == null) {
            return error(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "no location fix");
        }
        AMapLocation location = new AMapLocation(best);
        if (option.isNeedAddress()) {
            fillAddress(location);
        }
        return location;
    }

    private void fillAddress(AMapLocation location) {
        try {
            List<Address> list = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list == null || list.isEmpty()) {
                fillNearestPlace(location);
                return;
            }
            Address a = list.get(0);
            location.setProvince(nonNull(a.getAdminArea()));
            location.setCity(nonNull(a.getLocality()));
            location.setDistrict(nonNull(a.getSubLocality()));
            location.setAddress(a.getMaxAddressLineIndex() >= 0 ? nonNull(a.getAddressLine(0)) : "");
            location.setPoiName(nonNull(a.getFeatureName()));
            location.setDescription(location.getAddress());
        } catch (Exception e) {
            fillNearestPlace(location);
        }
    }

    /**
     * Province, city, district, area code and address of the district nearest to the fix in the
     * app's city data (assets/{@value #CITY_DATA}, read as the geocoding server stand-in reads it).
     */
    private void fillNearestPlace(AMapLocation location) {
        Map<Integer, GeoCoder.Row> rows;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(CITY_DATA), StandardCharsets.UTF_8))) {
            rows = GeoCoder.read(reader);
        } catch (IOException e) {
            return;
        }
        GeoCoder.Row nearest = null;
        double best = Double.MAX_VALUE;
        for (GeoCoder.Row row : rows.values()) {
            String[] geo = row.geo.split("\\s+");
            if (row.level != 2 || geo.length < 2) continue;
            double d = Math.hypot((Double.parseDouble(geo[0]) - location.getLongitude())
                    * Math.cos(Math.toRadians(location.getLatitude())), Double.parseDouble(geo[1]) - location.getLatitude());
            if (d < best) {
                best = d;
                nearest = row;
            }
        }
        if (nearest == null) return;
        StringBuilder address = new StringBuilder();
        for (GeoCoder.Row r = nearest; r != null; r = rows.get(r.parent)) {
            if (r.level == 0) location.setProvince(r.name);
            if (r.level == 1) location.setCity(r.name);
            if (r.level == 2) location.setDistrict(r.name);
            address.insert(0, r.name);
        }
        location.setAdCode(String.valueOf(nearest.code));
        location.setAddress(address.toString());
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation("amap");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
