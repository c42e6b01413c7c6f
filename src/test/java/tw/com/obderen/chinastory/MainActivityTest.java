/*
 * Drives MainActivity through Host and checks results on the screen and on the shadow player. Each
 * row is built from the adapter and read for its title, genre text, icon and play_eq equalizer,
 * which is animated while playing and hidden on rows that are not playing. Tests follow taps,
 * controls, completion, errors, exit and favorites across a relaunch.
 */
package tw.com.obderen.chinastory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obderen.chinastory.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * Expected centre pixels, as ARGB, of the first genre's icon and of the fallback icon used for
     * unknown keys.
     */
    private static final int BLUE = 0xFF1565C0;
    private static final int GREY = 0xFF757575;

    private Host host;

    @Before
    public void launch() {
        // A new Host per test starts from reset static playlist state and a newly created, bound
        // service.
        host = new Host();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int centre(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static Drawable equalizer(View row) {
        ImageView eq = row.findViewById(R.id.play_eq);
        // null stands for a hidden equalizer, so callers compare drawables only when one shows.
        return eq.getVisibility() == View.VISIBLE ? eq.getDrawable() : null;
    }

    private void assertPlaying(int index) {
        assertEquals(index, MainActivity.currentIndex);
        assertEquals(DataSource.toDataSource(MainActivity.genreSources[index]), host.player().getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, host.player().getState());
        // An AnimationDrawable on the row marks the track as playing rather than paused.
        assertTrue(equalizer(host.row(index)) instanceof AnimationDrawable);
    }

    @Test
    public void startShowsFirstGenreAndBindsService() {
        assertEquals(3, host.list().getCount());
        View row = host.row(0);
        assertEquals("Jasmine Flower", text(row, R.id.title));
        assertEquals("Folk Songs", text(row, R.id.description));
        assertEquals(BLUE, centre(((ImageView) row.findViewById(R.id.imgGenre)).getDrawable()));
        assertNull(equalizer(row));
        assertEquals(1, shadowOf(host.app).getBoundServiceConnections().size());
    }

    @Test
    public void menuOffersFavoritesAndEachGenre() {
        Menu menu = new RoboMenu(host.activity);
        // Calling onCreateOptionsMenu on a RoboMenu exposes item titles by id: 0 for the
        // favorites, then each genre by position.
        host.activity.onCreateOptionsMenu(menu);
        assertEquals("Favorites", menu.findItem(0).getTitle().toString());
        assertEquals("Folk Songs", menu.findItem(1).getTitle().toString());
        assertEquals("Opera", menu.findItem(2).getTitle().toString());
        host.menu(2);
        assertEquals(2, host.list().getCount());
        assertEquals("The Butterfly Lovers", text(host.row(0), R.id.title));
        assertEquals("Opera", text(host.row(0), R.id.description));
    }

    @Test
    public void tappedRowPlaysWithEqualizer() {
        host.tap(1);
        // The tap came from the first genre's list, mode 1, so that mode becomes the playlist id.
        assertEquals(1, MainActivity.playlistId);
        assertArrayEquals(host.activity.getResources().getStringArray(R.array.folk_sources), MainActivity.genreSources);
        assertPlaying(1);
        assertNull(equalizer(host.row(0)));
        // The same row in another genre's list shows no equalizer.
        host.menu(2);
        assertNull(equalizer(host.row(1)));
    }

    @Test
    public void playPauseTogglesThePlayer() {
        host.tap(0);
        host.click(R.id.pause_play);
        assertEquals(ShadowMediaPlayer.State.PAUSED, host.player().getState());
        assertEquals(2, MainActivity.playedStates[0]);
        Drawable paused = equalizer(host.row(0));
        // Paused, the row keeps a visible equalizer, but not an animated one.
        assertFalse(paused == null || paused instanceof AnimationDrawable);
        host.click(R.id.pause_play);
        assertPlaying(0);
    }

    @Test
    public void nextAndPreviousWrapAtBothEnds() {
        host.tap(2);
        // From index 2 of 3, next wraps to 0, previous wraps back to 2, then steps down to 1.
        host.click(R.id.next);
        assertPlaying(0);
        host.click(R.id.prev);
        assertPlaying(2);
        host.click(R.id.prev);
        assertPlaying(1);
    }

    @Test
    public void completionAndPlaybackErrorGoOnToTheNextTrack() {
        host.tap(0);
        // Advancing the main looper by one track length lets the shadow player finish track 0, and
        // completion plays index 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Host.TRACK_MILLIS));
        assertPlaying(1);
        host.player().invokeErrorListener(1, 0);
        // After deliver runs pending intents and looper tasks, the error has moved playback to
        // index 2.
        host.deliver();
        assertPlaying(2);
    }

    @Test
    public void exitStopsTheServiceAndEndsTheProcess() {
        host.click(R.id.exit);
        assertTrue(shadowOf(host.service).isStoppedBySelf());
        // ShadowProcess records the kill of the current process instead of ending the JVM.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void controlsBeforeAnyTrackDoNothing() {
        host.click(R.id.pause_play);
        host.click(R.id.next);
        host.click(R.id.prev);
        // MainActivity's receiver ignores every broadcast while genreSources is null, and the
        // player is left IDLE.
        assertNull(MainActivity.genreSources);
        assertEquals(ShadowMediaPlayer.State.IDLE, host.player().getState());
    }

    @Test
    public void unknownGenreKeyShowsTheKeyAndTheFallbackIcon() {
        ResourceLookup lookup = new ResourceLookup();
        assertEquals("jazz", lookup.getGenreText("jazz"));
        assertEquals(GREY, centre(lookup.getGenreDrawable("jazz")));
    }

    @Test
    public void longPressedTrackStaysInFavoritesWithItsGenre() {
        host.longPress(1);
        host.menu(2);
        host.longPress(0);
        // Destroying and relaunching the activity shows the favorites are read back from the
        // database, not from memory.
        host.controller.pause().stop().destroy();
        host.launch();
        host.menu(0);
        assertEquals(2, host.list().getCount());
        assertEquals("Kangding Love Song", text(host.row(0), R.id.title));
        assertEquals("Folk Songs", text(host.row(0), R.id.description));
        assertEquals("The Butterfly Lovers", text(host.row(1), R.id.title));
        assertEquals("Opera", text(host.row(1), R.id.description));
    }

    @Test
    public void favoriteShowsTheEqualizerWhicheverListPlaysIt() {
        host.longPress(2);
        // longPress(2) saved the third folk track; tap(2) then plays it from the folk list, mode
        // 1.
        host.tap(2);
        host.menu(0);
        // The favorites list shows it playing even though the playlist id is still 1.
        assertTrue(equalizer(host.row(0)) instanceof AnimationDrawable);
        host.tap(0);
        // Tapping inside the favorites makes mode 0 the playing playlist.
        assertEquals(0, MainActivity.playlistId);
        assertPlaying(0);
    }
}
