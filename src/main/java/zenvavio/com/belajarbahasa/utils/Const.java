/*
 * Collects the app's shared strings: keys prefixed with the package name, the bare VIEW and EDIT
 * values, endpoint URLs built from base addresses that a system property can replace, and JSON
 * field names. The URLs are computed once during static initialization, in declaration order, so
 * each base address must be declared above the URLs that use it. URLs ending in "/" or "=" are
 * incomplete until the caller appends an id or a query value.
 */
package zenvavio.com.belajarbahasa.utils;

public class Const {
    /**
     * Each key carries the package name as a prefix, so it cannot match a plain key such as ID
     * below. The TYPE key, for example, is "zenvavio.com.belajarbahasa.TYPE".
     */
    public static final String LIST_ARTICLES = "zenvavio.com.belajarbahasa.LIST_ARTICLES";
    public static final String ID_ARTICLE = "zenvavio.com.belajarbahasa.ID_ARTICLE";
    public static final String TYPE = "zenvavio.com.belajarbahasa.TYPE";
    /**
     * VIEW and EDIT have no prefix, unlike the keys around them. They are plain values, so
     * comparisons against them are exact string matches.
     */
    public static final String VIEW = "VIEW";
    public static final String EDIT = "EDIT";
    public static final String ID_CATEGORIES = "zenvavio.com.belajarbahasa.ID_CATEGORIES";
    public static final String DATA = "zenvavio.com.belajarbahasa.DATA";
    public static final String ANSWER = "zenvavio.com.belajarbahasa.ANSWER";
    public static final String PLAYLISTID = "zenvavio.com.belajarbahasa.PLAYLISTID";
    public static final String PLAYLIST_TITLE = "zenvavio.com.belajarbahasa.PLAYLIST_TITLE";
    public static final String POSITION = "zenvavio.com.belajarbahasa.POSITION";
    public static final String LISTLESSON = "zenvavio.com.belajarbahasa.LISTLESSON";
    public static final String ANSWER_QUESTION = "zenvavio.com.belajarbahasa.ANSWER_QUESTION";

    public static final String QUESTION = "zenvavio.com.belajarbahasa.QUESTION";
    public static final String FROM = "zenvavio.com.belajarbahasa.FROM";

    /**
     * APPLICATION_MODE has the same text as VIEW, so APPLICATION_MODE.equals(VIEW) is true and a
     * check against EDIT is false.
     */
    public static final String APPLICATION_MODE = "VIEW";
    public static final String ID = "ID";

    // SERVER
    /**
     * Each server's base address can be set by a Java system property (belajarbahasa.server,
     * belajarbahasa.translate, belajarbahasa.youtube, belajarbahasa.twitter), read once when this
     * class loads; without it the address below is used.
     */
    private static String address(String server, String defaultAddress) {
        // Only a property that is absent falls back to the default. A property set to an empty
        // string is returned as it is, which makes every URL built on it a bare suffix such as
        // "course".
        return System.getProperty("belajarbahasa." + server, defaultAddress);
    }

    private static final String SERVER_BASE_URL = address("server", "https://api.lingo-school.example/");
    public static final String ADD_POST_COMMENTS = SERVER_BASE_URL + "post_comment";
    /**
     * The URL ends in "=", so the caller appends the post id. Appending "12" gives the base plus
     * "post_comment?post_id=12".
     */
    public static final String POSTS_COMMENTS = SERVER_BASE_URL + "post_comment?post_id=";
    public static final String OAUTH_URL = SERVER_BASE_URL + "oauth/resource";
    /**
     * The URL ends in "/", so the user id is appended as a path segment. The same holds for
     * LESSON_DETAIL_URL further down.
     */
    public static final String USER_INFO_URL = SERVER_BASE_URL + "user/";
    public static final String USER_INFO_GOOGLE_ID_URL = SERVER_BASE_URL + "user?google_id=";
    public static final String COURSE_URL = SERVER_BASE_URL + "course";
    /**
     * The course id is appended after "course_id=". With no id appended, the request goes out with
     * an empty value.
     */
    public static final String LESSON_URL = SERVER_BASE_URL + "lesson?course_id=";
    public static final String LESSON_DETAIL_URL = SERVER_BASE_URL + "lesson/";
    public static final String BLOG_URL = SERVER_BASE_URL + "post";
    public static final String POST_CATEGORY_URL = SERVER_BASE_URL + "post_category";
    public static final String QUESTION_CATEGORY_URL = SERVER_BASE_URL + "question_category";
    public static final String QUESTION_URL = SERVER_BASE_URL + "question";
    public static final String QUESTION_COMMENT_URL = SERVER_BASE_URL + "question_comment";
    public static final String ANSWER_URL = SERVER_BASE_URL + "answer";
    public static final String ANSWER_COMMENT_URL = SERVER_BASE_URL + "answer_comment";
    /**
     * There are four vote endpoints with fixed paths and no "/" or "=" at the end. They take
     * nothing appended, so any id has to travel another way.
     */
    public static final String UP_VOTES_QUESTION_URL = SERVER_BASE_URL + "upvoteQuestion";
    public static final String DOWN_VOTES_QUESTION_URL = SERVER_BASE_URL + "downvoteQuestion";
    public static final String UP_VOTES_ANSWER_URL = SERVER_BASE_URL + "upvoteAnswer";
    public static final String DOWN_VOTES_ANSWER_URL = SERVER_BASE_URL + "downvoteAnswer";
    private static final String YOUTUBE_BASE_URL = address("youtube", "https://www.googleapis.com/youtube/v3/");
    /**
     * The query already has "?part=snippet", so any further parameters must be joined with "&" and
     * not "?".
     */
    public static final String PLAYLIST_VIDEO_URL = YOUTUBE_BASE_URL + "playlists?part=snippet";
    /**
     * maxResults=50 is the most items the YouTube Data API returns in one page, so playlists with
     * more items come back over several pages.
     */
    public static final String TOTAL_PLAYLIST_VIDEO_URL = YOUTUBE_BASE_URL + "playlistItems?part=snippet&maxResults=50";
    /**
     * The base is passed inline rather than kept in a field. Because the default ends in "/", the
     * result is the base followed by "translate2".
     */
    public static final String TRANSLATE_URL = address("translate", "http://translate-host.example:8000/") + "translate2";
    /**
     * The account's screen name is appended, e.g. TWEETS_URL + "belajarbahasa".
     */
    public static final String TWEETS_URL = address("twitter", "https://api.twitter.com/") + "1.1/statuses/user_timeline.json?screen_name=";


    //Translate
    public static final String result = "result";
    /**
     * Each constant's text equals its identifier; status, for example, is "status". Renaming a
     * JSON field therefore means changing the string, not the identifier.
     */
    public static final String status = "status";
    public static final String terms = "terms";
    public static final String success = "success";
    public static final String failed = "failed";
    public static final String source = "source";

    // SERVER RESPONSE
    public static final String _embedded = "_embedded";
    public static final String id = "id";
    public static final String content = "content";
    public static final String comment = "comment";
    public static final String rendered = "rendered";
    public static final String post = "post";
    public static final String post_comment = "post_comment";
    public static final String user = "user";
    public static final String description = "description";
    public static final String upvotes = "upvotes";
    public static final String downvotes = "downvotes";
    /**
     * upvotes, downvotes and netvotes are separate fields. Nothing here computes netvotes from the
     * other two.
     */
    public static final String netvotes = "netvotes";

    public static final String parent_id = "parent_id";
    public static final String featured_image = "featured_image";
    public static final String is_featured_course = "is_featured_course";
    public static final String is_allowed_comment = "is_allowed_comment";
    public static final String is_certificated_course = "is_certificated_course";
    public static final String page_count = "page_count";
    public static final String title = "title";
    public static final String indonesian_title = "indonesian_title";
    public static final String username = "username";
    public static final String avatar = "avatar";
    public static final String country_code = "country_code";
    public static final String price = "price";
    public static final String created = "created";
    public static final String modified = "modified";
    public static final String course_duration = "course_duration";
    public static final String course_category = "course_category";
    public static final String category = "category";
    /**
     * lesson_order, lesson and course_id belong to lesson data, and course_id is also the query
     * key in LESSON_URL.
     */
    public static final String lesson_order = "lesson_order";
    public static final String lesson = "lesson";
    public static final String course_id = "course_id";
    public static final String course = "course";
    public static final String slug = "slug";

    public static final String excerpt = "excerpt";
    public static final String post_id = "post_id";
    public static final String post_category = "post_category";
    public static final String name = "name";
    public static final String category_id = "category_id";
    public static final String status_id = "status_id";
    public static final String question_category = "question_category";
    public static final String question_count = "question_count";
    public static final String question = "question";
    public static final String views = "views";
    /**
     * The spacing before "question_comment" has no effect; the value matches
     * QUESTION_COMMENT_URL's path suffix.
     */
    public static final String question_comment ="question_comment";


    public static final String ask_question = "ask_question";
    public static final String answer = "answer";
    public static final String answer_comment = "answer_comment";
    public static final String count = "count";
    public static final String answer_question = "answer_question";
    public static final String comment_count = "comment_count";
    public static final String created_user_id = "created_user_id";
    public static final String answer_id = "answer_id";
    /**
     * answer_id and question_id are the keys that link comments and answers back to their parent
     * records.
     */
    public static final String question_id = "question_id";
    public static final String author = "author";
    public static final String author_avatar_urls = "author_avatar_urls";
    public static final String author_name = "author_name";
    /**
     * youtube_url holds a video link. PLAYLIST_VIDEO_URL and TOTAL_PLAYLIST_VIDEO_URL fetch
     * playlists instead, so the two are separate paths.
     */
    public static final String youtube_url = "youtube_url";




}
