package com.elvazo.ltsdk.core.by.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.elvazo.ltsdk.core.by.basic.itf.BYBaseCallBack;

/**
 * Asks the user to confirm a download; on "下载" runs confirmCallBack (set by whoever starts it).
 */
public class AskDialogActivity extends Activity {
    public static BYBaseCallBack confirmCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage("确认下载该应用吗？")
                .setPositiveButton("下载", (d, w) -> {
                    BYBaseCallBack callBack = confirmCallBack;
                    confirmCallBack = null;
                    if (callBack != null) {
                        callBack.call();
                    }
                    finish();
                })
                .setNegativeButton("取消", (d, w) -> finish())
                .setOnCancelListener(d -> finish())
                .show();
    }
}
