/*
 * Runs the main screen, where drawer items swap a section fragment into one container and set the
 * toolbar title, and the drawer header offers a login button and a logo link. Login opens a Google
 * OAuth dialog. On success the Google id is sent to a user-info endpoint, and each returned id and
 * username is stored in the session and a local database before the activity restarts itself.
 * Logout clears the cache and the session and restarts the same way. titleToolbarTextview holds
 * the current section title so that closing the drawer can restore it.
 */
package zenvavio.com.belajarbahasa.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import id.belajarbahasa.belajarbahasaoauth.OAuthDialogFragment;
import id.belajarbahasa.belajarbahasaoauth.OAuthDialogListener;
import id.belajarbahasa.belajarbahasaoauth.OAuthUser;
import id.belajarbahasa.belajarbahasaoauth.constant.GoogleConstant;

import java.util.Map;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.database.DatabaseHandler;
import zenvavio.com.belajarbahasa.fragment.ArticleFragment;
import zenvavio.com.belajarbahasa.fragment.CoursesFragment;
import zenvavio.com.belajarbahasa.fragment.DashboardFragment;
import zenvavio.com.belajarbahasa.fragment.QustionAnswerCategoriesFragment;
import zenvavio.com.belajarbahasa.fragment.SettingsFragment;
import zenvavio.com.belajarbahasa.model.UserInfo;
import zenvavio.com.belajarbahasa.session.UserSessionManager;
import zenvavio.com.belajarbahasa.socialmedia.facebook.FacebookFragment;
import zenvavio.com.belajarbahasa.socialmedia.twitter.TweetsFragment;
import zenvavio.com.belajarbahasa.socialmedia.youtube.ui.PlaylistVideoFragment;
import zenvavio.com.belajarbahasa.utils.Const;
import zenvavio.com.belajarbahasa.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, OAuthDialogListener, View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.nav_view)
    NavigationView navigationView;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.title_toolbar)
    TextView titleToolbar;
    /**
     * Back-press counter starting at 1: one press with the drawer closed raises it to 2 and shows
     * a hint, the next exits, and any drawer choice resets it to 1.
     */
    private int backPressedToExitOnce = 1;
    private String LOG_TAG = HomeActivity.class.getName();
    private View imgLogoTagline;
    /**
     * The fragment last put in the content container, reassigned only when a section item is
     * chosen.
     */
    private Fragment fragment;
    /**
     * Current section title, kept apart from the TextView because the open drawer shows the app
     * name there for a while.
     */
    private String titleToolbarTextview;
    private UserSessionManager sessionManager;
    private TextView txtNameUser;
    private TextView btnLogin;
    /**
     * Raw body of the last user-info response.
     */
    private String respone;
    /**
     * Login chooser built in onClick; onOAuthSucceed dismisses it, so it must exist before a
     * sign-in completes.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        sessionManager = new UserSessionManager(this);

        setSupportActionBar(toolbar);

        // Links the drawer to the toolbar's menu icon. Its overrides show the app name while the
        // drawer is open and the stored section title once it closes, and each asks for the
        // options menu to be rebuilt.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close){

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                titleToolbar.setText(titleToolbarTextview);
                invalidateOptionsMenu();
            }
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                titleToolbar.setText(R.string.app_name);
                invalidateOptionsMenu();
            }
        };

        drawerLayout.setDrawerListener(toggle);
        // Aligns the toolbar indicator with the drawer's current open or closed state.
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        // The header is inflated without a parent and added by hand, so its child views can be
        // looked up here before addHeaderView.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_header_main, null, false);
        imgLogoTagline = headerView.findViewById(R.id.imageLogoTagline);
        txtNameUser = (TextView) headerView.findViewById(R.id.textView_user);
        btnLogin = (TextView) headerView.findViewById(R.id.btn_login);

        // In VIEW mode the login button is hidden, so no sign-in can start from the header.
        if (Const.APPLICATION_MODE.equals(Const.VIEW)) {
            btnLogin.setVisibility(View.GONE);
        } else {
            btnLogin.setVisibility(View.VISIBLE);
        }

        imgLogoTagline.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        navigationView.addHeaderView(headerView);
        navigationView.setCheckedItem(R.id.nav_home);

        // The dashboard is the starting section, placed in the same textview_content container
        // that drawer choices replace.
        fragment = new DashboardFragment();
        titleToolbarTextview = getString(R.string.app_name);
        titleToolbar.setText(titleToolbarTextview);

        if(fragment != null){
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.textview_content, fragment)
                    .commit();
        }

        navigationView.getMenu().findItem(R.id.nav_login).setVisible(false);
        // A signed-in user sees their name in the header and the item as logout.
        if (sessionManager.isUserLoggedIn()) {
            txtNameUser.setText(sessionManager.getUsername());
            navigationView.getMenu().findItem(R.id.nav_login).setVisible(true);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        int id = item.getItemId();

        // nav_home is tested by its own if, outside the else chain. Since the ids differ, at most
        // one branch still matches.
        if (id == R.id.nav_home) {
            fragment = new DashboardFragment();
            titleToolbarTextview = getString(R.string.app_name);
        }

        if (id == R.id.nav_course) {
            fragment = CoursesFragment.newInstance();
            titleToolbarTextview = getString(R.string.courses);
        } else
        if (id == R.id.nav_question_answer) {
            fragment = QustionAnswerCategoriesFragment.newInstance();
            titleToolbarTextview = getString(R.string.question_answer);
        } else
        if (id == R.id.nav_article) {
            fragment = ArticleFragment.newInstance();
            titleToolbarTextview = getString(R.string.articles);
        } else
        if (id == R.id.nav_youtube) {
            fragment = PlaylistVideoFragment.newInstance();
            titleToolbarTextview = getString(R.string.youtube);
        }else
        if (id == R.id.nav_facebook) {
            fragment = FacebookFragment.newInstance();
            titleToolbarTextview = getString(R.string.facebook);
        } else
        if (id == R.id.nav_twitter) {
            fragment = TweetsFragment.newInstance();
            titleToolbarTextview = getString(R.string.twitter);
        } else
        if (id == R.id.nav_settings) {
            fragment = SettingsFragment.newInstance();
            titleToolbarTextview = getString(R.string.settings);
        } else
        if (id == R.id.nav_login) {
            if (sessionManager.isUserLoggedIn()) {
                Utils.deleteCache(HomeActivity.this);

                sessionManager.userLogoutUser();
                finish();
                startActivity(new Intent(HomeActivity.this, HomeActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                Toast.makeText(HomeActivity.this, R.string.logout_succes, Toast.LENGTH_LONG).show();

            }
        }

        // Any drawer choice resets the counter, so leaving again takes two presses.
        backPressedToExitOnce = 1;
        if(fragment != null){
            fragmentTransaction.replace(R.id.textview_content, fragment);
            fragmentTransaction.commit();
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onClick(View view) {
        drawerLayout.closeDrawer(GravityCompat.START);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        switch (view.getId()) {
            case R.id.btn_login:
                dialog = new Dialog(HomeActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_dialog_login);

                ImageView facebookSignInButton = (ImageView) dialog.findViewById(R.id.btn_facebook_sign_in);
                ImageView loginGooglePlus = (ImageView) dialog.findViewById(R.id.btn_google_sign_in);

                // Google sign-in closes the chooser and shows an OAuthDialogFragment set up with
                // Google constants. This activity is its listener, so results arrive in
                // onOAuthSucceed or onOAuthFailed.
                loginGooglePlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        OAuthDialogFragment googleDialogFragment = new OAuthDialogFragment();
                        googleDialogFragment.setConstant(new GoogleConstant());
                        googleDialogFragment.setListener(HomeActivity.this);
                        googleDialogFragment.show(fragmentManager, "google_signin_fragment");
                    }

                });
                dialog.show();
                break;
            case R.id.imageLogoTagline:
                // The logo opens a fixed web page in whatever app handles ACTION_VIEW for that
                // address.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://languagelearning.example/"));
                startActivity(browserIntent);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }else if(backPressedToExitOnce == 2){
            super.onBackPressed();
        }else{
            backPressedToExitOnce = backPressedToExitOnce + 1;
            Toast.makeText(this, getString(R.string.back_again), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * when sign in process is succeed.
     * Get the user google id and send to api, to get the user information. Then save the data to db and to the session.
    * */
    @Override
    public void onOAuthSucceed() {
        // Reads the signed-in account and starts the lookup with its id. The lookup is
        // asynchronous, so the view changes below happen before any answer arrives.
        OAuthUser user = OAuthUser.getInstance(this);
        getUserInfo(user.getId());
        btnLogin.setVisibility(View.GONE);
        txtNameUser.setVisibility(View.VISIBLE);
        // dialog was already dismissed when Google sign-in began, and dismissing it again has no
        // effect.
        dialog.dismiss();
    }

    @Override
    public void onSuccessGetBBToken() {

    }

    @Override
    public void onOAuthFailed(String error) {

    }

    /**
     * Marks the given drawer item as checked without swapping the fragment.
     */
    public void setNavigation(int idNavigation){
        navigationView.setCheckedItem(idNavigation);
    }

    /**
     * Updates both the stored and the visible title, so closing the drawer later restores this
     * title and not an older one.
     */
    public void setTitleToolbar(String title){
        titleToolbarTextview = title;
        titleToolbar.setText(title);
    }

    /**
     * Sends a GET to the user-info URL with the Google id appended and headers from
     * Utils.paramsHeader. A successful answer is parsed into users, and an error is reported by a
     * toast.
     */
    private void getUserInfo(final String googleId) {
        // A queue for this one lookup, stopped once it is answered.
        final RequestQueue queue = Volley.newRequestQueue(HomeActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Const.USER_INFO_GOOGLE_ID_URL + googleId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();
                        respone = response;
                        try {
                            Log.e(LOG_TAG, ""+respone);

                            // Expected shape: an object whose _embedded object holds a user array,
                            // each entry with id and username. Any missing key throws
                            // JSONException, which is only logged.
                            JSONObject json = new JSONObject(respone);

                            // getString gives the nested object's JSON text, and parsing it again
                            // yields an equal object.
                            JSONObject _embedded = new JSONObject(json.getString("_embedded"));
                            final JSONArray jArrayUsers = new JSONArray(_embedded.getString("user"));
                            // An empty array means no account matches this Google id, so nothing
                            // changes and the screen stays as it is.
                            if (jArrayUsers.length() > 0) {
                                for (int i = 0; i < jArrayUsers.length(); i++){
                                    final String id = jArrayUsers.getJSONObject(i).getString("id");
                                    final String username = jArrayUsers.getJSONObject(i).getString("username");

                                    // Volley delivers responses on the main thread, so
                                    // runOnUiThread runs this block at once, once for each user
                                    // entry.
                                    runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            // Create new user id session
                                            sessionManager.createUserIdSession(id, username);
                                            txtNameUser.setText(username);
                                            // Stores the user locally only if its id is not in the
                                            // database yet.
                                            saveToDb(id, username);

                                            // Refresh view
                                            finish();
                                            // The new instance's onCreate sees the session and
                                            // shows the username and the logout item.
                                            startActivity(new Intent(HomeActivity.this, HomeActivity.class));
                                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                            Toast.makeText(HomeActivity.this, R.string.login_succes, Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            }
                        } catch (JSONException e) {
                            Log.e(LOG_TAG, "Cannot process " + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                // Error kinds are told apart by matching the class name in the error's text.
                // Newlines are stripped first because "." in the pattern does not match them.
                Boolean NoConnectionError = error.toString().replace("\n", "").matches(".*(NoConnectionError).*");
                Boolean TimeoutError = error.toString().replace("\n", "").matches(".*(TimeoutError).*");
                if (NoConnectionError) {
                    Log.e(LOG_TAG, "NoConnectionError");
                    Toast.makeText(HomeActivity.this, R.string.no_connection, Toast.LENGTH_LONG).show();
                } else if (TimeoutError) {
                    Log.e(LOG_TAG, "TimeoutError ");
                    Toast.makeText(HomeActivity.this, R.string.RTO, Toast.LENGTH_LONG).show();
                } else {
                    Log.e(LOG_TAG, "" + error);
                    Toast.makeText(HomeActivity.this, "" + error, Toast.LENGTH_LONG).show();
                }
            }

        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Each attempt of this request carries the headers built by Utils.paramsHeader.
                return Utils.paramsHeader();
            }
        };
        // A 10000 ms socket timeout with 0 retries means one slow answer ends in a TimeoutError
        // after about 10 seconds. The backoff multiplier has no effect without retries.
        int socketTimeout = 10000;   //10 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // Adding the request to the queue sends it. Both callbacks stop this queue once an answer
        // or error arrives.
        queue.add(stringRequest);
    }

    /**
     * Creates a UserInfo row only when checkIfExist finds none for this id, so logging in the same
     * user again keeps a single row. A failed create is not logged.
     */
    private void saveToDb(String userId, String username) {

        DatabaseHandler db = new DatabaseHandler(HomeActivity.this);

        if(!db.checkIfExist(userId)){
            Log.v(LOG_TAG,"Nothing");

            if(db.create(new UserInfo(userId, username)))
                Log.v(LOG_TAG,"Record successfully created.");
        }
    }
}
