/*
 * Serializable Gson model for a question category with id, title and question_count as strings;
 * toString yields the title for list display.
 */
package zenvavio.com.belajarbahasa.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuestionCategory implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("question_count")
    public String questionCount;

    @Override
    public String toString() {
        return this.title;
    }
}
