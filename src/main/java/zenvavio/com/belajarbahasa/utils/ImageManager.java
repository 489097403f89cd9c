/*
 * Builds a round cover drawable from a title: its first character, uppercased, set in Roboto at
 * size 50 on a color chosen from that title.
 */
package zenvavio.com.belajarbahasa.utils;

import android.content.Context;
import android.graphics.Typeface;

import zenvavio.com.belajarbahasa.views.TextDrawable;

public class ImageManager {

    private static final ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;

    public static TextDrawable getCover(Context context, String title) {
        // Loads the font from assets on every call. A null title throws, and so does an empty one,
        // because substring(0, 1) needs at least one character.
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
        return TextDrawable.builder()
                .beginConfig()
                .useFont(myTypeface)
                .fontSize(50)
                .toUpperCase()
                .endConfig()
                .buildRound(title.substring(0, 1), mColorGenerator.getColor(title));
    }
}
