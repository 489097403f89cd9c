/*
 * Serializable Gson model for one post comment. parent_id is kept as a string, and every other
 * mapped field is also a string.
 */
package zenvavio.com.belajarbahasa.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostComment implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("post_id")
    public String postId;

    @SerializedName("parent_id")
    public String parentId;

    @SerializedName("created_user_id")
    public String createdUserId;

    @SerializedName("content")
    public String content;

    @SerializedName("modified")
    public String modified;

    @SerializedName("created")
    public String created;

    public int linesCount;
}
