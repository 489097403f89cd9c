/*
 * Serializable Gson model for one course. Keys such as indonesian_title, country_code and
 * course_duration map onto fields whose names differ; course_duration becomes duration. Every
 * field is a string.
 */
package zenvavio.com.belajarbahasa.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Courses implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("indonesian_title")
    public String indonesianTitle;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("course_duration")
    public String duration;

    @SerializedName("description")
    public String description;

    @SerializedName("featured_image")
    public String featuredImage;

    /**
     * Rendering through toString shows only the title, not indonesianTitle.
     */
    @Override
    public String toString() {
        return this.title;
    }
}
