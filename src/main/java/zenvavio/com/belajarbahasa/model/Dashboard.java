package zenvavio.com.belajarbahasa.model;

/**
 * One dashboard cell; thumbnail holds the drawable resource id as text.
 */
public class Dashboard {

    public String id;
    public String title;
    public String thumbnail;

    public Dashboard(String id, String title, String thumbnail) {
        this.id = id;
        this.title = title;
        this.thumbnail = thumbnail;
    }
}
