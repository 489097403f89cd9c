package zenvavio.com.belajarbahasa.utils;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

import id.belajarbahasa.belajarbahasaoauth.OAuthUser;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import zenvavio.com.belajarbahasa.R;

/**
 * Helpers shared by the screens: request headers, sharing, dates and counts.
 */
public class Utils {

    /**
     * The server writes dates in this form, e.g. "2016-03-01 14:05:00".
     */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Headers sent with every request to the app's servers.
     */
    public static Map<String, String> paramsHeader() {
        Map<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        return params;
    }

    /**
     * Headers for posting: the shared ones plus the signed-in user's token, when there is one.
     */
    public static Map<String, String> paramsHeader(FragmentActivity activity) {
        Map<String, String> params = paramsHeader();
        String token = OAuthUser.getInstance(activity).getBelajar_bahasa_token();
        if (!token.equals("")) {
            params.put("Authorization", "Bearer " + token);
        }
        return params;
    }

    public static void shareContent(Context context, String content) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, content);
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share)));
    }

    public static void coomingSoon(View view) {
        Snackbar.make(view, R.string.coming_soon, Snackbar.LENGTH_LONG).show();
    }

    public static void deleteCache(Context context) {
        deleteDir(context.getCacheDir());
    }

    private static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }

    /**
     * Shortens large counts, e.g. 950 gives "950" and 1500 gives "1.5K".
     */
    public static String formatValue(int value) {
        if (value < 1000) {
            return String.valueOf(value);
        } else if (value < 1000000) {
            return String.format(Locale.US, "%.1fK", value / 1000.0);
        }
        return String.format(Locale.US, "%.1fM", value / 1000000.0);
    }

    /**
     * Parses a server date; a missing or malformed date gives 0.
     */
    public static long getDateInMillis(String date) {
        try {
            return new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static AdRequest adTestDevice() {
        return new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
    }
}
