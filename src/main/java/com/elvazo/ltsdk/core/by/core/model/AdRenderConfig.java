package com.elvazo.ltsdk.core.by.core.model;

import android.view.ViewGroup;

import com.elvazo.ltsdk.core.by.basic.itf.BYAbsCallBack;
import com.elvazo.ltsdk.core.by.core.widget.LinkMovementHandler;

/**
 * Where and how AdDownloadViews renders an ad's download details.
 */
public class AdRenderConfig {
    public ViewGroup container;
    public ViewGroup.LayoutParams layoutParams;
    public boolean compact;
    public boolean squareCorners;
    /** told which detail was opened (1 permission page, 2 permission list, 3 description, 4 privacy) */
    public BYAbsCallBack callback;
    public LinkMovementHandler.LinkListener linkListener;
}
