/*
 * Shows a form for asking a question in one category and sends it through Builder. newInstance
 * stores the category id in the arguments, onCreate reads it back, and onCreateView binds the
 * views and installs the toolbar as the action bar. When the send item is chosen,
 * onOptionsItemSelected checks that the title and description are filled, builds a JSON body and
 * hands it to postQuestion. The success callback of postQuestion closes the host activity with an
 * OK result.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.UnsupportedEncodingException;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.utils.Builder;
import zenvavio.com.belajarbahasa.utils.Const;

import org.json.JSONException;
import org.json.JSONObject;

public class AskQuestionFragment extends Fragment {
    private String categoryId;

    private static final String LOG_TAG = AskQuestionFragment.class.getName();

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title_toolbar)
    TextView titleToolbarTextview;
    @Bind(R.id.progressbar)
    ProgressBar progressBar;
    @Bind(R.id.edittext_title_ask)
    EditText titleAskEditText;
    @Bind(R.id.edittext_description_ask)
    EditText descriptionAskEditText;

    /**
     * Use this factory rather than the constructor: onCreate reads "category_id" from the
     * arguments, and getArguments() returns null when none were set.
     */
    public static Fragment newInstance(String categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("category_id", categoryId);

        Fragment fragment = new AskQuestionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = getArguments().getString("category_id");
        // Needed so the system calls onCreateOptionsMenu and routes menu clicks to
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflates menu_ask with the activity's inflater, then hides action_what_question so only
        // the other items show on this screen.
        getActivity().getMenuInflater().inflate(R.menu.menu_ask, menu);
        MenuItem whatQuestion = menu.findItem(R.id.action_what_question);
        whatQuestion.setVisible(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The close icon set in onCreateView is the toolbar's navigation icon, which reports
            // as android.R.id.home, so tapping it closes the whole activity.
            case android.R.id.home:
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_up_out);
                break;
            case R.id.action_send:

                // Both fields must be non-empty. Whitespace-only text still counts as filled
                // because TextUtils.isEmpty only checks for null or zero length. If either field
                // is empty, a toast asks the user to complete the form and nothing is sent.
                if (!TextUtils.isEmpty(titleAskEditText.getText().toString()) && !TextUtils.isEmpty(descriptionAskEditText.getText().toString())) {
                    // The counters go out as the strings "0", not numbers. If a put throws, the
                    // exception is printed and the partly filled object is still posted.
                    JSONObject modelComment = new JSONObject();
                    try {
                        modelComment.put("category_id", categoryId);
                        modelComment.put("status_id", "1");
                        modelComment.put("title", titleAskEditText.getText().toString());
                        modelComment.put("content", descriptionAskEditText.getText().toString());
                        modelComment.put("views", "0");
                        modelComment.put("upvotes", "0");
                        modelComment.put("downvotes", "0");
                        modelComment.put("netvotes", "0");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        postQuestion(modelComment);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.please_complete), Toast.LENGTH_LONG).show();
                }

                break;
        }

        // Every item, handled or not, falls through to the superclass, so the return value is
        // whatever Fragment returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_ask_question, container, false);

        // Binding must come before the field uses below, since it assigns every @Bind field from
        // this layout.
        ButterKnife.bind(this, view);

        titleToolbarTextview.setText(R.string.ask);
        // The navigation icon is set before setSupportActionBar so the toolbar reports taps on it
        // as android.R.id.home.
        toolbar.setNavigationIcon(R.drawable.ic_close);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        return view;
    }

    private void postQuestion(JSONObject modelComment) throws UnsupportedEncodingException {

        // The bar is shown while the request runs. The callback hides it again.
        progressBar.setVisibility(View.VISIBLE);

        Builder.getInstance(getActivity()).postQuestion(new Builder.CallBackPostQuestion() {
            @Override
            public void onSucces(String respone) {
                // The response is ignored when the fragment is detached or the response is null.
                // In both cases only the progress bar is hidden.
                if (getActivity() != null && respone != null) {
                    Log.e(LOG_TAG, "respone: " + respone);
                    progressBar.setVisibility(View.GONE);
                    getFragmentManager().popBackStack();
                    Intent myIntent = new Intent();
                    myIntent.putExtra(Const.DATA, "OK");
                    // The caller receives "OK" under the DATA extra as the sign that a question
                    // was posted.
                    getActivity().setResult(Activity.RESULT_OK, myIntent);
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_up_out);
                }
                progressBar.setVisibility(View.GONE);
            }

        }, modelComment, getActivity());
    }


}
