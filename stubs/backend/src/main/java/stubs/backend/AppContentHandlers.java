// Replacement of the app's backend: app status, credentials, publish data, content, gadgets, countries and the
// app-wide search, answered from the seed tree.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import static stubs.backend.BackendServer.APP;
import static stubs.backend.BackendServer.ApiError;
import static stubs.backend.BackendServer.Req;
import static stubs.backend.BackendServer.arr;
import static stubs.backend.BackendServer.num;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.str;

/** The app start chain: status → credentials → publish data → content → gadgets (getGadget per widget update). */
class AppContentHandlers {
    private final BackendServer s;

    AppContentHandlers(BackendServer s) {
        this.s = s;
    }

    void register() {
        s.route("GET", APP + "/status.json", this::status);
        s.route("GET", APP + "/credentials.json", r -> s.app().get("credentials"));
        s.route("GET", APP + "/publish_datas/android.json", r -> s.app().get("publish_data"));
        s.route("GET", APP + ".json", this::content);
        s.route("GET", APP + "/gadgets/{gadget}.json", r -> gadgetJson(s.gadget(Long.parseLong(r.p("gadget")))));
        s.route("GET", "/native/api/v{version}/countries.json", r -> s.data.get("countries"));
        s.route("GET", APP + "/datas_search.json", this::search);
    }

    /** The status lists every gadget as an added widget with its updated_at, so the app fetches new and changed ones. */
    private Object status(Req r) {
        JsonObject status = s.app().getAsJsonObject("status").deepCopy();
        JsonArray widgets = new JsonArray();
        for (JsonElement g : s.gadgets()) {
            JsonObject gadget = g.getAsJsonObject();
            widgets.add(obj("id", num(gadget, "id"), "updated_at", num(gadget, "updated_at")));
        }
        status.add("added_widgets", widgets);
        return status;
    }

    /** added_widget_ids (a JSON array of ids) names the gadgets to embed; "[]" embeds none, no parameter embeds all. */
    private Object content(Req r) {
        JsonObject content = s.app().getAsJsonObject("content").deepCopy();
        String ids = r.q("added_widget_ids");
        Set<Long> wanted = null;
        if (ids != null) {
            wanted = new HashSet<>();
            for (JsonElement id : JsonParser.parseString(ids).getAsJsonArray()) wanted.add(id.getAsLong());
        }
        JsonArray gadgets = new JsonArray();
        for (JsonElement g : s.gadgets()) {
            if (wanted == null || wanted.contains(num(g.getAsJsonObject(), "id"))) gadgets.add(gadgetJson(g.getAsJsonObject()));
        }
        content.add("gadgets", gadgets);
        return content;
    }

    /** A gadget as the app reads it; the shop gadget's items are the top level of its catalogue, events count their guests. */
    JsonObject gadgetJson(JsonObject gadget) {
        JsonObject out = gadget.deepCopy();
        if ("take_away".equals(str(gadget, "key"))) {
            JsonArray items = new JsonArray();
            for (JsonObject e : s.shop().children(num(gadget, "id"), 0)) items.add(s.shop().entryJson(e));
            out.add("items", items);
        } else if ("events".equals(str(gadget, "key"))) {
            for (JsonElement e : arr(out, "items")) {
                int approved = 0;
                for (JsonElement a : arr(e.getAsJsonObject(), "_attendees")) {
                    if ("approved".equals(str(a.getAsJsonObject(), "status"))) approved++;
                }
                e.getAsJsonObject().addProperty("attends_count", approved);
            }
        }
        return out;
    }

    /**
     * Search over the gadgets named in the seed's "search_in": one group per gadget with matching entries. The
     * widget_type is the server's name of the gadget type (the app maps guestlist, employers, youtube back).
     */
    private Object search(Req r) {
        String text = r.q("q[text]");
        if (text == null || text.trim().isEmpty()) throw new ApiError(422, "invalid", "Search text is empty").detail("q", "can't be blank");
        String needle = text.trim().toLowerCase(Locale.ROOT);
        Set<String> keys = new HashSet<>();
        for (JsonElement k : s.data.getAsJsonArray("search_in")) keys.add(k.getAsString());
        JsonArray result = new JsonArray();
        for (JsonElement g : s.gadgets()) {
            JsonObject gadget = g.getAsJsonObject();
            String key = str(gadget, "key");
            if (!keys.contains(key)) continue;
            JsonArray datas = new JsonArray();
            JsonArray items = "take_away".equals(key) ? s.shop().all(num(gadget, "id")) : arr(gadget, "items");
            collect(items, needle, datas);
            if (datas.size() == 0) continue;
            result.add(obj("added_widget_id", num(gadget, "id"), "title", str(gadget, "title"),
                    "widget_type", serverType(key), "datas", datas));
        }
        return result;
    }

    private static void collect(JsonArray items, String needle, JsonArray into) {
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String name = item.has("title") ? str(item, "title") : item.has("name") ? str(item, "name") : str(item, "username");
            String text = str(item, "description");
            if (contains(name, needle) || contains(text, needle)) {
                String type = isLevel(str(item, "type")) ? str(item, "type") : "item";
                into.add(obj("id", num(item, "id"), "name", name, "text", text == null ? "" : text.replaceAll("<[^>]*>", ""), "type", type));
            }
            if (item.has("items") && item.get("items").isJsonArray()) collect(item.getAsJsonArray("items"), needle, into);
        }
    }

    private static boolean isLevel(String type) {
        return "item".equals(type) || "category".equals(type);
    }

    private static boolean contains(String hay, String needle) {
        return hay != null && hay.toLowerCase(Locale.ROOT).contains(needle);
    }

    private static String serverType(String key) {
        switch (key) {
            case "events": return "guestlist";
            case "employees": return "employers";
            case "about_us": return "about";
            case "you_tube": return "youtube";
            default: return key;
        }
    }
}
