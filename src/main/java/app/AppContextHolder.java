package app;

import android.content.Context;

import cn.garsano.android.weather.module.app.MainApp;

/**
 * The application context for helpers that have no context of their own (toast.ToastHelper).
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static Context getContext() {
        return MainApp.getInstance().getApplicationContext();
    }
}
