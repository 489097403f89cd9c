/*
 * Maps one tweet from the Twitter API's JSON. Private nested classes mirror the user and entities
 * objects, and the getters flatten them into plain values for the list.
 */
package zenvavio.com.belajarbahasa.socialmedia.twitter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One tweet of a user timeline, parsed by Gson from the Twitter API's shape.
 */
public class Tweet {

    @SerializedName("id_str")
    private String tweetId;

    @SerializedName("text")
    private String message;

    /**
     * The creation time is kept as the raw text the API sends; nothing here parses it.
     */
    @SerializedName("created_at")
    private String data;

    @SerializedName("retweet_count")
    private int retweetCount;

    @SerializedName("user")
    private User user;

    @SerializedName("entities")
    private Entities entities;

    /**
     * Mirrors the JSON user object; only the getters below expose its values.
     */
    private static class User {
        @SerializedName("name")
        String name;

        @SerializedName("screen_name")
        String username;

        @SerializedName("profile_image_url")
        String urlProfileImage;
    }

    private static class Entities {
        @SerializedName("media")
        ArrayList<Media> media;
    }

    /**
     * Each media entry keeps only its media_url.
     */
    private static class Media {
        @SerializedName("media_url")
        String url;
    }

    public String getTweetId() {
        return tweetId;
    }

    public String getmessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public int getRetweetCount() {
        return retweetCount;
    }

    /**
     * Reads through user, so a tweet whose JSON lacked a user object throws NullPointerException
     * here, as do getusername and geturlProfileImage.
     */
    public String getname() {
        return user.name;
    }

    public String getusername() {
        return user.username;
    }

    public String geturlProfileImage() {
        return user.urlProfileImage;
    }

    /**
     * The first photo of the tweet, or null when it has none.
     */
    public String getImageUrl() {
        // Any of the three levels may be missing from the JSON, so all are checked before index 0
        // is read.
        if (entities == null || entities.media == null || entities.media.isEmpty()) {
            return null;
        }
        return entities.media.get(0).url;
    }
}
