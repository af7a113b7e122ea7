package com.elvazo.ltsdk.check;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

public abstract class LibraryChecker {
    public static final StringBuilder reasons = new StringBuilder();

    // Probes whether the required libraries are present
    public static String checkDependencies() {
        try {
            // The unreachable throw only lets the compiler accept the catch clause; the static
            // field read is what touches the library class.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            int gsonVer = Gson.a;
        } catch (ClassNotFoundException e) {
            reasons.append("未集成Gson");
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            int okHttpVer = OkHttpClient.a;
        } catch (ClassNotFoundException e) {
            reasons.append("、").append("未集成OkHttp3");
        }

        // Returns null when both libraries resolve, otherwise the joined reasons.
        return reasons.toString().isEmpty() ? null : reasons.toString();
    }
}
