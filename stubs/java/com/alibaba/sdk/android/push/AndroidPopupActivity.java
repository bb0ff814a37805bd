// Stand-in for the unserved Aliyun push SDK (com.alibaba.sdk.android.push): only the members this app calls.
// Started from a tapped system notification; its extras title, summary and extraMap (JSON object
// text) reach onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("extraMap")) {
            onSysNoticeOpened(intent.getStringExtra("title"), intent.getStringExtra("summary"),
                    MessageReceiver.toMap(intent.getStringExtra("extraMap")));
        }
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
