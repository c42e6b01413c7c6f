package tw.com.obderen.chinastory;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

/**
 * Owns one MediaPlayer for its whole lifetime. State changes are announced as
 * com.obderen.action.updateui broadcasts whose sender_name extra names the event.
 */
public class MusicService extends Service implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    // MediaPlayer object
    MediaPlayer player;

    String lastSender="";

    class LocalBinder extends Binder
    {
        MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind (Intent intent){
        // A new binder is made on each bind; through LocalBinder.getService bound clients reach the
        // service and its player.
        IBinder mBinder = new LocalBinder();
        Log.d("MusicService", "onBind");
        return mBinder;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // This method is called when the MP is reached at the end of the file.
        Log.d("MusicService", "onCompletion():");
        // Broadcast that playback has finished.
        Intent intent = new Intent("com.obderen.action.updateui");
        intent.putExtra("sender_name", "onCompletion");
        sendBroadcast(intent);
    }

    @Override
    public void onCreate(){
        // Called when the service is created.
        super.onCreate();
        Log.d("MusicService", "onCreate");
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release MediaPlayer
        Log.d("MusicService", "onDestroy");
        // After release the player must not be used again.
        if(player!= null)player.release();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Called when the MP has an error.
        Log.d("MusicService", "onError:");
        // Returning false leaves the error unhandled, so MediaPlayer then calls onCompletion,
        // which broadcasts the end of playback.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Called when MP is ready for playback.
        Log.d("MusicService", "onPrepared():");
        // Playback starts as soon as preparation finishes, before the UI is notified.
        player.start();
        Intent intent = new Intent("com.obderen.action.updateui");
        intent.putExtra("sender_name", "onPrepared");
        sendBroadcast(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called every time a client starts the service by using startService(Intent).
        Log.d("MusicService", "onStartCommand" + " : flags ->" + flags + ", startID ->" + startId);

        // Defaults sender_name to onStartCommand; the media actions below overwrite it, and an
        // unknown action keeps it.
        Intent intentSend = new Intent("com.obderen.action.updateui");
        intentSend.putExtra("sender_name", "onStartCommand");

        if (intent.getAction().equals("com.obderen.action.stopservice")) {
            Log.d("MusicService", "停止服務"+ " : flags ->" + flags + ", startID ->" + startId);
            //使用 stopForeground() 把通知移除 确保Service被系统Kill之后
            //通知栏也被移除
            stopForeground(true);
            stopSelf();
            stopService(new Intent(this ,MusicService.class));
            // Kills the whole app process, not only this service, so nothing after this is
            // expected to run.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else if (intent.getAction().equals("com.obderen.action.pauseplay")) {
            Log.d("MusicService", "pause_play_action");
            intentSend.putExtra("sender_name", "PlayPause");
        } else if (intent.getAction().equals("com.obderen.action.next")) {
            Log.d("MusicService", "next_action");
            intentSend.putExtra("sender_name", "SkipNext");
        } else if (intent.getAction().equals("com.obderen.action.prev")) {
            Log.d("MusicService", "prev_action");
            intentSend.putExtra("sender_name", "SkipPrevious");
        }
        else{
            Log.d("MusicService", "another");
        }
        sendBroadcast(intentSend);
        // If the system kills the service, it is not recreated until another start command
        // arrives.
        return START_NOT_STICKY;
    }




    @Override
    public boolean onUnbind(Intent intent) {
        Log.d("MusicService", "onUnbind");

        return super.onUnbind(intent);
    }
}
