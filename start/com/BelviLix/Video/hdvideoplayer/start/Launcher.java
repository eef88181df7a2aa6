/*
 * Runs the app's real startup in one test, in an order the steps depend on. Storage and the media
 * provider come first, then the home activity, then any service it started, and then the
 * permission answer. After the looper is drained, the visible view tree is walked for its text and
 * drawn to a picture.
 */
package com.BelviLix.Video.hdvideoplayer.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.BelviLix.Video.hdvideoplayer.MainActivitymain;
import com.BelviLix.Video.hdvideoplayer.service.SetupService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import mediastore.VideoStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the host's part under Robolectric. The media store stand-in indexes the folder
 * given as -Dvideos, Robolectric creates the app from its manifest, and MainActivitymain opens; what
 * the screen shows is printed and drawn to -Dpng (target/home.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        // Must come before the provider is registered, because the provider indexes this folder
        // when it is created; without -Dvideos the working directory is used.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getProperty("videos", ".")).toAbsolutePath());
        Robolectric.setupContentProvider(VideoStoreProvider.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        // setup takes the activity through create, start and resume.
        Activity home = Robolectric.buildActivity(MainActivitymain.class).setup().get();
        // Robolectric records started services without running them, so the first one the app
        // started is run here by hand. Whatever its intent, it is built as SetupService and given
        // start flags 0 and start id 1.
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null) Robolectric.buildService(SetupService.class, service).create().startCommand(0, 1);
        // Granting the permission does not tell the activity; the grant is delivered through its
        // callback, here with request code 23.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        home.onRequestPermissionsResult(23, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs work the activity has posted, so the tree is read after it has been handled.
        shadowOf(home.getMainLooper()).idle();

        View root = home.getWindow().getDecorView();
        System.out.println("Screen: " + home.getClass().getSimpleName());
        print(root, "  ");
        // The size comes from the laid-out decor view; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/home.png");
        // The PNG's folder must already exist; the stream is closed even if compressing fails.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png);
    }

    /**
     * Prints a flat list with one shared indent. A hidden view and all its children are skipped. A
     * TextView with text prints that text, and any other view that has an id and no children
     * prints its resource name. A TextView with empty text but an id falls into the second case.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view.getId() != View.NO_ID && !(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName() + " "
                    + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
