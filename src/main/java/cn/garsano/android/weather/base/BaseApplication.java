package cn.garsano.android.weather.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Application base: owns the app-wide ViewModelStore, so AppViewModel and AppEventViewModel are
 * one instance each for every activity, fragment and view model.
 */
public class BaseApplication extends Application implements ViewModelStoreOwner {
    private static BaseApplication sInstance;

    private final ViewModelStore appViewModelStore = new ViewModelStore();
    private ViewModelProvider appViewModelProvider;

    public static BaseApplication instance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return appViewModelStore;
    }

    public ViewModelProvider getAppViewModelProvider() {
        if (appViewModelProvider == null) {
            appViewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        }
        return appViewModelProvider;
    }
}
