/*
 * Feeds a RecyclerView of questions that also holds a fixed ad row and loading rows.
 * getItemViewType picks the kind of row, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills a question row through initQuestionView and then setCallBack.
 * A question's author name comes from the local user table when it is there. Otherwise getUserInfo
 * asks for it in the background, stores it, and writes it to the row only if the row's username
 * tag still holds that user id. Tapping a row opens the answer screen through the fragment passed
 * to the constructor.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.activity.AnswerActivity;
import zenvavio.com.belajarbahasa.database.DatabaseHandler;
import zenvavio.com.belajarbahasa.fragment.QuestionAnswerFragmentNew;
import zenvavio.com.belajarbahasa.model.Question;
import zenvavio.com.belajarbahasa.model.UserInfo;
import zenvavio.com.belajarbahasa.utils.Builder;
import zenvavio.com.belajarbahasa.utils.Const;
import zenvavio.com.belajarbahasa.utils.ImageManager;
import zenvavio.com.belajarbahasa.utils.Utils;

public class QuestionAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Tag for the log line written when a fetched user is stored.
     */
    private static final String LOG_TAG = QuestionAdapterNew.class.getSimpleName();
    /**
     * These three values are returned by getItemViewType and read back in onCreateViewHolder, so
     * they only need to differ from one another.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private final int VIEW_TYPE_ADS = 99;
    private Context context;
    /**
     * A null entry marks a loading row, and a null list counts as zero rows.
     */
    private ArrayList<Question> questions;
    private QuestionAnswerFragmentNew questionAnswerFragmentNew;
    /**
     * Replaced on every question bind, and also used by the fetch callbacks to store fetched
     * users.
     */
    private DatabaseHandler databaseHandler;

    public QuestionAdapterNew(Context context, ArrayList<Question> questions, QuestionAnswerFragmentNew questionAnswerFragmentNew) {
        this.context = context;
        this.questions = questions;
        this.questionAnswerFragmentNew = questionAnswerFragmentNew;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 2 is always the ad row, whatever the list holds there, and its entry is not
        // read. Other positions are loading rows when their entry is null and question rows
        // otherwise. For entries [q0, q1, q2, null], positions 0 and 1 give 0, position 2 gives 99
        // and position 3 gives 1.
        return (position== 2) ? VIEW_TYPE_ADS : (questions.get(position) == null) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the three below, but getItemViewType returns
        // only those three.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_question, parent, false);
            viewHolder = new QuestionViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_item, parent, false);
            viewHolder = new LoadingViewHolder(view);
        } else if(viewType == VIEW_TYPE_ADS) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_ads_new, parent, false);
            viewHolder = new AdsViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's class, chosen in onCreateViewHolder from the view type, decides which views
        // get filled.
        if (holder instanceof QuestionViewHolder) {
            Question question = questions.get(position);
            QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;

            //Fill the question views
            initQuestionView(questionViewHolder, question);

            //Set Call back
            setCallBack(questionViewHolder, question, position);

        } else if(holder instanceof AdsViewHolder) {
            AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
            // The ad row's name and image are fixed values, the same on every bind.
            adsViewHolder.nameAppsTextview.setText("Kamus Inggris Indonesia");
            Picasso.with(context).load("https://lh5.ggpht.com/2OVbjopAfPw06pvPJJXYm0QPlM3foQKB_nDj2cP4Blocm-g_YmBXfLC20JZ3R-IRyBai=w300").into(adsViewHolder.profileAppsImageview);
        }
        else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // Loading rows match null entries, so no list data is read here.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no position is ever asked of it.
        return questions == null ? 0 : questions.size();
    }

    private void initQuestionView(QuestionViewHolder questionViewHolder, Question question) {
        // Must be set before getUserInfo runs, because its callback stores the fetched user
        // through this field.
        databaseHandler = new DatabaseHandler(context);

        String userId = question.createdUserId;
        // The row keeps the id of the user it shows, so a late reply for a former user is not shown.
        questionViewHolder.usernameTextview.setTag(userId);

        // If the table holds several rows with this id, each match is written in turn and the last
        // one stays on screen.
        if (databaseHandler.checkIfExist(userId)) { // Check if username exist into local database
            ArrayList<UserInfo> userInfos = databaseHandler.read();
            for (UserInfo userInfo : userInfos) {

                if (userInfo.userId.equals(userId)) {
                    questionViewHolder.usernameTextview.setText(userInfo.username);
                    questionViewHolder.profileImageview.setImageDrawable(ImageManager.getCover(context, userInfo.username));
                }
            }

        } else {

            // A recycled row shows no former user while this one is fetched.
            questionViewHolder.usernameTextview.setText("");
            questionViewHolder.profileImageview.setImageDrawable(null);
            // Create request for username
            getUserInfo(questionViewHolder, userId);
        }

        questionViewHolder.titleQuestionTextview.setText(question.title);
        // Html.fromHtml turns HTML markup in the content into styled text, so the tags do not show
        // as raw characters.
        questionViewHolder.contentQuestionTextview.setText(Html.fromHtml(question.content));
        // Each count is joined to its localized label with one space. A count of 3, for example,
        // shows as 3, a space, then the comment string resource.
        questionViewHolder.commentCountQuestionTextview.setText(question.commentCount + " " + context.getResources().getString(R.string.comment));
        questionViewHolder.netvotesQuestionTextview.setText(question.netvotes + " " + context.getResources().getString(R.string.point));
        Time now = new Time();
        now.setToNow();
        // Shows the creation time relative to now, at minute resolution. A question created 90
        // seconds earlier counts as 90000 / 60000 = 1 minute ago.
        questionViewHolder.timeTextview.setText(DateUtils.getRelativeTimeSpanString(Utils.getDateInMillis(question.created), now.toMillis(true), DateUtils.MINUTE_IN_MILLIS));
    }

    /**
     * Sets the row's handlers for opening, the options menu and sharing, then shows or hides the
     * vote buttons according to the mode. The listeners capture this question, so each bind
     * replaces the ones set for the row's former question.
     */
    public void setCallBack(QuestionViewHolder questionViewHolder, final Question question, int position) {
        questionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AnswerActivity.class);
                // The whole question travels as an extra under Const.QUESTION, which putExtra only
                // accepts for Serializable or Parcelable values.
                intent.putExtra(Const.QUESTION, question);
                questionAnswerFragmentNew.getActivity().startActivity(intent);
                // overridePendingTransition must come right after startActivity on the same
                // activity to apply to this launch.
                questionAnswerFragmentNew.getActivity().overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.do_nothing);

            }
        });
        questionViewHolder.moresQuestionImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped index follows this array's order: 0 for the first entry and 1 for the
                // second, as handled in onClick below.
                String[] option = new String[]{"Report", "Copy Question Text"};
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                        R.layout.select_dialog_item, option);

                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == 0) {
                            Toast.makeText(context, "Report", Toast.LENGTH_SHORT).show();
                        } else if (which == 1) { // Copy Question Text
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the raw content string, so any HTML markup that the row
                            // renders as styled text is copied as markup.
                            cm.setText(question.title + "\n" + question.content);
                            Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        questionViewHolder.shareQuestionImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the same title, newline, content text that the copy option puts on the
                // clipboard.
                Utils.shareContent(context, question.title + "\n" + question.content);
            }
        });

        // Voting is hidden in view-only mode
        if (Const.APPLICATION_MODE.equals(Const.VIEW)) {
            questionViewHolder.downvotesQuestionImageview.setVisibility(View.GONE);
            questionViewHolder.upvotesQuestionImageview.setVisibility(View.GONE);

        } else {

            // Both states are set on every bind, so a recycled row never keeps the visibility from
            // an earlier bind.
            questionViewHolder.downvotesQuestionImageview.setVisibility(View.VISIBLE);
            questionViewHolder.upvotesQuestionImageview.setVisibility(View.VISIBLE);


        }
    }

    /**
     * Asks for the user's name in the background, then stores it locally and, if the row still
     * shows this user, sets it and the profile image from it on the row.
     */
    private void getUserInfo(final QuestionViewHolder questionViewHolder, final String createdUserId) {
        Builder.getInstance(context).getUsername(new Builder.CallBackUserinfo() {
            @Override
            public void onSucces(String username) {
                // Returns without storing or showing anything when the adapter has no context.
                if (context == null)
                    return;
                // A null name is neither stored nor shown, so the row keeps the blank name and
                // empty image set before the request.
                if (username != null) {
                    // A false result from create only skips the log line; the name is still shown
                    // below.
                    if (databaseHandler.create(new UserInfo(createdUserId, username))) {
                        Log.v(LOG_TAG, "Record successfully created " + username);
                    }
                    // A row rebound to another question meanwhile keeps that question's user.
                    if (createdUserId.equals(questionViewHolder.usernameTextview.getTag())) {
                        questionViewHolder.usernameTextview.setText(username);
                        questionViewHolder.profileImageview.setImageDrawable(ImageManager.getCover(context, username));
                    }
                }
            }
        }, createdUserId);
    }

    /**
     * Holder for a loading row; it finds its progress bar by id directly rather than through
     * ButterKnife.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    static class AdsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textview_name_apps) TextView nameAppsTextview;
        @Bind(R.id.imageview_profile_apps) ImageView profileAppsImageview;
        @Bind(R.id.layout_admobs) AdView layoutAdmobs;
        /**
         * Holds the same view passed to the constructor, as the inherited itemView does.
         */
        public View itemView;

        public AdsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    /**
     * Holder for a question row. ButterKnife.bind fills its annotated fields in the constructor,
     * and they must match the ids in the question row layout.
     */
    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageview_profile) ImageView profileImageview;
        @Bind(R.id.textview_time) TextView timeTextview;
        @Bind(R.id.textview_username) TextView usernameTextview;
        @Bind(R.id.textview_netvotes) TextView netvotesQuestionTextview;
        @Bind(R.id.textview_title_question) TextView titleQuestionTextview;
        @Bind(R.id.textview_content_question) TextView contentQuestionTextview;
        @Bind(R.id.textview_comment_count_question) TextView commentCountQuestionTextview;
        @Bind(R.id.imageview_mores_question) ImageView moresQuestionImageview;
        @Bind(R.id.imageview_share_question) ImageView shareQuestionImageview;
        @Bind(R.id.textview_upvotes) ImageView upvotesQuestionImageview;
        @Bind(R.id.textview_downvotes) ImageView downvotesQuestionImageview;

        public View itemView;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }


}
