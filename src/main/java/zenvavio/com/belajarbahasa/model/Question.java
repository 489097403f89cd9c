/*
 * Holds one question as the server sends it, mapped by Gson from JSON names to public String
 * fields. It is Serializable so AnswerActivity can pass it in an intent under Const.QUESTION.
 */
package zenvavio.com.belajarbahasa.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Question in a question category, parsed by Gson; counts and votes are kept as text.
 */
public class Question implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("category_id")
    public String categoryId;

    @SerializedName("status_id")
    public String statusId;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    /**
     * Votes and counts stay as text and must be parsed before any arithmetic.
     */
    @SerializedName("upvotes")
    public String upvotes;

    @SerializedName("downvotes")
    public String downvotes;

    @SerializedName("netvotes")
    public String netvotes;

    @SerializedName("comment_count")
    public String commentCount;

    @SerializedName("created")
    public String created;

    @SerializedName("modified")
    public String modified;

    @SerializedName("created_user_id")
    public String createdUserId;
}
