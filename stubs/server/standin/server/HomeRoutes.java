// Stand-in for the app's backend (used by tests and by hand): the home screens' endpoints.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


final class HomeRoutes {
    /** A plate shows this many series at a time; "change" swaps in the next as many. */
    private static final int PLATE_SIZE = 6;

    private HomeRoutes() {
    }

    static void register(StandInServer server) {
        JsonObject home = StandInServer.loadJson("home.json");
        server.route("goapi/home/config", call -> {
            if (server.userOf(call) == null) {
                return StandInServer.fail("7001", "token invalid");
            }
            JsonArray plates = new JsonArray();
            for (JsonElement e : home.getAsJsonArray("plates")) {
                JsonObject plate = e.getAsJsonObject();
                JsonArray items = series(server, plate.getAsJsonArray("items"));
                JsonObject o = new JsonObject();
                o.add("plate_id", plate.get("plate_id"));
                o.add("name", plate.get("name"));
                o.add("style", plate.get("style"));
                o.addProperty("total", items.size());
                o.add("items", StandInServer.paged(items, new JsonObject(), PLATE_SIZE).get("list"));
                plates.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("banners", home.get("banners"));
            data.add("plates", plates);
            return StandInServer.ok(data);
        });
        server.route("goapi/home/feed", call -> {
            if (server.userOf(call) == null) {
                return StandInServer.fail("7001", "token invalid");
            }
            JsonObject feed = home.getAsJsonObject("feed");
            JsonObject data = StandInServer.paged(series(server, feed.getAsJsonArray("items")), call.body, 20);
            data.add("name", feed.get("name"));
            return StandInServer.ok(data);
        });
        server.route("goapi/home/change", call -> {
            if (server.userOf(call) == null) {
                return StandInServer.fail("7001", "token invalid");
            }
            JsonObject plate = null;
            for (JsonElement e : home.getAsJsonArray("plates")) {
                if (StandInServer.intOf(e.getAsJsonObject(), "plate_id") == StandInServer.intOf(call.body, "plate_id")) {
                    plate = e.getAsJsonObject();
                }
            }
            if (plate == null) {
                return StandInServer.fail("1002", "unknown plate");
            }
            JsonArray items = series(server, plate.getAsJsonArray("items"));
            JsonObject asked = call.body.has("page") && call.body.get("page").isJsonObject()
                    ? call.body.getAsJsonObject("page") : new JsonObject();
            int size = StandInServer.intOf(asked, "page_size") > 0 ? StandInServer.intOf(asked, "page_size") : PLATE_SIZE;
            int count = Math.max(1, (items.size() + size - 1) / size);
            // Past the last page the plate starts again from its first.
            JsonObject page = new JsonObject();
            page.addProperty("current_page", (Math.max(1, StandInServer.intOf(asked, "current_page")) - 1) % count + 1);
            page.addProperty("page_size", size);
            JsonObject body = new JsonObject();
            body.add("page", page);
            return StandInServer.ok(StandInServer.paged(items, body, PLATE_SIZE));
        });
    }

    /** The catalogue's series with these album ids, as the lists read them; unknown ids are left out. */
    private static JsonArray series(StandInServer server, JsonArray albumIds) {
        JsonArray out = new JsonArray();
        for (JsonElement id : albumIds) {
            JsonObject album = server.album(id.getAsInt());
            if (album != null) {
                out.add(StandInServer.videoInfo(album));
            }
        }
        return out;
    }
}
