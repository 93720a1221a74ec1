// Stand-in for the app's backend (used by tests and by hand): the search screens' endpoints.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class SearchRoutes {
    /** The sort ids of the search tab's sort row: most popular, newest. */
    private static final int SORT_POPULAR = 1;
    private static final int SORT_NEWEST = 3;

    private SearchRoutes() {
    }

    static void register(StandInServer server) {
        route(server, "goapi/album/label_list", call -> {
            JsonObject data = new JsonObject();
            data.add("category", server.catalogue().get("categories"));
            return StandInServer.ok(data);
        });
        route(server, "goapi/album/list", call -> {
            int categoryId = call.body.has("category_id") ? StandInServer.intOf(call.body, "category_id") : -1;
            List<JsonObject> albums = listed(server, album -> categoryId == -1 || inCategory(album, categoryId));
            int sort = StandInServer.intOf(call.body, "sort_type");
            if (sort == SORT_POPULAR) {
                albums.sort(Comparator.comparingLong((JsonObject a) -> a.get("views").getAsLong()).reversed());
            } else if (sort == SORT_NEWEST) {
                albums.sort(Comparator.comparingLong((JsonObject a) -> a.get("created").getAsLong()).reversed());
            }
            return StandInServer.ok(StandInServer.paged(infos(albums), call.body, 30));
        });
        route(server, "goapi/album/search", call -> {
            String keyword = StandInServer.text(call.body, "keyword");
            String wanted = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
            List<JsonObject> albums = listed(server,
                    album -> album.get("album_name").getAsString().toLowerCase(Locale.ROOT).contains(wanted));
            return StandInServer.ok(StandInServer.paged(infos(albums), call.body, 30));
        });
        route(server, "goapi/album/every_watch", call -> {
            List<JsonObject> albums = listed(server, album -> true);
            albums.sort(Comparator.comparingLong((JsonObject a) -> a.get("views").getAsLong()).reversed());
            return StandInServer.ok(infos(albums.subList(0, Math.min(6, albums.size()))));
        });
    }

    /** Every search endpoint answers signed-in users only. */
    private static void route(StandInServer server, String path, StandInServer.Handler handler) {
        server.route(path, call -> server.userOf(call) == null
                ? StandInServer.fail("7001", "token invalid") : handler.handle(call));
    }

    /** The catalogue's series that match, leaving out those taken down (album_status 2). */
    private static List<JsonObject> listed(StandInServer server, Predicate<JsonObject> matches) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.albums()) {
            JsonObject album = e.getAsJsonObject();
            if (StandInServer.intOf(album, "album_status") != 2 && matches.test(album)) {
                out.add(album);
            }
        }
        return out;
    }

    private static boolean inCategory(JsonObject album, int categoryId) {
        for (JsonElement c : album.getAsJsonArray("category")) {
            if (StandInServer.intOf(c.getAsJsonObject(), "id") == categoryId) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray infos(List<JsonObject> albums) {
        JsonArray out = new JsonArray();
        for (JsonObject album : albums) {
            out.add(StandInServer.videoInfo(album));
        }
        return out;
    }
}
