/*
 * Sign-in screen that offers Google and Facebook through OAuthDialogFragment. Each button tap
 * creates a new dialog set up with that provider's constant, with this activity as its listener.
 * Results come back through onOAuthSucceed, onOAuthFailed and onSuccessGetBBToken, and the first
 * and last of these read the user from OAuthUser.getInstance. On creation the screen shows the
 * stored user's name in a log line and a toast. The floating button only shows a placeholder
 * snackbar.
 */
package zenvavio.com.belajarbahasa.activity;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import id.belajarbahasa.belajarbahasaoauth.OAuthDialogFragment;
import id.belajarbahasa.belajarbahasaoauth.OAuthDialogListener;
import id.belajarbahasa.belajarbahasaoauth.OAuthUser;
import id.belajarbahasa.belajarbahasaoauth.constant.FacebookConstant;
import id.belajarbahasa.belajarbahasaoauth.constant.GoogleConstant;

import zenvavio.com.belajarbahasa.R;

public class LoginActivity extends AppCompatActivity
        implements
        OAuthDialogListener,
        View.OnClickListener {
    /**
     * Kept as a field so onOAuthSucceed can hide it; the Facebook button is only given its
     * listener.
     */
    private Button btnGoogleSignIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        btnGoogleSignIn = (Button) this.findViewById(R.id.btn_google_sign_in);
        btnGoogleSignIn.setOnClickListener(this);
        findViewById(R.id.btn_facebook_sign_in).setOnClickListener(this);

        // When the name is null, concatenation turns it into the text "null ?".
        OAuthUser user = OAuthUser.getInstance(this);
        Log.e("user",user.getName()+" ?");
        Toast.makeText(this, user.getName() + " ?", Toast.LENGTH_SHORT).show();
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab_add_question);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both branches show their dialog through the same support fragment manager.
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        switch (v.getId()) {
            case R.id.btn_google_sign_in:
                OAuthDialogFragment googleDialogFragment = new OAuthDialogFragment();
                googleDialogFragment.setConstant(new GoogleConstant());
                googleDialogFragment.setListener(this);
                // Each provider's dialog gets its own tag.
                googleDialogFragment.show(fragmentManager, "google_signin_fragment");
                break;
            case R.id.btn_facebook_sign_in:
                OAuthDialogFragment facebookDialogFragment = new OAuthDialogFragment();
                facebookDialogFragment.setConstant(new FacebookConstant());
                facebookDialogFragment.setListener(this);
                facebookDialogFragment.show(fragmentManager, "facebook_signin_fragment");
                break;
        }

    }

    @Override
    public void onOAuthSucceed() {
        // The user is fetched again here so the name shown is the one read after sign-in.
        OAuthUser user = OAuthUser.getInstance(this);
        Log.e("user",user.getName()+" ?");

        Toast.makeText(this, user.getName(), Toast.LENGTH_SHORT).show();
        // Only the Google button is hidden, whichever provider succeeded.
        btnGoogleSignIn.setVisibility(View.GONE);
    }

    @Override
    public void onOAuthFailed(String error) {
        Toast.makeText(this, "FAILED:" + error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessGetBBToken() {
        OAuthUser user = OAuthUser.getInstance(this);
        // Shows the token read from the OAuthUser instance.
        Toast.makeText(this, "TOKEN:" + user.getBelajar_bahasa_token(), Toast.LENGTH_SHORT).show();
    }
}
