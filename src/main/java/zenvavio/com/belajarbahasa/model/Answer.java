/*
 * Holds one answer as the server sends it, with every field, ids, votes and counts included, kept
 * as a String under its JSON name. It is Serializable so it can travel as an intent extra, as
 * CommentActivity reads it under Const.ANSWER.
 */
package zenvavio.com.belajarbahasa.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer to a question, parsed by Gson. The setters let a question be shown as the first row of
 * the answer list.
 */
public class Answer implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("question_id")
    public String questionId;

    @SerializedName("status_id")
    public String statusId;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    /**
     * Vote and count fields are text, not numbers, so callers must parse them before any
     * arithmetic or before passing them to Utils.formatValue.
     */
    @SerializedName("upvotes")
    public String upvotes;

    @SerializedName("downvotes")
    public String downvotes;

    /**
     * Taken as sent; nothing here derives it from upvotes and downvotes.
     */
    @SerializedName("netvotes")
    public String netvotes;

    @SerializedName("comment_count")
    public String commentCount;

    /**
     * Server date text; Utils.getDateInMillis parses this yyyy-MM-dd HH:mm:ss form and returns 0
     * when it is absent or malformed.
     */
    @SerializedName("created")
    public String created;

    @SerializedName("modified")
    public String modified;

    @SerializedName("created_user_id")
    public String createdUserId;

    /**
     * Each setter only assigns its field, with no check or conversion, so a question's values can
     * be copied in one by one.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUpvotes(String upvotes) {
        this.upvotes = upvotes;
    }

    public void setDownvotes(String downvotes) {
        this.downvotes = downvotes;
    }

    public void setNetvotes(String netvotes) {
        this.netvotes = netvotes;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setCreatedUserId(String createdUserId) {
        this.createdUserId = createdUserId;
    }
}
