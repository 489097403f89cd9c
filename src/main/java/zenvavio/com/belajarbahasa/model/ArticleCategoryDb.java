/*
 * Serializable category record that pairs an int id with a string category id, title and
 * description.
 */
package zenvavio.com.belajarbahasa.model;

import java.io.Serializable;

public class ArticleCategoryDb implements Serializable {
    public int id;
    public String categoryId;
    public String categoryTitle;
    public String categoryDescription;

    /**
     * The int id is not set here and keeps its default of 0.
     */
    public ArticleCategoryDb(String categoryId, String categoryTitle, String categoryDescription) {
        this.categoryId = categoryId;
        this.categoryTitle = categoryTitle;
        this.categoryDescription = categoryDescription;
    }

    /**
     * Sets all four fields, including the int id that the other constructor leaves at 0.
     */
    public ArticleCategoryDb(int id, String categoryId, String categoryTitle, String categoryDescription) {
        this.id = id;
        this.categoryId = categoryId;
        this.categoryTitle = categoryTitle;
        this.categoryDescription = categoryDescription;
    }
}
