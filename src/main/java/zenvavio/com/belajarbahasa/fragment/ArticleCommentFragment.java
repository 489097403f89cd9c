/*
 * Lists the comments of one article as a threaded list and posts new ones. onCreateView binds the
 * views, sets up the toolbar and starts getListArticleComments. Its callback turns each
 * PostComment into a Comment, keeps top-level comments in server order and inserts each reply
 * right after its parent, one level deeper. The shared comments list backs the adapter and is
 * indexed by the item-click handler, which offers report, copy and share. onClickSend builds a
 * JSON body from the article id, the text and parentId; once the post returns a non-null response,
 * it clears the input and reloads the list.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.adapter.ArticleCommentAdapter;
import zenvavio.com.belajarbahasa.model.Comment;
import zenvavio.com.belajarbahasa.model.PostComment;
import zenvavio.com.belajarbahasa.utils.Builder;
import zenvavio.com.belajarbahasa.utils.Const;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleCommentFragment extends Fragment {

    /**
     * Argument key for the article id, which is also sent as post_id when posting.
     */
    public static final String ARTICLE_ID = "ARTICLE_ID";
    private static final String LOG_TAG = ArticleCommentFragment.class.getName();
    @Bind(R.id.list_comment)
    ListView lvComment;
    @Bind(R.id.progressbar)
    ProgressBar progressBar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title_toolbar)
    TextView titleToolbarTextview;
    @Bind(R.id.no_comment_textview)
    TextView noCommentTextview;
    @Bind(R.id.edittext_comment_answer)
    EditText commentAnswerEdittext;
    @Bind(R.id.imageview_send_comment)
    ImageView sendCommentImageview;
    @Bind(R.id.comment_footer)
    View commentFooter;
    private String articleId;
    /**
     * Sent as parent_id with every new comment. It is never reassigned, so new comments are always
     * posted as top-level ones.
     */
    private String parentId = "0";
    private ArticleCommentAdapter articleCommentAdapter;
    /**
     * Held in display order, with each reply placed after its parent. ListView positions map
     * directly to indexes here because the adapter is built on this same list.
     */
    private ArrayList<Comment> comments = new ArrayList<>();

    public static Fragment newInstance(String articleId) {
        Bundle args = new Bundle();
        args.putString(ARTICLE_ID, articleId);
        Fragment fragment = new ArticleCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The article id must be in the arguments before creation; it is used both for loading and
        // for posting.
        articleId = getArguments().getString(ARTICLE_ID);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The back arrow finishes the hosting activity rather than popping this fragment.
                getActivity().finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_comment, container, false);
        ButterKnife.bind(this, view);
        //// toolbar
        String title;
        title = getString(R.string.comments);
        titleToolbarTextview.setText(title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ///// hint
        commentAnswerEdittext.setHint(R.string.add_comments);
        // Loading starts as soon as the views are bound; the callback fills the list later.
        getListArticleComments();

        if (Const.APPLICATION_MODE.equals(Const.VIEW)) {
            commentFooter.setVisibility(View.GONE);
        } else {
            commentFooter.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @OnItemClick(R.id.list_comment)
    public void onClickComment(final int i) {
        // The option order matters: the dialog reports the tapped row as which, with 0 for report,
        // 1 for copy and 2 for share.
        String[] option = {getString(R.string.report), getString(R.string.copy_comment), getString(R.string.share_comment)};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.select_dialog_item, option);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // Report only shows a toast with the option's label; nothing is sent.
                    Toast.makeText(getContext(), getString(R.string.report), Toast.LENGTH_SHORT).show();
                } else if (which == 1) {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // i is the position captured when the row was tapped, used directly as an
                    // index into comments.
                    cm.setText(comments.get(i).content);
                    Toast.makeText(getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                } else if (which == 2) {
                    shareContent(comments.get(i).content);
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @OnClick(R.id.imageview_send_comment)
    public void onClickSend() {
        ////// content comment
        if (!commentAnswerEdittext.getText().toString().equals("")) {
            JSONObject modelComment = new JSONObject();
            try {
                modelComment.put("post_id", articleId);
                modelComment.put("content", commentAnswerEdittext.getText().toString());
                modelComment.put("parent_id", parentId);
                // If any put fails, the catch skips the post entirely and the input is kept.
                postArticleComment(modelComment);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.field_empty), Toast.LENGTH_SHORT).show();
        }
    }

    private void shareContent(String content) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");

        // The shared text is the comment, a space and the app's site link; the subject is a string
        // resource formatted with the app name.
        String subject = content + " " + "http://langapp.example";
        share.putExtra(Intent.EXTRA_TEXT, subject);
        share.putExtra(Intent.EXTRA_SUBJECT, getContext().getString(R.string.reader_share_subject,
                getContext().getString(R.string.app_name)));
        try {
            getContext().startActivity(Intent.createChooser(share, getContext().getString(R.string.share)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getContext(), R.string.share, Toast.LENGTH_LONG).show();
        }
    }

    private void getListArticleComments() {
        progressBar.setVisibility(View.VISIBLE);
        Builder.getInstance(getActivity())
                .getListArticleComments(new Builder.CallBackArticleComments() {
                    @Override
                    public void onSucces(ArrayList<PostComment> postComments) {
                        // Results that arrive after the fragment is detached are ignored; the
                        // spinner is hidden in every case.
                        if (getActivity() != null) {
                            if (postComments != null) {
                                // A reload after a post starts again from an empty list.
                                comments.clear();
                                noCommentTextview.setVisibility(View.GONE);
                                ArrayList<Comment> addedLater = new ArrayList<>();
                                for (int i = 0; i < postComments.size(); i++) {
                                    PostComment postComment = postComments.get(i);
                                    int parentId;
                                    try {
                                        // A missing or non-numeric parentId counts as 0, which
                                        // makes the comment top-level. For example, null or "x"
                                        // gives 0, and "12" gives 12.
                                        parentId = Integer.parseInt(postComments.get(i).parentId);
                                    } catch (NullPointerException | NumberFormatException e) {
                                        parentId = 0;
                                    }

                                    Comment comment = new Comment();

                                    // Unlike the parent id, the id is parsed with no fallback, so
                                    // a non-numeric id throws out of the callback.
                                    comment.id = Integer.parseInt(postComment.id);
                                    comment.postId = postComment.postId;
                                    comment.content = postComment.content;
                                    comment.modified = postComment.modified;
                                    comment.parentId = parentId;
                                    comment.createdUserId = postComment.createdUserId;
                                    // Depth starts at 0; a reply gets its parent's depth plus one
                                    // when it is placed.
                                    comment.linesCount = 0;

                                    // Top-level comments keep the server's order; replies wait in
                                    // addedLater until their parent is in comments.
                                    if (comment.parentId == 0) {
                                        comments.add(comment);
                                    } else {
                                        addedLater.add(comment);
                                    }
                                }

                                Log.v("INFO", "Added: " + comments.size() + " to be added: " + addedLater.size());

                                // Each reply is inserted directly after its parent, so a later
                                // insert lands above earlier ones. Reversing the replies first
                                // keeps siblings in their original order. For example, replies B
                                // then C to A become C, B; inserting C gives A, C, then inserting
                                // B gives A, B, C.
                                Collections.reverse(addedLater);

                                boolean placed;
                                // Passes repeat while at least one reply was placed, so a reply to
                                // a reply waits until its parent is in. For example, with A
                                // top-level, B replying to A and C replying to B, pass one places
                                // B after A and pass two places C after B, at depths 1 and 2.
                                // Replies whose parent never appears stay in addedLater and are
                                // not shown.
                                do {
                                    placed = false;
                                    for (int i = 0; i < addedLater.size(); i++) {
                                        int j = checkIfContains(addedLater.get(i).parentId, addedLater.get(i).linesCount);
                                        if (j >= 0) {
                                            // A reply to a top-level comment gets depth 1, and a
                                            // reply to that gets depth 2.
                                            addedLater.get(i).linesCount = comments.get(j).linesCount + 1;
                                            comments.add(j + 1, addedLater.get(i));
                                            // The next reply now stands at i.
                                            addedLater.remove(i--);
                                            placed = true;
                                        }
                                    }
                                } while (placed && addedLater.size() > 0);

                                // A new adapter is built on the shared list on each load.
                                articleCommentAdapter = new ArticleCommentAdapter(getActivity(), comments);
                                lvComment.setAdapter(articleCommentAdapter);
                            }
                            // The no-comments message appears only for an empty, non-null result;
                            // a null result shows neither a list nor the message.
                            if (postComments != null && postComments.size() == 0) {
                                noCommentTextview.setVisibility(View.VISIBLE);
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                    }
                }, articleId);
    }

    /**
     * Returns the index of the first comment in comments whose id equals parentId, or -1 if there
     * is none.
     */
    private int checkIfContains(int parentId, int deep) {
        for (int i = 0; i < comments.size(); i++) {
            Log.v("INFO", "AddedCommentId: " + comments.get(i).id + " ParentId: " + parentId);
            if (comments.get(i).id == parentId) {
                Log.v("INFO", "So, this is the result");
                return i;
            }
        }
        return -1;
    }

    private void postArticleComment(JSONObject modelComment) throws UnsupportedEncodingException {
        progressBar.setVisibility(View.VISIBLE);
        // Builder.getInstance supplies the object that sends the body; the anonymous callback
        // receives the response string.
        Builder.getInstance(getActivity())
                .postArticleComment(new Builder.CallBackPostArticleComment() {
                    @Override
                    public void onSucces(String respone) {
                        // On a non-null response while attached, the input is cleared and the
                        // whole list is requested again through getListArticleComments.
                        if (getActivity() != null && respone != null) {
                            Log.e(LOG_TAG, "respone: " + respone);
                            progressBar.setVisibility(View.GONE);
                            commentAnswerEdittext.setText("");
                            getListArticleComments();
                        }
                        progressBar.setVisibility(View.GONE);
                    }
                }, modelComment, getActivity());
        progressBar.setVisibility(View.GONE);
    }
}
