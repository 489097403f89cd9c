/*
 * Indonesian–English translation screen: the user types text and presses Done, then getTranslate
 * sends it with a source-language code in one Volley GET request. The "result" field of the JSON
 * reply is shown in the result card, and any failure is reported with a toast or a "failed" text.
 * The swap button flips the labels, srcTranslate, locBefore and locAfter together; the two speak
 * buttons read those locales. Each speak tap shuts down the previous TextToSpeech engine before
 * creating a new one, and onDestroy shuts down the last.
 */
package zenvavio.com.belajarbahasa.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.utils.Const;
import zenvavio.com.belajarbahasa.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the five views registered in onCreate, telling them apart by view id.
 */
public class KamusActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * The bound fields stay null until ButterKnife.bind runs in onCreate, so no code may touch
     * them before that call.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.indo)
    TextView indo;
    @Bind(R.id.inggris)
    TextView inggris;
    @Bind(R.id.layout_before)
    RelativeLayout layoutBefore;
    @Bind(R.id.sound_translate_before)
    ImageView soundTranslateBefore;
    @Bind(R.id.clear_translate)
    ImageView clearTranslate;
    @Bind(R.id.translate_title_before)
    TextView translateTitleBefore;
    @Bind(R.id.text_type)
    EditText textType;
    @Bind(R.id.change_translate)
    RelativeLayout changeTranslate;
    @Bind(R.id.sound_translate)
    ImageView soundTranslate;
    @Bind(R.id.copy_translate)
    ImageView copyTranslate;
    @Bind(R.id.translate_title)
    TextView translateTitle;
    @Bind(R.id.translate)
    TextView translate;
    @Bind(R.id.progressbar)
    ProgressBar progress;
    @Bind(R.id.layout_after)
    CardView layoutAfter;

    private String LOG_TAG = "KamusActivity";
    /**
     * This is the src query value sent with each request. onClick switches it between "ind" and
     * "eng".
     */
    private String srcTranslate = "ind";
    private Locale locUS = Locale.US;
    private Locale locID = new Locale("ind", "IDN");
    /**
     * locBefore is the speech language for the typed text and locAfter is the speech language for
     * the translation. They start as Indonesian and US English and are always swapped together
     * with srcTranslate.
     */
    private Locale locBefore = locID;
    private Locale locAfter = locUS;
    /**
     * Null until the first speak tap; after that it holds the engine created by the latest tap.
     */
    private TextToSpeech textToSpeech;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before ButterKnife.bind, because bind looks each view up
        // in this layout and fails if one is absent.
        setContentView(R.layout.activity_kamus);
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        // These three calls let the input wrap over many lines while the keyboard still offers a
        // Done key instead of a newline key.
        textType.setHorizontallyScrolling(false);
        textType.setMaxLines(Integer.MAX_VALUE);
        textType.setImeOptions(EditorInfo.IME_ACTION_DONE);
        textType.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed and starts a translation. Any other action
                // returns false and keeps the editor's default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the request starts, so the progress bar and
                    // the result card are not covered.
                    inputManager.hideSoftInputFromWindow(KamusActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    getTranslate();
                    handled = true;
                }
                return handled;
            }
        });


        // All five views share this activity's onClick, which switches on the view id.
        changeTranslate.setOnClickListener(this);
        soundTranslate.setOnClickListener(this);
        soundTranslateBefore.setOnClickListener(this);
        copyTranslate.setOnClickListener(this);
        clearTranslate.setOnClickListener(this);


    }


    @Override
    protected void onDestroy() {
        // The field is still null if no speak button was ever tapped.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back and the toolbar's navigation icon both end the screen with the same fade in/out
        // transition.
        finish();
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the navigation icon set in onCreate, which reports here because
            // the toolbar is the support action bar.
            case android.R.id.home:
                finish();
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                break;
        }
        // Every item, home included, is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows the input panel and the progress bar, then sends the typed text once with a request
     * queue created for this call alone. Either the success or the error listener later hides the
     * progress bar and decides whether the result card shows.
     */
    private void getTranslate() {

        layoutBefore.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        /**
         * Build the GET request URL from the typed text
         */
        String content = textType.getText().toString();

        // The text is form-encoded, so "apa kabar" with the default direction becomes
        // content=apa+kabar&src=ind.
        String url = Const.TRANSLATE_URL + "?key=YOUR_API_KEY&app=YOUR_APP_ID&content=" + URLEncoder.encode(content) + "&src=" + srcTranslate;

        /**
         * Create request queue, stopped once its one request is answered
         */
        final RequestQueue queue = Volley.newRequestQueue(this);

        // Volley runs both listeners on the main thread, so they may change views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The queue exists for this one request only, so it is stopped as soon as
                        // an answer comes.
                        queue.stop();
                        try {
                            Log.e(LOG_TAG, "" + response);
                            JSONObject data = new JSONObject(response);

                            // getString throws JSONException when "result" is absent; that case
                            // goes to the catch block below.
                            String strResult = data.getString("result");
                            progress.setVisibility(View.GONE);
                            layoutAfter.setVisibility(View.VISIBLE);

                            // An empty result shows the word "failed" rather than leaving the card
                            // blank.
                            if (strResult.isEmpty()) {
                                translate.setText("failed"); /*Set if empty */
                            } else {
                                translate.setText(strResult);


                            }

                        } catch (JSONException e) {
                            Log.e(LOG_TAG, "Cannot process " + e.getMessage());
                            // A reply without a result ends as an empty one does.
                            progress.setVisibility(View.GONE);
                            layoutAfter.setVisibility(View.VISIBLE);
                            translate.setText("failed");
                        }


                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();

                // The error type is taken from the name in the error's text. Newlines are removed
                // first because "." in matches() does not match line breaks, so a multi-line
                // message would otherwise never match. For example,
                // "com.android.volley.TimeoutError" matches only the second pattern.
                Boolean NoConnectionError = error.toString().replace("\n", "").matches(".*(NoConnectionError).*");
                Boolean TimeoutError = error.toString().replace("\n", "").matches(".*(TimeoutError).*");

                // All three branches hide the progress bar and the result card; only the logged
                // text and the toast differ.
                if (NoConnectionError) {
                    Log.e(LOG_TAG, "NoConnectionError");
                    Toast.makeText(KamusActivity.this, R.string.no_connection, Toast.LENGTH_LONG).show();
                    progress.setVisibility(View.GONE);
                    layoutAfter.setVisibility(View.GONE);

                } else if (TimeoutError) {
                    Log.e(LOG_TAG, "TimeoutError ");
                    Toast.makeText(KamusActivity.this, R.string.RTO, Toast.LENGTH_LONG).show();
                    progress.setVisibility(View.GONE);
                    layoutAfter.setVisibility(View.GONE);
                } else {
                    Log.e(LOG_TAG, "" + error);
                    Toast.makeText(KamusActivity.this, "" + error, Toast.LENGTH_LONG).show();
                    progress.setVisibility(View.GONE);
                    layoutAfter.setVisibility(View.GONE);
                }

            }
        }
        ) {
            // Every attempt of this request sends the header map returned by Utils.paramsHeader.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                /**
                 * Request headers shared by the app
                 */
                return Utils.paramsHeader();
            }

        };

        // A 10000 ms timeout with 0 retries means one attempt only. A server silent for 10 s ends
        // in TimeoutError and the RTO toast.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        /**
         * Start request
         */
        queue.add(stringRequest);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_translate:

                // The current direction is read from the indo label, compared case-insensitively.
                // Labels, srcTranslate and both locales are flipped in one step so they keep
                // matching each other.
                if (indo.getText().toString().equalsIgnoreCase("Indonesia")) {


                    indo.setText("Inggris");
                    inggris.setText("Indonesia");
                    translateTitle.setText("Indonesia");
                    translateTitleBefore.setText("Inggris");
                    srcTranslate ="eng";
                    locBefore = locUS;
                    locAfter = locID;

                } else {
                    indo.setText("Indonesia");
                    inggris.setText("Inggris");
                    translateTitle.setText("Inggris");
                    translateTitleBefore.setText("Indonesia");
                    srcTranslate =  "ind";
                    locBefore = locID;
                    locAfter = locUS;

                }


                break;
            case R.id.sound_translate_before:
                // The text is captured at tap time, because speech only starts once the engine
                // finishes starting up.
                final String textBefore = textType.getText().toString();
                // The engine of an earlier tap is released before a new one starts.
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }

                // The engine starts asynchronously; onInit runs once it is ready, and speech is
                // only possible from then on.
                textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onInit(int status) {

                        // Any status other than ERROR counts as ready. QUEUE_FLUSH drops anything
                        // still queued on this engine.
                        if (status != TextToSpeech.ERROR) {
                            textToSpeech.setLanguage(locBefore);
                            // The four-argument speak needs API level 21, which is why onInit
                            // carries the Lollipop annotation.
                            textToSpeech.speak(textBefore, TextToSpeech.QUEUE_FLUSH, null, null);
                        }

                    }

                });

                break;

            case R.id.clear_translate:
                // Clearing empties the input and hides both panels. Only a new translation makes
                // them visible again.
                textType.setText("");
                layoutAfter.setVisibility(View.GONE);
                layoutBefore.setVisibility(View.GONE);
                break;

            case R.id.sound_translate:
                // Speaks whatever the result view shows, which may be the word "failed".
                final String textAfter = translate.getText().toString();
                // The engine of an earlier tap is released before a new one starts.
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }

                textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onInit(int status) {

                        if (status != TextToSpeech.ERROR) {
                            textToSpeech.setLanguage(locAfter);
                            textToSpeech.speak(textAfter, TextToSpeech.QUEUE_FLUSH, null, null);
                        }

                    }

                });

                break;

            case R.id.copy_translate:

                // The framework ClipboardManager's setText puts the translation on the clipboard
                // as plain text.
                android.content.ClipboardManager cm = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                cm.setText(translate.getText().toString());

                Toast.makeText(KamusActivity.this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                break;


        }


    }
}
