/*
 * Holds fixed JSON texts that use the key names declared in Const. List texts wrap an array under
 * _embedded and then a resource key, while detail texts are flat objects. Every value, numbers
 * included, is written as a JSON string, so a reader that wants an int must parse it. Each text is
 * joined from literals with "\n" breaks, which a JSON parser treats as whitespace.
 */
package zenvavio.com.belajarbahasa.utils;

public class Dummy {

    /**
     * This object has only a username key. Looking up avatar, country_code or any other user field
     * in it finds nothing, so a reader that needs those must handle their absence.
     */
    public static String USERINFOJSON = "{\n" +
            "  \"username\": \"demo_learner\"\n" +
            "}";

    /**
     * The path to the items is _embedded, then course, then an array of two objects. The item at
     * index 1 has title "Bahasa Indonesia" and country_code "ID". course_duration is the string
     * "2", not the number 2, so arithmetic on it needs a parse first.
     */
    public static String COURSEJSON = "{\n" +
            "  \"_embedded\": {\n" +
            "    \"course\": [\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"title\": \"English\",\n" +
            "        \"description\": \"description\",\n" +
            "        \"course_duration\": \"2\",\n" +
            "        \"indonesian_title\": \"Bahasa inggris\",\n" +
            "        \"country_code\": \"GB\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"2\",\n" +
            "        \"title\": \"Bahasa Indonesia\",\n" +
            "        \"description\": \"description\",\n" +
            "        \"course_duration\": \"2\",\n" +
            "        \"indonesian_title\": \"Bahasa Indonesia\",\n" +
            "        \"country_code\": \"ID\"\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "}";

    /**
     * This text has the same layout as COURSEJSON, but the array key is lesson. Its items reuse
     * course_duration, indonesian_title and country_code, and they have no lesson_order or
     * course_id, so lookups for those keys in these items find nothing. The two ids are "1" and
     * "2".
     */
    public static String LESSONJSON = "{\n" +
            "  \"_embedded\": {\n" +
            "    \"lesson\": [\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"title\": \"Learning English level 1\",\n" +
            "        \"description\": \"description\",\n" +
            "        \"course_duration\": \"2\",\n" +
            "        \"indonesian_title\": \"Belajar Bahasa Inggris tingkat 1\",\n" +
            "        \"country_code\": \"GB\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"2\",\n" +
            "        \"title\": \"Learning English level 2\",\n" +
            "        \"description\": \"description\",\n" +
            "        \"course_duration\": \"2\",\n" +
            "        \"indonesian_title\": \"Belajar Bahasa Inggris tingkat 2\",\n" +
            "        \"country_code\": \"ID\"\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "}";


    /**
     * A flat object with no _embedded wrapper, read directly by key. content is an HTML fragment
     * of five identical <li> items, each followed by <br><br>, with <b> marking words. It has to
     * go through an HTML renderer; shown as plain text, the tags appear literally. The inner
     * quotes are escaped so the Java literal stays valid JSON.
     */
    public static String LESSONDETAILJSON = "{\n" +
            "  \"id\": \"1\",\n" +
            "  \"title\": \"Learning English level 1\",\n" +
            "  \"content\": \"<li>Last year, <b>my father</b> and <b>I</b> bought and roasted some <b>chickens</b> here. (Tahun lalu, ayah dan saya membeli dan memanggang beberapa ayam disini.)</li><br><br>" +
            "<li>Last year, <b>my father</b> and <b>I</b> bought and roasted some <b>chickens</b> here. (Tahun lalu, ayah dan saya membeli dan memanggang beberapa ayam disini.)</li><br><br>" +
            "<li>Last year, <b>my father</b> and <b>I</b> bought and roasted some <b>chickens</b> here. (Tahun lalu, ayah dan saya membeli dan memanggang beberapa ayam disini.)</li><br><br>" +
            "<li>Last year, <b>my father</b> and <b>I</b> bought and roasted some <b>chickens</b> here. (Tahun lalu, ayah dan saya membeli dan memanggang beberapa ayam disini.)</li><br><br>" +
            "<li>Last year, <b>my father</b> and <b>I</b> bought and roasted some <b>chickens</b> here. (Tahun lalu, ayah dan saya membeli dan memanggang beberapa ayam disini.)</li><br><br>\",\n" +
            "  \"youtube_url\": \"https://www.youtube.com/embed/E5DNp3jq37Q\",\n" +
            "  \"indonesian_title\": \"Belajar Bahasa Inggris tingkat 1\",\n" +
            "  \"country_code\": \"GB\"\n" +
            "}";

    /**
     * The items sit under _embedded and then post. Their category_id values, "1" and "2", match
     * the two ids in ARTICLECATEGORYJSON. comment_count holds "3" and "10" as strings, so a string
     * sort puts "10" before "3", while a sort after Integer.parseInt gives 3 then 10. created uses
     * a day-month-year pattern with dashes, unlike the year-first pattern with a time in
     * QUESTION_JSON.
     */
    public static String ARTICLESJSON = "{\n" +
            "  \"_embedded\": {\n" +
            "    \"post\": [\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"category_id\": \"1\",\n" +
            "        \"title\": \"Learning English Noun\",\n" +
            "        \"created_user_id\": \"341\",\n" +
            "        \"created\": \"12-10-2016\",\n" +
            "        \"comment_count\": \"3\",\n" +
            "        \"youtube_url\": \"https://www.youtube.com/embed/E5DNp3jq37Q\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"category_id\": \"2\",\n" +
            "        \"title\": \"Learning English adverb\",\n" +
            "        \"created_user_id\": \"341\",\n" +
            "        \"created\": \"12-10-2016\",\n" +
            "        \"comment_count\": \"10\",\n" +
            "        \"youtube_url\": \"https://www.youtube.com/embed/E5DNp3jq37Q\"\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "}";

    /**
     * The object's only key is content, so lookups for id, title or youtube_url find nothing here.
     * content is HTML with five blocks, each opening with a <strong> heading and ending in
     * <br><br>. The closing "\"\n" ends the string value before the final brace.
     */
    public static String ARTICLEDETAIL = "{\n" +
            "  \"content\": \"1. <strong>Baca.</strong> Sebagian besar kosa kata bahasa Inggris dipelajari berdasarkan konteksnya. Semakin banyak kata yang Anda pelajari, semakin baik pula pemahaman kosa kaa yang Anda miliki. Ketika Anda membaca, perhatikan dengan seksama kata-kata yang tidak Anda ketahui artiya. Pertama, cari tahu artinya melalui konteks. Kemudian lihat kepada arti kata itu sendiri. " +
            "Baca dan dengarkan materi yang menantang sehingga Anda dapat memahami banyak kosa kata baru.</p><br><br>" +
            "21. <strong>Baca.</strong> Sebagian besar kosa kata bahasa Inggris dipelajari berdasarkan konteksnya. Semakin banyak kata yang Anda pelajari, semakin baik pula pemahaman kosa kaa yang Anda miliki. Ketika Anda membaca, perhatikan dengan seksama kata-kata yang tidak Anda ketahui artiya. Pertama, cari tahu artinya melalui konteks. Kemudian lihat kepada arti kata itu sendiri. " +
            "Baca dan dengarkan materi yang menantang sehingga Anda dapat memahami banyak kosa kata baru.</p><br><br>" +
            "31. <strong>Baca.</strong> Sebagian besar kosa kata bahasa Inggris dipelajari berdasarkan konteksnya. Semakin banyak kata yang Anda pelajari, semakin baik pula pemahaman kosa kaa yang Anda miliki. Ketika Anda membaca, perhatikan dengan seksama kata-kata yang tidak Anda ketahui artiya. Pertama, cari tahu artinya melalui konteks. Kemudian lihat kepada arti kata itu sendiri. " +
            "Baca dan dengarkan materi yang menantang sehingga Anda dapat memahami banyak kosa kata baru.</p><br><br>" +
            "41. <strong>Baca.</strong> Sebagian besar kosa kata bahasa Inggris dipelajari berdasarkan konteksnya. Semakin banyak kata yang Anda pelajari, semakin baik pula pemahaman kosa kaa yang Anda miliki. Ketika Anda membaca, perhatikan dengan seksama kata-kata yang tidak Anda ketahui artiya. Pertama, cari tahu artinya melalui konteks. Kemudian lihat kepada arti kata itu sendiri. " +
            "Baca dan dengarkan materi yang menantang sehingga Anda dapat memahami banyak kosa kata baru.</p><br><br>" +
            "51. <strong>Baca.</strong> Sebagian besar kosa kata bahasa Inggris dipelajari berdasarkan konteksnya. Semakin banyak kata yang Anda pelajari, semakin baik pula pemahaman kosa kaa yang Anda miliki. Ketika Anda membaca, perhatikan dengan seksama kata-kata yang tidak Anda ketahui artiya. Pertama, cari tahu artinya melalui konteks. Kemudian lihat kepada arti kata itu sendiri. " +
            "Baca dan dengarkan materi yang menantang sehingga Anda dapat memahami banyak kosa kata baru.</p><br><br>" +
            "\"\n" +
            "}";

    /**
     * The items sit under _embedded and then post_category, and each has id, title and
     * description. The line holding only spaces and "\n" inside the first item is whitespace to a
     * JSON parser and changes nothing. The two ids, "1" and "2", are the category_id values used
     * in ARTICLESJSON.
     */
    public static String ARTICLECATEGORYJSON = "{\n" +
            "  \"_embedded\": {\n" +
            "    \"post_category\": [\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"title\": \"Noun\",\n" +
            "        \"description\": \"Writing is a skill that is required in many contexts throughout life\"\n" +
            "    \n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"2\",\n" +
            "        \"title\": \"Adverb\",\n" +
            "        \"description\": \"Practical English Usage is a standard reference book aimed at foreign learners of English and their teachers written\"\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "}";

    /**
     * The items sit under _embedded and then question_category. question_count is a string, so
     * adding the two counts after parseInt gives 4 + 3 = 7, while joining the raw strings gives
     * "43". There are only id, title and question_count, with no description.
     */
    public static String QUESTION_CATEGORY_JSON = "{\n" +
            "  \"_embedded\": {\n" +
            "    \"question_category\": [\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"title\": \"English\",\n" +
            "        \"question_count\": \"4\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"2\",\n" +
            "        \"title\": \"Bahasa Indonesia\",\n" +
            "        \"question_count\": \"3\"\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "}";

    /**
     * Four items sit under _embedded and then question, each carrying the full set of question
     * fields from Const. upvotes, downvotes and netvotes are all "0", and every comment_count is
     * "4". created and modified use a year-first date followed by a time, so a parser built for
     * the day-first pattern in ARTICLESJSON cannot read them, and the reverse is also true. All
     * four items share category_id "2" and status_id "4".
     */
    public static String QUESTION_JSON = "{\n" +
            "  \"_embedded\": {\n" +
            "    \"question\": [\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"category_id\": \"2\",\n" +
            "        \"status_id\": \"4\",\n" +
            "        \"title\": \"Bagaimana cara berpidato dalam bahasa Inggris atau bahasa lainnya yang bagus dan tepat?\",\n" +
            "        \"content\": \"My friends, bantuin aku dong. Aku mau belajar biar berpidato yang bagus. Aku mau belajar nih. Aku mau berpidato dengan bagus. Kalau orang berpidato yang bagus itu bagaimana yang. Cara berkatanya harus bagaimana yah?\",\n" +
            "        \"upvotes\": \"0\",\n" +
            "        \"downvotes\": \"0\",\n" +
            "        \"netvotes\": \"0\",\n" +
            "        \"created\": \"2016-02-20 10:10:10\",\n" +
            "        \"modified\": \"2016-02-20 10:10:10\",\n" +
            "        \"created_user_id\": \"341\",\n" +
            "        \"comment_count\": \"4\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"2\",\n" +
            "        \"category_id\": \"2\",\n" +
            "        \"status_id\": \"4\",\n" +
            "        \"title\": \"Bagaimana cara belajar bahasa inggris yang cepat dan tepat ?\",\n" +
            "        \"content\": \"saya bisa bahasa inggris tapi tidak begitu lancar dan saya ingin lebih dalam lagi untuk belajar bahasa inggris.\",\n" +
            "        \"upvotes\": \"0\",\n" +
            "        \"downvotes\": \"0\",\n" +
            "        \"netvotes\": \"0\",\n" +
            "        \"created\": \"2016-02-21 10:10:10\",\n" +
            "        \"modified\": \"2016-02-21 10:10:10\",\n" +
            "        \"created_user_id\": \"341\",\n" +
            "        \"comment_count\": \"4\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"3\",\n" +
            "        \"category_id\": \"2\",\n" +
            "        \"status_id\": \"4\",\n" +
            "        \"title\": \"Skala 1 - 10, seberapa pandaikah kamu dalam berbicara memakai bahasa Inggris...?\",\n" +
            "        \"content\": \"1, sangat tidak pandai. 10, sangat pandai. \",\n" +
            "        \"upvotes\": \"0\",\n" +
            "        \"downvotes\": \"0\",\n" +
            "        \"netvotes\": \"0\",\n" +
            "        \"created\": \"2016-02-21 10:10:10\",\n" +
            "        \"modified\": \"2016-02-21 10:10:10\",\n" +
            "        \"created_user_id\": \"341\",\n" +
            "        \"comment_count\": \"4\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"4\",\n" +
            "        \"category_id\": \"2\",\n" +
            "        \"status_id\": \"4\",\n" +
            "        \"title\": \"Singkatan Bahasa Inggris: fyi artinya apa?\",\n" +
            "        \"content\": \"Kalo dalam bahasa inggris kadang ada semacam singkatan fyi itu kepanjangan dari apa? Trus artinya gimana? ada yang tau...\",\n" +
            "        \"upvotes\": \"0\",\n" +
            "        \"downvotes\": \"0\",\n" +
            "        \"netvotes\": \"0\",\n" +
            "        \"created\": \"2016-02-21 10:10:10\",\n" +
            "        \"modified\": \"2016-02-21 10:10:10\",\n" +
            "        \"created_user_id\": \"341\",\n" +
            "        \"comment_count\": \"4\"\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "}";


    /**
     * The layout and the array key match QUESTION_JSON exactly: the items sit under _embedded and
     * then question, not under answer. A reader therefore looks up "question" to reach them. The
     * four ids run from "1" to "4", titles are "-" or "#", and content holds short text fragments.
     */
    public static String ANSWER_JSON = "{\n" +
            "  \"_embedded\": {\n" +
            "    \"question\": [\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"category_id\": \"2\",\n" +
            "        \"status_id\": \"4\",\n" +
            "        \"title\": \"-\",\n" +
            "        \"content\": \" bagaimana yah?\",\n" +
            "        \"upvotes\": \"0\",\n" +
            "        \"downvotes\": \"0\",\n" +
            "        \"netvotes\": \"0\",\n" +
            "        \"created\": \"2016-02-20 10:10:10\",\n" +
            "        \"modified\": \"2016-02-20 10:10:10\",\n" +
            "        \"created_user_id\": \"341\",\n" +
            "        \"comment_count\": \"4\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"2\",\n" +
            "        \"category_id\": \"2\",\n" +
            "        \"status_id\": \"4\",\n" +
            "        \"title\": \"-\",\n" +
            "        \"content\": \"lebih dalam lagi untuk belajar bahasa inggris.\",\n" +
            "        \"upvotes\": \"0\",\n" +
            "        \"downvotes\": \"0\",\n" +
            "        \"netvotes\": \"0\",\n" +
            "        \"created\": \"2016-02-21 10:10:10\",\n" +
            "        \"modified\": \"2016-02-21 10:10:10\",\n" +
            "        \"created_user_id\": \"341\",\n" +
            "        \"comment_count\": \"4\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"3\",\n" +
            "        \"category_id\": \"2\",\n" +
            "        \"status_id\": \"4\",\n" +
            "        \"title\": \"-\",\n" +
            "        \"content\": \" sangat pandai. \",\n" +
            "        \"upvotes\": \"0\",\n" +
            "        \"downvotes\": \"0\",\n" +
            "        \"netvotes\": \"0\",\n" +
            "        \"created\": \"2016-02-21 10:10:10\",\n" +
            "        \"modified\": \"2016-02-21 10:10:10\",\n" +
            "        \"created_user_id\": \"341\",\n" +
            "        \"comment_count\": \"4\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"4\",\n" +
            "        \"category_id\": \"2\",\n" +
            "        \"status_id\": \"4\",\n" +
            "        \"title\": \"#\",\n" +
            "        \"content\": \" Trus artinya gimana? ada yang tau...\",\n" +
            "        \"upvotes\": \"0\",\n" +
            "        \"downvotes\": \"0\",\n" +
            "        \"netvotes\": \"0\",\n" +
            "        \"created\": \"2016-02-21 10:10:10\",\n" +
            "        \"modified\": \"2016-02-21 10:10:10\",\n" +
            "        \"created_user_id\": \"341\",\n" +
            "        \"comment_count\": \"4\"\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "}";


    /**
     * The layout is the same as ANSWER_JSON, with two items whose ids are "1" and "4". Both ids
     * also appear in ANSWER_JSON, so combining the two lists keyed by id meets ids 1 and 4 twice.
     * Which entry wins depends on how the lists are merged.
     */
    public static String ANSWER_JSON2 = "{\n" +
            "  \"_embedded\": {\n" +
            "    \"question\": [\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"category_id\": \"2\",\n" +
            "        \"status_id\": \"4\",\n" +
            "        \"title\": \"-\",\n" +
            "        \"content\": \" nambah 1?\",\n" +
            "        \"upvotes\": \"0\",\n" +
            "        \"downvotes\": \"0\",\n" +
            "        \"netvotes\": \"0\",\n" +
            "        \"created\": \"2016-02-20 10:10:10\",\n" +
            "        \"modified\": \"2016-02-20 10:10:10\",\n" +
            "        \"created_user_id\": \"341\",\n" +
            "        \"comment_count\": \"4\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"4\",\n" +
            "        \"category_id\": \"2\",\n" +
            "        \"status_id\": \"4\",\n" +
            "        \"title\": \"#\",\n" +
            "        \"content\": \"nambah 2\",\n" +
            "        \"upvotes\": \"0\",\n" +
            "        \"downvotes\": \"0\",\n" +
            "        \"netvotes\": \"0\",\n" +
            "        \"created\": \"2016-02-21 10:10:10\",\n" +
            "        \"modified\": \"2016-02-21 10:10:10\",\n" +
            "        \"created_user_id\": \"341\",\n" +
            "        \"comment_count\": \"4\"\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "}";

}
