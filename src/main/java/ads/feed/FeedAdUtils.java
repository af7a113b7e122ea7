/*
 * Turns an SDK native feed ad into a bound Android view. getFeedAdView picks one of three layout
 * builders from the ad's source and image mode. Each builder either inflates a fresh layout or
 * reuses a recycled convertView. For a fresh layout it looks up the child views and a
 * MediationViewBinder and stores them in a holder set as the view's tag. Every builder then hands
 * the view to bindAdView. bindAdView registers the clickable and call-to-action views with the
 * SDK, fills in the texts, icon and network logo, and sets up the button. The AdClickListener gets
 * the SDK's interaction callbacks and, through onAdClick, taps on the dislike icon.
 */
package ads.feed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.garsano.android.weather.common.util.LogUtil;
import cn.garsano.android.weather.common.util.ScreenUtil;
import cn.garsano.weather.sy.R;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed 广告工具类
 */
public abstract class FeedAdUtils {

    /**
     * 创建广告布局对象
     * @param ttNativeAd    Feed 广告对象
     * @param activity      当前 Activity
     * @param convertView   广告视图对象
     * @param listener      广告点击监听
     * @summary 拿到渲染的广告view
     */
    public static View getFeedAdView(TTNativeAd ttNativeAd, Activity activity, View convertView , AdClickListener listener) {

        String source = ttNativeAd.getSource();

        LogUtil.d("FeedAdUtils", "getFeed ad view mode=" + ttNativeAd.getImageMode() + ", source=" + source);

        // Stays null when no branch below matches, so callers must be ready for a null return.
        View adView = null;
        // The null test must run before isEmpty, which would throw on a null source. A null, empty
        // or "csj" source takes the else branch and gets the float layout whatever its mode. For
        // example, "bd" with mode 3 gets the vertical layout, but "csj" with mode 3 still gets the
        // float layout.
        if (source != null && !"csj".equals(source) && !source.isEmpty()){
            // 按图片展示样式选择布局
            if (ttNativeAd.getImageMode() == 2
                    ||ttNativeAd.getImageMode() == 273) {
                // Modes 2 and 273 share the float layout, 3 and 16 the vertical layout, and 5 and
                // 15 the video layout. Every builder is called with a null parent.
                adView = createFloatPicView(null, convertView, ttNativeAd, activity, listener);
            } else if (ttNativeAd.getImageMode() == 3) {
                adView = createVerticalPicView(null, convertView, ttNativeAd, activity, listener);
            } else if (ttNativeAd.getImageMode() == 5) {
                adView = createVideoView(null, convertView, ttNativeAd, activity, listener);
            } else if (ttNativeAd.getImageMode() == 16) {
                adView = createVerticalPicView(null, convertView, ttNativeAd, activity, listener);
            } else if(ttNativeAd.getImageMode() == 15){
                adView = createVideoView(null, convertView, ttNativeAd, activity, listener);
            } else if("cj".equals(source)){
                adView = ttNativeAd.getAdView();
            } else {
                // Any other source with an unlisted mode is only logged, and the method returns
                // null.
                LogUtil.d("FeedAdUtils", "getFeed ad view 图片展示样式错误 mode=" + ttNativeAd.getImageMode());
            }
        } else {
            adView = createFloatPicView(null, convertView, ttNativeAd, activity, listener);
        }
        return adView;
    }
    /**
     * 创建浮动图片的广告view
     */
    public static View createFloatPicView(ViewGroup parent, View convertView, TTNativeAd ttNativeAd, Activity activity , AdClickListener listener) {
        // Both locals come either from a fresh inflate or from a recycled view's tag, so
        // bindAdView always gets a holder and binder made for the same layout.
        FloatPicHolder viewHolder;
        MediationViewBinder viewBinder;
        if (convertView == null) {
            // Inflated without a parent; this method never uses its parent argument.
            convertView = LayoutInflater.from(activity).inflate(R.layout.mediation_listitem_ad_float_pic_video, null, false);
            viewHolder = new FloatPicHolder();
            viewHolder.titleText = convertView.findViewById(R.id.tv_listitem_ad_title);
            viewHolder.adnLogo = convertView.findViewById(R.id.ivAdnLogo);
            viewHolder.sourceText = convertView.findViewById(R.id.tv_listitem_ad_source);
            viewHolder.descText = convertView.findViewById(R.id.tv_listitem_ad_desc);
            viewHolder.mainImage = convertView.findViewById(R.id.iv_listitem_image);
            viewHolder.bodyView = convertView.findViewById(R.id.fl_ad_body);
            viewHolder.iconImage = convertView.findViewById(R.id.iv_listitem_icon);
            viewHolder.dislikeImage = convertView.findViewById(R.id.iv_listitem_dislike);
            viewHolder.ctaButton = convertView.findViewById(R.id.btn_listitem_creative);

            viewHolder.appInfoLayout = convertView.findViewById(R.id.app_info);
            viewHolder.appName = convertView.findViewById(com.elvazo.ltsdk.gt.R.id.app_name);
            viewHolder.authorName = convertView.findViewById(R.id.author_name);
            viewHolder.packageSize = convertView.findViewById(R.id.package_size);
            viewHolder.permissionsUrl = convertView.findViewById(R.id.permissions_url);
            viewHolder.permissionsContent = convertView.findViewById(R.id.permissions_content);
            viewHolder.privacyAgreement = convertView.findViewById(R.id.privacy_agreement);
            viewHolder.versionName = convertView.findViewById(R.id.version_name);

            // Built once per inflated view and kept in the holder, so a reused view skips
            // rebuilding it.
            viewBinder = new MediationViewBinder.Builder(R.layout.mediation_listitem_ad_float_pic_video)
                    .titleId(R.id.tv_listitem_ad_title)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .mediaViewIdId(R.id.fl_listitem_video)
                    .logoLayoutId(R.id.iv_listitem_icon)
                    .callToActionId(R.id.btn_listitem_creative)
                    .iconImageId(R.id.iv_listitem_icon)
                    .build();
            viewHolder.binder = viewBinder;
            // The tag is what lets a later call with this view as convertView skip inflation and
            // every lookup.
            convertView.setTag(viewHolder);
        } else {
            // convertView must come from this same method: a view tagged with another holder type
            // fails this cast, and an untagged one fails on the next line.
            viewHolder = (FloatPicHolder) convertView.getTag();
            viewBinder = viewHolder.binder;
        }
        bindAdView(convertView, viewHolder, ttNativeAd, viewBinder, activity , listener);
        //绑定图片地址
        if (ttNativeAd.getImageList() != null && ttNativeAd.getImageList().size() > 0) {
            // Only the first image is loaded. With a null or empty list nothing loads, so a
            // recycled view keeps its previous picture.
            TTImage image = ttNativeAd.getImageList().get(0);
            Glide.with(activity).load(image.getImageUrl()).into(viewHolder.mainImage);
        }
        return convertView;
    }

    /**
     * 创建与视频有关的广告view
     * @return 创建与视频有关的广告view
     */
    public static View createVideoView(ViewGroup parent, View convertView, TTNativeAd ttNativeAd, Activity activity , AdClickListener listener) {
        VideoHolder viewHolder;
        MediationViewBinder viewBinder;
        if (convertView == null) {
            // Passes parent to the inflater, though getFeedAdView always supplies null. It uses
            // the same layout resource as the vertical-picture builder.
            convertView = LayoutInflater.from(activity).inflate(R.layout.mediation_listitem_ad_vertical_pic, parent, false);
            viewHolder = new VideoHolder();
            viewHolder.titleText = convertView.findViewById(R.id.tv_listitem_ad_title);
            viewHolder.descText = convertView.findViewById(R.id.tv_listitem_ad_desc);
            viewHolder.sourceText = convertView.findViewById(R.id.tv_listitem_ad_source);
            viewHolder.videoContainer = convertView.findViewById(R.id.fl_listitem_video);

            //配置： media_view 标签内相应控件的大小。(宽,高)
            ViewGroup.LayoutParams layoutParams = viewHolder.videoContainer.getLayoutParams();
            // Integer math gives 80% of screen width and a 1.78 height ratio: a 1080 px screen
            // gives width 864 and height 864 × 178 / 100 = 1537. This runs only on first inflate,
            // so a recycled view keeps that size.
            layoutParams.width = ScreenUtil.instance.getScreenWidthPx(convertView.getContext()) * 8 / 10;
            layoutParams.height = layoutParams.width * 178 / 100;
            viewHolder.videoContainer.setLayoutParams(layoutParams);

            viewHolder.iconImage = convertView.findViewById(R.id.iv_listitem_icon);
            viewHolder.adnLogo = convertView.findViewById(R.id.ivAdnLogo);
            viewHolder.dislikeImage = convertView.findViewById(R.id.iv_listitem_dislike);
            viewHolder.ctaButton = convertView.findViewById(R.id.btn_listitem_creative);
            viewHolder.adLogoLayout = convertView.findViewById(R.id.tt_ad_logo);

            viewHolder.appInfoLayout = convertView.findViewById(R.id.app_info);
            viewHolder.appName = convertView.findViewById(com.elvazo.ltsdk.gt.R.id.app_name);
            viewHolder.authorName = convertView.findViewById(R.id.author_name);
            viewHolder.packageSize = convertView.findViewById(R.id.package_size);
            viewHolder.permissionsUrl = convertView.findViewById(R.id.permissions_url);
            viewHolder.permissionsContent = convertView.findViewById(R.id.permissions_content);
            viewHolder.privacyAgreement = convertView.findViewById(R.id.privacy_agreement);
            viewHolder.versionName = convertView.findViewById(R.id.version_name);


            // Maps the video container as the media view and the ad logo layout as the logo. Only
            // VideoHolder looks that logo layout up.
            viewBinder = new MediationViewBinder.Builder(R.layout.mediation_listitem_ad_vertical_pic)
                    .titleId(R.id.tv_listitem_ad_title)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mediaViewIdId(R.id.fl_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .iconImageId(R.id.iv_listitem_icon)
                    .build();

            viewHolder.binder = viewBinder;
            convertView.setTag(viewHolder);
        } else {
            // convertView must carry a VideoHolder tag.
            viewHolder = (VideoHolder) convertView.getTag();
            viewBinder = viewHolder.binder;
        }
        // Unlike the two picture builders, no image is loaded after binding.
        bindAdView(convertView, viewHolder, ttNativeAd, viewBinder, activity , listener);
        return convertView;
    }

    /**
     * 创建竖直图片的广告view
     */
    public static View createVerticalPicView(ViewGroup parent, View convertView, TTNativeAd ttNativeAd, Activity activity , AdClickListener listener) {
        VerticalPicHolder viewHolder;
        MediationViewBinder viewBinder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.mediation_listitem_ad_vertical_pic, parent, false);
            viewHolder = new VerticalPicHolder();
            viewHolder.titleText = convertView.findViewById(R.id.tv_listitem_ad_title);
            viewHolder.sourceText = convertView.findViewById(R.id.tv_listitem_ad_source);
            viewHolder.descText = convertView.findViewById(R.id.tv_listitem_ad_desc);
            viewHolder.mainImage = convertView.findViewById(R.id.iv_listitem_image);

            // The video cover is only a fallback; a non-empty image list overrides it with its
            // first entry. The picture load at the end makes the same choice.
            TTImage image = ttNativeAd.getVideoCoverImage();
            if (ttNativeAd.getImageList() != null && ttNativeAd.getImageList().size() > 0) {
                image = ttNativeAd.getImageList().get(0);
            }
            ViewGroup.LayoutParams layoutParams = viewHolder.mainImage.getLayoutParams();
            // Default box: on a 1080 px screen, width is 1080 × 85 / 100 = 918 and height is 918 ×
            // 1786 / 1000 = 1639. That height is kept when the image is null or has zero width.
            layoutParams.width = ScreenUtil.instance.getScreenWidthPx(convertView.getContext()) * 85 / 100;
            layoutParams.height = layoutParams.width * 1786 / 1000;
            if (image != null && image.getWidth() > 0) {
                // With an image, the height follows its aspect ratio: a 720 × 1280 image on a 918
                // px width gives 1632. An image with a width of 0 keeps the default height.
                layoutParams.height = (int) ((layoutParams.width * (image.getHeight() * 1.0 / image.getWidth())));
            }
            // Sized only on first inflate, so a recycled view keeps the height computed for the ad
            // it was built for, even if a new image has another ratio.
            viewHolder.mainImage.setLayoutParams(layoutParams);


            viewHolder.iconImage = convertView.findViewById(R.id.iv_listitem_icon);
            viewHolder.adnLogo = convertView.findViewById(R.id.ivAdnLogo);
            viewHolder.dislikeImage = convertView.findViewById(R.id.iv_listitem_dislike);
            viewHolder.ctaButton = convertView.findViewById(R.id.btn_listitem_creative);

            viewHolder.appInfoLayout = convertView.findViewById(R.id.app_info);
            viewHolder.appName = convertView.findViewById(com.elvazo.ltsdk.gt.R.id.app_name);
            viewHolder.authorName = convertView.findViewById(R.id.author_name);
            viewHolder.packageSize = convertView.findViewById(R.id.package_size);
            viewHolder.permissionsUrl = convertView.findViewById(R.id.permissions_url);
            viewHolder.permissionsContent = convertView.findViewById(R.id.permissions_content);
            viewHolder.privacyAgreement = convertView.findViewById(R.id.privacy_agreement);
            viewHolder.versionName = convertView.findViewById(R.id.version_name);

            // Unlike the other two binders, no media view or logo layout id is set.
            viewBinder = new MediationViewBinder.Builder(R.layout.mediation_listitem_ad_vertical_pic)
                    .titleId(R.id.tv_listitem_ad_title)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .iconImageId(R.id.iv_listitem_icon)
                    .callToActionId(R.id.btn_listitem_creative)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .build();

            viewHolder.binder = viewBinder;
            convertView.setTag(viewHolder);
        } else {
            // convertView must carry a VerticalPicHolder tag.
            viewHolder = (VerticalPicHolder) convertView.getTag();
            viewBinder = viewHolder.binder;
        }
        bindAdView(convertView, viewHolder, ttNativeAd, viewBinder, activity , listener);
        // Loads the first list image, else the video cover. If there is neither, nothing loads and
        // the view keeps its prior content.
        if (ttNativeAd.getImageList() != null && ttNativeAd.getImageList().size() > 0) {
            TTImage image = ttNativeAd.getImageList().get(0);
            Glide.with(activity).load(image.getImageUrl()).into(viewHolder.mainImage);
        } else {
            TTImage image = ttNativeAd.getVideoCoverImage();
            if (image != null) {
                Glide.with(activity).load(image.getImageUrl()).into(viewHolder.mainImage);
            }
        }
        return convertView;
    }

    /**
     * 绑定viewholder和事件处理
     */
    public static void bindAdView(View convertView, AdViewHolder viewHolder,
                                   TTNativeAd ttNativeAd, MediationViewBinder viewBinder, Activity activity , AdClickListener listener) {
        // Dislike taps reach the listener's handleClick through onAdClick rather than through SDK
        // registration. dislikeImage, titleText, descText, iconImage, adnLogo and ctaButton are
        // used below without null checks, so every layout must contain those ids.
        viewHolder.dislikeImage.setOnClickListener(view -> onAdClick(listener,view));
        // Click views are the whole item root plus its source, title, description and icon
        // children. One type-specific view is added below.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(convertView);
        //事件源标签
        clickViews.add(viewHolder.sourceText);
        //标题
        clickViews.add(viewHolder.titleText);
        //描述
        clickViews.add(viewHolder.descText);
        //icon图标
        clickViews.add(viewHolder.iconImage);

        // Float holders add the body frame, vertical holders the main image and video holders the
        // video container. Any other holder subclass adds nothing.
        if (viewHolder instanceof FloatPicHolder) {
            clickViews.add(((FloatPicHolder) viewHolder).bodyView);
        } else if (viewHolder instanceof VerticalPicHolder) {
            clickViews.add(((VerticalPicHolder) viewHolder).mainImage);
        } else if (viewHolder instanceof VideoHolder) {
            clickViews.add(((VideoHolder) viewHolder).videoContainer);
        }
        // 设置交互监听器
        List<View> creativeViews = new ArrayList<>();
        // This single-button list is passed as both creative-view arguments of
        // registerViewForInteraction.
        creativeViews.add(viewHolder.ctaButton);
        // The cast needs every inflated layout root to be a ViewGroup. The same listener receives
        // the SDK's interaction callbacks.
        ttNativeAd.registerViewForInteraction(activity, (ViewGroup) convertView,
                clickViews, creativeViews, creativeViews, listener, viewBinder);
        //标题
        viewHolder.titleText.setText(ttNativeAd.getTitle());
        //描述
        viewHolder.descText.setText(ttNativeAd.getDescription());

        //icon 图标
        String iconUrl = null;
        // Icon loading is skipped when the ad has no icon or the URL is empty; a recycled icon
        // view then keeps its old image.
        if (ttNativeAd.getIcon() != null) {
            iconUrl = ttNativeAd.getIcon().getImageUrl();
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(activity).load(iconUrl).into(viewHolder.iconImage);
        }

        // Only "bd" and "ks" get a logo for every holder type. Other sources set an icon only on
        // float holders. A recycled vertical or video view that last showed "ks" keeps that logo
        // for an ad from any other source.
        if ("bd".equals(ttNativeAd.getSource())) {
            viewHolder.adnLogo.setImageResource(R.drawable.adn_logo_bd);
        } else if ("ks".equals(ttNativeAd.getSource())) {
            viewHolder.adnLogo.setImageResource(R.drawable.adn_logo_ks);
        } else if (viewHolder instanceof FloatPicHolder) {
            viewHolder.adnLogo.setImageResource(R.drawable.pangle_ad_icon);
        }

        // 设置 Call To Action（行动呼吁）
        Button callToAction = viewHolder.ctaButton;
        // 按交互类型设置按钮文字
        int interactionType = ttNativeAd.getInteractionType();
        // Types 4, 2 and 3 prefer the ad's own button text and fall back to a fixed label when it
        // is empty. Type 5 always uses a fixed label.
        switch (interactionType) {
            case 4:// 下载
                callToAction.setVisibility(View.VISIBLE);
                callToAction.setText(TextUtils.isEmpty(ttNativeAd.getButtonText()) ? "立即下载" : ttNativeAd.getButtonText());
                break;
            case 5:// 拨号
                callToAction.setVisibility(View.VISIBLE);
                callToAction.setText("立即拨打");
                break;
            case 2:
            case 3:
                callToAction.setVisibility(View.VISIBLE);
                callToAction.setText(TextUtils.isEmpty(ttNativeAd.getButtonText()) ? "查看详情" : ttNativeAd.getButtonText());
                break;
            // The button is hidden but keeps its space; a short toast is shown and the source and
            // type are logged.
            default:// 其他类型
                callToAction.setVisibility(View.INVISIBLE);
                Toast.makeText(activity, "交互类型异常", Toast.LENGTH_SHORT).show();
                LogUtil.logError("交互类型异常 source=" + ttNativeAd.getSource() + ", interactionType=" + ttNativeAd.getInteractionType());
        }

        // Float holders always end with the button GONE, overriding the switch. The toast and log
        // for an unknown type still happen.
        if (viewHolder instanceof FloatPicHolder) {
            callToAction.setVisibility(View.GONE);
        }
    }

    /**
     *  点击事件处理
     */
    public static void onAdClick(AdClickListener listener , View view) {
        // Needs a non-null listener; the tapped view is ignored.
        listener.handleClick();
    }
    /**
     * 浮动图片的view holder
     */
    public static class FloatPicHolder extends AdViewHolder {
        /**
         * Filled by Glide in createFloatPicView. The body frame, not this image, is the float
         * layout's extra click view.
         */
        public ImageView mainImage = null;
        /**
         * Registered as the float layout's type-specific click view.
         */
        public View bodyView = null;
    }

    /**
     * 竖直图片的view holder
     */
    public static class VerticalPicHolder extends AdViewHolder {
        /**
         * Sized from the ad image's aspect ratio on first inflate and registered as a click view.
         */
        public ImageView mainImage = null;
    }

    /**
     * 视频广告Holder
     */
    public static class VideoHolder extends AdViewHolder {
        /**
         * Sized on first inflate and registered as a click view; the binder maps its id as the
         * media view.
         */
        public FrameLayout videoContainer = null;
    }

    /**
     * 广告view holder
     *
     */
    public abstract static class AdViewHolder {
        /**
         * Built alongside the holder and reused with it, so it always matches the layout the
         * holder's views came from.
         */
        public MediationViewBinder binder = null;
        public ImageView iconImage = null;
        public ImageView adnLogo = null;
        public ImageView dislikeImage = null;
        public Button ctaButton = null;
        public TextView titleText = null;
        public TextView descText = null;
        public TextView sourceText = null;
        /**
         * Only the video builder looks this view up.
         */
        public RelativeLayout adLogoLayout = null;

        public LinearLayout appInfoLayout = null;
        public TextView appName = null;
        public TextView authorName = null;
        public TextView packageSize = null;
        public TextView permissionsUrl = null;
        public TextView privacyAgreement = null;
        public TextView versionName = null;
        public TextView permissionsContent = null;
    }
}
