/*
 * Base activity whose onCreate applies app-wide display settings held in static flags and hides
 * the action bar, and whose replaceFragment swaps the fragment shown in R.id.container. Subclasses
 * call super.onCreate first, so these settings are in place before they set their own layout.
 */
package com.BelviLix.Video.hdvideoplayer;

import android.app.ActionBar;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

public class BaseActivity extends FragmentActivity {
    /**
     * Static and volatile so every activity instance and any thread see the latest values.
     * onCreate reads only portraitLocked and keepScreenOn, and only at creation time, so a change
     * affects activities created afterwards.
     */
    public volatile static boolean portraitLocked;
    public volatile static boolean keepScreenOn;
    public volatile static boolean switchToNextVideo;
    public volatile static boolean fullscreenEnabled;
    public volatile static int layoutMode;
    public volatile static int themeIndex;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (portraitLocked)
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (keepScreenOn)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) actionBar.hide();
    }

    protected void replaceFragment(Fragment fragment) {
        if (fragment != null) {
            final FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container,
                    fragment);
            ft.commit();
        }
    }
}
