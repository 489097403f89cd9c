/*
 * Gson model of one playlist from the YouTube Data API. The nested Snippet, Thumbnails and
 * Thumbnail classes follow the JSON path snippet.thumbnails.medium.url down to the image link.
 */
package zenvavio.com.belajarbahasa.socialmedia.youtube.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One playlist of the YouTube Data API's playlists list.
 */
public class Items implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("snippet")
    public Snippet snippet;

    public static class Snippet implements Serializable {

        @SerializedName("title")
        public String title;

        @SerializedName("thumbnails")
        public Thumbnails thumbnails;
    }

    public static class Thumbnails implements Serializable {

        /**
         * Only the medium size is mapped, so other thumbnail sizes in the JSON are dropped by
         * Gson.
         */
        @SerializedName("medium")
        public Thumbnail medium;
    }

    public static class Thumbnail implements Serializable {

        @SerializedName("url")
        public String url;
    }
}
