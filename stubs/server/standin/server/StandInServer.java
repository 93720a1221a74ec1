// Stand-in for the app's backend (used by tests and by hand): a small HTTP server on 127.0.0.1.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {

    /** The key literal in the app's AESUtils. */
    private static final byte[] VIDEO_KEY = "YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8);
    private static final SecureRandom RANDOM = new SecureRandom();

    /** What a handler answers: an HTTP status and a JSON body. */
    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** One incoming call: its token header and its JSON body ({} when the body is empty). */
    static final class Call {
        final String token;
        final JsonObject body;

        Call(String token, JsonObject body) {
            this.token = token;
            this.body = body;
        }
    }

    interface Handler {
        Reply handle(Call call);
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final JsonObject catalogue;
    private final Map<String, User> usersByLogin = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private HttpServer http;

    private StandInServer() {
        catalogue = loadJson("catalogue.json");
        route("goapi/login", this::login);
        route("goapi/user/info", this::userInfo);
        route("goapi/app/config", call -> ok(catalogue.get("app_config")));
        route("goapi/product/vip_free_trial_list", this::freeTrialList);
        route("goapi/ping", call -> raw(pingBody()));
        route("goapi/user/transfer_vip", this::transferVip);
        route("goapi/user/settings", this::settings);
        route("goapi/product/list", call -> {
            JsonObject data = new JsonObject();
            data.add("coin_products", catalogue.get("coin_products"));
            data.add("vip_products", catalogue.get("vip_products"));
            return ok(data);
        });
        route("goapi/coin_product/list", call -> {
            JsonObject data = new JsonObject();
            data.add("vip_products", catalogue.get("gold_vip_products"));
            return ok(data);
        });
        HomeRoutes.register(this);
        SearchRoutes.register(this);
        ProfileRoutes.register(this);
        DetailRoutes.register(this);
        WelfareRoutes.register(this);
    }

    /** Binds 127.0.0.1 on the port (0 picks a free one) and starts serving. */
    public static StandInServer start(int port) {
        StandInServer server = new StandInServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = start(port);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + server.port() + "/");
    }

    /**
     * Encodes a video URL the way the app's AESUtils.decrypt reads it:
     * Base64(IV || AES/CBC/PKCS5Padding(key, IV, url)).
     */
    public static String encodeVideoUrl(String url) {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(VIDEO_KEY, "AES"), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(url.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- plumbing ----

    /** Paths are stored without a leading slash; "/goapi/x" and "goapi/x" find the same handler. */
    void route(String path, Handler handler) {
        routes.put(stripSlash(path), handler);
    }

    private static String stripSlash(String path) {
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            synchronized (this) {
                reply = dispatch(exchange);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject body = new JsonObject();
            body.addProperty("status", 500);
            body.addProperty("msg", String.valueOf(e));
            reply = new Reply(500, body);
        }
        byte[] bytes = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        Handler handler = routes.get(stripSlash(exchange.getRequestURI().getPath()));
        if (handler == null) {
            JsonObject body = new JsonObject();
            body.addProperty("status", 404);
            body.addProperty("msg", "not found");
            return new Reply(404, body);
        }
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject body;
        if (text.isBlank()) {
            body = new JsonObject();
        } else {
            try {
                JsonElement parsed = new JsonParser().parse(text);
                if (!parsed.isJsonObject()) {
                    return fail("1000", "bad request");
                }
                body = parsed.getAsJsonObject();
            } catch (RuntimeException e) {
                return fail("1000", "bad request");
            }
        }
        return handler.handle(new Call(exchange.getRequestHeaders().getFirst("token"), body));
    }

    /** A data file beside this class, as a JSON object. */
    static JsonObject loadJson(String name) {
        InputStream in = StandInServer.class.getResourceAsStream("/standin/server/" + name);
        if (in == null) {
            throw new IllegalStateException("resource /standin/server/" + name + " not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Reply envelope(String code, JsonElement data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("msg", msg);
        o.addProperty("time", String.valueOf(now()));
        return new Reply(200, o);
    }

    static Reply ok(JsonElement data) {
        return envelope("0", data, "success");
    }

    static Reply fail(String code, String msg) {
        return envelope(code, null, msg);
    }

    static Reply raw(JsonElement body) {
        return new Reply(200, body);
    }

    /** A string field of the body, or null when missing, null or not a plain value. */
    static String text(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }

    User userOf(Call call) {
        return call.token == null ? null : usersByToken.get(call.token);
    }

    private JsonObject vipProduct(String thirdProductId) {
        for (JsonElement e : catalogue.getAsJsonArray("vip_products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("third_product_id").getAsString().equals(thirdProductId)) {
                return p;
            }
        }
        return null;
    }

    private static boolean isPermanent(JsonObject product) {
        return product.has("is_permanent") && product.get("is_permanent").getAsBoolean();
    }

    static int intOf(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    /** A subscription's time_type counts weeks (1) or months of 30 days (2); time_num of them. */
    private static long durationSeconds(JsonObject product) {
        long days = intOf(product, "time_type") == 1 ? 7 : 30;
        return days * intOf(product, "time_num") * 86400L;
    }

    private static JsonObject pingBody() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        o.addProperty("time", now());
        return o;
    }

    // ---- the catalogue's series, shared by the lists ----

    JsonObject catalogue() {
        return catalogue;
    }

    JsonArray albums() {
        return catalogue.getAsJsonArray("albums");
    }

    /** The catalogue's series with this id, or null. */
    JsonObject album(int albumId) {
        for (JsonElement e : albums()) {
            if (intOf(e.getAsJsonObject(), "album_id") == albumId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A series as the app's lists read it (BaseVideoInfo). */
    static JsonObject videoInfo(JsonObject album) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"album_id", "album_name", "cover", "album_type", "story",
                "album_status", "last_episode", "category"}) {
            o.add(key, album.get(key));
        }
        return o;
    }

    /**
     * One page of items as the app's paged lists read it: {list, page:{current_page, page_count}},
     * the page asked for by the body's page.current_page and page.page_size.
     */
    static JsonObject paged(JsonArray items, JsonObject body, int defaultSize) {
        JsonObject page = body.has("page") && body.get("page").isJsonObject()
                ? body.getAsJsonObject("page") : new JsonObject();
        int size = Math.max(1, page.has("page_size") ? page.get("page_size").getAsInt() : defaultSize);
        int current = Math.max(1, page.has("current_page") ? page.get("current_page").getAsInt() : 1);
        int count = Math.max(1, (items.size() + size - 1) / size);
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(items.size(), current * size); i++) {
            list.add(items.get(i));
        }
        JsonObject pageOut = new JsonObject();
        pageOut.addProperty("current_page", current);
        pageOut.addProperty("page_count", count);
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("page", pageOut);
        return o;
    }

    // ---- endpoints ----

    private Reply login(Call call) {
        String loginName = text(call.body, "login_name");
        if (isBlank(loginName)) {
            return fail("1001", "login_name is required");
        }
        User user = usersByLogin.get(loginName);
        if (user == null) {
            String token = UUID.randomUUID().toString().replace("-", "");
            user = new User(usersByLogin.size() + 1, loginName, token, now());
            usersByLogin.put(loginName, user);
            usersByToken.put(token, user);
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", user.token);
        data.addProperty("transfer_sync_vip", user.transferSyncVip);
        return ok(data);
    }

    private Reply userInfo(Call call) {
        User user = userOf(call);
        if (user == null) {
            return fail("7001", "token invalid");
        }
        user.dropExpiredVip(now());
        return ok(user.toInfoJson(now()));
    }

    private Reply freeTrialList(Call call) {
        User user = userOf(call);
        if (user != null) {
            user.dropExpiredVip(now());
        }
        JsonArray products = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("vip_products")) {
            if (intOf(e.getAsJsonObject(), "freeDay") > 0) {
                products.add(e);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("can_free_trial", user != null && !user.isVip() && !user.hadFreeTrial);
        data.add("products", products);
        return ok(data);
    }

    private Reply transferVip(Call call) {
        User user = userOf(call);
        if (user == null) {
            return fail("7001", "token invalid");
        }
        String permanentToken = text(call.body, "permanent_token");
        String subscribeToken = text(call.body, "subscribe_token");
        if (!isBlank(permanentToken)) {
            JsonObject product = vipProduct(text(call.body, "permanent_product_id"));
            if (product == null || !isPermanent(product)) {
                return fail("1002", "unknown product");
            }
            user.identity = User.PERMANENT_VIP;
        } else if (!isBlank(subscribeToken)) {
            JsonObject product = vipProduct(text(call.body, "subscribe_product_id"));
            if (product == null || isPermanent(product)) {
                return fail("1002", "unknown product");
            }
            if (user.identity != User.PERMANENT_VIP) {
                user.identity = User.SUBSCRIPTION_VIP;
            }
            user.vipExpiryTime = now() + durationSeconds(product);
            if (intOf(product, "freeDay") > 0) {
                user.hadFreeTrial = true;
            }
        }
        user.transferSyncVip = 1;
        return ok(null);
    }

    private Reply settings(Call call) {
        User user = userOf(call);
        if (user == null) {
            return fail("7001", "token invalid");
        }
        JsonElement push = call.body.get("push_notice");
        user.pushNotice = push != null && push.isJsonPrimitive() && push.getAsBoolean();
        return ok(null);
    }
}
