package zenvavio.com.belajarbahasa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import zenvavio.com.belajarbahasa.activity.HomeActivity;
import zenvavio.com.belajarbahasa.activity.KamusActivity;

@RunWith(RobolectricTestRunner.class)
public class KamusTest {
    private KamusActivity kamus;

    @Before
    public void setUp() throws Exception {
        TestServer.restart();
        HomeActivity home = TestServer.home();
        TestServer.tap(home, R.id.gridview_dashboard, 3);
        kamus = TestServer.follow(home);
    }

    private String translate(String text) throws Exception {
        EditText field = (EditText) kamus.findViewById(R.id.text_type);
        shadowOf(kamus).setCurrentFocus(field);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        final TextView result = (TextView) kamus.findViewById(R.id.translate);
        result.setText("");
        TestServer.waitFor(() -> result.getText().length() > 0);
        assertEquals(View.VISIBLE, kamus.findViewById(R.id.layout_after).getVisibility());
        return result.getText().toString();
    }

    @Test
    public void translatesBothWaysAfterTheSwap() throws Exception {
        assertEquals("i eat rice", translate("Saya makan nasi"));
        kamus.findViewById(R.id.change_translate).performClick();
        assertEquals("Inggris", TestServer.text(kamus.getWindow().getDecorView(), R.id.indo));
        assertEquals("saya membaca buku", translate("I read book"));
    }

    @Test
    public void clearCopyAndSpeak() throws Exception {
        translate("selamat pagi");
        kamus.findViewById(R.id.copy_translate).performClick();
        ClipboardManager clipboard = (ClipboardManager) kamus.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("good morning", clipboard.getText().toString());

        kamus.findViewById(R.id.sound_translate).performClick();
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("good morning", speech.getLastSpokenText());
        assertEquals(Locale.US, speech.getCurrentLanguage());
        kamus.findViewById(R.id.sound_translate_before).performClick();
        speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("selamat pagi", speech.getLastSpokenText());

        kamus.findViewById(R.id.clear_translate).performClick();
        assertEquals("", TestServer.text(kamus.getWindow().getDecorView(), R.id.text_type));
        assertEquals(View.GONE, kamus.findViewById(R.id.layout_after).getVisibility());
        assertEquals(View.GONE, kamus.findViewById(R.id.layout_before).getVisibility());
    }

    @Test
    public void noConnectionSaysSoAndHidesTheCard() throws Exception {
        TestServer.stop();
        EditText field = (EditText) kamus.findViewById(R.id.text_type);
        shadowOf(kamus).setCurrentFocus(field);
        field.setText("saya");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestServer.waitForToast(R.string.no_connection);
        assertEquals(View.GONE, kamus.findViewById(R.id.layout_after).getVisibility());
    }
}
