/*
 * Serializable Gson model for one lesson detail, holding id, title, youtube_url and content, all
 * as strings.
 */
package zenvavio.com.belajarbahasa.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LessonDetail implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("youtube_url")
    public String youtubeUrl;

    @SerializedName("content")
    public String content;
}
