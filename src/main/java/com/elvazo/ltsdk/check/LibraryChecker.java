package com.elvazo.ltsdk.check;

public abstract class LibraryChecker {
    public static final StringBuilder reasons = new StringBuilder();

    // Probes whether the required libraries are present
    public static String checkDependencies() {
        reasons.setLength(0);
        try {
            // Looking the class up by name is what touches the library.
            Class.forName("com.google.gson.Gson");
        } catch (ClassNotFoundException e) {
            reasons.append("未集成Gson");
        }

        try {
            Class.forName("okhttp3.OkHttpClient");
        } catch (ClassNotFoundException e) {
            reasons.append("、").append("未集成OkHttp3");
        }

        // Returns null when both libraries resolve, otherwise the joined reasons.
        return reasons.toString().isEmpty() ? null : reasons.toString();
    }
}
