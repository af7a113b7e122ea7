package com.elvazo.ltsdk.core.by.core.widget;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elvazo.ltsdk.core.by.activity.TextInfActivity;
import com.elvazo.ltsdk.core.by.basic.itf.BYAbsCallBack;
import com.elvazo.ltsdk.core.by.basic.util.BYStringUtil;
import com.elvazo.ltsdk.core.by.core.model.LTAdDownloadInfModel;
import com.elvazo.ltsdk.core.by.downloads.AdDownloadViews;

/**
 * A link in an ad's download details: 1 permission page, 2 permission list, 3 description,
 * 4 privacy policy.
 */
public class PermissionSpan extends ClickableSpan {
    private final LTAdDownloadInfModel info;
    private final int type;
    private final BYAbsCallBack callback;

    public PermissionSpan(LTAdDownloadInfModel info, int type, BYAbsCallBack callback) {
        this.info = info;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onClick(View widget) {
        try {
            if (type == 1) {
                AdDownloadViews.openWebPage(info.permission_url, info.name);
            } else if (type == 4) {
                AdDownloadViews.openWebPage(info.privacy_url, info.name);
            } else if (type == 3 && !BYStringUtil.isEmpty(info.desc_url)) {
                AdDownloadViews.openWebPage(info.desc_url, info.name);
            } else {
                Intent intent = new Intent(widget.getContext(), TextInfActivity.class);
                if (type == 2) {
                    intent.putExtra("pList", info.permissionList);
                    intent.putExtra("titleSecond", "权限详情");
                } else {
                    intent.putExtra("desc", info.desc);
                    intent.putExtra("titleSecond", "功能介绍");
                }
                intent.putExtra("title", info.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                widget.getContext().startActivity(intent);
            }
            if (callback != null) {
                callback.invoke(type);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
