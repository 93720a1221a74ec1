// Stand-in for the app's backend (used by tests and by hand): the profile screens' endpoints.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(StandInServer server) {
        // Purchase tokens already checked: an order grants its product once.
        Set<String> orders = new HashSet<>();
        server.route("goapi/user/coin_cost_list", call -> records(server, call, u -> u.coinRecords));
        server.route("goapi/user/subscribe_list", call -> records(server, call, u -> u.vipRecords));
        server.route("goapi/payment/check_google_order_status", call -> checkOrder(server, call, orders));
        server.route("goapi/coin_product/exchange", call -> exchange(server, call));
        server.route("goapi/album/view_history_list", call -> {
            User user = server.userOf(call);
            if (user == null) {
                return StandInServer.fail("7001", "token invalid");
            }
            JsonArray items = new JsonArray();
            for (Integer albumId : newestFirst(user.history.keySet())) {
                items.add(seriesItem(server, user, albumId));
            }
            return StandInServer.ok(StandInServer.paged(items, call.body, 20));
        });
        server.route("goapi/album/del_view_history", call -> {
            User user = server.userOf(call);
            if (user == null) {
                return StandInServer.fail("7001", "token invalid");
            }
            user.history.clear();
            return StandInServer.ok(null);
        });
        server.route("goapi/album/favorite_list", call -> {
            User user = server.userOf(call);
            if (user == null) {
                return StandInServer.fail("7001", "token invalid");
            }
            JsonArray items = new JsonArray();
            for (Integer albumId : newestFirst(user.favourites.keySet())) {
                JsonObject item = seriesItem(server, user, albumId);
                item.addProperty("create_time", String.valueOf(user.favourites.get(albumId)));
                items.add(item);
            }
            return StandInServer.ok(StandInServer.paged(items, call.body, 20));
        });
        server.route("goapi/album/cancel_favorite", call -> {
            User user = server.userOf(call);
            if (user == null) {
                return StandInServer.fail("7001", "token invalid");
            }
            JsonElement ids = call.body.get("album_ids");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                return StandInServer.fail("1001", "album_ids is required");
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                user.favourites.remove(id.getAsInt());
            }
            return StandInServer.ok(null);
        });
    }

    /** The user's coin or VIP records, newest first, one page at a time. */
    private static StandInServer.Reply records(StandInServer server, StandInServer.Call call,
                                               Function<User, List<JsonObject>> which) {
        User user = server.userOf(call);
        if (user == null) {
            return StandInServer.fail("7001", "token invalid");
        }
        JsonArray items = new JsonArray();
        newestFirst(which.apply(user)).forEach(items::add);
        return StandInServer.ok(StandInServer.paged(items, call.body, 20));
    }

    /**
     * A Google Play order the app reports: the coin pack or VIP plan its product id names is granted
     * and recorded, once per purchase token. Answers the user's VIP state and balance.
     */
    private static StandInServer.Reply checkOrder(StandInServer server, StandInServer.Call call, Set<String> orders) {
        User user = server.userOf(call);
        if (user == null) {
            return StandInServer.fail("7001", "token invalid");
        }
        String token = StandInServer.text(call.body, "third_token");
        String productId = StandInServer.text(call.body, "third_product_id");
        if (StandInServer.isBlank(token)) {
            return StandInServer.fail("1001", "third_token is required");
        }
        JsonObject coins = find(server.catalogue().getAsJsonArray("coin_products"), "third_product_id", productId);
        JsonObject vip = find(server.catalogue().getAsJsonArray("vip_products"), "third_product_id", productId);
        if (coins == null && vip == null) {
            return StandInServer.fail("1002", "unknown product");
        }
        long now = StandInServer.now();
        if (orders.add(token)) {
            JsonObject product = coins != null ? coins : vip;
            String paid = product.get("price_prefix").getAsString() + product.get("price").getAsString();
            if (coins != null) {
                int got = coins.get("coin_num").getAsInt();
                user.coinBalance = String.valueOf(Integer.parseInt(user.coinBalance) + got);
                user.coinRecords.add(record(user, 0, got, product, paid, now));
            } else if (vip.get("is_permanent").getAsBoolean()) {
                user.identity = User.PERMANENT_VIP;
                user.vipRecords.add(record(user, 0, 0, product, paid, now));
            } else {
                long days = StandInServer.intOf(vip, "time_type") == 1 ? 7 : 30;
                addVip(user, days * StandInServer.intOf(vip, "time_num") * 86400L, now);
                user.vipRecords.add(record(user, 0, 0, product, paid, now));
            }
        }
        user.dropExpiredVip(now);
        JsonObject data = new JsonObject();
        data.addProperty("user_identity", user.identity);
        data.addProperty("vip_expiry_time", user.vipExpiryTime);
        data.addProperty("coin_balance", user.coinBalance);
        return StandInServer.ok(data);
    }

    /** Coins for VIP: the plan's days are added when the balance covers its price. */
    private static StandInServer.Reply exchange(StandInServer server, StandInServer.Call call) {
        User user = server.userOf(call);
        if (user == null) {
            return StandInServer.fail("7001", "token invalid");
        }
        JsonObject plan = find(server.catalogue().getAsJsonArray("gold_vip_products"), "id",
                StandInServer.text(call.body, "product_id"));
        if (plan == null) {
            return StandInServer.fail("1002", "unknown product");
        }
        int price = StandInServer.intOf(plan, "price");
        int balance = Integer.parseInt(user.coinBalance);
        if (balance < price) {
            return StandInServer.fail("1004", "not enough coins");
        }
        long now = StandInServer.now();
        user.coinBalance = String.valueOf(balance - price);
        // time_type counts days (1), weeks (2) or months of 30 days (3).
        int type = StandInServer.intOf(plan, "time_type");
        long days = type == 1 ? 1 : type == 2 ? 7 : 30;
        addVip(user, days * StandInServer.intOf(plan, "time_num") * 86400L, now);
        user.coinRecords.add(record(user, 2, price, plan, price + " coins", now));
        user.vipRecords.add(record(user, 0, 0, plan, price + " coins", now));
        return StandInServer.ok(null);
    }

    /** VIP time runs on from a still-running subscription; a lifetime VIP stays lifetime. */
    private static void addVip(User user, long seconds, long now) {
        user.dropExpiredVip(now);
        user.vipExpiryTime = Math.max(user.vipExpiryTime, now) + seconds;
        if (user.identity != User.PERMANENT_VIP) {
            user.identity = User.SUBSCRIPTION_VIP;
        }
    }

    /** A record as the money detail lists it; charge_type 0 is a payment, 1 coins in, 2 coins out. */
    private static JsonObject record(User user, int chargeType, int amount, JsonObject product, String paid, long now) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(user.coinRecords.size() + user.vipRecords.size() + 1));
        o.addProperty("desc", product.get("name").getAsString());
        o.addProperty("amount", String.valueOf(amount));
        o.addProperty("charge_type", chargeType);
        o.addProperty("create_time", now);
        o.addProperty("product_name", product.get("name").getAsString());
        o.addProperty("order_amount", paid);
        return o;
    }

    /**
     * A followed or watched series as the history and follow lists read it. Episode ids are the
     * album id times 1000 plus the episode number.
     */
    private static JsonObject seriesItem(StandInServer server, User user, int albumId) {
        JsonObject item = new JsonObject();
        item.addProperty("id", albumId);
        item.add("album_info", StandInServer.videoInfo(server.album(albumId)));
        Integer episodeId = user.history.get(albumId);
        if (episodeId != null) {
            JsonObject episode = new JsonObject();
            episode.addProperty("episode_id", episodeId);
            episode.addProperty("episode_name", "Episode " + episodeId % 1000);
            episode.addProperty("episode_index", episodeId % 1000);
            item.add("last_watch_episode", episode);
        }
        return item;
    }

    private static JsonObject find(JsonArray products, String key, String value) {
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            if (value != null && p.get(key).getAsString().equals(value)) {
                return p;
            }
        }
        return null;
    }

    private static <T> List<T> newestFirst(Iterable<T> oldestFirst) {
        List<T> list = new ArrayList<>();
        oldestFirst.forEach(item -> list.add(0, item));
        return list;
    }
}
