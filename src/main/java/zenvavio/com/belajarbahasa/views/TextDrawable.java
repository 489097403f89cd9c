/*
 * Draws a filled oval in the builder's colour with white text centred on it. The nested Builder
 * gathers font, size and upper-casing, and buildRound adds the text and colour and creates the
 * drawable. Configuration calls must therefore come before buildRound. The text is fixed once
 * built, and the oval takes whatever bounds the holding view gives it.
 */
package zenvavio.com.belajarbahasa.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A round drawable of one colour with a short text, such as a letter avatar, in its centre.
 */
public class TextDrawable extends ShapeDrawable {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    private TextDrawable(Builder builder) {
        super(new OvalShape());
        getPaint().setColor(builder.color);
        // Upper-casing is done once here with the default locale, not on each draw.
        text = builder.toUpperCase ? builder.text.toUpperCase() : builder.text;
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(builder.font);
        textPaint.setTextSize(builder.fontSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** No size of its own (-1, not 0, which ImageView skips): it fills the view that holds it. */
    @Override
    public int getIntrinsicWidth() {
        return -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return -1;
    }

    @Override
    public void draw(Canvas canvas) {
        // The oval is painted first so the text lands on top of it.
        super.draw(canvas);
        Rect r = getBounds();
        // ascent is negative and descent positive, so subtracting their half-sum lowers the
        // baseline to centre the glyphs: ascent -30 and descent 8 give y = centerY + 11.
        float y = r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.centerX(), y, textPaint);
    }

    public static class Builder {
        private Typeface font = Typeface.DEFAULT;
        /**
         * Stays 0 unless fontSize() is called.
         */
        private int fontSize;
        private boolean toUpperCase;
        private String text;
        private int color;

        /**
         * beginConfig and endConfig return the builder unchanged; they only group the calls in a
         * chain.
         */
        public Builder beginConfig() {
            return this;
        }

        public Builder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        public Builder fontSize(int fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        public Builder toUpperCase() {
            toUpperCase = true;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        /**
         * Stores the text and colour, then builds from the current settings. Later changes to the
         * builder do not affect a drawable already made.
         */
        public TextDrawable buildRound(String text, int color) {
            this.text = text;
            this.color = color;
            return new TextDrawable(this);
        }
    }
}
