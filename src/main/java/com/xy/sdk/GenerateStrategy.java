/*
 * Turns a JSON array of layer descriptions into Android views and adds them to a container. Each
 * element is parsed into a LayerData subclass chosen by its type and given the shared template
 * context, callbacks and this strategy's version, reward flag and event listener. The BaseLayer
 * class registered for its LayerType in BIND_MAP then builds the view. Subclasses implement
 * createView and can use createViewsSequential, one element at a time, or createViewsConcurrent,
 * on a shared pool. Both add views through ThreadUtils.runOnUIThread and wait on a CountDownLatch
 * until those additions have run.
 */
package com.xy.sdk;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.xy.sdk.template.EventReporterListener;
import com.xy.sdk.template.TemplateCallback;
import com.xy.sdk.template.TemplateContext;
import com.xy.sdk.template.data.DialogAdLayerData;
import com.xy.sdk.template.data.LayerData;
import com.xy.sdk.template.data.LayerType;
import com.xy.sdk.template.data.VideoAdLayerData;
import com.xy.sdk.template.layer.AdBarLayer;
import com.xy.sdk.template.layer.AdDialogLayer;
import com.xy.sdk.template.layer.AdImage;
import com.xy.sdk.template.layer.AdPrompt;
import com.xy.sdk.template.layer.AdText;
import com.xy.sdk.template.layer.AdVideo;
import com.xy.sdk.template.layer.AdWeb;
import com.xy.sdk.template.layer.BaseLayer;
import com.xy.sdk.template.layer.ContainerLayer;
import com.xy.sdk.template.utils.TemplateException;
import com.xy.sdk.utils.ThreadUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 算法+广告层级数据（图层）=view
 */
public abstract class GenerateStrategy {
    /**
     * Every registered class needs a public constructor taking Context, LayerData,
     * ResourceProvider and EventReporterListener, because bindData looks it up by exactly those
     * types. A LayerType without an entry yields no view.
     */
    public static final Map<LayerType, Class<? extends BaseLayer>> BIND_MAP = new HashMap<>();
    /**
     * Shared by every strategy instance and used only by createViewsConcurrent.
     */
    private static final TaskExecutor executor;
    /**
     * These three values are read when each layer is created, so their setters must be called
     * before createView to take effect.
     */
    private volatile String templateVersion = null;
    private volatile boolean rewardVideo = false;
    private volatile EventReporterListener eventReporterListener = null;

    static {
        executor = new TaskExecutor();
    }

    static {
        BIND_MAP.put(LayerType.LAYER, ContainerLayer.class);
        BIND_MAP.put(LayerType.TEXT, AdText.class);
        BIND_MAP.put(LayerType.VIDEO, AdVideo.class);
        BIND_MAP.put(LayerType.PROMPT, AdPrompt.class);
        BIND_MAP.put(LayerType.BAR, AdBarLayer.class);
        BIND_MAP.put(LayerType.IMAGE, AdImage.class);
        BIND_MAP.put(LayerType.HTML, AdWeb.class);
        BIND_MAP.put(LayerType.DIALOG, AdDialogLayer.class);
    }

    public void bind(LayerData layerData, Context context, ResourceProvider provider, ResultCallback<View> resultCallback) throws TemplateException {
        try {
            // HTML layers are built through ThreadUtils.runOnUIThread and report to the callback
            // from there. A failure there delivers null instead of throwing, and bind may return
            // before the callback has run.
            if (layerData.getType().equals(LayerType.HTML)) {
                ThreadUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            View view = bindData(layerData, context, provider);
                            if (resultCallback != null) {
                                resultCallback.onResult(view);
                            }
                        } catch (Exception e) {
                            if (resultCallback != null) {
                                resultCallback.onResult(null);
                            }
                        }
                    }
                });
            } else {
                // Other layer types are built on the calling thread. A failure delivers null to
                // the callback and is rethrown as TemplateException.
                View view = bindData(layerData, context, provider);
                if (resultCallback != null) {
                    resultCallback.onResult(view);
                }
            }
        } catch (Exception e) {
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
            throw new TemplateException(e);
        }
    }

    public View bindData(LayerData layerData, Context context, ResourceProvider provider) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // An unregistered type returns null rather than throwing, while reflection and buildView
        // failures propagate to bind.
        Class<? extends BaseLayer> aClass = BIND_MAP.get(layerData.getType());
        if (aClass == null) return null;
        BaseLayer layer = aClass.getConstructor(Context.class, LayerData.class, ResourceProvider.class, EventReporterListener.class).newInstance(context, layerData, provider, eventReporterListener);
        View view = layer.buildView();
        return view;
    }

    public abstract void createView(JSONArray viewsArray, Context context, ViewGroup container, ResourceProvider provider,
                                    TemplateContext templateContext, TemplateCallback templateCallback, VideoListener videoListener,
                                    Map<String, BaseLayer> viewMap) throws TemplateException, JSONException;

    /**
     * 设置广告事件上报监听器
     */
    public void setEventReporterListener(EventReporterListener eventReporterListener) {
        this.eventReporterListener = eventReporterListener;
    }

    public void setRewardVideo(boolean rewardVideo) {
        this.rewardVideo = rewardVideo;
    }

    public void setTemplateVersion(String version) {
        this.templateVersion = version;
    }

    /**
     * 串行创建 view
     */
    protected void createViewsSequential(final JSONArray viewsArray,
                                         final Context context,
                                         final ViewGroup container,
                                         final ResourceProvider provider,
                                         final TemplateContext templateContext,
                                         final TemplateCallback templateCallback,
                                         final VideoListener videoListener,
                                         final Map<String, BaseLayer> viewMap)
            throws TemplateException, JSONException {
        long start = System.currentTimeMillis();
        int cc = viewsArray.length();
        // There is one count per array element. Dialog layers, unknown layers, null-view failures
        // and finished UI attaches each release one count.
        CountDownLatch latch = new CountDownLatch(cc);
        // Each element, including the wait for its view, is finished before the next is parsed.
        // Example: for a container layer, a dialog layer and an unknown type, the latch starts at
        // 3. The unknown and dialog elements release their counts at once, and the container's
        // count drops after its addView, so await returns.
        for (int i = 0; i < viewsArray.length(); i++) {
            JSONObject jsonObject = viewsArray.getJSONObject(i);
            LayerData layerData = parseLayerData(jsonObject);
            if (layerData != null) {
                setVideoListener(layerData, videoListener);
                layerData.setTemplateContext(templateContext);
                layerData.setTemplateCallback(templateCallback);
                layerData.setTemplateVersion(templateVersion);
                layerData.setContainerClass(container.getClass());
                layerData.setViewMap(viewMap);
                layerData.setRewardVideo(rewardVideo);
                CountDownLatch l1 = new CountDownLatch(1);
                AtomicReference<View> viewRef = new AtomicReference<>(null);
                // For HTML layers the callback may run on another thread, so the view is handed
                // over through an AtomicReference and a one-shot latch.
                bind(layerData, context, provider, i1 -> {
                    viewRef.set(i1);
                    l1.countDown();
                });
                try {
                    // Waits at most 500 ms and ignores whether the wait timed out. A callback that
                    // has not yet run leaves viewRef null, which for a non-dialog layer ends the
                    // build with TemplateException.
                    l1.await(500L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new TemplateException("view is null");
                }
                View view = viewRef.get();
                // The count is released whatever view was produced, even null.
                if (layerData instanceof DialogAdLayerData) {
                    //dialog 类型的图层不添加到容器
                    latch.countDown();
                } else {
                    if (view == null) {
                        // The count is released before throwing, but counts for later elements are
                        // not. The exception leaves the method before latch.await, so nothing
                        // waits on them.
                        latch.countDown();
                        throw new TemplateException("view is null");
                    }
                    // The count is released only after container.addView has run on the UI thread,
                    // so the final await covers the attachment itself.
                    ThreadUtils.runOnUIThread(() -> attachViewSync(container, view, latch));
                }
            } else {
                latch.countDown();
            }
        }

        try {
            // Blocks the calling thread until every element's count is released. If interrupted,
            // the stack trace is printed and the method returns without waiting further.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Logging.d("createView", "all created，sum time " + (System.currentTimeMillis() - start) + "ms");
    }

    private LayerData parseLayerData(JSONObject jsonObject) throws JSONException {
        // getString throws JSONException when type is missing. The type is upper-cased with
        // Locale.ROOT so the lookup does not depend on the device locale; for example "text"
        // becomes "TEXT".
        String type = jsonObject.getString("type");
        LayerType layerType = LayerType.fromName(type.toUpperCase(Locale.ROOT));
        Class<? extends LayerData> aClass = layerType.getDataClass();
        // A type with no data class yields null. The sequential path skips that element, while the
        // concurrent path turns it into TemplateException.
        if (aClass == null) {
            Log.e("GenerateStrategy", "Unknown view type: " + type);
            return null;
        }
        try {
            // Each LayerData subclass needs a public constructor taking the JSONObject. Reflection
            // failures, including exceptions thrown by that constructor, are logged and also yield
            // null.
            Constructor<? extends LayerData> constructor = aClass.getConstructor(JSONObject.class);
            return constructor.newInstance(jsonObject);
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException |
                 InvocationTargetException e) {
            Log.e("GenerateStrategy", "Failed to create ad layer data for type: " + type, e);
        }
        return null;
    }

    private void setVideoListener(LayerData layerData, VideoListener videoListener) {
        // Only video layers receive the listener; other types are left unchanged.
        if (layerData instanceof VideoAdLayerData) {
            ((VideoAdLayerData) layerData).setVideoListener(videoListener);
        }
    }

    /**
     * 并发创建 view
     */
    protected void createViewsConcurrent(final JSONArray viewsArray,
                                         final Context context,
                                         final ViewGroup container,
                                         final ResourceProvider provider,
                                         final TemplateContext templateContext,
                                         final TemplateCallback templateCallback,
                                         final VideoListener videoListener,
                                         final Map<String, BaseLayer> viewMap)
            throws TemplateException, JSONException {
        long start = System.currentTimeMillis();
        int size = viewsArray.length();
        List<Future<View>> futures = new ArrayList<>();
        // All tasks are submitted before any result is read, so elements are parsed and bound in
        // parallel. The additions are still requested in array order because futures are read by
        // index.
        for (int i = 0; i < size; i++) {
            final JSONObject jsonObject = viewsArray.getJSONObject(i);
            futures.add(executor.submit(new Callable<View>() {
                @Override
                public View call() {
                    try {
                        LayerData layerData = parseLayerData(jsonObject);
                        // Returning null here makes the collecting loop below throw
                        // TemplateException for this element.
                        if (layerData == null) return null;
                        setVideoListener(layerData, videoListener);
                        layerData.setTemplateContext(templateContext);
                        layerData.setTemplateCallback(templateCallback);
                        layerData.setTemplateVersion(templateVersion);
                        layerData.setContainerClass(container.getClass());
                        layerData.setViewMap(viewMap);
                        layerData.setRewardVideo(rewardVideo);
                        CountDownLatch l1 = new CountDownLatch(1);
                        AtomicReference<View> viewRef = new AtomicReference<>(null);
                        bind(layerData, context, provider, i -> {
                            viewRef.set(i);
                            l1.countDown();
                        });
                        try {
                            // Same 500 ms wait as the sequential path. A missing view is wrapped
                            // in RuntimeException and reaches Future.get as an ExecutionException.
                            l1.await(500L, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            throw new RuntimeException(e);
                        }
                        View view = viewRef.get();
                        if (view == null) {
                            throw new TemplateException("view is null");
                        }
                        return view;
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }));
        }


        // One count per element, released by attachViewOnUi after each addView. The await is
        // reached only when every future produced a view.
        CountDownLatch latch = new CountDownLatch(futures.size());
        for (int i = 0; i < futures.size(); i++) {
            try {
                // Each result is awaited up to 5000 ms from the start of its own get. A timeout,
                // task failure or null view ends the method with TemplateException, and tasks not
                // yet read keep running in the pool.
                View view = futures.get(i).get(5000L, TimeUnit.MILLISECONDS);
                if (view == null)
                    throw new TemplateException("has View is null");//有view 没有创建成功
                // No dialog check is made on this path, so every non-null view, dialog layers
                // included, is added to the container.
                ThreadUtils.runOnUIThread(() -> attachViewOnUi(container, view, latch)); //添加到容器方法需要在UI线程执行
            } catch (Exception e) {
                Logging.d("createView", " fail: " + e.getMessage());
                throw new TemplateException("has View is null");//有view 没有创建成功
            }
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Logging.d("createView", "all created，sum time " + (System.currentTimeMillis() - start) + "ms");
    }

    /**
     * Adds the view and only then releases one count, so the waiting thread resumes once the view
     * is in the container.
     */
    private static void attachViewSync(ViewGroup container, View view, CountDownLatch latch) {
        container.addView(view);
        latch.countDown();
    }

    /**
     * Same steps as attachViewSync, used by the concurrent path.
     */
    private static void attachViewOnUi(ViewGroup container, View view, CountDownLatch latch) {
        container.addView(view);
        latch.countDown();
    }

    /**
     * Receives the built view, or null when binding failed or the type has no registered layer
     * class.
     */
    public interface ResultCallback<T> {
        void onResult(T value);
    }

    /**
     * Thread pool with no core threads and no practical size limit. The SynchronousQueue hands
     * each task straight to an idle or newly created thread, idle threads exit after 10 ms, and a
     * rejected task runs on the submitting thread. Example: submitting 8 layers with no idle
     * threads starts 8 new threads, whose names continue the AdViewGenerator counter that began at
     * 1.
     */
    static class TaskExecutor {
        private final ThreadPoolExecutor executor;

        public TaskExecutor() {
            int corePoolSize = 0;
            int maximumPoolSize = Integer.MAX_VALUE;
            long keepAliveTime = 10L;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            BlockingQueue<Runnable> workQueue = new SynchronousQueue<>();
            ThreadFactory threadFactory = new ThreadFactory() {
                private final AtomicInteger count = new AtomicInteger(1);

                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "AdViewGenerator-" + count.getAndIncrement());
                    // Threads are non-daemon. With no core threads, each one ends 10 ms after it
                    // goes idle.
                    thread.setDaemon(false);
                    return thread;
                }
            };
            RejectedExecutionHandler handler = new ThreadPoolExecutor.CallerRunsPolicy();

            executor = new ThreadPoolExecutor(
                    corePoolSize,
                    maximumPoolSize,
                    keepAliveTime,
                    unit,
                    workQueue,
                    threadFactory,
                    handler
            );
        }

        /**
         * A null task returns null instead of throwing. The Future is raw, so callers assign its
         * result type unchecked.
         */
        public Future submit(Callable task) {
            if (task != null) {
                return executor.submit(task);
            }
            return null;
        }
    }
}
