package zenvavio.com.belajarbahasa.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Article category from the server; ArticleCategoryDb is its local copy.
 */
public class ArticleCategory implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;
}
