package zenvavio.com.belajarbahasa;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import com.android.volley.RequestQueue;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import zenvavio.com.belajarbahasa.activity.HomeActivity;
import zenvavio.com.belajarbahasa.activity.LoginActivity;
import zenvavio.com.belajarbahasa.database.DatabaseHandler;
import zenvavio.com.belajarbahasa.model.UserInfo;
import zenvavio.com.belajarbahasa.utils.Builder;

/**
 * Test support: the replacement server, fresh from its seed for each test, on one port for the
 * whole run (Const reads the address once), and a bounded wait for Volley's replies.
 */
public final class TestServer {
    private static StubServer server;
    private static int port;

    private TestServer() {
    }

    public static void restart() throws Exception {
        stop();
        freshBuilder();
        server = new StubServer(port, StubServer.SEED).start();
        port = Integer.parseInt(server.getAddress().replaceAll(".*:(\\d+)/$", "$1"));
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Gives each test the fresh Builder that a new app process has. Robolectric drops the replies
     * still waiting on the main looper when a test ends, and Volley holds any later request for the
     * same address until such a reply is delivered, so a shared queue would stall the next tests.
     */
    private static void freshBuilder() throws Exception {
        Field instance = Builder.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        Builder builder = (Builder) instance.get(null);
        if (builder != null) {
            Field queue = Builder.class.getDeclaredField("queue");
            queue.setAccessible(true);
            ((RequestQueue) queue.get(builder)).stop();
            instance.set(null, null);
        }
    }

    /** Runs the main looper (and its clock, for layout frames) until the condition holds, for ten seconds at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue("timed out", condition.call());
    }

    /** Runs the main looper for a third of a second, for replies that are to change nothing. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    public static void waitForToast(final int stringId) throws Exception {
        waitFor(() -> ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(stringId)));
    }

    public static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return home;
    }

    /** Starts the screen that the given one asked for, with the intent it built. */
    public static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        return TestServer.<T>start(from).get();
    }

    /** The same, with the controller that can destroy the screen. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    /** Taps a row of a list, as the user does. */
    public static void tap(Activity activity, int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        shadowOf(getMainLooper()).idle();
    }

    /** The page a pager shows now. */
    public static View shownPage(FragmentActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.isMenuVisible()) {
                return page.getView();
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Takes a user out of the app's SQLite cache, so that their name is fetched again. */
    public static DatabaseHandler forget(Context context, String userId) {
        DatabaseHandler db = new DatabaseHandler(context);
        for (UserInfo user : db.read()) {
            if (user.userId.equals(userId)) {
                db.delete(user.id);
            }
        }
        return db;
    }

    /**
     * Binds one row to a row whose author must be fetched, then at once to another row, as a fast
     * scroll does, and returns the name that row shows once the fetched author is stored.
     */
    @SuppressWarnings("unchecked")
    public static String nameAfterRebinding(RecyclerView list, int fetched, String fetchedUserId, int shown) throws Exception {
        DatabaseHandler db = forget(list.getContext(), fetchedUserId);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(shown));
        adapter.bindViewHolder(row, fetched);
        adapter.bindViewHolder(row, shown);
        waitFor(() -> db.checkIfExist(fetchedUserId));
        return text(row.itemView, R.id.textview_username);
    }

    /** Signs in through the sign-in library's own screen, as the given Google account. */
    public static void signIn(String accountId, String name) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_google_sign_in).performClick();
        submitSignInDialog(login, "google_signin_fragment", accountId, name);
    }

    /** Fills the shown sign-in dialog with the account a provider would return and confirms it. */
    public static void submitSignInDialog(FragmentActivity activity, String tag, String accountId, String name) {
        shadowOf(getMainLooper()).idle();
        DialogFragment signIn = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        AlertDialog dialog = (AlertDialog) signIn.getDialog();
        ArrayList<EditText> fields = new ArrayList<>();
        collectEditTexts(dialog.getWindow().getDecorView(), fields);
        fields.get(0).setText(accountId);
        fields.get(1).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void collectEditTexts(View view, ArrayList<EditText> fields) {
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectEditTexts(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }
}
