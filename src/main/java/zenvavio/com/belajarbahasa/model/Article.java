/*
 * Serializable Gson model for one article list entry. Each @SerializedName maps a snake_case JSON
 * key onto a camelCase field. Every field, including comment_count, arrives as a string.
 */
package zenvavio.com.belajarbahasa.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model untuk list artikel
 */
public class Article implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("category_id")
    public String categoryId;

    @SerializedName("youtube_url")
    public String youtubeUrl;

    @SerializedName("created")
    public String created;

    @SerializedName("created_user_id")
    public String createdUserId;

    @SerializedName("comment_count")
    public String commentCount;

    /**
     * Returns only the title, so any view that renders items through toString shows the title. An
     * absent title yields null.
     */
    @Override
    public String toString() {
        return this.title;
    }
}
