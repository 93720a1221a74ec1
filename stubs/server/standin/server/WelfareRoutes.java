// Stand-in for the app's backend (used by tests and by hand): the welfare screens' endpoints.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The sign-in, the tasks and the lottery of welfare.json. Task types: 1 sign-in, 2 follow a series,
 * 3 watch ads, 4 watch series, 5 lottery, 6 VIP, 7 notifications; status 1 to do, 2 ready to
 * receive, 3 received. Sign-in days, videos and draws count per day (UTC).
 */
final class WelfareRoutes {
    private static final int SIGN = 1;
    private static final int ADS = 3;
    private static final int WATCH = 4;
    private static final int VIP_PRIZE = 3;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One user's welfare progress; days are days since the epoch. */
    private static final class Progress {
        int signed;
        long signDay = -1;
        int ads;
        long adDay = -1;
        int draws;
        long drawDay = -1;
        int nodesReceived;
        final Set<Integer> received = new HashSet<>();

        int signedDays(long today) {
            return signDay == today ? (signed - 1) % 7 + 1 : signed % 7;
        }

        int adsToday(long today) {
            return adDay == today ? ads : 0;
        }

        int drawsToday(long today) {
            return drawDay == today ? draws : 0;
        }
    }

    private WelfareRoutes() {
    }

    static void register(StandInServer server) {
        JsonObject data = StandInServer.loadJson("welfare.json");
        Map<Integer, Progress> progress = new HashMap<>();
        server.route("goapi/bonus/list", call -> {
            User user = server.userOf(call);
            if (user == null) {
                return StandInServer.fail("7001", "token invalid");
            }
            Progress p = progress.computeIfAbsent(user.id, id -> new Progress());
            JsonObject out = new JsonObject();
            out.add("sign", task(data.getAsJsonObject("sign"), user, p, today()));
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("tasks")) {
                list.add(task(e.getAsJsonObject(), user, p, today()));
            }
            out.add("list", list);
            return StandInServer.ok(out);
        });
        server.route("goapi/bonus/receive", call -> {
            User user = server.userOf(call);
            if (user == null) {
                return StandInServer.fail("7001", "token invalid");
            }
            return receive(data, user, progress.computeIfAbsent(user.id, id -> new Progress()),
                    StandInServer.intOf(call.body, "type"));
        });
        server.route("goapi/bonus/wheel", call -> {
            User user = server.userOf(call);
            if (user == null) {
                return StandInServer.fail("7001", "token invalid");
            }
            JsonObject wheel = data.getAsJsonObject("wheel");
            int total = StandInServer.intOf(wheel, "total");
            Progress p = progress.computeIfAbsent(user.id, id -> new Progress());
            JsonObject out = new JsonObject();
            out.addProperty("residueNum", total - p.drawsToday(today()));
            out.addProperty("total", total);
            out.add("items", wheel.get("items"));
            return StandInServer.ok(out);
        });
        server.route("goapi/bonus/wheel_lottery", call -> {
            User user = server.userOf(call);
            if (user == null) {
                return StandInServer.fail("7001", "token invalid");
            }
            return draw(data.getAsJsonObject("wheel"), user,
                    progress.computeIfAbsent(user.id, id -> new Progress()));
        });
    }

    private static long today() {
        return StandInServer.now() / 86400;
    }

    /** Whether the user has done a one-off task (follow, VIP, notifications). */
    private static boolean done(User user, int type) {
        switch (type) {
            case 2:
                return !user.favourites.isEmpty();
            case 6:
                user.dropExpiredVip(StandInServer.now());
                return user.isVip();
            case 7:
                return user.pushNotice;
            default:
                return false;
        }
    }

    /** A task of the data file with this user's curNum, totalNum, status and step statuses. */
    private static JsonObject task(JsonObject template, User user, Progress p, long today) {
        JsonObject task = template.deepCopy();
        int type = StandInServer.intOf(task, "type");
        JsonArray items = task.has("items") ? task.getAsJsonArray("items") : new JsonArray();
        task.add("items", items);
        int cur;
        int total = Math.max(1, items.size());
        int status;
        if (type == SIGN || type == ADS) {
            cur = type == SIGN ? p.signedDays(today) : p.adsToday(today);
            boolean doneToday = type == SIGN ? p.signDay == today : cur >= total;
            status = doneToday ? 3 : type == SIGN ? 2 : 1;
        } else if (type == WATCH) {
            cur = user.history.size();
            total = StandInServer.intOf(items.get(items.size() - 1).getAsJsonObject(), "goalNum");
            int reached = reachedNodes(items, cur);
            for (int i = 0; i < items.size(); i++) {
                items.get(i).getAsJsonObject().addProperty("status", i < p.nodesReceived ? 3 : i < reached ? 2 : 1);
            }
            status = reached > p.nodesReceived ? 2 : p.nodesReceived == items.size() ? 3 : 1;
        } else if (type == 5) {
            cur = p.drawsToday(today);
            status = 1;
        } else {
            cur = done(user, type) ? 1 : 0;
            status = p.received.contains(type) ? 3 : cur == 1 ? 2 : 1;
        }
        task.addProperty("curNum", cur);
        task.addProperty("totalNum", total);
        task.addProperty("status", status);
        if (!task.has("coin")) {
            task.addProperty("coin", 0);
        }
        return task;
    }

    private static int reachedNodes(JsonArray nodes, int cur) {
        int reached = 0;
        while (reached < nodes.size() && StandInServer.intOf(nodes.get(reached).getAsJsonObject(), "goalNum") <= cur) {
            reached++;
        }
        return reached;
    }

    /** Grants a task's coins once it is done, once (sign-in and videos: once a day each). */
    private static StandInServer.Reply receive(JsonObject data, User user, Progress p, int type) {
        long today = today();
        JsonObject template = type == SIGN ? data.getAsJsonObject("sign") : null;
        for (JsonElement e : data.getAsJsonArray("tasks")) {
            if (StandInServer.intOf(e.getAsJsonObject(), "type") == type) {
                template = e.getAsJsonObject();
            }
        }
        if (template == null || type == 5) {
            return StandInServer.fail("3001", "unknown task");
        }
        JsonObject task = task(template, user, p, today);
        JsonArray items = task.getAsJsonArray("items");
        int status = StandInServer.intOf(task, "status");
        int cur = StandInServer.intOf(task, "curNum");
        int coin;
        if (type == SIGN || type == ADS) {
            if (status == 3) {
                return StandInServer.fail("3002", "already received today");
            }
            coin = StandInServer.intOf(items.get(cur).getAsJsonObject(), "coin");
            if (type == SIGN) {
                p.signed = cur + 1;
                p.signDay = today;
            } else {
                p.ads = cur + 1;
                p.adDay = today;
            }
        } else if (status != 2) {
            return StandInServer.fail("3002", status == 3 ? "already received" : "task not done");
        } else if (type == WATCH) {
            int reached = reachedNodes(items, cur);
            coin = 0;
            for (int i = p.nodesReceived; i < reached; i++) {
                coin += StandInServer.intOf(items.get(i).getAsJsonObject(), "coin");
            }
            p.nodesReceived = reached;
        } else {
            coin = StandInServer.intOf(task, "coin");
            p.received.add(type);
        }
        grantCoins(user, coin, StandInServer.text(task, "name"));
        JsonObject out = new JsonObject();
        out.addProperty("type", type);
        out.addProperty("coin", coin);
        return StandInServer.ok(out);
    }

    /** Draws a prize by weight while draws are left today, and grants its coins or VIP days. */
    private static StandInServer.Reply draw(JsonObject wheel, User user, Progress p) {
        long today = today();
        if (p.drawsToday(today) >= StandInServer.intOf(wheel, "total")) {
            return StandInServer.fail("3003", "no draws left today");
        }
        JsonArray items = wheel.getAsJsonArray("items");
        int weights = 0;
        for (JsonElement e : items) {
            weights += StandInServer.intOf(e.getAsJsonObject(), "weight");
        }
        int pick = RANDOM.nextInt(weights);
        JsonObject prize = null;
        for (JsonElement e : items) {
            prize = e.getAsJsonObject();
            pick -= StandInServer.intOf(prize, "weight");
            if (pick < 0) {
                break;
            }
        }
        p.draws = p.drawsToday(today) + 1;
        p.drawDay = today;
        if (StandInServer.intOf(prize, "prizeType") == VIP_PRIZE) {
            long now = StandInServer.now();
            user.dropExpiredVip(now);
            if (user.identity != User.PERMANENT_VIP) {
                user.vipExpiryTime = Math.max(now, user.vipExpiryTime) + StandInServer.intOf(prize, "vipDays") * 86400L;
                user.identity = User.SUBSCRIPTION_VIP;
            }
        } else {
            grantCoins(user, StandInServer.intOf(prize, "coin"), StandInServer.text(prize, "name"));
        }
        return StandInServer.ok(prize);
    }

    /** Adds the coins to the balance and a gain (charge_type 1) to the coin records. */
    private static void grantCoins(User user, int coin, String desc) {
        user.coinBalance = String.valueOf(Long.parseLong(user.coinBalance) + coin);
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(user.coinRecords.size() + 1));
        record.addProperty("desc", desc);
        record.addProperty("amount", String.valueOf(coin));
        record.addProperty("charge_type", 1);
        record.addProperty("create_time", StandInServer.now());
        record.addProperty("product_name", desc);
        record.addProperty("order_amount", "");
        user.coinRecords.add(record);
    }
}
