/*
 * Small dialog-style activity that asks for a playlist title. It opens the keyboard on the text
 * field; Save returns the entered title to the caller as "EXTRA_ALBUM_TITLE" with RESULT_OK, while
 * Cancel finishes without setting a result.
 */
package com.BelviLix.Video.hdvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class MakePlaylistActivity extends Activity {

    private TextView headerText;
    private EditText titleInput;
    private Button saveButton;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_make_playlist);
        // Stretches the window to full width while its height follows the content, giving a
        // dialog-sized strip.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        headerText = findViewById(R.id.name);
        titleInput = findViewById(R.id.editText);

        // Delayed by 200 ms so the keyboard request runs after the window is shown; a request made
        // during onCreate may not open it.
        titleInput.postDelayed(new Runnable() {

            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(titleInput, 0);
            }
        }, 200);

        saveButton = findViewById(R.id.save_button);
        // The field initializer below runs when the instance is constructed, before onCreate, so
        // the listener is non-null here.
        saveButton.setOnClickListener(saveClickListener);
        Button cancelButton = findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        String format = getString(R.string.new_playlist_header);
        headerText.setText(String.format(format, ""));
    }

    private View.OnClickListener saveClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            String title = titleInput.getText().toString();

            // Any non-empty text is accepted, including text of only spaces, since nothing is
            // trimmed. An empty field shows a toast and keeps the screen open.
            if (title != null && title.length() > 0) {
                setResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_ALBUM_TITLE", title));
                finish();
            } else {
                Toast.makeText(MakePlaylistActivity.this, R.string.enter_name, Toast.LENGTH_LONG).show();
            }
        }
    };
}
