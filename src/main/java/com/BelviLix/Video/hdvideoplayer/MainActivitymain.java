/*
 * Home screen. In onCreate it goes fullscreen, loads a banner ad, creates an interstitial
 * AdManager with an AdLoadListener, starts SetupService, asks for storage read permission and
 * wires six buttons that each open a screen. Every button starts its target first and then asks
 * interstitialAd to load; when the AdManager reports a load through AdLoadListener, the ad is
 * shown at once. The permission request and its reply are tied together by permissionRequestCode.
 * setStatusBarDarkMode is a static helper that tries a device-specific window flag through
 * reflection.
 */
package com.BelviLix.Video.hdvideoplayer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.BelviLix.Video.hdvideoplayer.app.SettingsActivity;
import com.BelviLix.Video.hdvideoplayer.fragment.MainCategories;
import com.BelviLix.Video.hdvideoplayer.fragment.MainFavorite;
import com.BelviLix.Video.hdvideoplayer.fragment.MainLastView;
import com.BelviLix.Video.hdvideoplayer.fragment.MainVideos;
import com.BelviLix.Video.hdvideoplayer.service.SetupService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutionException;

import unnamed.AdConfig;
import unnamed.AdListener;
import unnamed.AdLogger;
import unnamed.AdManager;

public class MainActivitymain extends AppCompatActivity {
    AdManager interstitialAd;
    ImageView lastViewButton;
    ImageView settingsButton;
    ImageView videosButton;
    ImageView favoriteButton;
    ImageView categoriesButton;
    ImageView videoShortcutButton;
    /**
     * Request code checked again in onRequestPermissionsResult; any value works as long as both
     * sides read this same field.
     */
    private int permissionRequestCode = 23;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Banner request built with default builder options, independent of the interstitial
        // below.
        mAdView.loadAd(adRequest);
        // If the constructor throws, interstitialAd stays null and the buttons below open their
        // screens without an ad.
        try {
            interstitialAd = new AdManager(MainActivitymain.this, AdConfig.INTERSTITIAL,new AdLoadListener(), false);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Runs on every onCreate, so the service is started again whenever this activity is
        // recreated.
        Intent i = new Intent(MainActivitymain.this, SetupService.class);
        startService(i);
        // The toast only reports an existing grant; requestStoragePermission below runs either
        // way.
        if (hasStoragePermission()){
            Toast.makeText(MainActivitymain.this, "You already have the permission", Toast.LENGTH_LONG).show();
        }
        requestStoragePermission();
        lastViewButton = findViewById(R.id.lastViewButton);
        settingsButton = findViewById(R.id.settingsButton);
        videosButton = findViewById(R.id.videosButton);
        favoriteButton = findViewById(R.id.favoriteButton);
        categoriesButton = findViewById(R.id.categoriesButton);
        videoShortcutButton = findViewById(R.id.videoShortcutButton);


        // All six listeners follow one pattern: start the target screen, then load the
        // interstitial if it was created. videoShortcutButton and videosButton open the same
        // screen.
        lastViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivitymain.this, MainLastView.class);
                startActivity(intent);
                if (interstitialAd != null) interstitialAd.loadAd();
            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent settingsIntent = new Intent(MainActivitymain.this, SettingsActivity.class);
                startActivity(settingsIntent);
                if (interstitialAd != null) interstitialAd.loadAd();
            }
        });
        videosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent videosIntent = new Intent(MainActivitymain.this, MainVideos.class);
                startActivity(videosIntent);
                if (interstitialAd != null) interstitialAd.loadAd();
            }
        });
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent favIntent = new Intent(MainActivitymain.this, MainFavorite.class);
                startActivity(favIntent);
                if (interstitialAd != null) interstitialAd.loadAd();
            }
        });
        categoriesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent categoryIntent = new Intent(MainActivitymain.this, MainCategories.class);
                startActivity(categoryIntent);
                if (interstitialAd != null) interstitialAd.loadAd();
            }
        });
        videoShortcutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent videoShortIntent = new Intent(MainActivitymain.this, MainVideos.class);
                startActivity(videoShortIntent);
                if (interstitialAd != null) interstitialAd.loadAd();

            }
        });
        setStatusBarDarkMode(MainActivitymain.this, true);
    }

    /**
     * Looks up a window-flag constant on a vendor-specific LayoutParams class by name and calls
     * setExtraFlags on the window through reflection. The mask is always the dark-mode flag, so
     * only that bit changes: darkmode true passes (flag, flag) and sets it, false passes (0, flag)
     * and clears it. Returns false when any step throws, for example when the class or method
     * doesn't exist on the device.
     */
    public static boolean setStatusBarDarkMode(Activity activity, boolean darkmode) {
        boolean result = true;
        Class clazz = activity.getWindow().getClass();
        try {
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }
    private boolean hasStoragePermission() {
        int permission = ContextCompat.checkSelfPermission(MainActivitymain.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requests READ_EXTERNAL_STORAGE under permissionRequestCode; the outcome arrives
     * asynchronously in onRequestPermissionsResult.
     */
    private void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivitymain.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        }

        // Rquest the permission..

        ActivityCompat.requestPermissions(MainActivitymain.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
    }

    /**
     * Only grantResults[0] is checked because one permission is requested. An empty array, which
     * the platform delivers when the request is cancelled, is treated as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(MainActivitymain.this, "Permission granted now you can read the storage", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(MainActivitymain.this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

        /**
         * Inner, non-static class, so it can reach interstitialAd of the enclosing activity. Its
         * private constructor means only the outer class creates it, which onCreate does.
         */
        class AdLoadListener implements AdListener {

            private AdLoadListener() {
            }

            /**
             * Shows the interstitial as soon as it reports loaded, so a button press that triggers
             * loadAd can end with an ad over the screen just opened.
             */
            @Override
            public void onAdLoaded() {
                AdLogger.log("----------------------------------Main Activity ma Ad load thai gai------------------------------------------------- ");
                try {
                    interstitialAd.showAd();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

}
