package tw.com.obderen.chinastory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.obderen.chinastory.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

/**
 * Does the host's part under Robolectric, which starts no service by itself: a fresh process's
 * state, MusicService created and bound to MainActivity, and each started intent handed to it.
 * ShadowMediaPlayer plays every listed source as one second of audio.
 */
class Host {
    static final int TRACK_MILLIS = 1000;

    final Application app = RuntimeEnvironment.getApplication();
    final MusicService service;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    private int startId;

    Host() {
        MainActivity.genreSources = null;
        MainActivity.currentIndex = 0;
        MainActivity.playedStates = null;
        MainActivity.playlistId = 0;
        MainActivity.favoriteSourceList = new ArrayList();
        Resources res = app.getResources();
        for (String key : res.getStringArray(R.array.genre_keys)) {
            int sources = res.getIdentifier(key + "_sources", "array", app.getPackageName());
            for (String source : res.getStringArray(sources)) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source),
                        new ShadowMediaPlayer.MediaInfo(TRACK_MILLIS, 0));
            }
        }
        service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicService.class), service.onBind(null));
        launch();
    }

    void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Robolectric lists the bind among the started services; a bind starts no command.
        shadowOf(app).clearStartedServices();
        deliver();
    }

    /** Hands the started intents to the service, then runs what the main looper has due. */
    void deliver() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            service.onStartCommand(intent, 0, ++startId);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    ListView list() {
        return activity.findViewById(R.id.list);
    }

    void tap(int position) {
        shadowOf(list()).performItemClick(position);
        deliver();
    }

    void longPress(int position) {
        list().getOnItemLongClickListener().onItemLongClick(list(), null, position, position);
    }

    void click(int controlId) {
        activity.findViewById(controlId).performClick();
        deliver();
    }

    void menu(int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
    }

    View row(int position) {
        return list().getAdapter().getView(position, null, list());
    }

    ShadowMediaPlayer player() {
        return Shadow.extract(service.player);
    }
}
