/*
 * Side menu of actions for one video. initViews reads the Track and flags from the starting
 * Intent, keeps them in fields and chooses which buttons to show; onClick then routes each button
 * to a screen, a share chooser or one of the dialog methods. Removing from a playlist, renaming
 * and deleting are confirmed in an AlertDialog and then delegated to FileOperations, the first two
 * on background threads. Most actions finish the menu afterwards; moving to another playlist
 * instead waits for a result under request code 20 and then broadcasts
 * "ACTION_UPDATE_MAIN_FAVORITE".
 */
package com.BelviLix.Video.hdvideoplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.BelviLix.Video.hdvideoplayer.app.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.FileOperations;
import unnamed.Track;
import unnamed.Library;
import unnamed.AppUtils;

public class MenuActivitymain extends Activity implements View.OnClickListener {
    /**
     * The track, the flags and playlistName are set once in initViews and read later by the click
     * handlers and dialog callbacks.
     */
    private Track track;
    private TextView addToPlaylistButton,infoButton, renameButton, removeButton, categoryButton, shareButton, favoriteToggleButton,moveToPlaylistButton;
    /**
     * Boxed, but filled from getBooleanExtra with a default of false, so never null once initViews
     * has run.
     */
    private Boolean isFavorite, fromPlayer, fromLastView;
    private Library library;
    /**
     * playlistName is null when the caller passed no "EXTRA_PLAYLIST_NAME"; it is handed on
     * unchanged to FileOperations.
     */
    private String playlistName, confirmPrefix;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Places the window against the right edge of the screen.
        getWindow().setGravity(Gravity.RIGHT);
        setContentView(R.layout.activity_menu);
        initViews();
    }

    private void initViews() {
        library = MyApp.getInstance().getLibrary();
        Intent intent = getIntent();
        confirmPrefix = getString(R.string.remove_from_playlist_prefix);
        track = intent.getParcelableExtra("EXTRA_TRACK");
        isFavorite = intent.getBooleanExtra("EXTRA_IS_FAVORITE", false);
        fromPlayer = intent.getBooleanExtra("EXTRA_IS_FROM_PLAYER", false);
        fromLastView = intent.getBooleanExtra("EXTRA_FROM_LAST_VIEW",false);
        playlistName = intent.getStringExtra("EXTRA_PLAYLIST_NAME");
        addToPlaylistButton = findViewById(R.id.addToPlaylistButton);
        renameButton = findViewById(R.id.renameButton);
        favoriteToggleButton = findViewById(R.id.addToFavoriteButton);
        shareButton = findViewById(R.id.shareButton);
        categoryButton = findViewById(R.id.goToCategoryButton);
        removeButton = findViewById(R.id.removeFromPlaylistButton);
        infoButton  = findViewById(R.id.info);
        moveToPlaylistButton = findViewById(R.id.moveToPlaylistButton);
        // The description label, not removeButton, opens the remove-from-playlist confirmation;
        // removeButton opens the delete-from-phone dialog.
        findViewById(R.id.descriptionLabel).setOnClickListener(this);
        shareButton.setText(R.string.share);
        // A favorite, or a track that MyApp reports it already holds, gets "move to another
        // playlist" in place of "add to playlist"; rename shows in both branches.
        // moveToPlaylistButton gets a click listener only in this branch.
        if (isFavorite || MyApp.getInstance().containsTrack(track)) {
            moveToPlaylistButton.setVisibility(View.VISIBLE);
            addToPlaylistButton.setVisibility(View.GONE);
            renameButton.setVisibility(View.VISIBLE);
            moveToPlaylistButton.setOnClickListener(this);
        } else {
            moveToPlaylistButton.setVisibility(View.GONE);
            addToPlaylistButton.setVisibility(View.VISIBLE);
            renameButton.setVisibility(View.VISIBLE);
        }

        categoryButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        addToPlaylistButton.setOnClickListener(this);
        renameButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        favoriteToggleButton.setOnClickListener(this);

        // The category button appears only for a non-empty category and is labelled with it.
        String category = track.getCategory();
        if (TextUtils.isEmpty(category)) {
            categoryButton.setVisibility(View.GONE);
        } else {
            categoryButton.setVisibility(View.VISIBLE);
            categoryButton.setText(category);
        }

        if (fromPlayer) favoriteToggleButton.setVisibility(View.GONE);
    }

    public void onClick(final View v) {

        switch (v.getId()) {

            // Opens MoveToPlaylistActivity in a new task with CLEAR_TOP, then closes the menu
            // without waiting.
            case R.id.addToPlaylistButton: {
                startActivity(new Intent(this, MoveToPlaylistActivity.class).putExtra("EXTRA_TRACK", track).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
            break;

            // The menu stays open until onActivityResult sees request code 20.
            case R.id.moveToPlaylistButton:
                startActivityForResult(new Intent(this, MoveToOtherPlaylistActivity.class).putExtra("EXTRA_TRACK", track), 20);
                break;

            // Builds a Track that carries only the category, used as both folder and name with
            // type "media", because CategoryActivity reads the track's folder to pick what to
            // list.
            case R.id.goToCategoryButton:
                Track categoryTrack = new Track();
                categoryTrack.setFolder(track.getCategory());
                categoryTrack.setName(track.getCategory());
                categoryTrack.setType("media");

                startActivity(new Intent(this, CategoryActivity.class).putExtra("EXTRA_TRACK", categoryTrack));
                finish();
                break;

            case R.id.shareButton:
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" +track.getPath()));
                if (AppUtils.isIntentAvailable(this, share)) {
                    startActivity(Intent.createChooser(share, getResources().getString(R.string.share)));
                } else {
                    Toast.makeText(this, R.string.no_share_app, Toast.LENGTH_SHORT).show();
                }
                finish();
                break;

            case R.id.descriptionLabel:
                showRemoveConfirmDialog(track);
                break;

            // Passes fromLastView through to AppUtils.toggleFavorite, then closes the menu.
            case R.id.addToFavoriteButton: {
                AppUtils.toggleFavorite(this, track, fromLastView);
                finish();
            }
            break;

            case R.id.renameButton: {
                showRenameDialog(track);
            }
            break;
            case R.id.removeFromPlaylistButton: {
                showRemoveFromPhoneDialog(track.getTitle(), track.getPath(), track.getFolder());
            }
            break;

            case R.id.info: {
                showFileInfoDialog(track.getTitle(), track.getPath());
            }
            break;

            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the move request finishes the menu; a cancelled one leaves
        // it open. The broadcast notifies receivers registered for "ACTION_UPDATE_MAIN_FAVORITE".
        if (requestCode == 20 && resultCode == RESULT_OK) {
            sendBroadcast(new Intent("ACTION_UPDATE_MAIN_FAVORITE"));
            finish();
        }
    }

    private void showRemoveConfirmDialog(Track track) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle(R.string.remove_from_playlist_title);
        alert.setMessage(confirmPrefix + track.getTitle() + " ?");

        // Copied into a final local so the anonymous listener can capture it, since the parameter
        // itself isn't final.
        final Track selectedTrack = track;
        alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The removal runs on a new thread and the menu finishes at once, so its outcome
                // is not reported here; that thread reads playlistName when it runs.
                new Thread(new Runnable() {
                    public void run() {
                        FileOperations.removeFromPlaylist(getApplicationContext(), selectedTrack, playlistName);
                    }
                }).start();
                finish();
            }
        });

        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Rename dialog prefilled with the track's current name, with the cursor placed at the end.
     */
    private void showRenameDialog(final Track track) {
        LayoutInflater factory = LayoutInflater.from(this);
        final View view = factory.inflate(R.layout.dialog_rename, null);

        final EditText input = view.findViewById(R.id.input);

        // Any exception while prefilling, such as one from a null name, is swallowed so the dialog
        // still opens.
        try {
            String trackName = track.getName();
            input.setText(trackName);
            input.setSelection(trackName.length());
        } catch (Exception e) {
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {

                // Trimmed before the empty check, so a name of only spaces is refused with a
                // toast. The dialog still closes on OK, because AlertDialog buttons dismiss it,
                // and the menu stays open.
                final String trackName = input.getText().toString().trim();

                if (TextUtils.isEmpty(trackName)) {
                    Toast.makeText(MenuActivitymain.this, R.string.enter_name, Toast.LENGTH_SHORT).show();
                } else {
                    // The rename runs on a background thread started from another short-lived
                    // thread, and the menu finishes without waiting for it.
                    new Thread(new Runnable() {
                        public void run() {
                            new Thread(new Runnable() {
                                public void run() {
                                    FileOperations.renameTrack(getApplicationContext(), track, playlistName, trackName);
                                }
                            }).start();
                        }
                    }).start();
                    finish();
                }
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();

            }
        });

        builder.setView(view);
        builder.show();
    }

    /**
     * Delete-from-phone confirmation. OK passes theSourceFolder and theSource to
     * FileOperations.deleteFile and closes the menu only when that call returns true.
     */
    protected void showRemoveFromPhoneDialog(String theName, final String theSource, final String theSourceFolder) {

        LayoutInflater factory = LayoutInflater.from(this);
        final View view = factory.inflate(R.layout.dialog_remove_from_phone, null);

        TextView title = view.findViewById(R.id.title);
        TextView subtitle = view.findViewById(R.id.subtitle);
        title.setText("Remove From Phone");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Title and subtitle both start with the delete-from-phone prefix plus a space, and this
        // replaces the title text set just before. For name clip and path /v/clip.mp4 the subtitle
        // reads "<prefix> clip ?", a line break, then /v/clip.mp4.
        String confirm_message = getString(R.string.delete_from_phone_prefix) + " ";

        title.setText(confirm_message);

        subtitle.setText(confirm_message + theName + " ?\n" + theSource);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                try {
                    // A false return and a thrown exception both show the same toast and keep the
                    // menu open.
                    if (FileOperations.deleteFile(MenuActivitymain.this, theSourceFolder, theSource)) {
                        finish();
                    } else {
                        Toast.makeText(MenuActivitymain.this, R.string.file_not_deleted, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(MenuActivitymain.this, R.string.file_not_deleted, Toast.LENGTH_SHORT).show();
                }
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        builder.setView(view);
        builder.show();
    }

    /**
     * Shows an HTML-formatted info dialog for the file at theSource; an empty or null path shows
     * nothing. Each row is "label: value" ending in <br>, which Html.fromHtml turns into line
     * breaks.
     */
    protected void showFileInfoDialog(String theName, String theSource) {
        if (TextUtils.isEmpty(theSource)) return;

        StringBuilder sb = new StringBuilder();
        File f = new File(theSource);
        String absolutePath = f.getAbsolutePath();

        MediaMetadataRetriever mRetriever = null;
        try {
            // If reading media metadata fails, control jumps to the catch block, which shows only
            // file-system details.
            mRetriever = new MediaMetadataRetriever();
            // Passing the file descriptor instead of the path; the stream is closed once
            // setDataSource returns or throws.
            try (FileInputStream in = new FileInputStream(f)) {
                // Opening the stream throws for a missing or unreadable file, which also lands in
                // the catch below.
                mRetriever.setDataSource(in.getFD());
            }

            // Width and height rows are added only when the retriever returns a value.
            String width = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            if (!TextUtils.isEmpty(width)) {
                sb.append(AppUtils.getLabel(this, R.string.width)).append(": ").append(width).append("<br>");
            }
            String height = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (!TextUtils.isEmpty(height)) {
                sb.append(AppUtils.getLabel(this, R.string.height)).append(": ").append(height).append("<br>");
            }

            try {
                String durationStr = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Duration comes in milliseconds and is divided by 1000 before formatting, so
                // "125000" becomes 125 seconds. A missing or non-numeric value throws, and only
                // that row is skipped.
                int duration = Integer.valueOf(durationStr);
                sb.append(AppUtils.getLabel(this, R.string.duration)).append(": ").append(AppUtils.formatDuration(duration / 1000)).append("<br>");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String fileSize = AppUtils.formatSize(f.length());
                sb.append(AppUtils.getLabel(this, R.string.size)).append(": ").append(fileSize).append("<br>");
            } catch (Exception e) {
                e.printStackTrace();
            }

            String read = f.canRead() ? getString(R.string.yes) : getString(R.string.no);
            sb.append(AppUtils.getLabel(this, R.string.readable)).append(": ").append(read).append("<br>");

            String write = f.canWrite() ? getString(R.string.yes) : getString(R.string.no);
            sb.append(AppUtils.getLabel(this, R.string.writable)).append(": ").append(write).append("<br>");

            String executable = f.canExecute() ? getString(R.string.yes) : getString(R.string.no);
            sb.append(AppUtils.getLabel(this, R.string.executable)).append(": ").append(executable).append("<br>");

            Date lastModDate = new Date(f.lastModified());
            // The pattern gives the day, short month name, year and 24-hour time in parentheses,
            // in the device locale.
            SimpleDateFormat formatter = new SimpleDateFormat("d MMM yyyy (HH:mm)", Locale.getDefault());

            sb.append(AppUtils.getLabel(this, R.string.date)).append(": ").append(formatter.format(lastModDate)).append("<br>");

            if (!TextUtils.isEmpty(absolutePath)) {
                sb.append(AppUtils.getLabel(this, R.string.path)).append(": ").append(absolutePath).append("<br>");
            }

            AlertDialog.Builder alert = new AlertDialog.Builder(this);

            // Concatenating with "" turns a null name into the text "null" instead of passing
            // null.
            alert.setTitle("" + theName);

            alert.setMessage(Html.fromHtml(sb.toString()));

            // On this path Close only dismisses the dialog and leaves the menu open.
            alert.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });

            AlertDialog alertDialog = alert.create();
            alertDialog.show();


        } catch (Exception e) {
            // Fallback path: rows appended to sb before the failure, such as width, are kept, and
            // size, permissions, date and path are added after them.
            e.printStackTrace();
            try {
                String fileSize = AppUtils.formatSize(f.length());
                sb.append(AppUtils.getLabel(this, R.string.size)).append(": ").append(fileSize).append("<br>");
            } catch (Exception z) {
                z.printStackTrace();
            }

            String read = f.canRead() ? getString(R.string.yes) : getString(R.string.no);
            sb.append(AppUtils.getLabel(this, R.string.readable)).append(": ").append(read).append("<br>");

            String write = f.canWrite() ? getString(R.string.yes) : getString(R.string.no);
            sb.append(AppUtils.getLabel(this, R.string.writable)).append(": ").append(write).append("<br>");

            String executable = f.canExecute() ? getString(R.string.yes) : getString(R.string.no);
            sb.append(AppUtils.getLabel(this, R.string.executable)).append(": ").append(executable).append("<br>");

            Date lastModDate = new Date(f.lastModified());
            SimpleDateFormat formatter = new SimpleDateFormat("d MMM yyyy (HH:mm)", Locale.getDefault());

            sb.append(AppUtils.getLabel(this, R.string.date)).append(": ").append(formatter.format(lastModDate)).append("<br>");

            if (!TextUtils.isEmpty(absolutePath)) {
                sb.append(AppUtils.getLabel(this, R.string.path)).append(": ").append(absolutePath).append("<br>");
            }
            AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle("" + theName);

            alert.setMessage(Html.fromHtml(sb.toString()));

            alert.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    // Unlike the normal path, closing this dialog also finishes the menu.
                    finish();
                }
            });

            AlertDialog alertDialog = alert.create();
            alertDialog.show();
        } finally {
            // Runs on both paths; mRetriever is null only when its constructor threw.
            if (mRetriever != null) {
                try {
                    mRetriever.release();
                    Log.i("mRetriever", "mRetriever release()");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.i("mRetriever", "mRetriever is null");
            }
        }

    }

}
