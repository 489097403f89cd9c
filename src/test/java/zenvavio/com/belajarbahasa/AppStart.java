/*
 * Runs the home screen once and records what it shows, rather than checking behaviour in detail.
 * It walks the window's view tree and prints the text of each shown, non-empty TextView. It then
 * draws the decor view into a bitmap and writes it as a PNG. The app-name check comes last, so the
 * printout and the screenshot are produced even when that check fails.
 */
package zenvavio.com.belajarbahasa;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import zenvavio.com.belajarbahasa.activity.HomeActivity;

/**
 * The start: launches HomeActivity under Robolectric against the replacement server, prints the
 * texts the screen shows and writes target/home.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestServer.restart();
        HomeActivity home = TestServer.home();
        StringBuilder texts = new StringBuilder();
        collectTexts(home.getWindow().getDecorView(), texts);
        System.out.println("The screen shows:" + texts);

        View root = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and the NATIVE graphics mode on the
        // class makes draw render real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream os = new FileOutputStream(png)) {
            // compress returns false when the PNG is not written, so a failed write stops the run.
            // PNG is lossless, so the quality value of 100 has no effect.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        assertTrue(texts.toString().contains(home.getString(R.string.app_name)));
    }

    /**
     * Depth-first walk in child order. Each recorded text goes on a new line after two spaces. A
     * TextView that is hidden or empty adds nothing, and because a TextView is not a ViewGroup it
     * is never descended into.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
