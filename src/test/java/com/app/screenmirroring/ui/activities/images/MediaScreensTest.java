/*
 * Tests ImageActivity, VideoActivity and HelpActivity. MediaStoreFake is registered under the
 * "media" authority, so the screens' media queries return the paths a test put in its static list.
 * tapSendsViewIntent checks that two listed files give two rows and that tapping the second row
 * views that file with the right mime type. The other tests check that a listed file missing on
 * disk is dropped, whether it was never made or deleted after create, and that the help screen
 * shows its steps and closes.
 */
package com.app.screenmirroring.ui.activities.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import com.app.screenmirroring.ui.activities.help.HelpActivity;
import com.app.screenmirroring.ui.activities.videos.VideoActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {

    /** The device's media store, standing in for the platform's: it lists the files a test made. */
    public static class MediaStoreFake extends ContentProvider {
        /**
         * Static, so a test sets it before the activity queries. The list is read at query time,
         * so it may be set before or after registering.
         */
        static List<File> files = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, selection and order. Each row holds one value, the file's path, which
         * MatrixCursor accepts only for a one-column projection.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File file : files) cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Builds a path in the app cache dir. With made false the file doesn't exist, which stands for
     * a store entry whose file is gone.
     */
    private static File file(String name, boolean made) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        if (made) file.createNewFile();
        return file;
    }

    /** The screen over these files, its list laid out; a tap on row 1 must view second with this mime. */
    private static <A extends Activity> void tapSendsViewIntent(Class<A> screen, int listId, int thumbId, String mime,
            File first, File second) {
        MediaStoreFake.files = Arrays.asList(first, second);
        Robolectric.setupContentProvider(MediaStoreFake.class, "media");
        A activity = Robolectric.buildActivity(screen).setup().get();
        // Idling runs any loading the screen posted before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(listId);
        assertEquals(2, list.getChildCount());
        // Row 1 is the second file, and the tap goes to its thumbnail view, not the row itself.
        list.getChildAt(1).findViewById(thumbId).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(mime, sent.getType());
        // Only the path's ending is compared, since the data URI wraps the file path. The message
        // shows the whole URI on failure.
        assertTrue(sent.getData().toString(), sent.getData().getPath().endsWith(second.getPath()));
    }

    @Test
    public void twoPicturesGiveTwoRowsAndATapViewsThatPicture() throws Exception {
        tapSendsViewIntent(ImageActivity.class, R.id.recyclerImages, R.id.imageThumbnail, "image/*",
                file("a.jpg", true), file("b.jpg", true));
    }

    @Test
    public void twoVideosGiveTwoRowsAndATapPlaysThatVideo() throws Exception {
        tapSendsViewIntent(VideoActivity.class, R.id.recyclerVideos, R.id.videoThumbnail, "video/*",
                file("a.mp4", true), file("b.mp4", true));
    }

    @Test
    public void aPictureWhoseFileIsGoneIsDroppedAndNoneLeftSaysSo() throws Exception {
        Robolectric.setupContentProvider(MediaStoreFake.class, "media");
        MediaStoreFake.files = Arrays.asList(file("kept.jpg", true), file("gone.jpg", false));
        // kept.jpg exists and gone.jpg doesn't, so one item and a hidden empty view are expected.
        // There is no idle, so the list must be filled during setup.
        ImageActivity one = Robolectric.buildActivity(ImageActivity.class).setup().get();
        assertEquals(1, one.<RecyclerView>findViewById(R.id.recyclerImages).getAdapter().getItemCount());
        assertEquals(View.GONE, one.findViewById(R.id.noImages).getVisibility());
        MediaStoreFake.files = Arrays.asList(file("gone.jpg", false));
        // When every listed file is missing, the adapter must be empty and the no-images view
        // shown.
        ImageActivity none = Robolectric.buildActivity(ImageActivity.class).setup().get();
        assertEquals(0, none.<RecyclerView>findViewById(R.id.recyclerImages).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, none.findViewById(R.id.noImages).getVisibility());
    }

    @Test
    public void aPictureDeletedBeforeItsRowIsBoundLeavesTheListAndTheRestStillOpen() throws Exception {
        File first = file("first.jpg", true), deleted = file("deleted.jpg", true), last = file("last.jpg", true);
        MediaStoreFake.files = Arrays.asList(first, deleted, last);
        Robolectric.setupContentProvider(MediaStoreFake.class, "media");
        // Only onCreate runs before the delete. The deleted row must then drop out while the rest
        // are bound, leaving 2 items.
        ActivityController<ImageActivity> screen = Robolectric.buildActivity(ImageActivity.class).create();
        deleted.delete();
        ImageActivity activity = screen.start().resume().visible().get();
        // One second of idling lets the removal and the relayout settle before rows are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = activity.findViewById(R.id.recyclerImages);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, list.getChildCount());
        // With the middle file gone, row 1 is now last.jpg, so its tap must view that file.
        list.getChildAt(1).findViewById(R.id.imageThumbnail).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().getPath().endsWith(last.getPath()));
    }

    @Test
    public void helpShowsTheStepsAndBackCloses() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The steps text must mention Wi-Fi; back must finish the screen.
        assertTrue(activity.<android.widget.TextView>findViewById(R.id.steps).getText().toString().contains("Wi-Fi"));
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
