// Replacement of the app's backend and of the outside feeds its gadgets read: RSS/Atom, Flickr, the YouTube Data
// API v3, the Facebook Graph API, the forecast and twitter proxy calls, JSON-RPC push registration, and the media,
// pages and streams the seed's URLs point at.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import static stubs.backend.BackendServer.ApiError;
import static stubs.backend.BackendServer.Req;
import static stubs.backend.BackendServer.Resp;
import static stubs.backend.BackendServer.arr;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.str;

/** The feed texts and answers come from the seed's "feeds"; media images are drawn on request. */
class FeedHandlers {
    private final BackendServer s;

    FeedHandlers(BackendServer s) {
        this.s = s;
    }

    void register() {
        s.route("GET", "/feeds/rss/{name}.xml", this::rss);
        s.route("GET", "/feeds/atom/{name}.xml", this::atom);
        s.route("GET", "/services/rest/", this::flickrRest);
        s.route("GET", "/services/feeds/photos_public.gne", this::flickrPublic);
        s.route("GET", "/youtube/v3/channels", this::youtubeChannels);
        s.route("GET", "/youtube/v3/search", this::youtubeSearch);
        s.route("GET", "/youtube/v3/playlistItems", this::youtubePlaylist);
        s.route("GET", "/graph/{a}", r -> graph(r, r.p("a"), null));
        s.route("GET", "/graph/{a}/{b}", r -> isVersion(r.p("a")) ? graph(r, r.p("b"), null) : graph(r, r.p("a"), r.p("b")));
        s.route("GET", "/graph/{a}/{b}/{c}", r -> graph(r, r.p("b"), r.p("c")));
        s.route("GET", "/proxy/twitter", this::twitter);
        s.route("GET", "/native/api/v{version}/forecast/ten_days.json", this::forecast);
        s.route("POST", "/pm_api/{method}", this::jsonRpc);
        s.route("GET", "/media/{name}", this::media);
        s.route("GET", "/flickr-static/{server}/{name}", this::media);
        s.route("GET", "/vi/{id}/{name}", this::media);
        s.route("GET", "/pages/{name}", r -> Resp.text("text/html; charset=utf-8", "<html><head><title>" + esc(r.p("name"))
                + "</title></head><body><h1>" + esc(r.p("name").replaceAll("\\.html$", "")) + "</h1><p>A page of the demo app.</p></body></html>"));
        s.route("GET", "/streams/{name}", r -> new Resp(200, "audio/mpeg", silentMp3()));
    }

    private JsonObject feeds(String kind) {
        return s.data.getAsJsonObject("feeds").getAsJsonObject(kind);
    }

    private JsonObject feed(String kind, String name) {
        JsonObject f = feeds(kind).getAsJsonObject(name);
        if (f == null) throw new ApiError(404, "not_found", "No " + kind + " feed " + name);
        return f;
    }

    static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void tag(StringBuilder x, String name, String text) {
        if (text != null) x.append('<').append(name).append('>').append(esc(text)).append("</").append(name).append(">\n");
    }

    /** RSS 2.0 with content:encoded, media:thumbnail and enclosures, as RssReader reads it. */
    private Object rss(Req r) {
        JsonObject feed = feed("rss", r.p("name"));
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\" "
                + "xmlns:content=\"http://purl.org/rss/1.0/modules/content/\" xmlns:media=\"http://search.yahoo.com/mrss/\">\n<channel>\n");
        tag(x, "title", str(feed, "title"));
        tag(x, "link", s.getUrl());
        tag(x, "description", str(feed, "title"));
        for (JsonElement e : arr(feed, "items")) {
            JsonObject item = e.getAsJsonObject();
            x.append("<item>\n");
            tag(x, "title", str(item, "title"));
            tag(x, "link", str(item, "link"));
            tag(x, "description", str(item, "description"));
            tag(x, "pubDate", str(item, "pub_date"));
            if (item.has("content")) x.append("<content:encoded><![CDATA[").append(str(item, "content")).append("]]></content:encoded>\n");
            if (item.has("image")) x.append("<media:thumbnail url=\"").append(esc(str(item, "image"))).append("\"/>\n");
            if (item.has("enclosure")) {
                x.append("<enclosure url=\"").append(esc(str(item, "enclosure"))).append("\" type=\"")
                        .append(esc(str(item, "enclosure_type"))).append("\" length=\"").append(silentMp3().length).append("\"/>\n");
            }
            x.append("</item>\n");
        }
        return Resp.text("application/rss+xml; charset=utf-8", x.append("</channel>\n</rss>\n").toString());
    }

    private Object atom(Req r) {
        JsonObject feed = feed("atom", r.p("name"));
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<feed xmlns=\"http://www.w3.org/2005/Atom\">\n");
        tag(x, "title", str(feed, "title"));
        tag(x, "id", s.getUrl() + "/feeds/atom/" + r.p("name"));
        for (JsonElement e : arr(feed, "items")) {
            JsonObject item = e.getAsJsonObject();
            x.append("<entry>\n");
            tag(x, "title", str(item, "title"));
            tag(x, "id", str(item, "link"));
            x.append("<link rel=\"alternate\" href=\"").append(esc(str(item, "link"))).append("\"/>\n");
            if (item.has("image")) x.append("<link rel=\"enclosure\" type=\"image/png\" href=\"").append(esc(str(item, "image"))).append("\"/>\n");
            tag(x, "summary", str(item, "summary"));
            tag(x, "updated", str(item, "updated"));
            x.append("</entry>\n");
        }
        return Resp.text("application/atom+xml; charset=utf-8", x.append("</feed>\n").toString());
    }

    // ---- Flickr ----

    /** flickr.photosets.getPhotos in Flickr's JSON (format=json&nojsoncallback=1); an unknown set is stat "fail". */
    private Object flickrRest(Req r) {
        if (!"flickr.photosets.getPhotos".equals(r.q("method"))) {
            return obj("stat", "fail", "code", 112, "message", "Method \"" + r.q("method") + "\" not found");
        }
        // Any non-empty api_key is accepted here, whereas real Flickr checks the key and answers
        // stat fail with code 100 for a key it does not know; the format parameter is also
        // ignored, so the answer is always JSON even though Flickr's default format is XML.
        if (r.q("api_key") == null || r.q("api_key").isEmpty()) return obj("stat", "fail", "code", 100, "message", "Invalid API Key (Key has invalid format)");
        JsonObject set = feeds("flickr").getAsJsonObject("photosets").getAsJsonObject(String.valueOf(r.q("photoset_id")));
        if (set == null) return obj("stat", "fail", "code", 1, "message", "Photoset not found");
        JsonArray photos = new JsonArray();
        for (JsonElement p : arr(set, "photos")) {
            JsonObject photo = p.getAsJsonObject().deepCopy();
            photo.addProperty("isprimary", "0");
            photos.add(photo);
        }
        // The page and per_page parameters are ignored: every photo of the set comes back on page
        // 1 of 1, while real Flickr splits a large set into pages.
        return obj("photoset", obj("id", r.q("photoset_id"), "owner", str(set, "owner"), "ownername", str(set, "ownername"),
                "title", str(set, "title"), "page", 1, "pages", 1, "perpage", 500, "total", photos.size(), "photo", photos), "stat", "ok");
    }

    /** The public photos feed (format=rss_200) with media:content and media:credit, as Flickr sends it. */
    private Object flickrPublic(Req r) {
        JsonObject user = feeds("flickr").getAsJsonObject("public").getAsJsonObject(String.valueOf(r.q("id")));
        if (user == null) throw new ApiError(404, "not_found", "No public photos for " + r.q("id"));
        // The format parameter is ignored and RSS 2.0 is always sent, unlike Flickr, whose public
        // feed is Atom when no format is given.
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<rss version=\"2.0\" "
                + "xmlns:media=\"http://search.yahoo.com/mrss/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">\n<channel>\n");
        tag(x, "title", "Uploads from " + str(user, "author"));
        tag(x, "link", "https://www.flickr.com/photos/" + r.q("id") + "/");
        for (JsonElement e : arr(user, "photos")) {
            JsonObject photo = e.getAsJsonObject();
            x.append("<item>\n");
            tag(x, "title", str(photo, "title"));
            tag(x, "link", str(photo, "url"));
            tag(x, "author", "nobody@flickr.com (\"" + str(user, "author") + "\")");
            tag(x, "media:title", str(photo, "title"));
            x.append("<media:content url=\"").append(esc(str(photo, "url"))).append("\" type=\"image/png\" height=\"64\" width=\"64\"/>\n");
            x.append("<media:thumbnail url=\"").append(esc(str(photo, "url"))).append("\" height=\"64\" width=\"64\"/>\n");
            x.append("<media:credit role=\"photographer\">").append(esc(str(user, "author"))).append("</media:credit>\n</item>\n");
        }
        return Resp.text("application/rss+xml; charset=utf-8", x.append("</channel>\n</rss>\n").toString());
    }

    // ---- YouTube Data API v3 ----

    private JsonObject channels() {
        return feeds("youtube").getAsJsonObject("channels");
    }

    private static void requireKey(Req r) {
        // Any non-empty key passes, unlike the real API, which rejects unknown keys; the 403 body
        // uses this server's error shape with the text code "forbidden", whereas Google APIs put
        // the numeric status in error.code.
        if (r.q("key") == null || r.q("key").isEmpty()) {
            throw new ApiError(403, "forbidden", "The request is missing a valid API key.");
        }
    }

    private static JsonObject channelJson(JsonObject channel, String name) {
        return obj("kind", "youtube#channel", "id", str(channel, "id"),
                "snippet", obj("title", name, "customUrl", name.toLowerCase(Locale.ROOT)),
                "contentDetails", obj("relatedPlaylists", obj("uploads", str(channel, "uploads"))));
    }

    /** channels.list by forUsername or by id. */
    private Object youtubeChannels(Req r) {
        requireKey(r);
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonElement> c : channels().entrySet()) {
            JsonObject channel = c.getValue().getAsJsonObject();
            // A channel matches when its seed name equals forUsername ignoring case, or when its
            // id appears anywhere inside the id parameter, which covers the comma-separated id
            // list the real API accepts.
            if (c.getKey().equalsIgnoreCase(String.valueOf(r.q("forUsername"))) || String.valueOf(r.q("id")).contains(str(channel, "id"))) {
                items.add(channelJson(channel, c.getKey()));
            }
        }
        return obj("kind", "youtube#channelListResponse", "pageInfo", obj("totalResults", items.size(), "resultsPerPage", 5), "items", items);
    }

    /** search.list with type=channel and q = the channel name. */
    private Object youtubeSearch(Req r) {
        requireKey(r);
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonElement> c : channels().entrySet()) {
            // Only channels whose seed name contains q, ignoring case, come back, and the type
            // parameter is ignored, while the real search.list also finds videos and playlists
            // unless type narrows it.
            if (r.q("q") != null && c.getKey().toLowerCase(Locale.ROOT).contains(r.q("q").toLowerCase(Locale.ROOT))) {
                String id = str(c.getValue().getAsJsonObject(), "id");
                items.add(obj("kind", "youtube#searchResult", "id", obj("kind", "youtube#channel", "channelId", id),
                        "snippet", obj("channelId", id, "title", c.getKey())));
            }
        }
        return obj("kind", "youtube#searchListResponse", "pageInfo", obj("totalResults", items.size(), "resultsPerPage", 5), "items", items);
    }

    /** playlistItems.list of an uploads playlist, paged by maxResults with page tokens "p<n>". */
    private Object youtubePlaylist(Req r) {
        requireKey(r);
        JsonObject channel = null;
        String name = null;
        for (Map.Entry<String, JsonElement> c : channels().entrySet()) {
            if (String.valueOf(r.q("playlistId")).equals(str(c.getValue().getAsJsonObject(), "uploads"))) {
                channel = c.getValue().getAsJsonObject();
                name = c.getKey();
            }
        }
        if (channel == null) throw new ApiError(404, "playlistNotFound", "The playlist identified with the request's playlistId parameter cannot be found.");
        JsonArray videos = arr(channel, "videos");
        int max = r.q("maxResults") == null ? 5 : Integer.parseInt(r.q("maxResults"));
        // Page tokens here are "p" followed by the start offset, e.g. p5 for the second page of
        // five, unlike the real API's opaque tokens; maxResults also has no upper limit here,
        // while the real API accepts at most 50.
        int from = r.q("pageToken") == null ? 0 : Integer.parseInt(r.q("pageToken").substring(1));
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(videos.size(), from + max); i++) {
            JsonObject v = videos.get(i).getAsJsonObject();
            String thumb = "http://img.youtube.com/vi/" + str(v, "id") + "/hqdefault.jpg";
            items.add(obj("kind", "youtube#playlistItem", "id", str(channel, "uploads") + "." + i,
                    "snippet", obj("publishedAt", str(v, "published"), "channelId", str(channel, "id"), "title", str(v, "title"),
                            "description", str(v, "title"), "channelTitle", name, "playlistId", str(channel, "uploads"), "position", i,
                            "thumbnails", obj("default", obj("url", thumb, "width", 120, "height", 90), "high", obj("url", thumb, "width", 480, "height", 360)),
                            "resourceId", obj("kind", "youtube#video", "videoId", str(v, "id"))),
                    "contentDetails", obj("videoId", str(v, "id"), "videoPublishedAt", str(v, "published"))));
        }
        JsonObject out = obj("kind", "youtube#playlistItemListResponse", "pageInfo", obj("totalResults", videos.size(), "resultsPerPage", max), "items", items);
        if (from + max < videos.size()) out.addProperty("nextPageToken", "p" + (from + max));
        if (from > 0) out.addProperty("prevPageToken", "p" + Math.max(0, from - max));
        return out;
    }

    // ---- Facebook Graph API ----

    private static boolean isVersion(String segment) {
        return segment.matches("v\\d+\\.\\d+");
    }

    /** A page (id and name) or its feed ({"data": [...], "paging": {}}); an access_token is required. */
    private Object graph(Req r, String id, String edge) {
        // Any non-empty access_token is accepted, whereas the real Graph API validates the token.
        if (r.q("access_token") == null || r.q("access_token").isEmpty()) {
            return new Resp(400, "application/json", ("{\"error\":{\"message\":\"An access token is required to request this resource.\","
                    + "\"type\":\"OAuthException\",\"code\":104}}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        JsonObject page = feeds("facebook").getAsJsonObject(id);
        if (page == null || (edge != null && !"feed".equals(edge) && !"posts".equals(edge))) {
            return new Resp(404, "application/json", ("{\"error\":{\"message\":\"(#803) Some of the aliases you requested do not exist: " + id
                    + "\",\"type\":\"OAuthException\",\"code\":803}}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        if (edge == null) return obj("id", str(page, "id"), "name", str(page, "name"));
        return obj("data", page.get("posts"), "paging", new JsonObject());
    }

    // ---- twitter proxy ----

    /** twitter_api[path] statuses/user_timeline.json with twitter_api[params][screen_name]: the account's tweets. */
    private Object twitter(Req r) {
        String path = String.valueOf(r.q("twitter_api[path]")).replaceAll("^/|^1\\.1/", "");
        if (!"statuses/user_timeline.json".equals(path)) throw new ApiError(404, "not_found", "Unsupported twitter path " + path);
        String name = r.q("twitter_api[params][screen_name]");
        JsonObject account = name == null ? null : feeds("twitter").getAsJsonObject(name);
        if (account == null) throw new ApiError(404, "not_found", "Sorry, that page does not exist.");
        JsonArray tweets = new JsonArray();
        for (JsonElement e : arr(account, "tweets")) {
            JsonObject tweet = e.getAsJsonObject().deepCopy();
            tweet.add("user", twitterUser(name, account));
            String of = str(tweet, "_retweet_of");
            if (of != null) {
                JsonObject source = feeds("twitter").getAsJsonObject(of);
                JsonObject original = arr(source, "tweets").get(0).getAsJsonObject().deepCopy();
                original.add("user", twitterUser(of, source));
                tweet.add("retweeted_status", original);
                tweet.addProperty("text", "RT @" + of + ": " + str(original, "text"));
            }
            tweets.add(tweet);
        }
        return tweets;
    }

    private JsonObject twitterUser(String screenName, JsonObject account) {
        return obj("screen_name", screenName, "name", str(account, "name"), "profile_image_url", s.getUrl() + "/media/twitter-" + screenName + ".png");
    }

    // ---- forecast ----

    /**
     * Ten days from today for the given place: {"week": [{date, day, temp_min_c, temp_max_c, temp_min_f, temp_max_f,
     * icon, description}]}. The numbers follow from the coordinates and the date, so a place always gets the same days.
     */
    private Object forecast(Req r) {
        if (r.q("latitude") == null || r.q("longitude") == null) throw new ApiError(422, "invalid", "latitude and longitude are required");
        double lat = Double.parseDouble(r.q("latitude"));
        double lon = Double.parseDouble(r.q("longitude"));
        String[] kinds = {"sunny", "cloudy", "rain", "partly_cloudy"};
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat day = new SimpleDateFormat("EEE", Locale.US);
        date.setTimeZone(TimeZone.getTimeZone("UTC"));
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonArray week = new JsonArray();
        long today = BackendServer.now() / 86400;
        for (int i = 0; i < 10; i++) {
            long d = today + i;
            int seed = (int) Math.abs((d * 31 + Math.round(lat * 10) * 7 + Math.round(lon * 10)) % 97);
            int max = (int) Math.round(25 - Math.abs(lat) / 3 + seed % 8);
            int min = max - 6 - seed % 4;
            String kind = kinds[seed % kinds.length];
            week.add(obj("date", date.format(new Date(d * 86400000L)), "day", day.format(new Date(d * 86400000L)), "timestamp", d * 86400,
                    "temp_min_c", min, "temp_max_c", max, "temp_min_f", Math.round(min * 9 / 5.0 + 32), "temp_max_f", Math.round(max * 9 / 5.0 + 32),
                    "icon", s.getUrl() + "/media/weather-" + kind + ".png", "description", kind.replace('_', ' ')));
        }
        return obj("latitude", lat, "longitude", lon, "locale", r.q("locale"), "week", week);
    }

    // ---- JSON-RPC push registration ----

    /**
     * JSON-RPC over POST /pm_api/<name>: "register" (registration_id, viewuid = the app's api key, udid if any) and
     * "unregister" keep the devices in the data's "push_devices"; the answer is {"id", "result"} or {"id", "error"}.
     */
    private Object jsonRpc(Req r) {
        JsonObject call = r.json();
        JsonElement id = call.get("id");
        String method = str(call, "method");
        JsonElement paramsEl = call.get("params");
        JsonObject params = paramsEl != null && paramsEl.isJsonObject() ? paramsEl.getAsJsonObject()
                : paramsEl != null && paramsEl.isJsonArray() && paramsEl.getAsJsonArray().size() > 0 && paramsEl.getAsJsonArray().get(0).isJsonObject()
                ? paramsEl.getAsJsonArray().get(0).getAsJsonObject() : new JsonObject();
        JsonArray devices = arr(s.data, "push_devices");
        if ("register".equals(method)) {
            String regId = str(params, "registration_id");
            if (regId == null || regId.isEmpty()) return rpcError(id, -32602, "registration_id is required");
            if (!String.valueOf(str(s.app(), "api_key")).equals(str(params, "viewuid"))) {
                return rpcError(id, -32602, "Unknown viewuid " + str(params, "viewuid"));
            }
            removeDevice(devices, str(params, "udid") != null ? str(params, "udid") : regId);
            devices.add(obj("service", r.p("method"), "registration_id", regId, "viewuid", str(params, "viewuid"), "udid", str(params, "udid")));
            return obj("jsonrpc", "2.0", "id", id, "result", obj("status", "ok", "udid", str(params, "udid")));
        }
        if ("unregister".equals(method)) {
            return obj("jsonrpc", "2.0", "id", id, "result", obj("status", removeDevice(devices, str(params, str(params, "udid") != null ? "udid" : "registration_id")) ? "ok" : "unknown"));
        }
        return rpcError(id, -32601, "Method not found: " + method);
    }

    /** Removes the device with this udid (or registration id). */
    private static boolean removeDevice(JsonArray devices, String udid) {
        for (JsonElement d : devices) {
            JsonObject device = d.getAsJsonObject();
            if (String.valueOf(udid).equals(str(device, "udid")) || String.valueOf(udid).equals(str(device, "registration_id"))) return devices.remove(d);
        }
        return false;
    }

    private static JsonObject rpcError(JsonElement id, int code, String message) {
        return obj("jsonrpc", "2.0", "id", id, "error", obj("code", code, "message", message));
    }

    // ---- media ----

    /** Keeps uploaded bytes and answers the URL they are served at. */
    static String storeUpload(BackendServer s, byte[] bytes) {
        String name = "upload-" + s.newId() + ".png";
        s.uploads.put(name, bytes);
        return s.getUrl() + "/media/" + name;
    }

    /** An upload, or a 64×64 PNG in a colour that follows from the name. */
    private Object media(Req r) throws IOException {
        byte[] upload = s.uploads.get(r.p("name"));
        if (upload != null) return new Resp(200, "image/png", upload);
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((r.p("name").hashCode() & 0xffff) / 65535f, 0.5f, 0.9f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? rgb : rgb & 0xe0e0e0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Resp(200, "image/png", out.toByteArray());
    }

    /**
     * Two minutes of silent MPEG-1 Layer III (128 kbit/s, 44.1 kHz): 38 frames of 417 bytes a second, so a
     * station does not run out while a test plays it on a slow machine.
     */
    private static byte[] silentMp3() {
        int count = 38 * 120;
        byte[] frames = new byte[count * 417];
        for (int i = 0; i < count; i++) {
            frames[i * 417] = (byte) 0xFF;
            frames[i * 417 + 1] = (byte) 0xFB;
            frames[i * 417 + 2] = (byte) 0x90;
            frames[i * 417 + 3] = (byte) 0x64;
        }
        return frames;
    }
}
