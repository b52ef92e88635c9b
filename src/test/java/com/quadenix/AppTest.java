package com.quadenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.quadenix.api.APIClient;
import com.quadenix.stubs.ApiServer;
import com.sun.net.httpserver.HttpServer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The app's jobs, through its own screens, against the API stand-in serving api.tsv. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static HttpServer api;
    private Application app;
    private final List<String> loaded = new ArrayList<>();

    @Before
    public void startApi() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (api == null) {
            int port = Uri.parse(app.getString(R.string.api_base_url)).getPort();
            api = ApiServer.start(Path.of(getClass().getResource("/api.tsv").toURI()), port);
        }
        app.getContentResolver().acquireContentProviderClient("com.quadenix.com.squareup.picasso").close();
    }

    @AfterClass
    public static void stopApi() {
        if (api != null) {
            api.stop(0);
        }
    }

    @Test
    public void categoriesAreListedAndOpenTheirVideos() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.categories_list_view);
        waitFor(() -> list.getChildCount() == 2);
        // row 0's image fails to load, row 1 has none: both show the launcher icon
        waitFor(() -> showsLauncher(list.getChildAt(0).findViewById(R.id.categories_image_view))
                && showsLauncher(list.getChildAt(1).findViewById(R.id.categories_image_view)));
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("category_id"));
        assertEquals("Simple", next.getStringExtra("category_name"));
    }

    @Test
    public void categoryVideosAreListedAndOpenAPreview() throws Exception {
        Intent in = new Intent(app, ListViewActivity.class).putExtra("category_id", "1").putExtra("category_name", "Bridal");
        ListViewActivity activity = Robolectric.buildActivity(ListViewActivity.class, in).setup().get();
        TextView title = activity.getSupportActionBar().getCustomView().findViewById(R.id.categories_title);
        assertEquals("Bridal", title.getText().toString());
        RecyclerView rows = shownRows(activity, R.id.recycler_lists_view, 2);
        assertEquals("No video", ((TextView) rows.getChildAt(1).findViewById(R.id.tamil_title)).getText().toString());
        waitFor(() -> showsLauncher(rows.getChildAt(1).findViewById(R.id.videos_thumb)));
        rows.getChildAt(0).performClick();
        assertOpened(activity, PreviewViewActivity.class, "abc123", "Back neck", "1");
    }

    @Test
    public void previewShowsTheVideoAndOpensThePlayers() throws Exception {
        PreviewViewActivity activity = Robolectric.buildActivity(PreviewViewActivity.class, video("abc123", "Back neck", "1")).setup().get();
        assertEquals("Back neck", ((TextView) activity.findViewById(R.id.tamil_title)).getText().toString());
        RecyclerView rows = shownRows(activity, R.id.recycler_view_list, 2);
        activity.findViewById(R.id.preview_tamil).performClick();
        assertOpened(activity, VideoViewActivity.class, "abc123", "Back neck", "1");
        rows.getChildAt(1).performClick();
        assertOpened(activity, RelatedViewActivity.class, "", "No video", "1");
    }

    @Test
    public void videoPlaysGoesFullScreenAndOpensARelatedVideo() throws Exception {
        VideoViewActivity activity = startPlayer(VideoViewActivity.class, video("abc123", "Back neck", "1"));
        RecyclerView rows = shownRows(activity, R.id.recycler_view_list, 2);
        assertEquals(List.of("abc123"), loaded);
        YouTubePlayerView player = activity.findViewById(R.id.youtube_player);
        player.enterFullScreen();
        assertScreen(activity, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ViewGroup.LayoutParams.MATCH_PARENT);
        player.exitFullScreen();
        assertScreen(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rows.getChildAt(0).performClick();
        assertOpened(activity, RelatedViewActivity.class, "abc123", "Back neck", "1");
    }

    @Test
    public void relatedVideoPlaysAndFillsTheScreenInPictureInPicture() {
        RelatedViewActivity activity = startPlayer(RelatedViewActivity.class, video("def456", "Round neck", "2"));
        assertEquals("Round neck", ((TextView) activity.findViewById(R.id.tamil_title)).getText().toString());
        assertEquals(List.of("def456"), loaded);
        View controls = ((ViewGroup) activity.findViewById(R.id.youtube_player)).getChildAt(0);
        activity.onPictureInPictureModeChanged(true, activity.getResources().getConfiguration());
        assertScreen(activity, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ViewGroup.LayoutParams.MATCH_PARENT);
        assertEquals(View.GONE, controls.getVisibility());
        activity.onPictureInPictureModeChanged(false, activity.getResources().getConfiguration());
        assertScreen(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ViewGroup.LayoutParams.WRAP_CONTENT);
        assertEquals(View.VISIBLE, controls.getVisibility());
    }

    @Test
    public void anEmptyVideoIdLoadsNothing() {
        startPlayer(VideoViewActivity.class, video("", "No video", "1"));
        startPlayer(RelatedViewActivity.class, video("", "No video", "1"));
        assertEquals(List.of(), loaded);
    }

    @Test
    public void anErrorStatusLeavesTheListsEmpty() throws Exception {
        api.removeContext("/111/blouse_tamil_categories_api.php");
        api.removeContext("/111/blouse_tamil_videos_api.php");
        try {
            ListView categories = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.categories_list_view);
            Intent in = new Intent(app, ListViewActivity.class).putExtra("category_id", "1").putExtra("category_name", "Bridal");
            RecyclerView videos = Robolectric.buildActivity(ListViewActivity.class, in).setup().get().findViewById(R.id.recycler_lists_view);
            RecyclerView related = Robolectric.buildActivity(PreviewViewActivity.class, video("abc123", "Back neck", "1")).setup().get().findViewById(R.id.recycler_view_list);
            Dispatcher calls = ((OkHttpClient) APIClient.getClient(app).callFactory()).dispatcher();
            waitFor(() -> calls.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(null, categories.getAdapter());
            assertEquals(null, videos.getAdapter());
            assertEquals(null, related.getAdapter());
        } finally {
            api.stop(0);
            api = null;
        }
    }

    private Intent video(String videoId, String title, String categoryId) {
        return new Intent().putExtra("video_id", videoId).putExtra("video_title", title).putExtra("category_id", categoryId);
    }

    /** Creates a player screen, listens to what its player loads, then shows it. */
    private <T extends Activity> T startPlayer(Class<T> type, Intent extras) {
        ActivityController<T> controller = Robolectric.buildActivity(type, extras.setClass(app, type)).create();
        ((YouTubePlayerView) controller.get().findViewById(R.id.youtube_player)).addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
                loaded.add(videoId);
            }
        });
        return controller.start().resume().visible().get();
    }

    private static RecyclerView shownRows(Activity activity, int id, int count) throws InterruptedException {
        RecyclerView rows = activity.findViewById(id);
        waitFor(() -> rows.getChildCount() == count);
        return rows;
    }

    private static void assertOpened(Activity from, Class<?> to, String videoId, String title, String categoryId) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        assertEquals(videoId, next.getStringExtra("video_id"));
        assertEquals(title, next.getStringExtra("video_title"));
        assertEquals(categoryId, next.getStringExtra("category_id"));
    }

    private static void assertScreen(Activity activity, int orientation, int playerHeight) {
        assertEquals(orientation, activity.getRequestedOrientation());
        assertEquals(playerHeight, activity.findViewById(R.id.youtube_player).getLayoutParams().height);
    }

    private static boolean showsLauncher(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable
                && shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId() == R.mipmap.ic_launcher;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }
}
