/*
 * Hosts the settings screen and keeps BaseActivity's static settings in step with the user's
 * choices. SettingsFragment loads the preference XML and attaches change listeners that write each
 * new value into BaseActivity at once. A theme change, or a keep-screen-on or portrait-lock change
 * that differs from the current value, raises the shared settingsChanged flag. When the activity
 * is destroyed, the flag triggers AppUtils.applySettings once and is then cleared. The share and
 * rate entries build intents that point at the app's store page.
 */
package com.BelviLix.Video.hdvideoplayer.app;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import com.BelviLix.Video.hdvideoplayer.BaseActivity;
import com.BelviLix.Video.hdvideoplayer.R;

import unnamed.AppUtils;

public class SettingsActivity extends PreferenceActivity {
	/**
	 * Static so the listeners inside the static nested fragment can set it. Only onDestroy reads
	 * it and resets it.
	 */
	private static boolean settingsChanged=false; 

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replacing android.R.id.content puts the fragment in place of the activity's own content
		// view.
		getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Checking the flag keeps applySettings from running when nothing that needs it has
		// changed. Resetting it stops a later instance from applying the settings again.
		if (settingsChanged) {
			AppUtils.applySettings(this);
			settingsChanged = false;
		}
	}
	public static class SettingsFragment extends PreferenceFragment {
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			addPreferencesFromResource(R.xml.fragment_settings);

			final String[] labels = getResources().getStringArray(R.array.layouts);

			final ListPreference layoutPreference = (ListPreference) findPreference("layout");
			// The stored value is an index into the layouts label array. For example, a stored "2"
			// shows labels[2] as the summary. A value outside the array would throw here.
			layoutPreference.setSummary(labels[Integer.valueOf(layoutPreference.getValue())]);
			layoutPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				@Override
				public boolean onPreferenceChange(Preference preference, Object object) {
					// Every theme pick raises the flag, even when the same index is chosen again.
					// Returning true lets the framework persist the value after themeIndex and the
					// summary have been updated.
					final Integer newSetting = Integer.valueOf(object.toString());
					settingsChanged=true;
					BaseActivity.themeIndex = newSetting;
					layoutPreference.setSummary(labels[newSetting]);
					return true;
				}
			});

			final CheckBoxPreference keepScreenOnPreference = (CheckBoxPreference) findPreference("sleep_mode_off");
			keepScreenOnPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				@Override
				public boolean onPreferenceChange(Preference preference, Object object) {
					final boolean screenOn = (Boolean)object;
					// The flag rises only on a real change. Unticking and then re-ticking in one
					// visit sets it on the first change, and it stays set.
					if (BaseActivity.keepScreenOn!=screenOn) {
						settingsChanged=true;
					}
					BaseActivity.keepScreenOn = screenOn;
					return true;
				}
			});
			CheckBoxPreference switchToNextVideoPreference = (CheckBoxPreference) findPreference("switch_to_next_video");
			switchToNextVideoPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				@Override
				public boolean onPreferenceChange(Preference preference, Object object) {
					// Going on to the next video and fullscreen are updated in memory only and never set
					// settingsChanged.
					BaseActivity.switchToNextVideo = (Boolean)object;
					return true;
				}
			});
			CheckBoxPreference portraitModePreference = (CheckBoxPreference) findPreference("portrait_mode_off");
			portraitModePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				@Override
				public boolean onPreferenceChange(Preference preference, Object object) {
					boolean portraitModeOn = (Boolean)object;
					if (BaseActivity.portraitLocked!=portraitModeOn) {
						settingsChanged=true;
					}
					BaseActivity.portraitLocked = portraitModeOn;
					return true;
				}
			});
			CheckBoxPreference fullscreenPreference = (CheckBoxPreference) findPreference("main_video_viewer");
			fullscreenPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				@Override
				public boolean onPreferenceChange(Preference preference, Object object) {
					BaseActivity.fullscreenEnabled = (Boolean)object;
					return true;
				}
			});
			Spannable whiteSummary = new SpannableString(getString(R.string.enable_fullscreen));
			// The span runs from 0 to the full length, so the whole summary is white.
			whiteSummary.setSpan(new ForegroundColorSpan(Color.WHITE), 0, whiteSummary.length(), 0);
			fullscreenPreference.setSummary(whiteSummary);
			
			
			Preference myPreference = findPreference("share_app");
			myPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
					// Returning false leaves the framework's default click handling in place after
					// the chooser starts.
					intent.putExtra(android.content.Intent.EXTRA_TEXT, "https://market.android.com/details?id="+getActivity().getPackageName());
					startActivity(Intent.createChooser(intent, getString(R.string.share_title)));
					return false;
				}
			});
			myPreference = findPreference("rate_app");
			myPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					// Opens the store page URL with ACTION_VIEW, so any app that handles that link
					// can show it.
					String url = "https://market.android.com/details?id="+getActivity().getPackageName();
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(i);
					return false;
				}
			});
		}
	}

	/**
	 * The home (up) item closes the screen, which runs onDestroy and so applies any pending
	 * settings. Other items go to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
}
