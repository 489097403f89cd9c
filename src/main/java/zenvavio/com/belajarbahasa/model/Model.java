/*
 * Serializable Gson wrapper for a paged list response. The paging values page, page_count,
 * page_size and total_items sit at the top level as strings. The item lists sit inside the
 * _embedded object, and each list in Embedded maps exactly one JSON key. Gson leaves a list null
 * when its key is absent, so a reader must null-check the list it expects before iterating.
 */
package zenvavio.com.belajarbahasa.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Model implements Serializable {

    @SerializedName("_embedded")
    public Embedded embedded;

    /**
     * Paging values are strings, so parse page and pageCount before comparing them to decide
     * whether another page exists.
     */
    @SerializedName("page_count")
    public String pageCount;

    @SerializedName("page_size")
    public String pageSize;

    @SerializedName("total_items")
    public String totalItems;

    @SerializedName("page")
    public String page;

    /**
     * Model untuk page yang akan di-embedded ke dalam JSONObject
     */
    public class Embedded implements Serializable{

        @SerializedName("question")
        public ArrayList<Question> questions;

        @SerializedName("answer")
        public ArrayList<Answer> answers;

        @SerializedName("question_category")
        public ArrayList<QuestionCategory> questionCategory;

        @SerializedName("post")
        public ArrayList<Article> article;

        @SerializedName("post_category")
        public ArrayList<ArticleCategory> articleCategory;

        @SerializedName("post_comment")
        public ArrayList<PostComment> postComments;

        /**
         * answer_comment deserializes into QuestionComment, the same element type as
         * question_comment below, so both lists expose the same fields and getters.
         */
        @SerializedName("answer_comment")
        public ArrayList<QuestionComment> answerComments;

        @SerializedName("question_comment")
        public ArrayList<QuestionComment> questionComments;

        @SerializedName("course")
        public ArrayList<Courses> courses;

        @SerializedName("lesson")
        public ArrayList<Lesson> lesson;
    }
}
