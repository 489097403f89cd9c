/*
 * Tests the translator screen opened from dashboard cell 3. It covers translating on the Done
 * action, swapping the direction, a reply that carries no translation, copy, speech for either
 * side, clear, and the no-connection toast. setUp keeps the ActivityController so a test can
 * destroy the screen and check that speech shuts down. translate() performs one request and
 * returns the text that ends up shown.
 */
package zenvavio.com.belajarbahasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import zenvavio.com.belajarbahasa.activity.HomeActivity;
import zenvavio.com.belajarbahasa.activity.KamusActivity;

@RunWith(RobolectricTestRunner.class)
public class KamusTest {
    private ActivityController<KamusActivity> screen;
    private KamusActivity kamus;

    @Before
    public void setUp() throws Exception {
        TestServer.restart();
        HomeActivity home = TestServer.home();
        TestServer.tap(home, R.id.gridview_dashboard, 3);
        // start returns the controller for the activity the tap launched, and kamus is taken from
        // it.
        screen = TestServer.start(home);
        kamus = screen.get();
    }

    /**
     * Counts live Volley NetworkDispatcher threads. Comparing the count before and after shows
     * that translating leaves no extra dispatcher running.
     */
    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    private String translate(String text) throws Exception {
        EditText field = (EditText) kamus.findViewById(R.id.text_type);
        // The field is made the current focus before the editor action fires.
        shadowOf(kamus).setCurrentFocus(field);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        final TextView result = (TextView) kamus.findViewById(R.id.translate);
        // The result is cleared first, so the wait sees this request's text and not the previous
        // translation.
        result.setText("");
        TestServer.waitFor(() -> result.getText().length() > 0);
        assertEquals(View.VISIBLE, kamus.findViewById(R.id.layout_after).getVisibility());
        return result.getText().toString();
    }

    @Test
    public void translatesBothWaysAfterTheSwap() throws Exception {
        long threads = volleyThreads();
        assertEquals("i eat rice", translate("Saya makan nasi"));
        // The swap flips the source label to "Inggris", and the next translation runs from English
        // to Indonesian.
        kamus.findViewById(R.id.change_translate).performClick();
        assertEquals("Inggris", TestServer.text(kamus.getWindow().getDecorView(), R.id.indo));
        assertEquals("saya membaca buku", translate("I read book"));
        TestServer.waitFor(() -> volleyThreads() == threads);
    }

    @Test
    public void aReplyWithoutATranslationEndsTheWait() throws Exception {
        TestServer.stop();
        // With TestServer stopped, a local HttpServer is bound to the port in the
        // belajarbahasa.translate property. It answers every path with a 200 HTML page that holds
        // no translation.
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(System.getProperty("belajarbahasa.translate")).getPort()), 0);
        busy.createContext("/", exchange -> {
            byte[] page = "<html>busy</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        busy.start();
        try {
            // translate returns once any text shows. A result of "failed" with the progress bar
            // GONE means the reply ended the wait instead of leaving the spinner running.
            assertEquals("failed", translate("saya"));
            assertEquals(View.GONE, kamus.findViewById(R.id.progressbar).getVisibility());
        } finally {
            // The server is stopped with no delay in finally, so a failed assertion still releases
            // the port.
            busy.stop(0);
        }
    }

    @Test
    public void clearCopyAndSpeak() throws Exception {
        translate("selamat pagi");
        kamus.findViewById(R.id.copy_translate).performClick();
        ClipboardManager clipboard = (ClipboardManager) kamus.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("good morning", clipboard.getText().toString());

        kamus.findViewById(R.id.sound_translate).performClick();
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // onInit is fired by hand with SUCCESS, and only then is the text checked as spoken.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("good morning", speech.getLastSpokenText());
        assertEquals(Locale.US, speech.getCurrentLanguage());
        // Speaking the source text shuts the previous engine down. A new instance is created, so
        // its shadow is fetched again.
        kamus.findViewById(R.id.sound_translate_before).performClick();
        assertTrue(speech.isShutdown());
        speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("selamat pagi", speech.getLastSpokenText());

        kamus.findViewById(R.id.clear_translate).performClick();
        assertEquals("", TestServer.text(kamus.getWindow().getDecorView(), R.id.text_type));
        assertEquals(View.GONE, kamus.findViewById(R.id.layout_after).getVisibility());
        assertEquals(View.GONE, kamus.findViewById(R.id.layout_before).getVisibility());
        // Destroying the screen must shut down the last engine as well.
        screen.destroy();
        assertTrue(speech.isShutdown());
    }

    @Test
    public void noConnectionSaysSoAndHidesTheCard() throws Exception {
        // With the server stopped, pressing Done gives the no_connection toast, and the result
        // card stays hidden.
        TestServer.stop();
        EditText field = (EditText) kamus.findViewById(R.id.text_type);
        shadowOf(kamus).setCurrentFocus(field);
        field.setText("saya");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestServer.waitForToast(R.string.no_connection);
        assertEquals(View.GONE, kamus.findViewById(R.id.layout_after).getVisibility());
    }
}
