package com.xy.sdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xy.sdk.utils.DisplayUtils;

/**
 * 反馈原因弹窗。
 * 圆角白色背景，宿主 Activity 销毁时自行关闭。
 */
public final class FeedbackDialog extends Dialog
        implements Application.ActivityLifecycleCallbacks {

    public final Activity ownerActivity;
    public final ConsumerListener feedbackListener;
    /**
     * Set by the first dismissWithResult call. Later calls return early.
     */
    public boolean dismissed;

    public FeedbackDialog(Activity ownerActivity, ConsumerListener feedbackListener) {
        super(ownerActivity, R.style.XySdkFeedbackDialogTheme);
        this.ownerActivity = ownerActivity;
        this.feedbackListener = feedbackListener;
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context ctx = getContext();

        final LinearLayout rootLayout = new LinearLayout(ctx);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        final int hPad = DisplayUtils.dpToPx(12);
        final int vPad = DisplayUtils.dpToPx(12);
        rootLayout.setPadding(hPad, vPad, hPad, vPad);

        // Reasons with an icon become full-width rows. Those with iconRes == 0 become tags in the
        // flow layout further down, so each reason is added exactly once.
        for (FeedbackReason reason : FeedbackReason.values()) {
            if (reason.iconRes != 0) {
                rootLayout.addView(createItemView(ctx, reason));
            }
        }

        final View topDivider = new View(ctx);
        // Semi-transparent grey. max(1, …) keeps the divider at least 1px tall at any density.
        topDivider.setBackgroundColor(0x30808080);
        LinearLayout.LayoutParams topDividerLP =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        Math.max(1, DisplayUtils.dpToPx(1)));
        topDividerLP.setMarginStart(hPad);
        topDividerLP.setMarginEnd(hPad);
        topDivider.setLayoutParams(topDividerLP);
        rootLayout.addView(topDivider);

        final LinearLayout bottomLayout = new LinearLayout(ctx);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        final int bPadH = DisplayUtils.dpToPx(16);
        final int bPadV = DisplayUtils.dpToPx(12);
        bottomLayout.setPadding(bPadH, bPadV, bPadH, DisplayUtils.dpToPx(16));

        final TextView tvComplaint = new TextView(ctx);
        tvComplaint.setText(R.string.xy_sdk_feedback_complaint);
        tvComplaint.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tvComplaint.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.xy_ic_feedback_complaint, 0, 0, 0);
        tvComplaint.setCompoundDrawablePadding(DisplayUtils.dpToPx(16));
        tvComplaint.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        bottomLayout.addView(tvComplaint);

        final FlowLayout flowLayout = new FlowLayout(ctx,
                DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8));
        LinearLayout.LayoutParams flowLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        flowLP.topMargin = DisplayUtils.dpToPx(16);
        flowLayout.setLayoutParams(flowLP);

        for (FeedbackReason reason : FeedbackReason.values()) {
            if (reason.iconRes == 0) {
                flowLayout.addView(createTagView(ctx, reason));
            }
        }
        bottomLayout.addView(flowLayout);

        rootLayout.addView(bottomLayout);

        final View bottomDivider = new View(ctx);
        bottomDivider.setBackgroundColor(0x30808080);
        LinearLayout.LayoutParams divLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Math.max(1, DisplayUtils.dpToPx(1)));
        divLP.setMarginStart(hPad);
        divLP.setMarginEnd(hPad);
        bottomDivider.setLayoutParams(divLP);
        rootLayout.addView(bottomDivider);

        rootLayout.addView(createCancelView(ctx));

        // 用 ScrollView 包裹，限制最大高度。
        final FitViewportScrollView scrollContainer = new FitViewportScrollView(ctx);
        scrollContainer.addView(rootLayout, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        setContentView(scrollContainer);

        // Lets the dialog close itself when ownerActivity is destroyed. It is unregistered in
        // dismissWithResult.
        ownerActivity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    /**
     * Cancel reports a null reason.
     */
    public void onCancelClicked(View v) {
        dismissWithResult(null);
    }

    public TextView createTagView(Context ctx, FeedbackReason reason) {
        final TextView tv = new TextView(ctx);
        tv.setText(reason.titleRes);
        tv.setGravity(Gravity.CENTER);

        final int px16 = DisplayUtils.dpToPx(16);
        final int py8 = DisplayUtils.dpToPx(8);
        tv.setPadding(px16, py8, px16, py8);

        final GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFE0E0E0);
        // A 100dp radius is larger than half the tag's height, which gives the tag rounded pill
        // ends.
        bg.setCornerRadius(DisplayUtils.dpToPx(100));
        tv.setBackground(bg);

        // Picking a tag closes the dialog and reports that reason.
        tv.setOnClickListener(v -> dismissWithResult(reason));

        tv.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(DisplayUtils.dpToPx(16));
        // The InsetDrawable leaves a 16dp transparent margin around the rounded white background.
        window.setBackgroundDrawable(new InsetDrawable(bg, DisplayUtils.dpToPx(16)));
        // 弹窗宽度 = min(屏幕宽 - 左右各 16dp, 360dp)
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // Example: 1080px wide at density 3 gives 1080 - 96 = 984, with a cap of 360 * 3 = 1080,
        // so the width is 984px.
        int width = Math.min(Math.max(1, screenWidth - DisplayUtils.dpToPx(32)),
                DisplayUtils.dpToPx(360));
        // 高度由 FitViewportScrollView 在 onMeasure 内限制。
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public TextView createItemView(Context ctx, FeedbackReason reason) {
        final TextView tv = new TextView(ctx);
        tv.setText(reason.titleRes);
        tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        final int px16 = DisplayUtils.dpToPx(16);
        final int py12 = DisplayUtils.dpToPx(12);
        tv.setPadding(px16, py12, px16, py12);

        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(reason.iconRes, 0, 0, 0);
        tv.setCompoundDrawablePadding(DisplayUtils.dpToPx(16));

        final TypedValue tv2 = new TypedValue();
        // Uses the theme's press highlight only if the theme defines selectableItemBackground.
        // Otherwise there is no background.
        if (tv.getContext().getTheme().resolveAttribute(
                android.R.attr.selectableItemBackground, tv2, true)) {
            tv.setBackgroundResource(tv2.resourceId);
        }

        tv.setOnClickListener(v -> dismissWithResult(reason));

        // Keeps the row at least 48dp tall for touch.
        tv.setMinHeight(DisplayUtils.dpToPx(48));

        tv.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    public TextView createCancelView(Context ctx) {
        final TextView tv = new TextView(ctx);
        tv.setText(R.string.xy_sdk_feedback_cancel);
        tv.setGravity(Gravity.CENTER);

        final int px16 = DisplayUtils.dpToPx(16);
        final int py12 = DisplayUtils.dpToPx(12);
        tv.setPadding(px16, py12, px16, py12);

        final TypedValue tv2 = new TypedValue();
        if (tv.getContext().getTheme().resolveAttribute(
                android.R.attr.selectableItemBackground, tv2, true)) {
            tv.setBackgroundResource(tv2.resourceId);
        }

        tv.setOnClickListener(this::onCancelClicked);
        // Same 48dp minimum touch height as the reason rows.
        tv.setMinHeight(DisplayUtils.dpToPx(48));

        tv.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    // 所有关闭路径都走到这里，feedbackListener 只回调一次。
    public void dismissWithResult(FeedbackReason reason) {
        if (dismissed) return;
        dismissed = true;
        // Dismisses only while showing. A failure is logged, and the finally block still
        // unregisters and notifies, so the listener is called even when dismissing throws.
        try {
            if (isShowing()) {
                // super.dismiss() bypasses the override below, which would otherwise route back
                // here.
                super.dismiss();
            }
        } catch (Exception e) {
            Logging.e(() -> "dismiss feedback dialog failed", e);
        } finally {
            ownerActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
            feedbackListener.onReasonSelected(reason);
        }
    }

    // dismiss() 默认行为不会触发回调，这里转发到带结果的路径。
    @Override
    public void dismiss() {
        dismissWithResult(null);
    }

    // ---------- Application.ActivityLifecycleCallbacks ----------
    @Override
    public void onActivityDestroyed(Activity a) {
        // Callbacks arrive for every activity in the application. Only the owner's destruction
        // closes the dialog.
        if (ownerActivity == a) {
            dismissWithResult(null);
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle b) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {
    }

}
