package com.xy.sdk;

import android.content.Context;
import android.view.View;

import com.xy.sdk.template.data.BaseAdLayerData;

/**
 * 执行模板数据绑定，异常时回调 null。
 */
public final class BindDataTask implements Runnable {
    /**
     * Binds the template on run and always reports to the callback, if one is set.
     */
    public final GenerateStrategy strategy;
    public final BaseAdLayerData templateData;
    public final Context context;
    public final ResourceProvider provider;
    public final GenerateStrategy.ResultCallback callback;

    public BindDataTask(GenerateStrategy strategy, BaseAdLayerData templateData, Context context,
                 ResourceProvider provider, GenerateStrategy.ResultCallback callback) {
        this.strategy = strategy;
        this.templateData = templateData;
        this.context = context;
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void run() {
        // An exception from bindData reaches the callback as a null view. A null callback is
        // skipped on both paths.
        try {
            View result = this.strategy.bindData(this.templateData, this.context, this.provider);
            if (this.callback != null) {
                this.callback.onResult(result);
            }
        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.onResult(null);
            }
        }
    }
}
