// Stand-in for the app's backend (used by tests and by hand): the detail screens' endpoints.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * A series' episodes are numbered 1..last_episode; episode n of series a has the id a * 1000 + n.
 * The first free_episodes are free, the others cost episode_price coins each, and a user unlocks
 * them in order, with coins or a rewarded ad. VIP users watch every episode.
 */
final class DetailRoutes {
    /** The placeholder salt the app signs ad unlocks with (AdToBuyRequest). */
    private static final String SIGN_SALT = "YOUR_SIGN_SALT_";

    private DetailRoutes() {
    }

    static void register(StandInServer server) {
        server.route("goapi/album/info", call -> withUser(server, call, user -> {
            JsonObject album = listedAlbum(server, call.body);
            return album == null ? removed() : StandInServer.ok(albumInfo(album, user));
        }));
        server.route("goapi/album/favorite", call -> withUser(server, call, user -> {
            JsonObject album = listedAlbum(server, call.body);
            if (album == null) {
                return removed();
            }
            user.favourites.putIfAbsent(albumId(album), StandInServer.now());
            return StandInServer.ok(null);
        }));
        server.route("goapi/album/add_view_history", call -> withEpisode(server, call, (user, album, n) -> {
            user.history.remove(albumId(album));
            user.history.put(albumId(album), episodeId(album, n));
            return StandInServer.ok(null);
        }));
        server.route("goapi/album/add_view_complete", call -> withEpisode(server, call, (user, album, n) -> {
            user.completedEpisodes.add(episodeId(album, n));
            return StandInServer.ok(null);
        }));
        server.route("goapi/album/check_can_unlock_episode", call -> withEpisode(server, call, (user, album, n) -> {
            JsonObject data = new JsonObject();
            data.addProperty("result", playable(user, album, n) || firstLocked(user, album) == n ? 0 : 1);
            return StandInServer.ok(data);
        }));
        server.route("goapi/album/coin_unlock_episode", call -> withEpisode(server, call, (user, album, n) -> {
            if (playable(user, album, n)) {
                return StandInServer.ok(unlocked(album, n));
            }
            if (firstLocked(user, album) != n) {
                return StandInServer.fail("3002", "unlock the earlier episodes first");
            }
            BigDecimal price = new BigDecimal(StandInServer.text(album, "episode_price"));
            BigDecimal balance = new BigDecimal(user.coinBalance);
            if (balance.compareTo(price) < 0) {
                return StandInServer.fail("3001", "not enough coins");
            }
            user.coinBalance = balance.subtract(price).toPlainString();
            user.unlockedEpisodes.add(episodeId(album, n));
            JsonObject record = new JsonObject();
            record.addProperty("id", "coin-" + user.id + "-" + (user.coinRecords.size() + 1));
            record.addProperty("desc", "Unlocked episode " + n + " of " + StandInServer.text(album, "album_name"));
            record.addProperty("amount", price.toPlainString());
            record.addProperty("charge_type", 2);
            record.addProperty("create_time", StandInServer.now());
            record.addProperty("product_name", "");
            record.addProperty("order_amount", "");
            user.coinRecords.add(record);
            return StandInServer.ok(unlocked(album, n));
        }));
        server.route("goapi/album/ad_unlock_episode", call -> withEpisode(server, call, (user, album, n) -> {
            String expected = md5(SIGN_SALT + user.id + "_" + StandInServer.text(call.body, "timestamp")
                    + "_" + albumId(album) + "_" + episodeId(album, n));
            if (!expected.equals(StandInServer.text(call.body, "sign"))) {
                return StandInServer.fail("1003", "bad sign");
            }
            if (!playable(user, album, n)) {
                user.unlockedEpisodes.add(episodeId(album, n));
            }
            return StandInServer.ok(unlocked(album, n));
        }));
    }

    private interface UserHandler {
        StandInServer.Reply handle(User user);
    }

    private interface EpisodeHandler {
        StandInServer.Reply handle(User user, JsonObject album, int n);
    }

    private static StandInServer.Reply withUser(StandInServer server, StandInServer.Call call, UserHandler handler) {
        User user = server.userOf(call);
        if (user == null) {
            return StandInServer.fail("7001", "token invalid");
        }
        user.dropExpiredVip(StandInServer.now());
        return handler.handle(user);
    }

    /** The body's album_id and episode_id: a listed series and one of its episodes. */
    private static StandInServer.Reply withEpisode(StandInServer server, StandInServer.Call call, EpisodeHandler handler) {
        return withUser(server, call, user -> {
            JsonObject album = listedAlbum(server, call.body);
            if (album == null) {
                return removed();
            }
            int n = StandInServer.intOf(call.body, "episode_id") - albumId(album) * 1000;
            if (n < 1 || n > StandInServer.intOf(album, "last_episode")) {
                return StandInServer.fail("1002", "no such episode");
            }
            return handler.handle(user, album, n);
        });
    }

    /** The series named by the body's album_id, or null when there is none or it was taken down. */
    private static JsonObject listedAlbum(StandInServer server, JsonObject body) {
        JsonObject album = server.album(StandInServer.intOf(body, "album_id"));
        return album == null || StandInServer.intOf(album, "album_status") == 2 ? null : album;
    }

    private static StandInServer.Reply removed() {
        return StandInServer.fail("4001", "this series was removed");
    }

    private static int albumId(JsonObject album) {
        return StandInServer.intOf(album, "album_id");
    }

    private static int episodeId(JsonObject album, int n) {
        return albumId(album) * 1000 + n;
    }

    private static boolean free(JsonObject album, int n) {
        return n <= StandInServer.intOf(album, "free_episodes");
    }

    private static boolean playable(User user, JsonObject album, int n) {
        return free(album, n) || user.isVip() || user.unlockedEpisodes.contains(episodeId(album, n));
    }

    /** The first episode this user cannot play yet, or 0 when there is none. */
    private static int firstLocked(User user, JsonObject album) {
        for (int n = 1; n <= StandInServer.intOf(album, "last_episode"); n++) {
            if (!playable(user, album, n)) {
                return n;
            }
        }
        return 0;
    }

    private static String videoUrl(JsonObject album, int n) {
        return StandInServer.encodeVideoUrl("https://cdn.example/videos/album-" + albumId(album) + "/episode-" + n + ".m3u8");
    }

    /** What an unlock answers: the episode and its source. */
    private static JsonObject unlocked(JsonObject album, int n) {
        JsonObject o = new JsonObject();
        o.addProperty("episode_id", episodeId(album, n));
        o.addProperty("name", "Episode " + n);
        o.addProperty("video_url", videoUrl(album, n));
        return o;
    }

    /** A series with its episodes as this user sees them; locked episodes carry no source. */
    private static JsonObject albumInfo(JsonObject album, User user) {
        Calendar created = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        created.setTimeInMillis(album.get("created").getAsLong() * 1000);
        JsonObject o = new JsonObject();
        o.addProperty("album_id", albumId(album));
        o.add("album_name", album.get("album_name"));
        o.add("album_type", album.get("album_type"));
        o.add("cover", album.get("cover"));
        o.add("story_intro", album.get("story"));
        o.addProperty("year", String.valueOf(created.get(Calendar.YEAR)));
        o.addProperty("drama_type", "1".equals(StandInServer.text(album, "album_type")) ? "short" : "long");
        o.addProperty("is_favorite", user.favourites.containsKey(albumId(album)));
        o.add("category", album.get("category"));
        o.add("cast_crew_list", new JsonArray());
        JsonArray episodes = new JsonArray();
        for (int n = 1; n <= StandInServer.intOf(album, "last_episode"); n++) {
            boolean free = free(album, n);
            JsonObject e = new JsonObject();
            e.addProperty("episode_id", episodeId(album, n));
            e.addProperty("episode_name", "Episode " + n);
            e.addProperty("charge_type", free ? 1 : 2);
            e.addProperty("charge_price", free ? "0" : StandInServer.text(album, "episode_price"));
            e.add("cover", album.get("cover"));
            e.addProperty("video_url", playable(user, album, n) ? videoUrl(album, n) : "");
            e.addProperty("user_vip_unlock", !free && user.isVip());
            e.addProperty("user_pay_unlock", user.unlockedEpisodes.contains(episodeId(album, n)));
            e.addProperty("is_first_charge", false);
            episodes.add(e);
        }
        o.add("episode_list", episodes);
        return o;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
