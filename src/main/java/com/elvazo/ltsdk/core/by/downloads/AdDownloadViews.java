/*
 * Builds the views that show an ad's download details (app name, developer, version, and links to
 * permissions, privacy policy and description), and hands a cached APK to the system installer.
 * renderSixElements is the main entry point: button styles 2, 3 and 5 get a two-line block, and
 * other styles go through renderDownloadElement, which wraps createInfoTextView. Both paths share
 * appendAppInfoText and appendPermissionLinks, and both set ad.sixElementsAdded so that a repeat
 * call for the same ad adds nothing. renderSingleLineInfo fills views that already exist in the
 * container's layout instead of creating new ones. installApk finds the file at getCachedApkPath,
 * the path derived from the ad's download URL. Most methods catch Throwable, print it, and fall
 * back to null, an empty string or no action.
 */
package com.elvazo.ltsdk.core.by.downloads;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.garsano.weather.sy.R;
import com.elvazo.ltsdk.core.by.activity.TextInfActivity;
import com.elvazo.ltsdk.core.by.activity.WebViewActivity;
import com.elvazo.ltsdk.core.by.basic.device.BYDisplay;
import com.elvazo.ltsdk.core.by.basic.itf.BYAbsCallBack;
import com.elvazo.ltsdk.core.by.basic.util.BYStringUtil;
import com.elvazo.ltsdk.core.by.basic.util.BYToast;
import com.elvazo.ltsdk.core.by.basic.util.BYUtil;
import com.elvazo.ltsdk.core.ad.AdActionHandler;
import com.elvazo.ltsdk.core.ad.config.AdSettings2;
import com.elvazo.ltsdk.core.by.core.model.AdMaterialInfo;
import com.elvazo.ltsdk.core.by.core.model.AdModel;
import com.elvazo.ltsdk.core.by.core.model.AdRenderConfig;
import com.elvazo.ltsdk.core.by.core.model.LTAdDownloadInfModel;
import com.elvazo.ltsdk.core.by.core.net.NetReporter;
import com.elvazo.ltsdk.core.by.core.widget.LinkMovementHandler;
import com.elvazo.ltsdk.core.by.core.widget.PermissionSpan;
import com.elvazo.ltsdk.core.by.thirdParty.videocache.o_2;
import com.elvazo.ltsdk.core.by.util.CacheLogger;
import com.elvazo.ltsdk.core.by.util.CacheStateUtil;

import java.io.File;

public class AdDownloadViews {
    /**
     * Returns the absolute path of the app's external cache directory. It returns an empty string
     * when getExternalCacheDir returns null (shared storage unavailable) or throws, and
     * getCachedApkPath relies on that empty result to skip appending a file name.
     */
    public static String getExternalCacheDirPath(Context cxt) {
        try {
            File cacheFile = cxt.getExternalCacheDir();
            if (cacheFile != null) {
                return cacheFile.getAbsolutePath();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return "";
    }

    /**
     * 合并6项信息（应用信息和版本信息等）
     */
    public static View createInfoTextView(final AdMaterialInfo ad, final AdRenderConfig adRenderConfig) {
        try {
            // Without download info this returns null, which renderDownloadElement treats as
            // nothing to render.
            if (!AdDownloadViews.hasDownloadInfo(ad)) {
                return null;
            }
            final TextView itemView = new TextView(BYUtil.getCtx());
            // Compact layouts use 6dp text and others 7dp, with 3px of extra line spacing in both
            // cases.
            if (adRenderConfig.compact) {
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 6);
            } else {
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
            }
            itemView.setLineSpacing(3, 1.0f);
            int color = R.color.ltmb_ad_by_white_trans;
            boolean isShowGDT = AdActionHandler.isGdt(ad);
            // A GDT ad in display mode 5 gets black, centred text, and the dark background below
            // is not applied to it.
            if (isShowGDT && ad.displayMode == 5) {
                color = R.color.ltmb_ad_by_text_black;
                itemView.setGravity(Gravity.CENTER);
            }
            itemView.setTextColor(ContextCompat.getColor(BYUtil.getCtx(), color));

            final String split = "  |  ";

            LTAdDownloadInfModel info = ad.downloadInfo;
            AdDownloadViews.appendAppInfoText(itemView, ad, adRenderConfig, info, split);
            // This separator is written before any link is appended. appendPermissionLinks checks
            // for a trailing separator, so it doesn't add a second one when the permission link is
            // absent.
            itemView.append(split);
            AdDownloadViews.appendPermissionLinks(itemView, ad, adRenderConfig, info, split);

            int padding = BYDisplay.dp2px(3);
            if (adRenderConfig.compact) {
                // Compact padding is one and a half dp truncated to whole pixels: if dp2px(1)
                // gives 3, padding is (int) 4.5 = 4.
                padding = (int) (BYDisplay.dp2px(1) * 1.5);
            }
            itemView.setPadding(padding, padding, padding, padding);

            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(0xFF000000);
            if (!adRenderConfig.squareCorners) {
                drawable.setCornerRadius(BYDisplay.dp2px(3));
            }
            // The background is black at alpha 100 of 255, about 39% opacity, behind the default
            // translucent-white text.
            drawable.setAlpha(100);
            if (!isShowGDT || ad.displayMode != 5) {
                itemView.setBackground(drawable);
            }

            return itemView;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the package name from an APK file on disk without installing it. It returns null when
     * the archive can't be parsed and an empty string if a call throws, so callers see two
     * different failure values.
     */
    public static String getApkPackageName(Context cxt, String apkPath) {
        try {
            //获取文件信息
            PackageInfo packageInfo = cxt.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                return packageInfo.applicationInfo.packageName;
            }
            return null;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return "";
    }

    public static String getCachedApkPath(Context cxt, String url) {
        try {
            // The file name comes from o_2.a applied to the download URL, and installApk looks up
            // the file under the name derived from that same URL.
            String fileName = o_2.a(url);
            String appRootDir = getExternalCacheDirPath(cxt);
            // If the cache directory is unavailable, the empty path is returned as it is without
            // the file name, and installApk then finds no file.
            if (!BYStringUtil.isEmpty(appRootDir)) {
                appRootDir = appRootDir + File.separator + fileName;
            }
            return appRootDir;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void installApk(Context cxt, final AdModel adModel) {
        try {
            DownloadManager downloadManager = (DownloadManager) cxt.getSystemService(Context.DOWNLOAD_SERVICE);
            assert downloadManager != null;
            File apkFile = new File(AdDownloadViews.getCachedApkPath(cxt, adModel.downloadUrl));
            // Stops with a toast when the APK is not in the cache; in that case nothing is
            // reported and setConfig is not called.
            if (!apkFile.exists()) {
                BYToast.showToast(cxt, "安装失败，文件不存在");
                return;
            }
            CacheLogger.debug("[installApk] 文件大小：" + apkFile.length());

            Intent intent = new Intent(Intent.ACTION_VIEW);

            // Sharing the file needs a content URI. The authority is the host app's package name
            // plus the suffix shown, and it must match a FileProvider declared for the app;
            // otherwise getUriForFile throws and the catch ends the method before anything is
            // started or reported.
            Uri contentUri = FileProvider.getUriForFile(cxt, cxt.getApplicationContext().getPackageName() + ".mery_fileprovider", apkFile);

            // NEW_TASK lets the install screen start from a non-activity context, and the read
            // grant lets the installer open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            cxt.startActivity(intent);

            // The install report is sent as soon as the installer screen is launched, before any
            // install result is known.
            if (adModel.reportInstall) {
                CacheLogger.debug("app安装上报");
                NetReporter.report(adModel.trackUrls, null, "installtk");
            }

            AdSettings2.getInstance().setConfig(adModel);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the in-app web view with "link" and "title" extras. It starts from the context
     * returned by BYUtil.getCtx(), which is why NEW_TASK is added.
     */
    public static void openWebPage(final String link, final String title) {
        try {
            Intent intent = new Intent(BYUtil.getCtx(), WebViewActivity.class);
            intent.putExtra("link", link);
            intent.putExtra("title", title);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BYUtil.getCtx().startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends tappable four-character labels: permission details (type 1 when permission_url is
     * set, otherwise type 2 for a non-empty permission list), privacy policy (type 4) and
     * description (type 3, when desc or desc_url is set). Each PermissionSpan gets its type and
     * the config callback, and a dark-blue colour span covers the same range, indices 0 to 4.
     */
    private static void appendPermissionLinks(TextView appTv, AdMaterialInfo ad, AdRenderConfig adRenderConfig, LTAdDownloadInfModel info, String split) {
        try {
            int color = ContextCompat.getColor(BYUtil.getCtx(), R.color.ltmb_ad_by_dark_blue);
            SpannableString ss;
            if (!BYStringUtil.isEmpty(info.permission_url)) {
                ss = new SpannableString("权限详情");
                ss.setSpan(new PermissionSpan(info, 1, adRenderConfig.callback),
                        0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ForegroundColorSpan fc = new ForegroundColorSpan(color);
                ss.setSpan(fc, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                appTv.append(ss);
            } else if (info.permissionList != null && info.permissionList.size() > 0) {
                ss = new SpannableString("权限详情");
                ss.setSpan(new PermissionSpan(info, 2, adRenderConfig.callback),
                        0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ForegroundColorSpan fc = new ForegroundColorSpan(color);
                ss.setSpan(fc, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                appTv.append(ss);
            }

            if (!BYStringUtil.isEmpty(info.privacy_url)) {
                // A separator is added only when the text doesn't already end with one, as it does
                // right after createInfoTextView's own separator.
                if (!appTv.getText().toString().endsWith(split)) {
                    appTv.append(split);
                }
                ss = new SpannableString("隐私政策");
                ss.setSpan(new PermissionSpan(info, 4, adRenderConfig.callback),
                        0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(color),
                        0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                appTv.append(ss);
            }

            if (!BYStringUtil.isEmpty(info.desc) || !BYStringUtil.isEmpty(info.desc_url)) {
                if (!appTv.getText().toString().endsWith(split)) {
                    appTv.append(split);
                }
                ss = new SpannableString("功能介绍");
                ss.setSpan(new PermissionSpan(info, 3, adRenderConfig.callback),
                        0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(color),
                        0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                appTv.append(ss);
            }

            appTv.append(" ");

            //解决，点击span后背景变色问题
            appTv.setHighlightColor(ContextCompat.getColor(BYUtil.getCtx(),
                    android.R.color.transparent));
            // Without a movement method, the clickable spans would not respond to taps.
            appTv.setMovementMethod(LinkMovementHandler.getInstance());

            // The listener goes onto the object returned by getInstance(); if the config's
            // listener is null, whatever that object already holds stays in place.
            if (adRenderConfig.linkListener != null) {
                LinkMovementHandler.getInstance().setLinkListener(adRenderConfig.linkListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes label:value pairs: the app name always, then developer and version only when
     * non-empty, each preceded by the separator. For example, with no developer the text reads
     * 应用:name  |  版本:ver.
     */
    private static void appendAppInfoText(TextView appTv, AdMaterialInfo ad, AdRenderConfig adRenderConfig, LTAdDownloadInfModel info, String split) {
        try {
            String appName = info.name;
            appTv.append("应用:");
            appTv.append(appName);
            if (!BYStringUtil.isEmpty(info.developer)) {
                appTv.append(split);
                appTv.append("开发:");
                appTv.append(info.developer);
            }
            if (!BYStringUtil.isEmpty(info.appver)) {
                appTv.append(split);
                appTv.append("版本:");
                appTv.append(info.appver);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The method is synchronized on the class, so two callers can't both pass the sixElementsAdded
     * check and add the view twice. The view is built before the flag is tested, and the flag is
     * set only after addView returns, so a call whose add failed can be retried.
     */
    public static synchronized void renderDownloadElement(final AdMaterialInfo ad, final AdRenderConfig adRenderConfig) {
        try {
            View itemView = AdDownloadViews.createInfoTextView(ad, adRenderConfig);
            if (itemView == null) {
                CacheLogger.info("下载要素为空");
                return;
            }
            if (ad.sixElementsAdded) {
                CacheLogger.warn("6要素已添加过");
                return;
            }

            CacheStateUtil.setupView(itemView);

            // The view is added with the config's layoutParams, which renderSixElements sets just
            // before calling this method.
            adRenderConfig.container.addView(itemView, adRenderConfig.layoutParams);
            ad.sixElementsAdded = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills views already in the container, looked up by id, and appends the info line to whatever
     * appTv already holds. The click listeners open the matching page or text screen and pass the
     * callback the same type codes that appendPermissionLinks uses.
     */
    public static void renderSingleLineInfo(final AdMaterialInfo ad, final AdRenderConfig adRenderConfig) {
        try {
            if (!AdDownloadViews.hasDownloadInfo(ad)) {
                return;
            }
            CacheLogger.info(" 渲染单行六要素");
            final View containerView = adRenderConfig.container;
            TextView appTv = containerView.findViewById(R.id.tv_ds_app_inf);
            LinearLayout six = containerView.findViewById(R.id.ll_ds_single_root);
            six.setVisibility(View.VISIBLE);

            final LTAdDownloadInfModel info = ad.downloadInfo;
            final String appName = info.name;
            final BYAbsCallBack callback = adRenderConfig.callback;

            appTv.append("应用：");
            appTv.append(appName);
            if (!BYStringUtil.isEmpty(info.developer)) {
                appTv.append(" | ");
                appTv.append("开发：");
                appTv.append(info.developer);
            }
            if (!BYStringUtil.isEmpty(info.appver)) {
                appTv.append(" | ");
                appTv.append("版本：");
                appTv.append(info.appver);
            }

            TextView tvPrivacy = containerView.findViewById(R.id.tv_ds_privacy);
            TextView tvPermission = containerView.findViewById(R.id.tv_ds_permission);
            TextView tvIntroduction = containerView.findViewById(R.id.tv_ds_introduction);

            CacheStateUtil.setupView(tvPrivacy);
            CacheStateUtil.setupView(tvPermission);
            CacheStateUtil.setupView(tvIntroduction);
            // 1: 权限链接, 2: 权限列表, 0: 无
            final int permissionType;
            if (!BYStringUtil.isEmpty(info.permission_url)) {
                appTv.append(" | ");
                permissionType = 1;
            } else if (info.permissionList != null && info.permissionList.size() > 0) {
                permissionType = 2;
            } else {
                permissionType = 0;
            }

            tvPermission.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Type 0 opens nothing but still reports 0 to the callback.
                        if (permissionType == 1) {
                            AdDownloadViews.openWebPage(info.permission_url, appName);
                        } else if (permissionType == 2) {
                            Intent intentPer = new Intent(BYUtil.getCtx(), TextInfActivity.class);
                            intentPer.putExtra("pList", info.permissionList);
                            intentPer.putExtra("title", appName);
                            intentPer.putExtra("titleSecond", "权限详情");
                            intentPer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            BYUtil.getCtx().startActivity(intentPer);
                        }

                        if (callback != null) {
                            callback.invoke(permissionType);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });
            tvPrivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdDownloadViews.openWebPage(info.privacy_url, appName);
                    if (callback != null) {
                        callback.invoke(4);
                    }
                }
            });
            tvIntroduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // desc_url takes priority over desc, and a desc beginning with "http" is
                        // opened as a web page. Only a plain-text desc reaches TextInfActivity,
                        // and only that path invokes the callback with 3, because the other paths
                        // return first.
                        if (BYStringUtil.isEmpty(info.desc) && BYStringUtil.isEmpty(info.desc_url)) {
                            return;
                        }
                        if (!BYStringUtil.isEmpty(info.desc_url)) {
                            AdDownloadViews.openWebPage(info.desc_url, appName);
                            return;
                        } else if (info.desc.startsWith("http")) {
                            AdDownloadViews.openWebPage(info.desc, appName);
                            return;
                        }
                        Intent intent = new Intent(BYUtil.getCtx(), TextInfActivity.class);
                        intent.putExtra("desc", info.desc);
                        intent.putExtra("title", appName);
                        intent.putExtra("titleSecond", "功能介绍");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BYUtil.getCtx().startActivity(intent);
                        if (callback != null) {
                            callback.invoke(3);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when both the ad and its downloadInfo are non-null; the fields inside are
     * not checked. The result is logged at verbose level on every call.
     */
    public static boolean hasDownloadInfo(AdMaterialInfo ad) {
        boolean hasSix = false;
        try {
            if (ad != null && ad.downloadInfo != null) {
                hasSix = true;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        CacheLogger.verbose("hasDownSix = " + hasSix);
        return hasSix;
    }

    public static void renderSixElements(final AdMaterialInfo ad, final AdRenderConfig adRenderConfig) {
        try {
            if (!AdDownloadViews.hasDownloadInfo(ad)) {
                return;
            }
            CacheLogger.info(" 特殊dp下载按钮样式，渲染六要素");
            adRenderConfig.container.setVisibility(View.VISIBLE);
            // Styles 2, 3 and 5 get a two-line block: app info in black 8dp text capped at two
            // lines, with the links in a second TextView below it.
            if (ad.buttonStyle == 2 || ad.buttonStyle == 3 || ad.buttonStyle == 5) {
                //开始渲染dp下载的底部区域六要素
                if (ad.sixElementsAdded) {
                    CacheLogger.warn("dp下载按钮-6要素已添加过");
                    return;
                }
                CacheLogger.verbose("开始渲染底部要素");
                TextView appTv = new TextView(BYUtil.getCtx());
                TextView permTv = new TextView(BYUtil.getCtx());
                appTv.setTextColor(ContextCompat.getColor(BYUtil.getCtx(), R.color.ltmb_ad_by_text_black));
                appTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
                appTv.setMaxLines(2);
                appTv.setLineSpacing(0, 0.9f);

                permTv.setLineSpacing(0, 0.8f);
                permTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
                permTv.setPadding(0, 0, 0, 0);

                final String split = "  |  ";

                LTAdDownloadInfModel info = ad.downloadInfo;
                AdDownloadViews.appendAppInfoText(appTv, ad, adRenderConfig, info, split);
                AdDownloadViews.appendPermissionLinks(permTv, ad, adRenderConfig, info, split);

                LinearLayout ll = new LinearLayout(BYUtil.getCtx());
                ll.setOrientation(LinearLayout.VERTICAL);
                ll.addView(appTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ll.addView(permTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                CacheStateUtil.setupView(ll);

                LinearLayout.LayoutParams ldp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ldp.gravity = Gravity.CENTER;

                adRenderConfig.container.addView(ll, ldp);
                // Setting the flag here keeps a later call for the same ad from stacking another
                // block.
                ad.sixElementsAdded = true;
            } else {
                CacheLogger.verbose("开始渲染素材区域六要素");

                LinearLayout.LayoutParams ldp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The top margin is 3dp. The left indent is 0, or 25dp when
                // CacheStateUtil.needsIndent(ad) is true, raised to 60dp for button style 6.
                int margin20 = BYDisplay.dp2px(3);
                int leftRight = 0;
                if (CacheStateUtil.needsIndent(ad)) {
                    leftRight = BYDisplay.dp2px(25);
                    if (ad.buttonStyle == 6) {
                        leftRight = BYDisplay.dp2px(60);
                    }
                }
                ldp.setMargins(leftRight, margin20, 0, 0);
                // This replaces the config's layoutParams, so the caller's config keeps these
                // margins after the call.
                adRenderConfig.layoutParams = ldp;

                // renderDownloadElement creates the text view and performs the duplicate check.
                AdDownloadViews.renderDownloadElement(ad, adRenderConfig);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
