// Stand-in for the unserved Tuya default panel base (com.tuya.smart.androiddefaultpanelbase): only the members this app calls.
package com.tuya.smart.androiddefaultpanelbase.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/** A panel screen: its presenter is made when the screen is created. */
public abstract class AbsActivity extends AppCompatActivity {

    public abstract void initPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }
}
