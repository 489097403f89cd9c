/*
 * Displays a question and its answers in a RecyclerView. List position 0 is the question, position
 * 1 is always an ad slot, and null list entries show a loading spinner. Binding an answer row
 * fills it from the Answer and takes the author name from the local database; when the name is not
 * stored, it fetches the name through Builder and stores it. Row listeners open CommentActivity,
 * show an options dialog, share the text or post votes, and choose question or answer targets by
 * position. The ad row starts a new NativeAd on each bind, and this adapter, as its listener,
 * renders the loaded ad into the ad holder bound last.
 */
package zenvavio.com.belajarbahasa.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.activity.CommentActivity;
import zenvavio.com.belajarbahasa.database.DatabaseHandler;
import zenvavio.com.belajarbahasa.fragment.AnswerFragmentNew;
import zenvavio.com.belajarbahasa.model.Answer;
import zenvavio.com.belajarbahasa.model.UserInfo;
import zenvavio.com.belajarbahasa.utils.Builder;
import zenvavio.com.belajarbahasa.utils.Const;
import zenvavio.com.belajarbahasa.utils.ImageManager;
import zenvavio.com.belajarbahasa.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter is the listener for its own NativeAd, so ad callbacks arrive in onError and
 * onAdLoaded below.
 */
public class AnswerAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdListener {
    private static final String LOG_TAG = "AnswerAdapterNew";
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Any value different from the other two types works here; onCreateViewHolder compares against
     * it to inflate the ad layout.
     */
    private final int VIEW_TYPE_ADS = 99;
    private Context context;
    private ArrayList<Answer> answers;
    private AnswerFragmentNew answerFragmentNew;
    /**
     * Replaced on each ad-row bind. onAdLoaded renders into this holder and accepts only the ad
     * held in nativeAd at that moment.
     */
    private AdsViewHolder adsViewHolder;
    private NativeAd nativeAd;
    private NativeAdViewAttributes adViewAttributes = new NativeAdViewAttributes();
    private NativeAdView.Type viewType = NativeAdView.Type.HEIGHT_120;
    private boolean loadAdsFacebook = false;
    /**
     * These scratch values are written by a click handler just before use, and all rows share
     * them.
     */
    private String typeComment;
    private DatabaseHandler databaseHandler;
    private String url;
    private String id;
    /**
     * One JSON body is reused by every vote click. Each click puts its key into it, replacing any
     * earlier value under the same key.
     */
    private final JSONObject model = new JSONObject();


    /**
     * The list is kept by reference, so changes the owner makes to it show up after the next
     * notify call. The fragment supplies the activity used to start CommentActivity and to post
     * votes.
     */
    public AnswerAdapterNew(Context context, ArrayList<Answer> answers, AnswerFragmentNew answerFragmentNew) {
        this.context = context;
        this.answers = answers;
        this.answerFragmentNew = answerFragmentNew;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 is tested first, so answers.get(1) is never read here. For example, position
        // 1 gives 99 whatever the list holds, position 0 with an answer gives 0, and position 3
        // holding null gives 1.
        return (position == 1 ? VIEW_TYPE_ADS : answers.get(position) != null ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING);
    }

    /**
     * Only the three types from getItemViewType reach this method. Any other value would return a
     * null holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == VIEW_TYPE_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.item_answer, parent, false);
            holder = new AnswerViewHolder(view);

        } else if (viewType == VIEW_TYPE_LOADING) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_loading_item, parent, false);
            holder = new LoadingViewHolder(view);

        } else if (viewType == VIEW_TYPE_ADS) {
            view = LayoutInflater.from(context).inflate(R.layout.item_ads_new, parent, false);
            holder = new AdsViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AnswerViewHolder) {
            final Answer answer = answers.get(position);
            AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;
            initAnswerView(answerViewHolder, answer, position);
            setCallBack(answerViewHolder, answer, position);

        } else if (holder instanceof AdsViewHolder) {
            // Each bind of the ad row creates and loads a fresh NativeAd and replaces the field. A
            // callback for an earlier ad then fails the identity check in onAdLoaded.
            nativeAd = new NativeAd(context, context.getResources().getString(R.string.facebook_ads_id));
            nativeAd.setAdListener(this);
            nativeAd.loadAd();
            adsViewHolder = (AdsViewHolder) holder;

        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no other method reads it.
        return answers == null ? 0 : answers.size();
    }

    /**
     * Fills one row from an answer. The name comes from the database when stored there, or arrives
     * later from getUserInfo. Only row 0 shows a title. Content, counts and relative time are set
     * on every bind, so a recycled row keeps none of its old values.
     */
    private void initAnswerView(AnswerViewHolder answerViewHolder, Answer answer, int position) {
        // A new handler is created on every bind. getUserInfo's callback stores the fetched name
        // through whichever handler this field holds when the reply arrives.
        databaseHandler = new DatabaseHandler(context);
        final String userId = answer.createdUserId;
        // The row keeps the id of the user it shows, so a late reply for a former user is not shown.
        answerViewHolder.usernameTextview.setTag(userId);
        if (databaseHandler.checkIfExist(userId)) {
            // Every stored record is scanned. If several records share the id, the last match sets
            // the text.
            for (UserInfo userInfo : databaseHandler.read()) {
                if (userInfo.userId.equals(userId)) {
                    answerViewHolder.usernameTextview.setText(userInfo.username);
                    answerViewHolder.profileImageview.setImageDrawable(ImageManager.getCover(context, userInfo.username));
                }
            }

        } else {
            // A recycled row shows no former user while this one is fetched.
            answerViewHolder.usernameTextview.setText("");
            answerViewHolder.profileImageview.setImageDrawable(null);
            getUserInfo(answerViewHolder, userId);

        }
        // Only row 0, the question, shows a title. Other rows hide it with GONE, and row 0 shows it
        // again when it reuses such a row.
        if (position != 0) {
            answerViewHolder.titleAnswerTextview.setVisibility(View.GONE);
        } else {
            answerViewHolder.titleAnswerTextview.setText(answer.title);
            answerViewHolder.titleAnswerTextview.setVisibility(View.VISIBLE);
        }
        // The content is parsed as HTML, so markup in it is rendered rather than shown as text.
        answerViewHolder.contentAnswerTextview.setText(Html.fromHtml(answer.content));
        // For example, a commentCount of 3 shows as "3 " followed by the comment string resource.
        // The net votes line is built the same way.
        answerViewHolder.commentCountAnswerTextview.setText(answer.commentCount + " " + context.getResources().getString(R.string.comment));
        answerViewHolder.netvotesAnswerTextview.setText(answer.netvotes + " " + context.getResources().getString(R.string.point));
        Time now = new Time();
        now.setToNow();
        // The created value is converted to milliseconds and compared with now at minute
        // resolution, so an answer made five minutes ago shows as "5 minutes ago".
        answerViewHolder.timeTextview.setText(DateUtils.getRelativeTimeSpanString(Utils.getDateInMillis(answer.created), now.toMillis(true), DateUtils.MINUTE_IN_MILLIS));

    }

    /**
     * Every listener captures the answer and position from this bind. Position 0 makes comments
     * and votes target the question instead of an answer.
     */
    public void setCallBack(AnswerViewHolder answerViewHolder, final Answer answer, final int position) {
        answerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("POSITIONITEM", "" + answer.id);
                if (position == 0) {
                    typeComment = "question_comment";
                } else {
                    typeComment = "answer_comment";
                }
                Intent sendIntent = new Intent(context, CommentActivity.class);
                // The extra is read from answers at click time, not from the captured answer, so
                // the list must still have an entry at that position.
                sendIntent.putExtra(Const.ANSWER, answers.get(position));
                sendIntent.putExtra(Const.TYPE, typeComment);
                answerFragmentNew.getActivity().startActivity(sendIntent);
                // Called right after startActivity, so the slide-in animation replaces the default
                // transition.
                answerFragmentNew.getActivity().overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.do_nothing);
            }
        });

        answerViewHolder.moresAnswerImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of this array fixes the indexes tested below: 0 only shows a toast,
                // and 1 copies the text.
                String[] option = {"Report", "Copy"};
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.select_dialog_item, option);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            Toast.makeText(context, "Report", Toast.LENGTH_SHORT).show();
                        } else if (which == 1) {
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // The stored content is copied as it is, including any HTML markup,
                            // not the rendered text shown in the row.
                            cm.setText(answer.content);
                            Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        answerViewHolder.shareAnswerImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text is the title, a newline, then the content.
                Utils.shareContent(context, answer.title + "\n" + answer.content);
            }
        });

        answerViewHolder.upvotesAnswerImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 0 sends the question id under question_id to the question endpoint; all
                // other rows send answer_id to the answer endpoint.
                if (position == 0) {
                    Log.e(LOG_TAG, "upvotes Answer");
                    url = Const.UP_VOTES_QUESTION_URL;
                    id = "question_id";
                } else {
                    Log.e(LOG_TAG, "upvotes Answer");
                    url = Const.UP_VOTES_ANSWER_URL;
                    id = "answer_id";
                }

                try {
                    model.put(id, answer.id);
                    postVotes(url, model);
                } catch (JSONException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        });

        answerViewHolder.downvotesAnswerImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    Log.e(LOG_TAG, "downvotes Answer");
                    url = Const.DOWN_VOTES_QUESTION_URL;
                    id = "question_id";
                } else {
                    Log.e(LOG_TAG, "downvotes Answer");
                    url = Const.DOWN_VOTES_ANSWER_URL;
                    id = "answer_id";
                }

                try {
                    model.put(id, answer.id);
                    postVotes(url, model);
                } catch (JSONException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });

        // Always in view mode, so the vote buttons stay hidden
        if (Const.APPLICATION_MODE.equals(Const.VIEW)) {
            answerViewHolder.downvotesAnswerImageview.setVisibility(View.GONE);
            answerViewHolder.upvotesAnswerImageview.setVisibility(View.GONE);
        } else {
            answerViewHolder.downvotesAnswerImageview.setVisibility(View.VISIBLE);
            answerViewHolder.upvotesAnswerImageview.setVisibility(View.VISIBLE);
        }

    }

    /**
     * On success, stores the id and name pair so initAnswerView can later read it from the
     * database, then shows the name and the avatar derived from it, if the row still shows this
     * user. Both the context and the response must be non-null, otherwise nothing is shown or
     * stored.
     */
    private void getUserInfo(final AnswerViewHolder answerViewHolder, final String createdUserId) {
        Builder.getInstance(context).getUsername(new Builder.CallBackUserinfo() {
            @Override
            public void onSucces(String respone) {
                // A reply that arrives after the context is gone, or a null reply, is dropped
                // before anything is stored.
                if (context == null || respone == null) {
                    return;
                }
                if (databaseHandler.create(new UserInfo(createdUserId, respone))) {
                    Log.v(LOG_TAG, "Record successfully created " + respone);
                }
                // A row rebound to another answer meanwhile keeps that answer's user.
                if (createdUserId.equals(answerViewHolder.usernameTextview.getTag())) {
                    answerViewHolder.usernameTextview.setText(respone);
                    answerViewHolder.profileImageview.setImageDrawable(ImageManager.getCover(context, respone));
                }

            }
        }, createdUserId);
    }

    /**
     * Sends the vote body to the given url through Builder, together with the fragment's activity.
     * The reply is only logged, so the row's vote count does not change until it is bound again.
     */
    private void postVotes(String url, JSONObject votes) throws UnsupportedEncodingException {

        Builder.getInstance(context).postVotes(new Builder.CallBackVotes() {
            @Override
            public void onSucces(String respone) {
                if (context == null || respone == null) {
                    return;
                }
                Log.e(LOG_TAG, "respone: " + respone);

            }
        }, url, votes, answerFragmentNew.getActivity());
    }

    /**
     * Row views are bound by ButterKnife from item_answer.
     */
    static class AnswerViewHolder extends RecyclerView.ViewHolder {
        /**
         * This field shadows the inherited itemView and is set to the same view in the
         * constructor.
         */
        public View itemView;
        @Bind(R.id.imageview_profile)
        ImageView profileImageview;
        @Bind(R.id.textview_time)
        TextView timeTextview;
        @Bind(R.id.textview_username)
        TextView usernameTextview;
        @Bind(R.id.textview_netvotes)
        TextView netvotesAnswerTextview;
        @Bind(R.id.textview_upvotes)
        ImageView upvotesAnswerImageview;
        @Bind(R.id.textview_downvotes)
        ImageView downvotesAnswerImageview;
        @Bind(R.id.textview_title_answer)
        TextView titleAnswerTextview;
        @Bind(R.id.textview_content_answer)
        TextView contentAnswerTextview;
        @Bind(R.id.textview_comment_count_answer)
        TextView commentCountAnswerTextview;
        @Bind(R.id.imageview_mores_answer)
        ImageView moresAnswerImageview;
        @Bind(R.id.imageview_share_answer)
        ImageView shareAnswerImageview;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            // Sets every @Bind field from the row. This must come before the adapter reads any of
            // them, and it fails if a bound id is missing from item_answer.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;

        }
    }

    /**
     * Holds two alternative ad areas, the local layout and the native ad container. onAdLoaded
     * shows the container and hides the local layout.
     */
    static class AdsViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        @Bind(R.id.layout_ads_zenvavio)
        RelativeLayout adsZenvavioLayout;
        @Bind(R.id.layout_ads_facebook)
        LinearLayout adsFacebookLayout;

        public AdsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            // Looked up directly rather than bound, so a missing progressBar1 id leaves the field
            // null.
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // No view is changed here, so the ad row keeps the visibility it had before the load.
        Log.e(LOG_TAG, "Ad failed to load: " + adError.getErrorMessage());
        loadAdsFacebook = false;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Acts only on the ad created by the latest bind. A callback for an older ad leaves the
        // row untouched.
        if (nativeAd != null && nativeAd == ad) {
            Log.i(LOG_TAG, "Ad loaded.");
            loadAdsFacebook = true;
            adsViewHolder.adsFacebookLayout.setVisibility(View.VISIBLE);
            adsViewHolder.adsZenvavioLayout.setVisibility(View.GONE);

            // The ad is rendered only once isAdLoaded confirms it is ready.
            if (nativeAd != null && nativeAd.isAdLoaded()) {
                int rowBackgroundColor = Color.WHITE;
                // The colours are opaque ARGB values. The link colour styles both the button
                // border and the button text.
                int titleTextColor = Color.argb(255, 78, 86, 101);
                int linkColor = Color.argb(255, 59, 89, 152);
                int descTextColor = Color.argb(255, 78, 86, 101);

                // Removing the old view first keeps repeated loads into the same row from stacking
                // ads.
                adsViewHolder.adsFacebookLayout.removeAllViews();
                adViewAttributes.setBackgroundColor(rowBackgroundColor);
                adViewAttributes.setTitleTextColor(titleTextColor);
                adViewAttributes.setDescriptionTextColor(descTextColor);
                adViewAttributes.setButtonBorderColor(linkColor);
                adViewAttributes.setButtonTextColor(linkColor);

                // The ad is rendered with the HEIGHT_120 template and the attributes above, then
                // inserted at the front of the container.
                View adView = NativeAdView.render(context, nativeAd, viewType, adViewAttributes);
                adsViewHolder.adsFacebookLayout.addView(adView, 0);
                // The container is made transparent, so the row background comes only from the
                // white background set on the rendered ad.
                adsViewHolder.adsFacebookLayout.setBackgroundColor(Color.TRANSPARENT);


            }

        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Clicks are only logged; the adapter takes no other action on them.
        Log.i(LOG_TAG, "Ad Clicked");
    }


}
