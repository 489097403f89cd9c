/*
 * Shows a question or answer passed in through the arguments and lets a logged-in user post an
 * answer or a comment on it. newInstance packs the item and a type string into the argument
 * bundle, and onCreate reads them back, so both must be set before the fragment is created.
 * onCreateView binds the views, picks the toolbar title and hides the title line for the two
 * comment types. The send menu action builds a JSON body whose fields depend on the type and hands
 * it to postAnswerOrComment, which sends it through Builder and pops the back stack once a
 * non-null response arrives. visibleQuestion tracks whether the whatQuestion panel is shown; a
 * menu item toggles it and tapping the input clears it.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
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

import id.belajarbahasa.belajarbahasaoauth.OAuthUser;

import java.io.UnsupportedEncodingException;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.model.AnswerComment;
import zenvavio.com.belajarbahasa.utils.Builder;
import zenvavio.com.belajarbahasa.utils.Const;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerQuestionFragment extends Fragment {

    private static final String LOG_TAG = AnswerQuestionFragment.class.getName();
    /**
     * The item being answered or commented on, read from the "comment" argument. Its id becomes
     * question_id or answer_id in the posted body, and its title and content fill the header.
     */
    private AnswerComment answerComment;
    /**
     * Expected to be "answer", "question_comment" or "answer_comment". Any other value makes the
     * send action build no body and post nothing. It must be non-null, because onCreateView calls
     * equals on it and the send action switches on it.
     */
    private String type;
    /**
     * Kept in step with whatQuestion's visibility by the menu toggle and the input's click
     * listener; false means hidden.
     */
    private boolean visibleQuestion = false;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title_toolbar)
    TextView titleToolbarTextview;

    @Bind(R.id.whatQuestion)
    View whatQuestion;
    @Bind(R.id.answerQuestion)
    EditText answerQuestion;
    @Bind(R.id.titleQuestion)
    TextView titleQuestion;
    @Bind(R.id.descriptionQuestion)
    TextView descriptionQuestion;
    @Bind(R.id.progressbar)
    ProgressBar progressBar;


    /**
     * The keys used here must match the ones onCreate reads: the item is stored as a Serializable
     * under "comment" and the type under Const.TYPE.
     */
    public static Fragment newInstance(AnswerComment question, String type) {
        Bundle args = new Bundle();
        args.putSerializable("comment", question);
        args.putString(Const.TYPE, type);
        Fragment fragment = new AnswerQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        answerComment = (AnswerComment) getArguments().getSerializable("comment");
        type = getArguments().getString(Const.TYPE);
        // Without this, onCreateOptionsMenu is never called and the send and toggle actions never
        // appear.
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
        // Inflates with the activity's inflater rather than the one passed in; this menu supplies
        // the action_what_question and action_send items handled below.
        getActivity().getMenuInflater().inflate(R.menu.menu_ask, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar navigation icon, set as a close icon in onCreateView, finishes the whole
            // activity, not just this fragment, and plays a slide animation.
            case android.R.id.home:
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_up_out);
                break;
            case R.id.action_what_question:
                // Flips the flag and the panel together, so repeated taps alternate between
                // showing and hiding the question panel.
                if (visibleQuestion) {
                    visibleQuestion = false;
                    whatQuestion.setVisibility(View.GONE);
                } else {
                    visibleQuestion = true;
                    whatQuestion.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.action_send:
                OAuthUser user = OAuthUser.getInstance(getActivity());
                /////// posting requires a belajar bahasa login
                if (user.getBelajar_bahasa_token().equals("")) {
                    Toast.makeText(getActivity(), R.string.must_login, Toast.LENGTH_LONG).show();
                    progressBar.setVisibility(View.GONE);
                } else {
                    try {
                        // One body is filled per type. All three types start the vote counters at
                        // the string "0" and take the content from the input exactly as typed,
                        // including empty text.
                        JSONObject modelComment = new JSONObject();
                        switch (type) {
                            // Only answers carry status_id "1". Answers and question comments
                            // point at question_id, while answer comments point at answer_id; all
                            // three take the same answerComment id.
                            case "answer":
                                try {
                                    modelComment.put("question_id", answerComment.getId());
                                    modelComment.put("status_id", "1");
                                    modelComment.put("upvotes", "0");
                                    modelComment.put("downvotes", "0");
                                    modelComment.put("netvotes", "0");
                                    modelComment.put("content", answerQuestion.getText().toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                postAnswerOrComment(Const.ANSWER_URL, modelComment);
                                break;
                            case "question_comment":
                                try {
                                    modelComment.put("question_id", answerComment.getId());
                                    modelComment.put("upvotes", "0");
                                    modelComment.put("downvotes", "0");
                                    modelComment.put("netvotes", "0");
                                    modelComment.put("content", answerQuestion.getText().toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                postAnswerOrComment(Const.QUESTION_COMMENT_URL, modelComment);
                                break;
                            case "answer_comment":
                                try {
                                    modelComment.put("answer_id", answerComment.getId());
                                    modelComment.put("upvotes", "0");
                                    modelComment.put("downvotes", "0");
                                    modelComment.put("netvotes", "0");
                                    modelComment.put("content", answerQuestion.getText().toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                postAnswerOrComment(Const.ANSWER_COMMENT_URL, modelComment);
                                break;
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_question, container, false);
        // Fields annotated with @Bind stay null until this call, so all view work must come after
        // it.
        ButterKnife.bind(this, view);
        //// toolbar
        String title;
        // Only "answer" gets the answer title; both comment types share the comments title.
        if (type.equals("answer")) {
            title = getString(R.string.answer);
        } else {
            title = getString(R.string.comments);
        }
        titleToolbarTextview.setText(title);
        toolbar.setNavigationIcon(R.drawable.ic_close);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ///// question here
        titleQuestion.setText(answerComment.getTitle());
        // The content is parsed as HTML, so tags in it are rendered as formatting instead of being
        // shown as text.
        descriptionQuestion.setText(Html.fromHtml(answerComment.getContent()));
        // Comment screens show only the description of the item, not its title.
        if (type.equals("answer_comment") || type.equals("question_comment")) {
            titleQuestion.setVisibility(View.GONE);
        }

        // Tapping the input hides the question panel if it is open, but never opens it.
        answerQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (visibleQuestion) {
                    visibleQuestion = false;
                    whatQuestion.setVisibility(View.GONE);
                }
            }
        });

        return view;
    }

    private void postAnswerOrComment(final String url, JSONObject modelComment) throws UnsupportedEncodingException {
        // The spinner is shown while the request is sent; the callback hides it again whatever the
        // response.
        progressBar.setVisibility(View.VISIBLE);
        // Builder.getInstance supplies the object that sends the body to the given URL; the
        // anonymous callback receives the response string.
        Builder.getInstance(getActivity())
                .postAnswerOrComment(new Builder.CallBackAnswerOrComment() {
                    @Override
                    public void onSucces(String respone) {
                        // The result is acted on only while the fragment is still attached and the
                        // response is non-null. In that case the fragment is popped off the back
                        // stack, returning to the previous screen. A null response leaves the form
                        // in place.
                        if (getActivity() != null && respone != null) {
                            Log.e(LOG_TAG, "respone: " + respone);
                            progressBar.setVisibility(View.GONE);
                            getFragmentManager().popBackStack();
                        }
                        progressBar.setVisibility(View.GONE);
                    }
                }, url, modelComment, getActivity());
    }
}
