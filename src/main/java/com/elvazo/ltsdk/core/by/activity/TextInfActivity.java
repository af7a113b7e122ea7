package com.elvazo.ltsdk.core.by.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows a downloadable app's permission list ("pList") or description ("desc") under its title.
 */
public class TextInfActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title") + " " + getIntent().getStringExtra("titleSecond"));
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        @SuppressWarnings("unchecked")
        ArrayList<String> list = (ArrayList<String>) getIntent().getSerializableExtra("pList");
        text.setText(list != null ? TextUtils.join("\n", list) : getIntent().getStringExtra("desc"));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
