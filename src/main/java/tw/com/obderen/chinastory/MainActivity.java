/*
 * Shows one genre's tracks, read from string arrays named after its genre key, or the favorites
 * kept in a private SQLite table, and plays a tapped row on the MediaPlayer of the bound
 * MusicService. A tap copies the shown mode and sources into the static playlist state, so
 * browsing other lists leaves the playing playlist alone. Control taps go to MusicService as
 * started intents. Broadcasts on com.obderen.action.updateui, chosen by their sender_name, toggle
 * pause or move the index, then redraw the list.
 */
package tw.com.obderen.chinastory;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.obderen.chinastory.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a genre's tracks or the favorites, and plays them through the player of the bound
 * MusicService. The static state below is what MusicListAdapter reads to place the equalizer.
 */
public class MainActivity extends Activity {
    /**
     * Set on each onCreate; getAppContext returns null before the first one.
     */
    private static Context appContext;

    // Sources of the playing playlist; null until the first play.
    static String[] genreSources;
    // Index of the playing track in genreSources.
    static int currentIndex;
    // Per track of the playing playlist: 1 playing, 2 paused, else 0.
    static int[] playedStates;
    // Adapter mode of the playing list: 0 the favorites, n the n-th genre.
    static int playlistId;
    // Sources of the favorites, in list order.
    static List favoriteSourceList = new ArrayList();

    /**
     * Null until onServiceConnected runs, since binding completes asynchronously; play and the
     * receiver reach the player through it.
     */
    private MusicService musicService;
    private SQLiteDatabase db;
    private ListView listView;
    /**
     * In menu order: mode n and menu item n both map to genreKeys[n - 1].
     */
    private String[] genreKeys;
    // Adapter mode and sources of the list on screen.
    private int shownMode;
    private String[] shownSources;

    static Context getAppContext() {
        return appContext;
    }

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicService = ((MusicService.LocalBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Before any track has played there is nothing to pause or skip.
            if (genreSources == null) return;
            String sender = intent.getStringExtra("sender_name");
            int count = genreSources.length;
            if ("onPrepared".equals(sender)) {
                // play reset every state to 0; the prepared track now counts as playing.
                playedStates[currentIndex] = 1;
            } else if ("PlayPause".equals(sender)) {
                // A track still preparing, in state 0, ignores play/pause.
                if (playedStates[currentIndex] == 1) {
                    musicService.player.pause();
                    playedStates[currentIndex] = 2;
                } else if (playedStates[currentIndex] == 2) {
                    musicService.player.start();
                    playedStates[currentIndex] = 1;
                }
            } else if ("SkipNext".equals(sender) || "onCompletion".equals(sender)) {
                // With 3 tracks, index 2 wraps to (2 + 1) % 3 = 0; a finished track advances the
                // same way.
                play((currentIndex + 1) % count);
            } else if ("SkipPrevious".equals(sender)) {
                // Adding count keeps the dividend non-negative: from index 0 of 3, (0 + 3 - 1) % 3
                // = 2.
                play((currentIndex + count - 1) % count);
            }
            ((MusicListAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        setContentView(R.layout.activity_main);
        genreKeys = getResources().getStringArray(R.array.genre_keys);

        db = openOrCreateDatabase(DbConstants.DB_NAME, MODE_PRIVATE, null);
        // Joining with " TEXT, " and closing with " TEXT" types every column in
        // DbConstants.COLUMNS as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + DbConstants.FAVORITE_TABLE + " ("
                + TextUtils.join(" TEXT, ", DbConstants.COLUMNS) + " TEXT)");

        listView = findViewById(R.id.list);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Only a tap makes the shown list the playing one; browsing leaves playlistId and
            // genreSources alone.
            playlistId = shownMode;
            genreSources = shownSources;
            play(position);
        });
        // Only a genre list's rows are saved to the favorites.
        listView.setOnItemLongClickListener((parent, view, position, id) -> shownMode != 0 && saveFavorite(position));

        registerReceiver(receiver, new IntentFilter("com.obderen.action.updateui"));
        bindService(new Intent(this, MusicService.class), connection, BIND_AUTO_CREATE);
        showList(1);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        unbindService(connection);
        db.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids double as modes, 0 for the favorites and i + 1 for genre i, and
        // onOptionsItemSelected passes them straight to showList.
        menu.add(Menu.NONE, 0, 0, R.string.favorites);
        ResourceLookup resourceLookup = new ResourceLookup();
        for (int i = 0; i < genreKeys.length; i++) {
            menu.add(Menu.NONE, i + 1, i + 1, resourceLookup.getGenreText(genreKeys[i]));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        showList(item.getItemId());
        return true;
    }

    /**
     * Called by the controls of activity_main: each one's tag is the action for MusicService.
     */
    public void sendAction(View control) {
        // An explicit intent to MusicService, with the control's tag as its action and no data
        // URI.
        startService(new Intent((String) control.getTag(), null, this, MusicService.class));
    }

    private void showList(int mode) {
        shownMode = mode;
        MusicListAdapter adapter;
        if (mode == 0) {
            ArrayList titles = new ArrayList();
            ArrayList genres = new ArrayList();
            List sources = new ArrayList();
            // Ordered by rowid, so favorites show in the order they were saved; columns 0, 1 and 2
            // are genre, title and source.
            Cursor cursor = db.query(DbConstants.FAVORITE_TABLE, DbConstants.COLUMNS, null, null, null, null, "rowid");
            while (cursor.moveToNext()) {
                genres.add(cursor.getString(0));
                titles.add(cursor.getString(1));
                sources.add(cursor.getString(2));
            }
            cursor.close();
            // Replaced on each favorites load, which keeps it in step with the rows
            // MusicListAdapter draws.
            favoriteSourceList = sources;
            shownSources = (String[]) sources.toArray(new String[0]);
            adapter = new MusicListAdapter(this, R.layout.media_list_item, (String[]) titles.toArray(new String[0]), 0, null, genres);
        } else {
            // Mode n shows genre n - 1, whose titles and sources come from arrays named key +
            // "_titles" and key + "_sources".
            String key = genreKeys[mode - 1];
            shownSources = getResources().getStringArray(arrayId(key + "_sources"));
            adapter = new MusicListAdapter(this, R.layout.media_list_item, getResources().getStringArray(arrayId(key + "_titles")), mode, key);
        }
        listView.setAdapter(adapter);
    }

    private int arrayId(String name) {
        // getIdentifier gives 0 when no array has that name, and getStringArray(0) then throws
        // Resources.NotFoundException.
        return getResources().getIdentifier(name, "array", getPackageName());
    }

    private boolean saveFavorite(int position) {
        String key = genreKeys[shownMode - 1];
        ContentValues values = new ContentValues();
        values.put(DbConstants.COLUMNS[0], key);
        values.put(DbConstants.COLUMNS[1], (String) listView.getAdapter().getItem(position));
        values.put(DbConstants.COLUMNS[2], shownSources[position]);
        // The genre key also names the track's icon.
        values.put(DbConstants.COLUMNS[3], key);
        // The table has no unique constraint, so saving the same row twice stores it twice.
        db.insert(DbConstants.FAVORITE_TABLE, null, values);
        return true;
    }

    private void play(int index) {
        currentIndex = index;
        // A fresh all-zero array clears the previous track's state until onPrepared marks this
        // one.
        playedStates = new int[genreSources.length];
        MediaPlayer player = musicService.player;
        try {
            player.reset();
            player.setDataSource(genreSources[index]);
            // Returns at once; the onPrepared broadcast later marks the track playing.
            player.prepareAsync();
        } catch (IOException e) {
            // A source that fails is only logged; currentIndex already points at it and its state
            // stays 0.
            Log.e("MainActivity", "cannot play " + genreSources[index], e);
        }
    }
}
