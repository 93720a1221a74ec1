// Stand-in for the app's backend (used by tests and by hand): one user's in-memory state.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class User {
    static final int PLAIN = 1;
    static final int SUBSCRIPTION_VIP = 2;
    static final int PERMANENT_VIP = 3;

    final int id;
    final String loginName;
    final String token;
    final long createTime;
    String coinBalance = "0";
    int identity = PLAIN;
    long vipExpiryTime = 0;
    int transferSyncVip = 0;
    boolean pushNotice = false;
    boolean hadFreeTrial = false;
    /** Followed series: album id to the time followed, oldest first. */
    final Map<Integer, Long> favourites = new LinkedHashMap<>();
    /** Watched series: album id to the last episode id watched, oldest first. */
    final Map<Integer, Integer> history = new LinkedHashMap<>();
    /** Episode ids this user unlocked with coins or an ad. */
    final Set<Integer> unlockedEpisodes = new HashSet<>();
    /** Episode ids this user watched to the end. */
    final Set<Integer> completedEpisodes = new HashSet<>();
    /** Coin and VIP records as the money detail lists them, newest last. */
    final List<JsonObject> coinRecords = new ArrayList<>();
    final List<JsonObject> vipRecords = new ArrayList<>();

    User(int id, String loginName, String token, long createTime) {
        this.id = id;
        this.loginName = loginName;
        this.token = token;
        this.createTime = createTime;
    }

    /** A subscription VIP whose time has run out becomes a plain user again. */
    void dropExpiredVip(long now) {
        if (identity == SUBSCRIPTION_VIP && vipExpiryTime < now) {
            identity = PLAIN;
        }
    }

    boolean isVip() {
        return identity == SUBSCRIPTION_VIP || identity == PERMANENT_VIP;
    }

    /** Every key of the app's UserInfoEntity. */
    JsonObject toInfoJson(long now) {
        long left = identity == SUBSCRIPTION_VIP ? Math.max(0, vipExpiryTime - now) : 0;
        JsonObject o = new JsonObject();
        o.addProperty("user_id", id);
        o.addProperty("group_id", 0);
        o.addProperty("username", loginName);
        o.addProperty("nickname", "User " + id);
        o.addProperty("mobile", "");
        o.addProperty("avatar", "");
        o.addProperty("gender", 0);
        o.addProperty("birthday", "");
        o.addProperty("coin_balance", coinBalance);
        o.addProperty("score", 0);
        o.addProperty("isrz", 0);
        o.addProperty("pid", 0);
        o.addProperty("dtime", "");
        o.addProperty("stime", 0);
        o.addProperty("token", token);
        o.addProperty("createtime", createTime);
        o.addProperty("vip_expiry_time", vipExpiryTime);
        o.addProperty("expires_in", left);
        o.addProperty("user_uuid", loginName);
        o.addProperty("dqts", (left + 86399) / 86400);
        o.addProperty("user_identity", identity);
        o.addProperty("vip_source", 0);
        o.addProperty("exist_third_subscribe", identity == SUBSCRIPTION_VIP);
        return o;
    }
}
