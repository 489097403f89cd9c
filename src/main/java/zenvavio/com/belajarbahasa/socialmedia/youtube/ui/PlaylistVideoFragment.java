/*
 * Loads the channel's playlists through Builder and lists them, then asks Builder for each
 * playlist's video count. Counts come back one by one through separate callbacks. Each is stored
 * in totalVideos under its playlist id and redraws the list, so rows fill in as results land. The
 * playlists field is shared with PlaylistAdapter, which wraps that same list, so a row's position
 * also indexes it when a tap opens the playlist page. A failed load shows a retry button that
 * repeats everything.
 */
package zenvavio.com.belajarbahasa.socialmedia.youtube.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.socialmedia.youtube.model.Items;
import zenvavio.com.belajarbahasa.utils.Builder;

/**
 * Shows the channel's playlists, each with its thumbnail and video count; a tap opens the playlist.
 */
public class PlaylistVideoFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * The playlist id is appended as it is: a tap on id X opens this prefix followed by X.
     */
    private static final String PLAYLIST_URL = "https://www.youtube.com/playlist?list=";
    private ListView playlistListView;
    private ProgressBar progressBar;
    private Button retryButton;
    private ArrayList<Items> playlists = new ArrayList<>();
    /**
     * Video count of each playlist by its id, filled as the counts arrive.
     */
    private Map<String, String> totalVideos = new HashMap<>();
    private ArrayAdapter<Items> playlistAdapter;

    public static Fragment newInstance() {
        return new PlaylistVideoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social_list, container, false);
        playlistListView = (ListView) view.findViewById(R.id.listview_social);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        retryButton = (Button) view.findViewById(R.id.button_retry);
        retryButton.setOnClickListener(this);
        playlistListView.setOnItemClickListener(this);
        getPlaylists();
        return view;
    }

    @Override
    public void onClick(View v) {
        progressBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        getPlaylists();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes playlists directly, which holds because the adapter was built over that
        // very list.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAYLIST_URL + playlists.get(position).id)));
    }

    private void getPlaylists() {
        Builder.getInstance(getActivity()).getPlaylistVideo(new Builder.CallBackPlaylistVideo() {
            @Override
            public void onSucces(ArrayList<Items> result) {
                if (getActivity() != null) {
                    if (result != null) {
                        // The field is replaced before the adapter is made, because
                        // PlaylistAdapter's constructor reads playlists.
                        playlists = result;
                        playlistAdapter = new PlaylistAdapter();
                        playlistListView.setAdapter(playlistAdapter);
                        // Sends one count request per playlist. With 5 playlists, 5 callbacks each
                        // store a count and redraw the list, in whatever order they return.
                        for (Items items : playlists) {
                            getTotalVideo(items.id);
                        }
                    } else {
                        retryButton.setVisibility(View.VISIBLE);
                    }
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getTotalVideo(final String playlistId) {
        Builder.getInstance(getActivity()).getTotalVideoPlaylist(new Builder.CallBackTotalVideoPlaylist() {
            @Override
            public void onSucces(String total) {
                // A detached fragment or a null count changes nothing, and that row's count stays
                // blank.
                if (getActivity() != null && total != null) {
                    totalVideos.put(playlistId, total);
                    // Redraws all rows so the one for this id picks up its new count.
                    playlistAdapter.notifyDataSetChanged();
                }
            }
        }, playlistId);
    }

    private class PlaylistAdapter extends ArrayAdapter<Items> {

        PlaylistAdapter() {
            // Wraps the playlists list held at construction time.
            super(getActivity(), R.layout.item_playlist, playlists);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_playlist, parent, false);
            }
            Items items = getItem(position);
            ((TextView) convertView.findViewById(R.id.textview_title)).setText(items.snippet.title);
            // Until this id's count arrives the text is empty; after that it is formatted through
            // the total_video string.
            String total = totalVideos.get(items.id);
            ((TextView) convertView.findViewById(R.id.textview_count)).setText(total == null ? "" : getString(R.string.total_video, total));
            // Needs every item to carry snippet.thumbnails.medium; Picasso loads that URL into the
            // row image.
            Picasso.with(getContext()).load(items.snippet.thumbnails.medium.url).into((ImageView) convertView.findViewById(R.id.imageview_playlist));
            return convertView;
        }
    }
}
