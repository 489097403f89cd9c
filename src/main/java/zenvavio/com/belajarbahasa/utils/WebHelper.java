package zenvavio.com.belajarbahasa.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import org.jsoup.nodes.Document;

/**
 * Reads the text size chosen in the settings and prepares HTML for the web views.
 */
public class WebHelper {

    /**
     * Settings key of the chosen text size, in sp.
     */
    public static final String FONT_SIZE = "font_size";
    public static final int DEFAULT_FONT_SIZE = 16;

    public static int getTextViewFontSize(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(FONT_SIZE, DEFAULT_FONT_SIZE);
    }

    public static int getWebViewFontSize(Context context) {
        return getTextViewFontSize(context);
    }

    /**
     * Makes images fit the screen width and sets the chosen text size.
     */
    public static String docToBetterHTML(Document doc, Context context) {
        doc.select("img").attr("style", "max-width:100%;height:auto");
        doc.body().attr("style", "font-size:" + getWebViewFontSize(context) + "px");
        return doc.outerHtml();
    }
}
