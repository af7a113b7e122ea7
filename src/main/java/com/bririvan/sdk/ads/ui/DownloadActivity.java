/*
 * Shows a download confirmation dialog for an advertised app. setAdInfo must be called before the
 * activity starts, because bindData reads the static ad and listener. The ad and listener stay
 * held after the activity closes until the next call. onCreate runs initViews, bindData and
 * setListeners in that order, since the later steps use the views found first, and it finishes on
 * any setup error. onClick works by view id. It opens the privacy, permission or introduction
 * links, or starts an AppDownloader download when a network is connected and closes. A tap on the
 * backdrop or the close button also closes.
 */
package com.bririvan.sdk.ads.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.sdk.common.base.BaseActivity;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.download.AppDownloader;
import com.bririvan.sdk.download.DownloadListener;
import com.bririvan.sdk.network.NetworkUtils;
import com.bririvan.sdk.util.ImageLoader;
import com.bririvan.sdk.util.LogUtil;
import com.bririvan.sdk.util.ResourceUtil;
import com.bririvan.sdk.util.ViewUtil;
import com.bririvan.sdk.web.WebPageLauncher;

public class DownloadActivity extends BaseActivity {

    public TextView appNameView;

    public TextView appVersionView;

    public TextView developerView;

    public TextView privacyView;

    public TextView permissionsView;

    public TextView introduceView;

    public LinearLayout layout;

    public ImageView logoView;

    public static DMAdsApi.RTBAdsResponseInfo.Seat.Ad adInfo;
    public static DownloadListener downloader;

    /**
     * Lets the anonymous image callback in bindData reach the logo view so it can hide it when
     * loading fails.
     */
    public static ImageView getLogoView(DownloadActivity downloadActivity) {
        return downloadActivity.logoView;
    }

    /**
     * Static, so the values are shared by every instance of this activity and the last call wins.
     */
    public static void setAdInfo(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, DownloadListener listener) {
        adInfo = ad;
        downloader = listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            initViews();
            bindData();
            setListeners();
            LinearLayout linearLayout = this.layout;
            if (linearLayout != null) {
                // Plays the slide-in animation on the dialog body once the views are bound.
                linearLayout.startAnimation(AnimationUtils.loadAnimation(this, ResourceUtil.getAnimId("dm_sdk_common_translate_in")));
            }
        } catch (Throwable e) {
            LogUtil.error("DownloadActivity 页面打开异常,直接关闭: " + e.toString());
            finish();
        }
    }

    /**
     * Every clickable control shares the base class's customClick listener. Setting a null
     * listener on the body still makes it clickable, so taps there are consumed and don't reach
     * the backdrop.
     */
    public final void setListeners() {
        findViewById(ResourceUtil.getViewId("dm_ads_download_dialog_parent")).setOnClickListener(this.customClick);
        findViewById(ResourceUtil.getViewId("dm_ads_download_dialog_close")).setOnClickListener(this.customClick);
        findViewById(ResourceUtil.getViewId("dm_ads_download_dialog_start")).setOnClickListener(this.customClick);
        this.privacyView.setOnClickListener(this.customClick);
        this.permissionsView.setOnClickListener(this.customClick);
        this.introduceView.setOnClickListener(this.customClick);
        // 弹框内容区域本身不响应点击
        this.layout.setOnClickListener(null);
    }

    public final void bindData() {
        DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad = adInfo;
        if (ad != null) {
            com.bririvan.sdk.common.proto.DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material material = ad.getMaterial();
            if (material != null) {
                // On failure the logo is hidden rather than left empty.
                ImageLoader.loadImage(this.mContext, material.getIconUrl(), this.logoView, new ImageLoader.Callback() {

                    @Override
                    public boolean onFailure(String str) {
                        LogUtil.error("应用下载弹框,logo渲染失败: " + str);
                        ViewUtil.hideView(DownloadActivity.getLogoView(DownloadActivity.this));
                        return true;
                    }

                    @Override
                    public boolean onSuccess() {
                        return false;
                    }
                });
            } else {
                LogUtil.error("应用下载弹框,原生广告素材为空");
                ViewUtil.hideView(this.logoView);
            }
            // Empty values leave the layout's default text in place.
            if (!TextUtils.isEmpty(adInfo.getAppName())) {
                this.appNameView.setText(adInfo.getAppName());
            }
            if (!TextUtils.isEmpty(adInfo.getAppVersion())) {
                this.appVersionView.setText("版本号： " + adInfo.getAppVersion());
            }
            if (!TextUtils.isEmpty(adInfo.getDeveloper())) {
                this.developerView.setText("开发者： " + adInfo.getDeveloper());
            }
            // Each link row is shown only when its URL is present, so onClick never opens an empty
            // link from a hidden row.
            if (TextUtils.isEmpty(adInfo.getAppPrivacy())) {
                ViewUtil.hideView(this.privacyView);
            } else {
                ViewUtil.showView(this.privacyView);
            }
            if (TextUtils.isEmpty(adInfo.getAppPermission())) {
                ViewUtil.hideView(this.permissionsView);
            } else {
                ViewUtil.showView(this.permissionsView);
            }
            if (TextUtils.isEmpty(adInfo.getIntroduction())) {
                ViewUtil.hideView(this.introduceView);
            } else {
                ViewUtil.showView(this.introduceView);
            }
        } else {
            // Without ad data the dialog closes; setListeners still runs afterwards because finish
            // does not stop onCreate.
            LogUtil.error("应用下载弹框,广告信息为空,关闭页面");
            finish();
        }
    }

    public final void initViews() {
        // Layout and view ids are looked up by resource name.
        setContentView(ResourceUtil.getLayoutId(this.mContext, "dm_ads_download_dialog"));
        this.layout = (LinearLayout) findViewById(ResourceUtil.getViewId("dm_ads_download_dialog_layout"));
        this.logoView = (ImageView) findViewById(ResourceUtil.getViewId("dm_ads_download_dialog_logo"));
        this.appNameView = (TextView) findViewById(ResourceUtil.getViewId("dm_ads_download_dialog_app_name"));
        this.appVersionView = (TextView) findViewById(ResourceUtil.getViewId("dm_ads_download_dialog_app_version"));
        this.developerView = (TextView) findViewById(ResourceUtil.getViewId("dm_ads_download_dialog_app_develop"));
        this.privacyView = (TextView) findViewById(ResourceUtil.getViewId("dm_ads_download_dialog_privacy"));
        this.permissionsView = (TextView) findViewById(ResourceUtil.getViewId("dm_ads_download_dialog_permissions"));
        this.introduceView = (TextView) findViewById(ResourceUtil.getViewId("dm_ads_download_dialog_introduce"));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ResourceUtil.getViewId("dm_ads_download_dialog_privacy")) {
            WebPageLauncher.open(this, adInfo.getAppPrivacy());
        } else if (view.getId() == ResourceUtil.getViewId("dm_ads_download_dialog_permissions")) {
            WebPageLauncher.open(this, adInfo.getAppPermission());
        } else if (view.getId() == ResourceUtil.getViewId("dm_ads_download_dialog_introduce")) {
            WebPageLauncher.open(this, adInfo.getIntroduction());
        } else if (view.getId() == ResourceUtil.getViewId("dm_ads_download_dialog_start")) {
            // Without a connection the toast shows and the dialog stays open so the user can
            // retry.
            if (!NetworkUtils.isConnected(this)) {
                ViewUtil.showToast(this, "网络异常，请稍后重试");
                return;
            }
            // The application context is passed because this activity finishes right after the
            // download starts.
            new AppDownloader().startDownload(getApplicationContext(), adInfo, downloader);
            finish();
        } else if (view.getId() == ResourceUtil.getViewId("dm_ads_download_dialog_parent") || view.getId() == ResourceUtil.getViewId("dm_ads_download_dialog_close")) {
            finish();
        }
    }

    @Override
    public void finish() {
        // The exit animation starts on the body after finish is requested. Every close path,
        // including setup failures, goes through here.
        super.finish();
        LinearLayout linearLayout = this.layout;
        if (linearLayout != null) {
            linearLayout.startAnimation(AnimationUtils.loadAnimation(this, ResourceUtil.getAnimId("dm_sdk_common_translate_out")));
        }
    }
}
