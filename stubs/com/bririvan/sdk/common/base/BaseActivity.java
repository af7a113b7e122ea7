// Stand-in for the DM ad SDK's BaseActivity: a plain Activity that keeps its own context and routes
// the clicks of the views it hands customClick to onClick.
package com.bririvan.sdk.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class BaseActivity extends Activity implements View.OnClickListener {

    public Context mContext;

    public final View.OnClickListener customClick = this::onClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    public void onClick(View view) {
    }
}
