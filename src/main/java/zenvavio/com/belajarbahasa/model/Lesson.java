/*
 * Serializable Gson model for one lesson. lesson_order arrives as a string, so sorting on it needs
 * parsing to avoid text order, where "10" sorts before "2".
 */
package zenvavio.com.belajarbahasa.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Lesson implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("indonesian_title")
    public String indonesianTitle;

    @SerializedName("lesson_order")
    public String lessonOrder;

    @Override
    public String toString() {
        return this.title;
    }
}
