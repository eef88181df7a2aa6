/*
 * Holds a process-wide Library and an in-memory track map, and copies saved preferences into
 * BaseActivity's static settings once at startup. getInstance returns null until onCreate has run
 * initialize, since that is where the static instance is set.
 */
package com.BelviLix.Video.hdvideoplayer.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;

import com.BelviLix.Video.hdvideoplayer.BaseActivity;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppUtils;
import unnamed.Constants;
import unnamed.Library;
import unnamed.Track;

public class MyApp extends Application {


	private static MyApp instance;
	private Library library;

	/**
	 * A concurrent map, so worker threads may use it. addTrack and addEntry use putIfAbsent, so a
	 * second add for the same key keeps the first value.
	 */
	private ConcurrentHashMap<String, String> trackMap = new ConcurrentHashMap<String, String>();
	
	
	@Override
	public void onCreate() {
		super.onCreate();
	    initialize();
	}

	@Override
	protected void attachBaseContext(Context base) {
	    super.attachBaseContext(base);
	    // MultiDex.install runs in attachBaseContext, before onCreate, so classes in secondary dex
	    // files can be loaded by the time initialize runs.
	    MultiDex.install(this);
	}
	public Library getLibrary() {
		return library;
	}

	private void initialize() {
		instance = this;
		
        library = new Library(this);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		// Missing keys fall back to these defaults: fullscreen and next-video start on, while
		// portrait lock and keep-screen-on start off.
		BaseActivity.fullscreenEnabled = sharedPref.getBoolean("main_video_viewer", true);
		BaseActivity.switchToNextVideo = sharedPref.getBoolean("switch_to_next_video", true);
		BaseActivity.portraitLocked = sharedPref.getBoolean("portrait_mode_off", false);
		BaseActivity.keepScreenOn = sharedPref.getBoolean("sleep_mode_off", false);
		BaseActivity.layoutMode = AppUtils.readIntPreference(this, Constants.PREFERENCE_KEY, 0);
		// The layout list preference stores its index as a string, hence the parse. A non-numeric
		// value would throw NumberFormatException during startup.
		BaseActivity.themeIndex = Integer.valueOf(sharedPref.getString("layout", "0"));
		
	}

    public static MyApp getInstance() {
        return instance;
    }
    public void addTrack(Track track) {
        trackMap.putIfAbsent(track.getId(), track.getPath());
    }
    public void removeTrack(Track track) {
        trackMap.remove(track.getId());
    }
    public void removeTrackById(String id) {
        // The concatenation turns a null id into a non-null string, which ConcurrentHashMap.remove
        // accepts; passing null directly would throw NullPointerException.
        trackMap.remove(""+id);
    }
    public boolean containsTrack(Track track){
        return trackMap.containsKey(track.getId());
    }
    public void clearTracks(){
        trackMap.clear();
    }
    public void addEntry(String path, String ytId) {
        trackMap.putIfAbsent(path, ytId);
    }

}
