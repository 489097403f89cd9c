// Stand-in for the maker's sign-in library (id.belajarbahasa.belajarbahasaoauth): the signed-in
// account, kept in SharedPreferences across starts. The token is empty while nobody is signed in.
package id.belajarbahasa.belajarbahasaoauth;

import android.content.Context;
import android.content.SharedPreferences;

public class OAuthUser {
    private static final String PREFER_NAME = "belajarbahasaoauth";

    private final SharedPreferences pref;

    private OAuthUser(Context context) {
        pref = context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
    }

    public static OAuthUser getInstance(Context context) {
        return new OAuthUser(context);
    }

    /**
     * The token names the account as "provider:id"; the app's server finds its user from it.
     */
    void signIn(String provider, String id, String name) {
        pref.edit()
                .putString("id", id)
                .putString("name", name)
                .putString("token", provider + ":" + id)
                .commit();
    }

    public String getId() {
        return pref.getString("id", "");
    }

    public String getName() {
        return pref.getString("name", "");
    }

    public String getBelajar_bahasa_token() {
        return pref.getString("token", "");
    }
}
