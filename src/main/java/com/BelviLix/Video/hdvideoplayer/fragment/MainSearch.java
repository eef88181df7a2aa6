/*
 * Search screen for videos on external storage, where the user types a title, picks a live
 * suggestion or speaks one, and the results appear in a fragment below the box. Typing feeds
 * searchVideos through the suggestion adapter's filter, and the matching rows' titles fill the
 * drop-down. Every way of confirming ends in performSearch: the search button, the keyboard Done
 * key, a suggestion tap, or a voice match chosen in a dialog. performSearch reads the box text and
 * swaps a new SearchMedia into searchResults. Voice input is started with request code 10 and
 * comes back through onActivityResult.
 */
package com.BelviLix.Video.hdvideoplayer.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.BelviLix.Video.hdvideoplayer.R;

import java.util.ArrayList;

import unnamed.SearchSuggestionAdapter;

public class MainSearch extends AppCompatActivity {
    private AutoCompleteTextView searchInput;
    private SearchSuggestionAdapter suggestionAdapter;
    private ImageView voiceButton;

    /**
     * Kept as a field so the list's item listener can dismiss it; it is assigned before show(), so
     * it is set by the time a row can be tapped.
     */
    private AlertDialog voiceDialog = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the voice request started with code 10 is handled; a cancelled recognizer or any
        // other request does nothing here.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // Fill the list view with the strings the recognizer thought it could have heard
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && matches.size() > 0) {

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                ListView listView = new ListView(this);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_list_item_1,
                        matches);
                listView.setAdapter(adapter);

                // Picking a heard phrase puts it in the box and runs the search just as typed text
                // would, then closes the chooser.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String name = (String) parent.getItemAtPosition(position);
                        searchInput.setText(name);
                        performSearch();
                        voiceDialog.dismiss();
                    }
                });

                dialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                voiceDialog = dialogBuilder.create();

                voiceDialog.setView(listView);
                voiceDialog.show();
                Log.i("REQUEST_VOICE_SEARCH", matches.toString());
            } else {
                // The recognizer gave no candidates, so no dialog is built.
                Toast.makeText(this, R.string.nothing_recognised, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since window features can no longer be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search);

        ImageView searchButton = findViewById(R.id.searchButton);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch();
            }
        });
        searchInput = findViewById(R.id.searchInput);

        // Starts with a null cursor; rows arrive only when the filter query provider runs for
        // typed text, and TITLE is bound to R.id.title in each drop-down row.
        suggestionAdapter = new SearchSuggestionAdapter(this, null,
                new String[]{MediaStore.Video.VideoColumns.TITLE},
                new int[]{R.id.title});

        // specify the way each row is displayed
        suggestionAdapter.setDropDownViewResource(R.layout.search_row);
        searchInput.setAdapter(suggestionAdapter);
        // Before this runs, the converter below has already written the chosen row's title into
        // the box, so performSearch searches for that title.
        searchInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                performSearch();
            }
        });
        // specify the provider used for autocompletion
        suggestionAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {
                // Runs on the filter's worker thread for each change in the text; typing "cat",
                // for example, queries titles LIKE "%cat%".
                return searchVideos(constraint);
            }
        });

        // specify what the selected suggestion will look like inside the EditText
        suggestionAdapter.setCursorToStringConverter(new SimpleCursorAdapter.CursorToStringConverter() {
            @Override
            public CharSequence convertToString(Cursor cursor) {
                // Looks the column up by name because its index depends on the projection in
                // searchVideos, where TITLE is second.
                int columnIndex = cursor
                        .getColumnIndex(MediaStore.Video.VideoColumns.TITLE);
                return cursor.getString(columnIndex);
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done key searches; other actions return false so the default editor
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    performSearch();
                    handled = true;
                }
                return handled;
            }
        });

        voiceButton = findViewById(R.id.voiceButton);
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.voice_prompt));
                // The code 10 here is the value onActivityResult checks for.
                startActivityForResult(intent, 10);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, while searchInput still has its window token.
        hideKeyboard();
        super.onDestroy();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    /**
     * _ID is in the projection because a cursor adapter needs an _id column. The constraint is a
     * bound argument wrapped in %, so it matches anywhere in the title. A % or _ in the typed text
     * acts as a LIKE wildcard, and with no sort order the provider's default order applies.
     */
    public Cursor searchVideos(CharSequence constraint) {
        String[] projection = new String[]{MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.TITLE,
                MediaStore.Video.VideoColumns.DATA};
        String selection = MediaStore.Video.VideoColumns.TITLE + " LIKE ? ";
        String[] selectionArgs = new String[]{"%" + constraint + "%"};
        return getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs, null);
    }

    /**
     * Every search path ends here. An empty box is passed through as it is, and SearchMedia then
     * lists all videos.
     */
    private void performSearch() {
        Log.i("performSearch() ", "performSearch() ");
        String query = searchInput.getText().toString();
        hideKeyboard();
        Fragment fragment = SearchMedia.newInstance(query);
        showFragment(fragment);
    }

    /**
     * replace drops the previous results fragment, so repeated searches don't stack. commit is
     * asynchronous, so the new fragment appears on a later pass of the main thread, and a null
     * fragment is skipped.
     */
    protected void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.searchResults, fragment);
            transaction.commit();
        }
    }

}
