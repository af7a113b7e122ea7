package com.xy.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;

import com.xy.sdk.info.ScreenInfo;
import com.xy.sdk.slot.AdSlot;
import com.xy.sdk.slot.SlotType;
import com.xy.sdk.template.ConcurrentGenerateStrategy;
import com.xy.sdk.template.DefaultGenerateStrategy;
import com.xy.sdk.template.EventReporterListener;
import com.xy.sdk.template.ReportContext;
import com.xy.sdk.template.TemplateCallback;
import com.xy.sdk.template.TemplateOptions;
import com.xy.sdk.template.data.EventTiming;
import com.xy.sdk.template.data.TemplateEvent;
import com.xy.sdk.template.layer.AdVideo;
import com.xy.sdk.template.layer.ContainerLayer;
import com.xy.sdk.template.layer.Layer;
import com.xy.sdk.template.utils.RenderException;
import com.xy.sdk.utils.ThreadUtils;
import com.xy.sdk.utils.XyUtils;
import com.xy.sdk.widgets.SlideDetector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The NativeTemplateAdView class is responsible for rendering native template layouts.
 * Layers are generated either sequentially or concurrently, depending on the template configuration.
 * This view manages view lifecycle events (attachment, visibility tracking) and drives native layer events.
 */
public final class NativeTemplateAdView extends AdView implements TemplateCallback {

    /**
     * Report context shared with the template options as their reporter. Its templateId is filled
     * in only after renderTemplate has parsed the config.
     */
    public final ReportContext templateConfig;
    public final TemplateOptions templateOptions;
    /**
     * Holds the top-level layers keyed by id. Nested layers are reachable only through
     * ContainerLayer, so any lookup that must see every layer has to flatten or search the
     * containers.
     */
    public final ConcurrentHashMap<String, Layer> layers = new ConcurrentHashMap<>();
    /**
     * Holds events that have not run yet and is rebuilt by collectEvents. executeEvents moves each
     * event it runs to triggeredEvents, except close-before-reward events, which stay here.
     */
    public final ArrayList<TemplateEvent> pendingEvents = new ArrayList<>();
    public final ArrayList<TemplateEvent> triggeredEvents = new ArrayList<>();
    public final AppStateListener visibilityCallback = state -> updateLayerVisibility();

    public int templateId;
    public Boolean hasVideo = Boolean.FALSE;
    public volatile View customView = null;
    public boolean firstShown;
    public boolean attached;
    /**
     * Null means no state has been pushed to the layers yet, so the next updateLayerVisibility
     * always notifies them.
     */
    public Boolean lastActive;
    /**
     * Height in pixels imposed in onMeasure. 0 leaves measuring to the parent spec.
     */
    public int forcedHeight;

    public NativeTemplateAdView(Context context, EventTrigger eventTrigger, Response response,
                                VideoListener videoListener, boolean adLoaded, AdStateForwarder stateCallback, AdSlot slot) throws RenderException {
        super(context, eventTrigger, response, adLoaded, stateCallback, slot);
        templateConfig = new ReportContext(slot, response.getAdId(), response.requestId);
        TemplateOptions options = new TemplateOptions();
        options.callback = this;
        options.videoListener = videoListener;
        options.rewardVideo = slot.type.equals(SlotType.REWARD_VIDEO);
        options.reporter = templateConfig;
        // templateOptions must be assigned before scheduleRender, because the render task reads it
        // on a pool thread.
        templateOptions = options;
        // Rendering is asynchronous, so the constructor returns before any layer exists.
        scheduleRender();
        eventTrigger.rewardedCallback = this::setRewarded;
    }

    @Override
    public final void onShown() {
        // Layers stay paused until the first show, whatever the attach and visibility state.
        firstShown = true;
        updateLayerVisibility();
    }

    @Override
    public final WebView getWebView() {
        return null;
    }

    @Override
    public final void trackExposure(View view) {
        FeedbackManager.register(this);
    }

    @Override
    public final void reportLayerEvent(Layer layer, int eventCode, String extra) {
        int priority = layer.priority;
        // A layer without its own priority takes the first non-zero priority found on its view's
        // ancestors.
        if (priority == 0) {
            priority = findLayerPriority(layer.view);
        }
        // Events with no resolvable priority are dropped rather than reported with 0.
        if (priority == 0) {
            return;
        }
        ReportContext tc = templateConfig;
        EventReporter.apply(eventCode, tc.slot.id, tc.adId, tc.requestId, priority, tc.templateId, extra, "");
    }

    @Override
    public final void openLandingPage(String targetUrl, String fallbackUrl) {
        // A blank target falls back to the trimmed fallback. A null fallback yields "".
        String resolved = (targetUrl == null || targetUrl.trim().isEmpty()) ? (fallbackUrl != null ? fallbackUrl.trim() : "") : targetUrl.trim();
        LandingPageActivity.open(getContext(), response, resolved);
    }

    @Override
    public final void triggerLayerClick(String elementName) {
        if (TextUtils.isEmpty(elementName)) {
            return;
        }
        Layer layer = findLayer(elementName);
        // Clicks are ignored for unknown, destroyed or view-less layers.
        if (layer == null || layer.destroyed.get() || layer.view == null) {
            return;
        }
        layer.performClick();
    }

    @Override
    public final void notifyRewarded() {
        eventTrigger.callOnRewarded(this, "");
    }

    @Override
    public final void setCustomView(View view) {
        this.customView = view;
    }

    @Override
    public final void onLayerClick(Layer layer, String action) {
        Logging.dDebug("adkit_click", () -> {
            return "onCloseAction: " + "clicked" + '=' + clicked.get() + ", " + "rewarded" + '=' + eventTrigger.rewarded.get() + ", " + "action" + '=' + action;
        });
        // action must be non-null. Only "close" and "count_end" are handled; any other action does
        // nothing.
        if (action.equals("close")) {
            boolean close = false;
            // A close-before-reward event closes the ad at once when its target is the clicked
            // layer or a container holding it. Events with an empty target never match here.
            for (TemplateEvent event : pendingEvents) {
                if (event == null || event.getTiming() != EventTiming.CLOSE_AD_CLICK_BEFORE_REWARD) {
                    continue;
                }
                if (!TextUtils.isEmpty(event.target)) {
                    Layer target = findLayer(event.target);
                    if (target == null || target.destroyed.get()) {
                        continue;
                    }
                    if (target != layer) {
                        if (!(target instanceof ContainerLayer)) {
                            continue;
                        }
                        ArrayList<Layer> children = new ArrayList<>();
                        ((ContainerLayer) target).collectChildren(children);
                        if (!children.contains(layer)) {
                            continue;
                        }
                    }
                    close = true;
                    break;
                }
            }
            // Otherwise the ad closes only if nothing intercepts the close and no close event was
            // scheduled. The checks short-circuit: once CLOSE_AD_CLICK events run,
            // close-before-reward events are not tried. Outside reward slots, or after the reward,
            // close-before-reward events are never scheduled, so the ad closes.
            if (close) {
                closeAd();
            } else if (!interceptClose(this)
                    && !executeEvents(EventTiming.CLOSE_AD_CLICK)
                    && !executeEvents(EventTiming.CLOSE_AD_CLICK_BEFORE_REWARD)) {
                closeAd();
            }
        } else if (action.equals("count_end")) {
            closeAd();
        }
    }

    @Override
    public final void onViewClick(View view, String source) {
        // The priority comes from the nearest ancestor layer, or is 0 when the view is outside
        // every layer. onAdClicked runs only when interaction accepts the click.
        Interaction.ClickType type = Interaction.ClickType.COMPLIANT_CLICK;
        int priority = findLayerPriority(view);
        int tid = templateId;
        if (interaction.performClick(view,
                getActivity(), type, refreshTask, priority, tid)) {
            onAdClicked();
        }
    }

    @Override
    public final void onVideoStart() {
        response.fireTrackers(response.getTrackers("video_play_begin_trackers"));
        executeEvents(EventTiming.VIDEO_START);
    }

    @Override
    public final void onVideoEnd(VideoController.Metadata meta) {
        response.reportVideoTrackers("video_play_ended_trackers", meta);
        executeEvents(EventTiming.VIDEO_END);
    }

    @Override
    public final void onVideoError(VideoController.Metadata meta) {
        response.reportVideoTrackers("video_play_break_trackers", meta);
    }

    /**
     * Walks from the view up through its parents and returns the first non-zero layer priority
     * found. The walk stops at this view, so ancestors outside the ad are never matched. Returns 0
     * for a null view or when nothing matches.
     */
    public final int findLayerPriority(View targetView) {
        if (targetView == null) {
            return 0;
        }
        // Flattened once so that each ancestor is checked against nested layers too.
        ArrayList<Layer> flatLayers = new ArrayList<>();
        for (Layer layer : layers.values()) {
            flatLayers.add(layer);
            if (layer instanceof ContainerLayer) {
                ((ContainerLayer) layer).collectChildren(flatLayers);
            }
        }
        View current = targetView;
        while (current != null) {
            for (Layer layer : flatLayers) {
                if (layer.view == current && layer.priority != 0) {
                    return layer.priority;
                }
            }
            if (current == this) {
                break;
            }
            ViewParent parent = current.getParent();
            current = (parent instanceof View) ? (View) parent : null;
        }
        return 0;
    }

    @Override
    public final void onAfterAttach() {
        executeEvents(EventTiming.IMPRESSION);
    }

    @Override
    public final void onReturnFromClick() {
        // CLICK events are executed before fireEvents replays clicks on the targets of pending and
        // already-triggered events of the listed timings. JUMP_RETURN events run last.
        executeEvents(EventTiming.CLICK);
        fireEvents(pendingEvents);
        fireEvents(triggeredEvents);
        executeEvents(EventTiming.JUMP_RETURN);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;

        AppLifecycleTracker.ensureRegistered(getContext());
        AppStateListener callback = visibilityCallback;
        if (callback != null) {
            AppLifecycleTracker tracker = AppLifecycleTracker.instance;
            // The current state is replayed only when the listener was newly added, and not while
            // the state is still UNKNOWN.
            if (tracker.listeners.add(callback)) {
                AppState state = tracker.state;
                if (state != AppState.UNKNOWN) {
                    AppLifecycleTracker.dispatch(callback, state);
                }
            }
        }
        // Runs after attached is set, so the new attach state counts.
        updateLayerVisibility();
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        // Layers are paused while the view is still attached, before the listener is removed and
        // super detaches.
        updateLayerVisibility();
        AppLifecycleTracker.removeListener(visibilityCallback);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateLayerVisibility();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updateLayerVisibility();
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        if (forcedHeight > 0) {
            // resolveSize keeps the forced height within the parent's limit. With forcedHeight 450
            // and AT_MOST 300 the height is 300; under UNSPECIFIED it is 450; an EXACTLY parent
            // size wins outright.
            heightSpec = MeasureSpec.makeMeasureSpec(resolveSize(forcedHeight, heightSpec), MeasureSpec.EXACTLY);
            super.onMeasure(widthSpec, heightSpec);
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A press reports a scroll with unchanged coordinates, so onScrollChanged runs at the
            // start of each touch.
            onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final boolean onInterceptTouch(View targetView, MotionEvent event) {
        // handleTouch sees every event, even those the slide detector then consumes.
        boolean intercept = interaction.handleTouch(event);
        // The slide detector is consulted only for touches on the current touch target.
        if (targetView == getTouchTarget() && slideListener instanceof SlideDetector
                && ((SlideDetector) slideListener).onTouch(event)) {
            return true;
        }
        return intercept;
    }

    public final void setRewarded() {
        Logging.iDebug(() -> "setRewarded");
        for (Layer layer : layers.values()) {
            if (!layer.destroyed.get()) {
                layer.onRewarded();
            }
        }
    }

    /**
     * Pauses or resumes all live layers, but only when the combined state changes. Every hook that
     * can affect visibility calls this.
     */
    public final void updateLayerVisibility() {
        // 综合考虑：是否已释放、是否首次显示、是否已关联到 Window、是否暂停、前后台状态、View 可见性、Window 可见性
        // 只有当所有条件都满足时，才认为明确“可见”
        boolean active = !released.get()
                && firstShown
                && attached
                && !paused.get()
                && AppLifecycleTracker.instance.state != AppState.BACKGROUND
                && isShown()
                && getWindowVisibility() == View.VISIBLE;

        // 只有状态改变时才通知子层
        if (lastActive == null || lastActive != active) {
            Logging.dDebug(() -> "updateLayerLifecycle: "
                    + "active=" + active
                    + ", lastActive=" + lastActive
                    + ", firstShown=" + firstShown
                    + ", attached=" + attached
                    + ", foreground=" + (AppLifecycleTracker.instance.state != AppState.BACKGROUND)
                    + ", paused=" + paused.get()
                    + ", shown=" + isShown()
                    + ", windowVisible=" + (getWindowVisibility() == View.VISIBLE));
            for (Layer layer : layers.values()) {
                if (layer.destroyed.get()) {
                    continue;
                }
                if (active) {
                    layer.resume();
                } else {
                    layer.pause();
                }
            }
            lastActive = active;
        }
    }

    public final void scheduleRender() throws RenderException {
        // renderTemplate runs on a pool thread, and failures are delivered to onRenderError.
        ThreadUtils.runOnThreadPoolWithRenderException(this::renderTemplate, this::onRenderError);
    }

    /**
     * Every failure ends in onRenderError instead of propagating, including a missing
     * native_template object or layers array.
     */
    public final void renderTemplate() {
        try {
            EventReporter.apply(100, slot.id, response.getAdId(), response.requestId);
            JSONObject config = response.json.optJSONObject("native_template");
            // Throws when native_template is absent, and the catch reports that as a render error.
            Objects.requireNonNull(config);

            templateId = config.optInt("template_id", 0);
            templateConfig.templateId = templateId;
            // getJSONArray throws when "layers" is missing or not an array.
            JSONArray layerConfigs = config.getJSONArray("layers");
            boolean isConcurrency = config.optBoolean("is_concurrency");
            JSONObject canvasConfig = config.optJSONObject("canvas");
            String version = config.optString("version");

            // Canvas width in dp, which is 360 when absent or invalid.
            final float canvasWidthDp = (float) optSafeDouble(canvasConfig, "width", 360f);
            final int forcedHeight;
            SlotType slotType = slot.type;
            // Only banner and feed slots get a height derived from the canvas. Other types keep 0
            // and are measured normally.
            if (slotType == SlotType.BANNER || slotType == SlotType.FEED) {
                forcedHeight = getContainerHeight(canvasConfig, canvasWidthDp);
            } else {
                forcedHeight = 0;
            }
            Logging.iDebug(() -> "template: " + "v" + '=' + version + ", " + isConcurrency + ", canvas=" + canvasConfig + ", " + forcedHeight);

            // 根据配置选择生成策略
            TemplateOptions options = templateOptions;
            options.canvasWidth = canvasWidthDp;
            options.concurrency = isConcurrency;
            options.version = version;
            if (options.callback == null) {
                options.callback = options.defaultCallback;
            }
            ResourceProvider provider = options.resourceProvider;
            // The provider is created on first render and then kept in the options.
            if (provider == null) {
                provider = new ResourceProviderImpl(options.reporter);
                options.resourceProvider = provider;
            }
            TemplateCallback callback = options.callback;
            VideoListener videoListener = options.videoListener;
            boolean rewardVideo = options.rewardVideo;
            String templateVersion = options.version;
            boolean concurrency = options.concurrency;
            EventReporterListener reporter = options.reporter;
            float canvasWidth = options.canvasWidth;

            Context ctx = getContext();
            GenerateStrategy strategy;
            if (concurrency) {
                strategy = new ConcurrentGenerateStrategy();
            } else {
                strategy = new DefaultGenerateStrategy();
            }
            strategy.setRewardVideo(rewardVideo);
            strategy.setTemplateVersion(templateVersion);
            strategy.setEventReporterListener(reporter);
            strategy.setCanvasWidth(canvasWidth);
            // 调用生成引擎
            strategy.createView(layerConfigs, ctx, this, provider, callback, videoListener, layers);

            // The view is shown on the UI thread only after createView has filled layers.
            ThreadUtils.runOnUIThread(() -> showAd(forcedHeight));
        } catch (Exception e) {
            onRenderError(e);
        }
    }

    /**
     * Scales the canvas height by screen width over canvas width, giving pixels. Example: a
     * 360×150 dp canvas on a 1080 px wide screen gives 150 × 1080 / 360 = 450. Returns 0, meaning
     * no forced height, for a missing canvas, non-finite or non-positive sizes, or a result above
     * Integer.MAX_VALUE.
     */
    private int getContainerHeight(JSONObject canvas, float canvasWidthDp) {
        // 根据画布尺寸和容器宽度动态计算广告控件高度
        if (canvas == null || !XyUtils.isFiniteNumber(canvasWidthDp) || canvasWidthDp <= 0) {
            return 0;
        }
        double canvasHeightDp = canvas.optDouble("height", 0.0);
        final int containerWidth = ScreenInfo.widthPixels;
        if (XyUtils.isFiniteNumber(canvasHeightDp) && canvasHeightDp > 0 && containerWidth > 0) {
            double mappedHeight = canvasHeightDp * containerWidth / (double) canvasWidthDp;
            if (XyUtils.isFiniteNumber(mappedHeight) && mappedHeight > 0 && mappedHeight <= Integer.MAX_VALUE) {
                return (int) Math.round(mappedHeight);
            }
        }
        return 0;
    }

    /**
     * Returns the value only when it is finite, positive and within float range, so the caller's
     * float cast stays finite. Otherwise it returns the default; for example, a width of 0 or -1
     * gives 360.
     */
    private double optSafeDouble(JSONObject canvas, String key, double defaultValue) {
        if (canvas != null) {
            double value = canvas.optDouble(key, defaultValue);
            if (XyUtils.isFiniteNumber(value) && value > 0 && value <= Float.MAX_VALUE) {
                return value;
            }
        }
        return defaultValue;
    }

    /**
     * Returns customView when set, otherwise this view. Both touch handling and the renderer use
     * this target.
     */
    public final View getTouchTarget() {
        return customView != null ? customView : this;
    }

    public final void showAd(int forcedHeight) {
        try {
            // Rendering finishes asynchronously, so release may already have happened.
            if (released.get()) {
                return;
            }
            if (forcedHeight > 0) {
                this.forcedHeight = forcedHeight;
                // requestLayout makes onMeasure pick up the new height.
                requestLayout();
            }
            addSldView(this);
            // Events must be collected from the freshly built layers before interaction state is
            // reset and marked rendered.
            collectEvents();

            // Resets the flags so a re-rendered view starts with no pending click, no impression
            // and no show time.
            interaction.rendered.set(false);
            interaction.clickPending.set(false);
            interaction.impressionReported.set(false);
            interaction.showTime.set(0L);

            interaction.markRendered(this);
            renderer = new Renderer(getTouchTarget(), slot.id, response, SDK.getAdTypeConfig(slot.type.value), loadingView);
            EventReporter.apply(101, slot.id, response.getAdId(), response.requestId);
        } catch (Exception e) {
            onRenderError(e);
        }
    }

    @Override
    public final void release() {
        // Layers are paused before they are destroyed.
        attached = false;
        updateLayerVisibility();
        AppLifecycleTracker.removeListener(visibilityCallback);
        // Destroys from a snapshot rather than iterating the live map.
        for (Layer layer : new ArrayList<>(layers.values())) {
            if (!layer.destroyed.get()) {
                layer.destroy();
            }
        }
        layers.clear();
        pendingEvents.clear();
        triggeredEvents.clear();
        customView = null;
        // super.release runs last, after local state is cleared.
        super.release();
    }

    @Override
    public final void onPause() {
        paused.set(true);
        updateLayerVisibility();
    }

    @Override
    public final void onResume() {
        paused.set(false);
        updateLayerVisibility();
    }

    /**
     * Rebuilds pendingEvents from every layer, nested ones included, and clears triggeredEvents,
     * so events that already ran can fire again after a re-collect. hasVideo is true only if an
     * enabled AdVideo exists.
     */
    public final void collectEvents() {
        ArrayList<Layer> all = new ArrayList<>();
        for (Layer root : layers.values()) {
            all.add(root);
            if (root instanceof ContainerLayer) {
                ((ContainerLayer) root).collectChildren(all);
            }
        }

        pendingEvents.clear();
        triggeredEvents.clear();
        hasVideo = Boolean.FALSE;

        for (Layer layer : all) {
            if (layer instanceof AdVideo) {
                if (layer.enabled) {
                    hasVideo = Boolean.TRUE;
                }
            }
            List<TemplateEvent> layerEvents = layer.events;
            if (layerEvents != null && !layerEvents.isEmpty()) {
                pendingEvents.addAll(layerEvents);
            }
        }

        Logging.dDebug(() -> "collectEvents: " + "size" + '=' + pendingEvents.size() + ", hasVideo=" + hasVideo);

        ThreadUtils.runOnUIThread(() -> {
            // 强制重置生命周期状态，保证新的布局结构能正确触发生命周期分配
            lastActive = null;
            updateLayerVisibility();
        });
    }

    /**
     * Clicks the target of each event timed for impression, video start or end, or either close
     * timing. Other timings, empty targets and missing, destroyed or view-less targets are
     * skipped, and the list is left unchanged.
     */
    public final void fireEvents(ArrayList<TemplateEvent> events) {
        for (TemplateEvent event : events) {
            if (event == null || TextUtils.isEmpty(event.target)) {
                continue;
            }
            EventTiming eventType = event.getTiming();
            if (eventType == EventTiming.IMPRESSION
                    || eventType == EventTiming.VIDEO_START
                    || eventType == EventTiming.VIDEO_END
                    || eventType == EventTiming.CLOSE_AD_CLICK
                    || eventType == EventTiming.CLOSE_AD_CLICK_BEFORE_REWARD) {
                Layer target = findLayer(event.target);
                if (target != null && !target.destroyed.get() && target.view != null) {
                    target.performClick();
                }
            }
        }
    }

    /**
     * Schedules every pending event of the given timing on its target view after event.delay ms.
     * Returns true if at least one was scheduled, and false at once when released or closed.
     */
    public final boolean executeEvents(EventTiming eventType) {
        boolean handled = false;
        if (released.get() || closed.get()) {
            return false;
        }
        Iterator<TemplateEvent> iterator = pendingEvents.iterator();
        while (iterator.hasNext()) {
            TemplateEvent event = iterator.next();
            if (event == null) {
                continue;
            }
            if (event.getTiming() == eventType) {
                if (TextUtils.isEmpty(event.target)) {
                    Logging.iDebug(() -> {
                        return "event execute skip: at is empty";
                    });
                    continue;
                }
                // An event with neither mutations nor animation has nothing to execute.
                if (event.mutations == null && event.animation == null) {
                    Logging.iDebug(() -> {
                        return "event execute skip: muts or anim is null";
                    });
                    continue;
                }
                Layer target = findLayer(event.target);
                if (target == null || target.destroyed.get() || target.view == null) {
                    Logging.iDebug(() -> {
                        return "event execute skip: target is failed";
                    });
                    continue;
                }
                // Once the ad is clicked, only CLICK and JUMP_RETURN events are scheduled.
                if (clicked.get() && eventType != EventTiming.JUMP_RETURN
                        && eventType != EventTiming.CLICK) {
                    Logging.iDebug(() -> "event execute skip: has clicked, " + eventType);
                    continue;
                }
                if (eventType == EventTiming.CLOSE_AD_CLICK_BEFORE_REWARD) {
                    boolean isRewardSlot = slot.type.equals(SlotType.REWARD_VIDEO);
                    // 非激励视频或已完成奖励时跳过
                    if (!isRewardSlot || eventTrigger.rewarded.get()) {
                        Logging.iDebug(() -> {
                            return "event execute skip: rewarded, " + isRewardSlot + ", " + eventTrigger.rewarded.get();
                        });
                        continue;
                    }
                }
                ReportContext tc = templateConfig;
                EventReporter.apply(120, tc.slot.id, tc.adId, tc.requestId);
                // Close-before-reward events stay pending so they can run on later close clicks
                // and still match in onLayerClick. All other events run once.
                boolean skipRemove = eventType == EventTiming.CLOSE_AD_CLICK_BEFORE_REWARD;
                // State can change during the delay, so released, closed and destroyed are checked
                // again when it fires.
                target.view.postDelayed(
                        () -> {
                            if (released.get() || closed.get() || target.destroyed.get()) {
                                Logging.iDebug(() -> {
                                    return "event execute skip: delay check: " + eventType + ", " + released.get() + ", " + closed.get() + ", " + target.destroyed.get() + ", " + clicked.get();
                                });
                                return;
                            }
                            if (clicked.get()) {
                                // 已点击时只执行曝光、视频、关闭类以外的事件
                                EventTiming timing = event.getTiming();
                                if (timing != EventTiming.IMPRESSION
                                        && timing != EventTiming.VIDEO_START
                                        && timing != EventTiming.VIDEO_END
                                        && timing != EventTiming.CLOSE_AD_CLICK
                                        && timing != EventTiming.CLOSE_AD_CLICK_BEFORE_REWARD) {
                                    target.execute(event);
                                    return;
                                }
                                Logging.iDebug(() -> {
                                    return "event execute skip: delay check: " + eventType + ", " + released.get() + ", " + closed.get() + ", " + target.destroyed.get() + ", " + clicked.get();
                                });
                            } else {
                                // 未点击时直接执行
                                target.execute(event);
                            }
                        },
                        event.delay);
                handled = true;
                if (!skipRemove) {
                    triggeredEvents.add(event);
                    // Removing through the iterator is what allows entries to be dropped during
                    // this loop.
                    iterator.remove();
                }
                Logging.dDebug(() -> {
                    return "eventExecute: handled" + '=' + true + ", " + "timing" + '=' + eventType + ", " + event;
                });
            }
        }
        return handled;
    }

    /**
     * Checks top-level ids first, then each container's children. Among containers, the first
     * match in map iteration order wins, and that order is unspecified. Returns null when no layer
     * has the id.
     */
    public final Layer findLayer(String id) {
        Layer layer = layers.get(id);
        if (layer != null) {
            return layer;
        }
        for (Layer root : layers.values()) {
            if (!(root instanceof ContainerLayer)) continue;
            Layer resolved =
                    ((ContainerLayer) root).findChild(id);
            if (resolved != null) {
                return resolved;
            }
        }
        return null;
    }

    public final void onRenderError(Exception e) {
        // Reported before the error is passed to eventTrigger.
        EventReporter.apply(102, slot.id, response.getAdId(), response.requestId);
        eventTrigger.notifyError(e);
        Logging.e(() -> "Error rendering native template", e);
    }
}
