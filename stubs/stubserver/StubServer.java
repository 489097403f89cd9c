// Replacement server: stands in for the app's REST server, its translation server, the YouTube Data
// API and the Twitter timeline, none of which can be reached here. It serves their paths on this
// machine from the seed data file (seed.json beside this file) and keeps what is posted in memory.
// Every reply is computed from the store and the request.
//
// Paths, under http://127.0.0.1:PORT/ :
//   GET  <collection>[?<filter>=..&page=N]  HAL list, PAGE_SIZE items a page, 404 past the last page;
//                                           with no page named, the whole list
//   GET  <collection>/<id>                  one item
//   POST question, answer, question_comment, answer_comment, post_comment   store the JSON body
//   POST upvoteQuestion, downvoteQuestion, upvoteAnswer, downvoteAnswer     change the counts
//   GET  translate2?content=..&src=ind|eng  word by word translation from the word list
//   GET  youtube/v3/playlists?channelId=.., youtube/v3/playlistItems?playlistId=..
//   GET  twitter/1.1/statuses/user_timeline.json?screen_name=..
// A POST needs "Authorization: Bearer <provider>:<account id>" naming a user's google_id, or gets 401.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StubServer {

    public static final File SEED = new File("stubs/stubserver/seed.json");
    private static final int PAGE_SIZE = 5;
    private static final String[] FILTERS = {"course_id", "category_id", "question_id", "answer_id",
            "post_id", "google_id", "channelId", "playlistId", "screen_name"};
    /** Posted collection -> the parent whose comment_count it raises, and the key naming it. */
    private static final String[][] PARENTS = {{"answer", null, null},
            {"question_comment", "question", "question_id"}, {"answer_comment", "answer", "answer_id"},
            {"post_comment", "post", "post_id"}, {"question", null, null}};
    /** Vote path -> collection, key of the voted id, count it raises. */
    private static final String[][] VOTES = {{"upvoteQuestion", "question", "question_id", "upvotes"},
            {"downvoteQuestion", "question", "question_id", "downvotes"},
            {"upvoteAnswer", "answer", "answer_id", "upvotes"},
            {"downvoteAnswer", "answer", "answer_id", "downvotes"}};

    private final HttpServer server;
    private final String address;
    private final JsonObject store;

    public StubServer(int port, File seed) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Image addresses in the seed are written as {server}/... so that they point here too.
        String seedText = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        store = JsonParser.parseString(seedText.replace("{server}/", address)).getAsJsonObject();
        server.createContext("/", this::handle);
    }

    /** Starts serving and points the app's address settings (system properties) here. */
    public StubServer start() {
        server.start();
        System.setProperty("belajarbahasa.server", address);
        System.setProperty("belajarbahasa.translate", address);
        System.setProperty("belajarbahasa.youtube", address + "youtube/v3/");
        System.setProperty("belajarbahasa.twitter", address + "twitter/");
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String getAddress() {
        return address;
    }

    public static void main(String[] args) throws IOException {
        StubServer stubServer = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8000, SEED).start();
        System.out.println("Replacement server on " + stubServer.getAddress());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        Object[] reply;
        try {
            if (exchange.getRequestMethod().equals("POST")) {
                JsonObject body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                reply = post(path, body, exchange.getRequestHeaders().getFirst("Authorization"));
            } else {
                reply = get(path, query);
            }
        } catch (RuntimeException e) {
            reply = error(400, String.valueOf(e));
        }
        byte[] bytes = new Gson().toJson((JsonElement) reply[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().add("Connection", "close");
        exchange.sendResponseHeaders((Integer) reply[0], bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object[] get(String path, Map<String, String> query) {
        switch (path) {
            case "translate2":
                return ok(translate(query.get("content"), query.get("src")));
            // YouTube's playlists.list reply also carries kind, etag and pageInfo, pages its items
            // (five by default, with a nextPageToken) and needs the part parameter and an API key;
            // here the reply holds only items, lists every matching playlist at once, and ignores
            // part and key because neither is in FILTERS.
            case "youtube/v3/playlists": {
                JsonObject list = new JsonObject();
                list.add("items", filter("playlists", query));
                return ok(list);
            }
            // YouTube's playlistItems.list reply carries the items themselves alongside pageInfo;
            // here it holds only pageInfo, whose totalResults is the count of seeded items for the
            // playlist, and no items at all.
            case "youtube/v3/playlistItems": {
                JsonObject pageInfo = new JsonObject();
                pageInfo.addProperty("totalResults", filter("playlistItems", query).size());
                JsonObject list = new JsonObject();
                list.add("pageInfo", pageInfo);
                return ok(list);
            }
            // Twitter's v1.1 user_timeline needs an OAuth-signed request; here no authorization is
            // checked, and the reply is every seeded tweet whose user matches screen_name, with
            // count and other paging parameters ignored.
            case "twitter/1.1/statuses/user_timeline.json":
                return ok(filter("tweets", query));
        }
        String[] parts = path.split("/");
        if (!store.has(parts[0])) {
            return error(404, "No such resource");
        }
        if (parts.length == 2) {
            JsonObject item = find(parts[0], parts[1]);
            return item == null ? error(404, "Item not found") : ok(item);
        }
        return list(parts[0], query);
    }

    private Object[] list(String name, Map<String, String> query) {
        JsonArray items = filter(name, query);
        if (name.equals("question_category")) {
            for (JsonElement category : items) {
                Map<String, String> inCategory = new HashMap<>();
                inCategory.put("category_id", string(category.getAsJsonObject(), "id"));
                category.getAsJsonObject().addProperty("question_count", String.valueOf(filter("question", inCategory).size()));
            }
        }
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        int pageSize = query.containsKey("page") ? PAGE_SIZE : Math.max(1, items.size());
        int pageCount = Math.max(1, (items.size() + pageSize - 1) / pageSize);
        if (page < 1 || page > pageCount) {
            return error(404, "Page not found");
        }
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(items.size(), page * pageSize); i++) {
            pageItems.add(items.get(i));
        }
        JsonObject embedded = new JsonObject();
        embedded.add(name, pageItems);
        JsonObject list = new JsonObject();
        list.add("_embedded", embedded);
        list.addProperty("page_count", pageCount);
        list.addProperty("page_size", pageSize);
        list.addProperty("total_items", items.size());
        list.addProperty("page", page);
        return ok(list);
    }

    private Object[] post(String path, JsonObject body, String authorization) {
        JsonObject author = authorization == null ? null
                : findBy("user", "google_id", authorization.substring(authorization.lastIndexOf(':') + 1));
        if (author == null) {
            return error(401, "Unauthorized");
        }
        for (String[] vote : VOTES) {
            if (vote[0].equals(path)) {
                JsonObject item = find(vote[1], string(body, vote[2]));
                if (item == null) {
                    return error(404, "Item not found");
                }
                raise(item, vote[3]);
                item.addProperty("netvotes", String.valueOf(number(item, "upvotes") - number(item, "downvotes")));
                return ok(item);
            }
        }
        for (String[] parent : PARENTS) {
            if (parent[0].equals(path)) {
                JsonArray items = store.getAsJsonArray(path);
                int id = 0;
                for (JsonElement item : items) {
                    id = Math.max(id, number(item.getAsJsonObject(), "id"));
                }
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                body.addProperty("id", String.valueOf(id + 1));
                body.addProperty("created_user_id", string(author, "id"));
                body.addProperty("created", now);
                body.addProperty("modified", now);
                body.addProperty("comment_count", "0");
                items.add(body);
                if (parent[1] != null) {
                    JsonObject parentItem = find(parent[1], string(body, parent[2]));
                    if (parentItem != null) {
                        raise(parentItem, "comment_count");
                    }
                }
                return new Object[]{201, body};
            }
        }
        return error(405, "Method not allowed");
    }

    /** Translates word by word; a word missing from the list stays as it is. */
    private JsonObject translate(String content, String src) {
        JsonObject words = store.getAsJsonObject("words");
        StringBuilder result = new StringBuilder();
        for (String word : (content == null ? "" : content).trim().split("\\s+")) {
            String key = word.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]", "");
            String translated = null;
            for (Map.Entry<String, JsonElement> pair : words.entrySet()) {
                if ("eng".equals(src) && pair.getValue().getAsString().equals(key)) {
                    translated = pair.getKey();
                } else if (!"eng".equals(src) && pair.getKey().equals(key)) {
                    translated = pair.getValue().getAsString();
                }
            }
            result.append(result.length() > 0 ? " " : "").append(translated != null ? translated : word);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        reply.addProperty("result", result.toString());
        reply.addProperty("source", src);
        return reply;
    }

    /** The items of a collection that match every filter the query names. */
    private JsonArray filter(String name, Map<String, String> query) {
        JsonArray matches = new JsonArray();
        for (JsonElement element : store.getAsJsonArray(name)) {
            boolean match = true;
            for (String key : FILTERS) {
                match &= !query.containsKey(key) || query.get(key).equals(string(element.getAsJsonObject(), key));
            }
            if (match) {
                matches.add(element);
            }
        }
        return matches;
    }

    private JsonObject find(String name, String id) {
        return findBy(name, "id", id);
    }

    private JsonObject findBy(String name, String key, String value) {
        for (JsonElement element : store.getAsJsonArray(name)) {
            if (value != null && value.equals(string(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A field of the item, or of an object inside it (YouTube's snippet, a tweet's user). */
    private static String string(JsonObject item, String key) {
        if (item.has(key) && item.get(key).isJsonPrimitive()) {
            return item.get(key).getAsString();
        }
        for (Map.Entry<String, JsonElement> field : item.entrySet()) {
            if (field.getValue().isJsonObject() && field.getValue().getAsJsonObject().has(key)) {
                return field.getValue().getAsJsonObject().get(key).getAsString();
            }
        }
        return null;
    }

    private static int number(JsonObject item, String key) {
        String value = string(item, key);
        return value == null ? 0 : Integer.parseInt(value);
    }

    private static void raise(JsonObject item, String key) {
        item.addProperty(key, String.valueOf(number(item, key) + 1));
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                try {
                    query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
                } catch (IOException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return query;
    }

    private static Object[] ok(JsonElement body) {
        return new Object[]{200, body};
    }

    private static Object[] error(int status, String detail) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("detail", detail);
        return new Object[]{status, body};
    }
}
