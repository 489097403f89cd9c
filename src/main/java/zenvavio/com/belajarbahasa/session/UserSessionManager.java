package zenvavio.com.belajarbahasa.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps login state, user id and username in a private SharedPreferences file.
 */
public class UserSessionManager {

    // Shared Preferences
    private final SharedPreferences pref;

    // Editor for Shared preferences
    private final SharedPreferences.Editor editor;

    // Context
    private final Context _context;

    // Sharedpref file name
    private static final String PREFER_NAME = "Grabspanet";

    // All Shared Preferences Keys
    private static final String IS_USER_LOGIN = "isUserLoggedIn";

    // User id
    private String idUser;

    // Username
    private String username;

    // Constructor
    public UserSessionManager(Context context){
        this._context = context;
        // Only this app can read the file.
        pref = _context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Create login session
     * */
    private boolean status;
    /**
     * Writes all three keys in one commit, so readers never see a partial login.
     */
    public void createUserIdSession(String idUser,String username){
            // Storing id in pref
            editor.putString("id",idUser);

            // Storing username in pref
            editor.putString("username",username);

            // Storing login value as TRUE
            editor.putBoolean(IS_USER_LOGIN, true);

            // set variable idUser to global
            this.idUser = idUser;

            // set variabel username to global
            this.username=username;
            // Also cached in memory, where it acts as the fallback default used by isUserLoggedIn.
            status=true;

            // commit changes
            editor.commit();
    }

    /**
     * Returns true if the user is not logged in
     * */
    public boolean checkLogin(){
        // Check login status
        return !this.isUserLoggedIn();
    }

    /**
     * Clear session details
     * */
    public void userLogoutUser(){
        // Clearing all data from Shared Preferences
        editor.clear();
        // Clears every key in this file, not only the login keys, and the in-memory fallbacks, so
        // this instance reads as logged out too.
        editor.commit();
        status = false;
        idUser = null;
        username = null;
    }

    /**
     * Quick check for login
     **/
    // Get Login State
    public boolean isUserLoggedIn(){
        // The stored value takes priority; status is used only when the key is missing.
        return pref.getBoolean(IS_USER_LOGIN, status);
    }

    /**
     * Get id user
     * **/
    public String getIdUser(){
        // Returns the cached idUser if the key is missing, which is null on a fresh instance.
        return pref.getString("id",idUser);
    }

    /**
     * Get username
     * **/
    public String getUsername(){
        return pref.getString("username",username);
    }
}
