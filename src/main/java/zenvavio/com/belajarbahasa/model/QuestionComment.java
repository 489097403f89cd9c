/*
 * Serializable Gson model for one comment with its vote data. upvotes, downvotes and a separate
 * netvotes all arrive as strings, and the getters simply return the public fields. netvotes is
 * read from JSON rather than computed from the other two, so it holds whatever value was sent.
 */
package zenvavio.com.belajarbahasa.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuestionComment implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("question_id")
    public String questionId;

    @SerializedName("content")
    public String content;

    @SerializedName("upvotes")
    public String upvotes;

    @SerializedName("downvotes")
    public String downvotes;

    /**
     * Taken directly from JSON; nothing here derives it from upvotes minus downvotes.
     */
    @SerializedName("netvotes")
    public String netvotes;

    @SerializedName("created")
    public String created;

    @SerializedName("modified")
    public String modified;

    @SerializedName("created_user_id")
    public String createdUserId;

    public String getId() {
        return id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getContent(){
        return content;
    }

    public String getUpvotes(){
        return upvotes;
    }

    public String getDownvotes(){
        return downvotes;
    }

    public String getNetvotes() {
        return netvotes;
    }

    public String getCreated() {
        return created;
    }

    public String getModified(){
        return modified;
    }

    public String getCreatedUserId(){
        return createdUserId;
    }
}
