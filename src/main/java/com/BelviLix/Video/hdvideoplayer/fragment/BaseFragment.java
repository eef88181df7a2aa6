/*
 * Base fragment that gives subclasses a class-name tag, a helper to swap the fragment shown in an
 * activity's container, and a layout chosen by theme.
 */
package com.BelviLix.Video.hdvideoplayer.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.BelviLix.Video.hdvideoplayer.BaseActivity;
import com.BelviLix.Video.hdvideoplayer.R;

public class BaseFragment extends Fragment {

    protected final String tag = getClass().getSimpleName();
    private static Context appContext = null;

    /**
     * Replaces whatever sits in R.id.container of the parent activity and commits at once; a null
     * fragment leaves the container unchanged.
     */
    public static void replaceFragment(Fragment fragment, AppCompatActivity parent) {
        if (fragment != null) {
            parent.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }
    protected int getLayoutResId() {
        // themeIndex 1 to 3 picks the matching layout; 0 or any other value falls back to the
        // light one.
        int layoutResId = R.layout.activity_favorite_light;
        switch (BaseActivity.themeIndex) {
            case 1:
                layoutResId = R.layout.activity_favorite_anti_flash;
                break;
            case 2:
                layoutResId = R.layout.activity_favorite_dark;
                break;
            case 3:
                layoutResId = R.layout.activity_favorite_pitch_black;
                break;
            default:
                break;
        }
        return layoutResId;
    }
}
