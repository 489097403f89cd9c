/*
 * ArrayAdapter that renders one row per Tweet. Rows come from the list passed to the constructor,
 * and a recycled row view is reused when one is offered. Each row gets the name, @handle, date,
 * HTML-rendered message, formatted retweet count and profile image. Picasso loads the attached
 * photo only when the tweet has an image URL. Share and open buttons each build the tweet's
 * twitter.com status link.
 */
package zenvavio.com.belajarbahasa.socialmedia.twitter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.utils.Utils;
import zenvavio.com.belajarbahasa.utils.WebHelper;

public class TweetAdapter extends ArrayAdapter<Tweet> {

    private ArrayList<Tweet> tweets;
    private Context context;

    /**
     * The row layout given to super is the same one getView inflates. The list is kept in a field,
     * and getView reads from that field.
     */
    public TweetAdapter(Context contexto, ArrayList<Tweet> colecao) {
        super(contexto, R.layout.fragment_tweets_row, colecao);
        this.context = contexto;
        this.tweets = colecao;
    }

    @Override
    public View getView(int posicao, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // Inflates only when no recycled row exists. Passing parent with attachToRoot false
        // applies the row's layout params without adding the view to the parent.
        if (rowView == null) {
            rowView = LayoutInflater.from(this.context).inflate(R.layout.fragment_tweets_row, parent, false);
        }

        // A null entry skips all binding and returns the row as it is, so a recycled row keeps its
        // earlier content.
        final Tweet tweet = tweets.get(posicao);
        if (tweet != null) {
            TextView name = (TextView) rowView.findViewById(R.id.textview_title_question);
            final TextView username = (TextView) rowView.findViewById(R.id.username);
            final ImageView imagem = (ImageView) rowView.findViewById(R.id.imageview_profile);
            final ImageView photo = (ImageView) rowView.findViewById(R.id.photo);
            TextView message = (TextView) rowView.findViewById(R.id.message);
            TextView retweetCount = (TextView) rowView.findViewById(R.id.retweet_count);
            TextView date = (TextView) rowView.findViewById(R.id.textview_date);

            name.setText(tweet.getname());
            // The @ is prefixed here, so a handle that already starts with @ would show two.
            username.setText("@" + tweet.getusername());
            date.setText(tweet.getData());
            // Html.fromHtml turns markup in the message into styled text, so tags and entities
            // render instead of appearing raw.
            message.setText(Html.fromHtml(tweet.getmessage()));

            // Set tweet text size from WebHelper
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, WebHelper.getTextViewFontSize(context));
            retweetCount.setText(Utils.formatValue(tweet.getRetweetCount()));
            // Picasso loads asynchronously into the view. The profile image is requested for every
            // tweet, while the photo below is requested only when a URL exists.
            Picasso.with(context).load(tweet.geturlProfileImage()).into(imagem);
            // Both branches matter because rows are recycled. The else branch clears and hides the
            // photo, so an earlier tweet's image does not stay on a tweet without one.
            if (tweet.getImageUrl() != null) {
                photo.setVisibility(View.VISIBLE);
                Picasso.with(context).load(tweet.getImageUrl()).into(photo);
            } else {
                photo.setImageDrawable(null);
                photo.setVisibility(View.GONE);
            }


            // Listeners are set again on every bind, so each closure captures the final tweet
            // currently shown in this row.
            rowView.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    String link = "http://twitter.com/" + tweet.getusername() + "/status/" + tweet.getTweetId();
                    sendIntent.putExtra(Intent.EXTRA_TEXT, link);
                    // The subject is the handle followed directly by the share string resource,
                    // with no separator added.
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, tweet.getusername() + context.getResources().getString(R.string.share));
                    sendIntent.setType("text/plain");
                    // createChooser asks the user to pick a target app each time rather than using
                    // a default.
                    context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.share)));
                }
            });

            rowView.findViewById(R.id.open).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the same link as the share action. ACTION_VIEW passes it to whichever
                    // app handles the URL, such as a browser.
                    String link = "http://twitter.com/" + tweet.getusername() + "/status/" + tweet.getTweetId();
                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(link));
                    context.startActivity(intent);
                }
            });
        }
        return rowView;
    }
}
