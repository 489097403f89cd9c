/*
 * Every network call of the app goes through one shared object: each method builds a Volley
 * request, gives it the shared retry policy and adds it to a single request queue. GET responses
 * are mapped onto model classes with Gson, or read field by field with org.json, and passed to a
 * per-method callback interface. On any Volley error the shared errorException shows a Toast or
 * writes a log, and every GET callback then receives null. POST methods send a JSON object as
 * UTF-8 bytes and pass back the raw response string on success, but never call their callback on
 * error.
 */
package zenvavio.com.belajarbahasa.utils;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.model.Answer;
import zenvavio.com.belajarbahasa.model.Article;
import zenvavio.com.belajarbahasa.model.ArticleCategory;
import zenvavio.com.belajarbahasa.model.Courses;
import zenvavio.com.belajarbahasa.model.Lesson;
import zenvavio.com.belajarbahasa.model.LessonDetail;
import zenvavio.com.belajarbahasa.model.Model;
import zenvavio.com.belajarbahasa.model.PostComment;
import zenvavio.com.belajarbahasa.model.Question;
import zenvavio.com.belajarbahasa.model.QuestionCategory;
import zenvavio.com.belajarbahasa.model.QuestionComment;
import zenvavio.com.belajarbahasa.socialmedia.twitter.Tweet;
import zenvavio.com.belajarbahasa.socialmedia.youtube.model.Items;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance holds the request queue, retry policy, Gson parser and context that every request
 * method uses. Callers reach it through getInstance and pass a callback, which receives the result
 * later on Volley's delivery thread; by default that is the main thread.
 */
public class Builder {

    /**
     * Kept from the first getInstance call and used for the Toasts in errorException and for the
     * string resources in the YouTube URLs.
     */
    private Context context;
    /**
     * One Volley queue for all requests, so requests from every caller share its network threads
     * and cache.
     */
    private RequestQueue queue;
    /**
     * Applied to every request: a 3000 ms timeout and zero retries. A request that gets no answer
     * within three seconds fails once with a timeout and is not sent again.
     */
    private RetryPolicy retryPolicy;
    /**
     * A Gson instance can be reused across calls, so one is built here and shared by every
     * response listener.
     */
    private Gson gson;

    /**
     * Holds the lazily created shared instance; it stays null until the first getInstance call.
     */
    private static Builder mInstance = null;

    /**
     * Returns the shared instance, creating it with the given context on the first call. On every
     * later call the argument is ignored, so the context kept is the one the first caller passed.
     */
    public static Builder getInstance(Context context){
        if (mInstance == null){
            mInstance = new Builder(context);
        }
        return mInstance;
    }

    /**
     * Private, so instances come only from getInstance; the retry policy, Gson and queue are built
     * here once and reused for the object's lifetime.
     */
    private Builder(Context context){
        // Timeout 3000 ms and max retries 0. With no retries, the backoff multiplier never gets a
        // chance to lengthen the timeout.
        retryPolicy = new DefaultRetryPolicy(3000,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        gson = new Gson();
        this.context = context;
        // Volley.newRequestQueue both creates and starts the queue, so requests added later are
        // dispatched without a separate start call.
        queue = Volley.newRequestQueue(context);
    }

    /**
     * Fetches the user at Const.USER_INFO_URL + uri and hands back only its "username" field. On a
     * network or HTTP error the callback receives null. If "username" is absent, the JSONException
     * is only printed and the callback is never called.
     */
    public void getUsername(final CallBackUserinfo callback,String uri){
        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                Const.USER_INFO_URL + uri,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        try {
                            String username = object.getString("username");
                            if (callback != null){
                                callback.onSucces(username);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorException(error);
                        if (callback != null){
                            callback.onSucces(null);
                        }
                    }
                }){
            // The GET requests send the headers built by the no-argument Utils.paramsHeader(),
            // while the POST methods use the variant that takes the caller's activity.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.paramsHeader();
            }
        };
        // Without this the request would use Volley's default policy; setting it here gives the
        // 3000 ms, no-retry behaviour that every method shares.
        objectRequest.setRetryPolicy(retryPolicy);
        queue.add(objectRequest);
    }

    /**
     * Fetches Const.COURSE_URL and hands back the courses list that Gson reads into
     * Model.embedded. On a network or HTTP error the callback receives null instead, after
     * errorException has shown or logged the error.
     */
    public void getListCourses(final CallBackCourses callback){
        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                Const.COURSE_URL,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        // The whole body is mapped onto Model, but only the one list this method
                        // needs is read from it; the other lists Model.embedded carries, such as
                        // lesson or article, are ignored here.
                        Model course = gson.fromJson(object.toString(), Model.class);
                        ArrayList<Courses> courses = course.embedded.courses;
                        if (callback != null){
                            callback.onSucces(courses);
                            // The size is logged only after the callback returns, and only when a
                            // callback was given.
                            Log.i("getListCourses",""+courses.size());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // errorException runs before the callback, so the Toast or log appears
                        // even when no callback was passed.
                        errorException(error);
                        if (callback != null){
                            // Callers tell failure apart from success by this null; the success
                            // path passes whatever list Gson built.
                            callback.onSucces(null);
                        }
                    }
                }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.paramsHeader();
            }
        };
        objectRequest.setRetryPolicy(retryPolicy);
        queue.add(objectRequest);
    }

    /**
     * Appends uri directly to Const.LESSON_URL, so any separator or query string must come from
     * the caller. Returns the embedded lesson list, or null after a request error.
     */
    public void getListLesson(final CallBackLesson callback, String uri){
        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                Const.LESSON_URL + uri,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        Model lesson = gson.fromJson(object.toString(),Model.class);
                        ArrayList<Lesson> lessons = lesson.embedded.lesson;
                        if (callback != null){
                            callback.onSucces(lessons);
                            Log.e("getListLesson",""+lessons.size());
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorException(error);
                        if (callback != null){
                            callback.onSucces(null);
                        }
                    }
                }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.paramsHeader();
            }
        };
        objectRequest.setRetryPolicy(retryPolicy);
        queue.add(objectRequest);
    }

    /**
     * Requests Const.LESSON_DETAIL_URL + id and maps the entire response onto LessonDetail rather
     * than reading an embedded list. The callback receives null after a request error.
     */
    public void getLessonDetail(final CallBackLessonDetail callback, String id){
        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                Const.LESSON_DETAIL_URL + id,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        LessonDetail lessonDetail = gson.fromJson(object.toString(), LessonDetail.class);
                        if (callback != null){
                            callback.onSucces(lessonDetail);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorException(error);
                        if (callback != null){
                            callback.onSucces(null);
                        }
                    }
                }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.paramsHeader();
            }
        };
        objectRequest.setRetryPolicy(retryPolicy);
        queue.add(objectRequest);
    }

    /**
     * Fetches Const.BLOG_URL and returns the embedded article list. getArticleDetail uses the same
     * base address, followed by "/" and an id, for a single article.
     */
    public void getListArticle(final CallBackArticles callback){
        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                Const.BLOG_URL,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        Model article = gson.fromJson(object.toString(),Model.class);
                        ArrayList<Article> articles = article.embedded.article;
                        if (callback != null){
                            callback.onSucces(articles);
                            Log.e("getListLesson",""+articles.size());
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorException(error);
                        if (callback != null){
                            callback.onSucces(null);
                        }
                    }
                }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.paramsHeader();
            }
        };
        objectRequest.setRetryPolicy(retryPolicy);
        queue.add(objectRequest);
    }

    /**
     * Lists the article categories from Const.POST_CATEGORY_URL, read from the embedded
     * articleCategory list; the callback receives null after a request error.
     */
    public void getArticleCategory(final CallBackArticleCategory callback){
        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                Const.POST_CATEGORY_URL,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        Model article = gson.fromJson(object.toString(),Model.class);
                        ArrayList<ArticleCategory> articleCategories = article.embedded.articleCategory;
                        if (callback != null){
                            callback.onSucces(articleCategories);
                            Log.e("getArticleCategory",""+articleCategories.size());
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorException(error);
                        if (callback != null){
                            callback.onSucces(null);
                        }
                    }
                }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.paramsHeader();
            }
        };
        objectRequest.setRetryPolicy(retryPolicy);
        queue.add(objectRequest);
    }

    /**
     * Requests one article at Const.BLOG_URL + "/" + articleId and passes back only its "content"
     * value as a string. If the body has no "content", getString throws, the stack trace is
     * printed and the callback is never called, so the caller receives neither the content nor
     * null.
     */
    public void getArticleDetail(final CallBackArticleDetail callback, String articleId){
        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                Const.BLOG_URL + "/" + articleId,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        try {
                            String content = object.getString("content");
                            if (callback != null){
                                callback.onSucces(content);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorException(error);
                        if (callback != null){
                            callback.onSucces(null);
                        }
                    }
                }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.paramsHeader();
            }
        };
        objectRequest.setRetryPolicy(retryPolicy);
        queue.add(objectRequest);
    }

    /**
     * Returns the embedded questionCategory list from Const.QUESTION_CATEGORY_URL, or null after a
     * request error.
     */
    public void getQuestionCategory(final CallBackQuestionCategory callback){
        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                Const.QUESTION_CATEGORY_URL,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        Model model = gson.fromJson(object.toString(), Model.class);
                        ArrayList<QuestionCategory> questionCategories = model.embedded.questionCategory;
                        if (callback != null){
                            callback.onSucces(questionCategories);
                            Log.e("getQuestionCategory",""+questionCategories.size());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorException(error);
                        if (callback != null){
                            callback.onSucces(null);
                        }
                    }
                }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.paramsHeader();
            }
        };
        objectRequest.setRetryPolicy(retryPolicy);
        queue.add(objectRequest);
    }

    /**
     * The uri is appended directly after "question" with no separator, so the caller must include
     * its own leading "/" or "?". For example, "?category_id=3" gives Const.QUESTION_URL +
     * "?category_id=3".
     */
    public void getListQuestion(final CallBackQuestion callback,String uri){
        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                Const.QUESTION_URL + uri,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        Model model = gson.fromJson(object.toString(),Model.class);
                        ArrayList<Question> questions = model.embedded.questions;
                        if (callback != null){
                            callback.onSucces(questions);
                            Log.e("getListQuestion",""+questions.size());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorException(error);
                        if (callback != null){
                            callback.onSucces(null);
                        }
                    }
                }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.paramsHeader();
            }
        };
        objectRequest.setRetryPolicy(retryPolicy);
        queue.add(objectRequest);
    }

    /**
     * uriAnswer is concatenated directly onto Const.ANSWER_URL. The embedded answers list is
     * passed on without the size logging that the question and course lists get; the callback
     * receives null after a request error.
     */
    public void getListAnswer(final CallBackAnswer callback,String uriAnswer){
        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                Const.ANSWER_URL + uriAnswer,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        Model model = gson.fromJson(object.toString(), Model.class);
                        ArrayList<Answer> answers = model.embedded.answers;
                        if (callback != null){
                            callback.onSucces(answers);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorException(error);
                        if (callback != null){
                            callback.onSucces(null);
                        }
                    }
                }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.paramsHeader();
            }
        };
        objectRequest.setRetryPolicy(retryPolicy);
        queue.add(objectRequest);
    }

    /**
     * Posts the given JSON object to Const.QUESTION_URL and passes back the raw response text. On
     * error only errorException runs and the callback is not called. The encoding exception is
     * declared because String.getBytes with a charset name can throw it, though every Java
     * platform must support UTF-8.
     */
    public void postQuestion(final CallBackPostQuestion callback, JSONObject modelComment, final FragmentActivity activity) throws UnsupportedEncodingException {
        // The body is serialised once, when this method runs, so changes made to modelComment
        // after the call do not reach the request.
        final byte[] modelParams = modelComment.toString().getBytes("utf-8");
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                Const.QUESTION_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String respone) {
                        if (callback != null){
                            callback.onSucces(respone);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorException(error);
                    }
                }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The headers here are built from the activity the caller passed in, not from the
                // no-argument variant the GET requests use.
                return Utils.paramsHeader(activity);
            }

            // Without this override Volley would build the body from getParams, which is empty by
            // default, and no JSON would be sent.
            @Override
            public byte[] getBody() throws AuthFailureError {
                return modelParams;
            }
        };
        stringRequest.setRetryPolicy(retryPolicy);
        queue.add(stringRequest);
    }

    /**
     * uriComment is used as the full request URL; no base address is prepended. typeComment selects
     * which embedded list is read. Any value other than "question_comment" or "answer_comment"
     * gives the callback an empty list rather than null.
     */
    public void getListComment(final CallBackQuestionComment callback,String uriComment,final String typeComment){
        // Logs the full comment URL before the request is queued, since the whole address comes
        // from the caller.
        Log.e("getListComment", uriComment);
        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                uriComment,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        Model model = gson.fromJson(object.toString(), Model.class);
                        // Starts as an empty list, so an unknown typeComment still gives the
                        // callback a list; a matching type replaces it with the list Gson read.
                        ArrayList<QuestionComment> questionComments = new ArrayList<>();
                        // typeComment must be non-null, since equals is called on it.
                        // "question_comment" selects the question comment list and
                        // "answer_comment" selects the answer comment list.
                        if (typeComment.equals("question_comment")){
                            questionComments = model.embedded.questionComments;
                        }else if (typeComment.equals("answer_comment")){
                            questionComments = model.embedded.answerComments;
                        }
                        if (callback != null){
                            callback.onSucces(questionComments);
                            Log.e("getListComment",""+questionComments.size());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorException(error);
                        if (callback != null){
                            callback.onSucces(null);
                        }
                    }
                }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.paramsHeader();
            }
        };
        objectRequest.setRetryPolicy(retryPolicy);
        queue.add(objectRequest);
    }

    /**
     * Appends articleId to Const.POSTS_COMMENTS with no separator and returns the embedded
     * postComments list, or null after a request error.
     */
    public void getListArticleComments(final CallBackArticleComments callback,String articleId){
        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                Const.POSTS_COMMENTS + articleId,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        Model model = gson.fromJson(object.toString(), Model.class);
                        ArrayList<PostComment> postComments = model.embedded.postComments;
                        if (callback != null){
                            callback.onSucces(postComments);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorException(error);
                        if (callback != null){
                            callback.onSucces(null);
                        }
                    }
                }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.paramsHeader();
            }
        };
        objectRequest.setRetryPolicy(retryPolicy);
        queue.add(objectRequest);
    }

    /**
     * Posts a comment object to Const.ADD_POST_COMMENTS. As in postQuestion, the body is fixed
     * when the method runs, the raw response string goes to the callback, and an error reaches
     * only errorException.
     */
    public void postArticleComment(final CallBackPostArticleComment callback, JSONObject modelComment, final FragmentActivity activity) throws UnsupportedEncodingException {
        final byte[] modelParams = modelComment.toString().getBytes("utf-8");
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                Const.ADD_POST_COMMENTS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String respone) {
                        if (callback != null){
                            callback.onSucces(respone);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // No callback runs on error, so the caller learns of a failure only
                        // through the Toast or log from errorException.
                        errorException(error);
                    }
                }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.paramsHeader(activity);
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return modelParams;
            }
        };
        stringRequest.setRetryPolicy(retryPolicy);
        queue.add(stringRequest);
    }

    /**
     * Follows the same POST flow as postQuestion, but the target URL comes whole from the caller,
     * so this one method can post to any answer or comment address it is given.
     */
    public void postAnswerOrComment(final CallBackAnswerOrComment callBack, String uri, JSONObject modelComment, final FragmentActivity activity) throws UnsupportedEncodingException {
        final byte[] modelParams = modelComment.toString().getBytes("utf-8");

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                uri,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String respone) {
                        if (callBack != null){
                            callBack.onSucces(respone);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorException(error);
                    }
                }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.paramsHeader(activity);
            }
            @Override
            public byte[] getBody() throws AuthFailureError {
                return modelParams;
            }
        };
        stringRequest.setRetryPolicy(retryPolicy);
        queue.add(stringRequest);
    }

    /**
     * Posts a vote body to a caller-supplied URL. The raw response string is passed on when the
     * request succeeds; failures go only through errorException.
     */
    public void postVotes(final CallBackVotes callback, String url, JSONObject modelComment, final FragmentActivity activity) throws UnsupportedEncodingException {
        final byte[] modelParams = modelComment.toString().getBytes("utf-8");
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String respone) {
                        if (callback != null){
                            callback.onSucces(respone);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorException(error);
                    }
                }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.paramsHeader(activity);
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return modelParams;
            }
        };
        stringRequest.setRetryPolicy(retryPolicy);
        queue.add(stringRequest);
    }

    /**
     * Lists the videos of the YouTube channel named in the youtube_channel string resource. The
     * channelId and key parameters are joined to PLAYLIST_VIDEO_URL with "&", so that base URL
     * must already contain a "?" and at least one parameter for the query to be well formed.
     */
    public void getPlaylistVideo(final CallBackPlaylistVideo callback){
        // The logged URL leaves out the key parameter that the real request adds.
        Log.e("URLL", Const.PLAYLIST_VIDEO_URL + "&channelId=" + context.getString(R.string.youtube_channel));
        // This request overrides no headers, so it is sent with Volley's default empty header map
        // rather than Utils.paramsHeader().
        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                Const.PLAYLIST_VIDEO_URL + "&channelId=" + context.getString(R.string.youtube_channel) + "&key=" + context.getString(R.string.google_server_key),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        try {
                            ArrayList<Items> itemsList = new ArrayList<>();
                            // "items" must be present. If it is missing, getJSONArray throws, the
                            // trace is printed and the callback is never called; an empty array
                            // gives the callback an empty list.
                            JSONArray objectJSONArray = object.getJSONArray("items");
                            for(int i=0; i < objectJSONArray.length(); i++){
                                JSONObject objectJSONObject = objectJSONArray.getJSONObject(i);
                                // Each element is converted on its own with Gson and added in
                                // array order, so index i of the list matches index i of "items".
                                Items items = gson.fromJson(objectJSONObject.toString(), Items.class);
                                itemsList.add(items);
                            }
                            if (callback != null){
                                callback.onSucces(itemsList);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorException(error);
                        if (callback != null){
                            callback.onSucces(null);
                        }
                    }
                });
        objectRequest.setRetryPolicy(retryPolicy);
        queue.add(objectRequest);
    }

    /**
     * Asks for the playlist named by playListId and returns only pageInfo.totalResults, as text.
     * For example, a count of 12 arrives as "12", because org.json's getString converts a number
     * to its string form.
     */
    public void getTotalVideoPlaylist(final CallBackTotalVideoPlaylist callback,String playListId){
        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                Const.TOTAL_PLAYLIST_VIDEO_URL + "&playlistId=" + playListId + "&key=" + context.getString(R.string.google_server_key),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        try {
                            // If either "pageInfo" or "totalResults" is missing, the JSON call
                            // throws, the trace is printed and the callback is not called.
                            JSONObject jsonObject = object.getJSONObject("pageInfo");
                            String totalResult = jsonObject.getString("totalResults");
                            if (callback != null){
                                callback.onSucces(totalResult);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorException(error);
                        if (callback != null){
                            callback.onSucces(null);
                        }
                    }
                }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.paramsHeader();
            }
        };
        objectRequest.setRetryPolicy(retryPolicy);
        queue.add(objectRequest);
    }

    /**
     * Lists the latest tweets of the account with the given screen name. On error the callback
     * receives null.
     */
    public void getTweets(final CallBackTweets callback, String screenName){
        // The constructor without a method argument sends a GET, and the response must be a
        // top-level JSON array rather than an object.
        JsonArrayRequest arrayRequest = new JsonArrayRequest(
                Const.TWEETS_URL + screenName,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray array) {
                        // The TypeToken passes the element type ArrayList<Tweet> to Gson at
                        // runtime, which a plain class literal cannot do because generic types are
                        // erased.
                        ArrayList<Tweet> tweets = gson.fromJson(array.toString(), new TypeToken<ArrayList<Tweet>>(){}.getType());
                        if (callback != null){
                            callback.onSucces(tweets);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorException(error);
                        if (callback != null){
                            callback.onSucces(null);
                        }
                    }
                }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.paramsHeader();
            }
        };
        arrayRequest.setRetryPolicy(retryPolicy);
        queue.add(arrayRequest);
    }

    /**
     * Turns a Volley error into feedback for the user. A lost connection and a timeout each show
     * their own Toast and write a log line; an HTTP 401 shows the must-login Toast without
     * logging; any other error is only logged. Every error listener in this class calls it.
     */
    public void errorException(VolleyError error){
        String LOG_TAG = "ErrorException";
        // The class name appears in error.toString(), so a text such as
        // "com.android.volley.NoConnectionError: ..." matches here. Newlines are removed first
        // because "." in the pattern does not match a line break, and a multi-line message would
        // otherwise fail the full match.
        Boolean NoConnectionError = error.toString().replace("\n", "").matches(".*(NoConnectionError).*");
        Boolean TimeoutError = error.toString().replace("\n", "").matches(".*(TimeoutError).*");
        // The checks run in this order, so an error whose text matches both names is treated as a
        // lost connection.
        if (NoConnectionError) {
            Log.e(LOG_TAG, "NoConnectionError");
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
        } else if (TimeoutError) {
            Log.e(LOG_TAG, "TimeoutError ");
            Toast.makeText(context, R.string.RTO, Toast.LENGTH_LONG).show();
        } else if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            Toast.makeText(context,R.string.must_login,Toast.LENGTH_LONG).show();
        } else {
            // All remaining errors, including HTTP statuses other than 401, are only written to
            // the log, with no Toast.
            Log.e(LOG_TAG, "" + error);
        }
    }

    /**
     * Receives the username, or null after a request error; it is not called when the response
     * lacks "username".
     */
    public interface CallBackUserinfo {
        void onSucces(String result);
    }

    /**
     * Receives the embedded course list, or null after a request error.
     */
    public interface CallBackCourses{
        void onSucces(ArrayList<Courses> result);
    }

    public interface CallBackLesson{
        void onSucces(ArrayList<Lesson> result);
    }

    /**
     * Receives the LessonDetail mapped from the whole response, or null after a request error.
     */
    public interface CallBackLessonDetail{
        void onSucces(LessonDetail result);
    }

    public interface CallBackArticles{
        void onSucces(ArrayList<Article> result);
    }

    public interface CallBackArticleCategory{
        void onSucces(ArrayList<ArticleCategory> result);
    }

    /**
     * Receives the article's "content" string, or null after a request error.
     */
    public interface CallBackArticleDetail{
        void onSucces(String result);
    }

    public interface CallBackQuestionCategory{
        void onSucces(ArrayList<QuestionCategory> result);
    }

    public interface CallBackQuestion{
        void onSucces(ArrayList<Question> result);
    }

    public interface CallBackQuestionComment{
        void onSucces(ArrayList<QuestionComment> result);
    }

    public interface CallBackAnswer{
        void onSucces(ArrayList<Answer> result);
    }

    /**
     * Receives the raw POST response text; it is not called at all when the request fails.
     */
    public interface CallBackPostQuestion {
        void onSucces(String result);
    }

    public interface CallBackArticleComments{
        void onSucces(ArrayList<PostComment> result);
    }

    public interface CallBackPostArticleComment {
        void onSucces(String result);
    }

    public interface CallBackAnswerOrComment {
        void onSucces(String result);
    }

    /**
     * Receives the vote response text only when the request succeeds.
     */
    public interface CallBackVotes {
        void onSucces(String result);
    }

    /**
     * Receives one Items object for each element of the response's "items" array, or null after a
     * request error.
     */
    public interface CallBackPlaylistVideo{
        void onSucces(ArrayList<Items> result);
    }

    /**
     * Receives totalResults as a string, or null after a request error.
     */
    public interface CallBackTotalVideoPlaylist{
        void onSucces(String result);
    }

    /**
     * Receives the tweets parsed from the response array, or null after a request error.
     */
    public interface CallBackTweets{
        void onSucces(ArrayList<Tweet> result);
    }
}
