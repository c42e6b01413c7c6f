/*
 * Builds the rows of a music list. Each row shows a title from the adapter's strings, a genre
 * description and icon looked up by resource name, and an equalizer icon on the row that is
 * playing. Playback state is read from static fields of MainActivity. When mode is 0, each row's
 * genre comes from genres and the playing row is found through favoriteSourceList; any other mode
 * uses the single genreKey for every row and compares mode with MainActivity.playlistId.
 */
package tw.com.obderen.chinastory;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obderen.chinastory.R;

import java.util.ArrayList;

public class MusicListAdapter extends ArrayAdapter {
    private int mode;
    private String genreKey;

    /**
     * Per-row genre keys, read only when mode is 0; they must then have at least as many entries
     * as the adapter has rows.
     */
    private ArrayList genres;

    /**
     * Leaves genres null, so this constructor fits only non-zero modes.
     */
    MusicListAdapter(Context context, int resource, String[] objects, int mode,  String genreKey) {
        super(context, resource, objects);

        this.mode=mode;
        this.genreKey=genreKey;
    }

    MusicListAdapter(Context context, int resource, String[] objects, int mode, String genreKey, ArrayList genres) {
        super(context, resource, objects);

        this.mode=mode;
        this.genreKey=genreKey;
        this.genres=genres;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on each call without reusing convertView, so an animated equalizer
        // is fetched and started again on every redraw.
        View rowView= View.inflate(getContext(), R.layout.media_list_item, null);

        ImageView imgView = rowView.findViewById(R.id.imgGenre);
        TextView txtTitle = rowView.findViewById(R.id.title);
        TextView txtDesc = rowView.findViewById(R.id.description);
        ImageView imgView_playeq = rowView.findViewById(R.id.play_eq);

        txtTitle.setText((CharSequence)getItem(position));

        ResourceLookup resourceLookup = new ResourceLookup();

        if (mode==0) {
            txtDesc.setText(resourceLookup.getGenreText((String)genres.get(position)));
            imgView.setImageDrawable(resourceLookup.getGenreDrawable((String)genres.get(position)));

            // Without genreSources the playing-row lookups below cannot index it, so the icon is
            // hidden.
            if (MainActivity.genreSources==null) {
                imgView_playeq.setVisibility(View.GONE);
            } else if (position== MainActivity.favoriteSourceList.indexOf(MainActivity.genreSources[MainActivity.currentIndex]) && MainActivity.playedStates[MainActivity.currentIndex]==1) {
                AnimationDrawable animationDrawable;
                // This cast needs the drawable to be an AnimationDrawable, and it is started
                // before being attached.
                animationDrawable= (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.ic_equalizer_white_36dp);
                animationDrawable.start();
                imgView_playeq.setImageDrawable(animationDrawable);
                imgView_playeq.setVisibility(View.VISIBLE);


            } else if (position == MainActivity.favoriteSourceList.indexOf(MainActivity.genreSources[MainActivity.currentIndex]) && MainActivity.playedStates[MainActivity.currentIndex] == 2) {
                imgView_playeq.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_equalizer1_white_36dp));

                imgView_playeq.setVisibility(View.VISIBLE);


            } else {
                imgView_playeq.setVisibility(View.GONE);
            }
        }
        else {
            // Every row shares the description and icon resolved from genreKey.
            txtDesc.setText(resourceLookup.getGenreText(genreKey));
            imgView.setImageDrawable(resourceLookup.getGenreDrawable(genreKey));

            // Here the row index itself is compared with currentIndex, and only when this
            // adapter's mode equals MainActivity.playlistId, so other playlists never show the
            // equalizer.
            if (position== MainActivity.currentIndex && mode== MainActivity.playlistId  &&  MainActivity.playedStates[position]==1) {
                AnimationDrawable animationDrawable;
                animationDrawable= (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.ic_equalizer_white_36dp);
                animationDrawable.start();
                imgView_playeq.setImageDrawable(animationDrawable);
                imgView_playeq.setVisibility(View.VISIBLE);
            }
            else if(position == MainActivity.currentIndex  &&mode== MainActivity.playlistId  &&  MainActivity.playedStates[position]==2 ) {
                imgView_playeq.setImageDrawable(ContextCompat.getDrawable(getContext(),  R.drawable.ic_equalizer1_white_36dp));

                imgView_playeq.setVisibility(View.VISIBLE);

            }  else{
                imgView_playeq.setVisibility(View.GONE);
            }
        }


        return rowView;
    }


}
