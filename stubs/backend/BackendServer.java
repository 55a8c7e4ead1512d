/*
 * Stand-in for the app's backend REST API (the server behind api/ApiInterface), which cannot
 * be had here. A small working server on the JDK's com.sun.net.httpserver and Gson: all state in
 * memory, bound to 127.0.0.1, every path of ApiInterface under /api/, every answer computed from
 * the state and the request. It starts from seed data (see seed()); nothing else is canned.
 * Envelope {"success", "message", "data"}; "Authorization: bearer <token>" names the user and an
 * unknown token gets HTTP 401. Run alone: java backend.BackendServer [port] (default 8765).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Settings group of each task_type: 1 Spin1, 2 Spin2, 3 MathQuiz, 4 (math quiz two),
     *  5 WatchAds, 6 VisitTask, 7 ScratchCard1, 8 ScratchCard2. */
    static final String[] GROUP = {null, "spin_one", "spin_two", "mathquiz_one", "mathquiz_two",
            "watchvideo_one", "watchvideo_two", "scratchcard_one", "scratchcard_two"};
    static final int VISIT = 6;
    static final int RESTORE_LIMIT = 2;

    static final class User {
        int id, point, claimNow, onHold, oldPoint, totalRefer, restoreLimit, invalidClick, status = 1;
        long vpnStatus;
        double dollar, oldDollar;
        String name, email, password, mobile = "", photo = "", ownReferId, referId, serverDate = "0";
        String createdAt, updatedAt, ip = "127.0.0.1";
        final int[] pos = new int[GROUP.length];
        final long[] breakEnd = new long[GROUP.length];
        final List<String> clickDates = new ArrayList<>(), visitDates = new ArrayList<>();
        final Set<Integer> claimedReferTasks = new HashSet<>();
    }

    static final class Withdrawal {
        int id, userId, methodId; double amount; String methodName, account, status, date, createdAt;
    }

    static final class Transfer {
        int id, fromId, toId, status; double amount; String code, createdAt;
    }

    static final class Referral {
        int referrerId, amount; String name, createdAt;
    }

    /** A refusal: answered with HTTP 200, success false and the message (and data, if any). */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final transient JsonElement data;
        Refusal(String message) { this(message, null); }
        Refusal(String message, JsonElement data) { super(message); this.data = data; }
    }

    /** An HTTP error status (401, 404, 405). */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        HttpError(int code, String message) { super(message); this.code = code; }
    }

    private final Object lock = new Object();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final ExecutorService pool;

    private final Map<String, String> settings = new LinkedHashMap<>();
    private final Map<String, String> appInfo = new LinkedHashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<Object[]> methods = new ArrayList<>();     // {id, name, min_dollar}
    private final List<Object[]> gateways = new ArrayList<>();    // {id, name, code}
    private final List<String[]> links = new ArrayList<>();       // {keyword, secret}; link(i+1)
    private final List<int[]> referTasks = new ArrayList<>();     // {id, invites, points}
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private final List<Transfer> transfers = new ArrayList<>();
    private final List<Referral> referrals = new ArrayList<>();
    private int nextUserId = 1, nextWithdrawId = 1, nextTransferId = 1;

    private BackendServer(int port) throws IOException {
        seed();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim())
                : Integer.getInteger("amarearn.backend.port", 8765);
        final BackendServer s = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Backend stand-in on http://127.0.0.1:" + s.getPort() + "/api/");
    }

    // ---------------------------------------------------------------- seed data (starting state)

    private void seed() {
        String[][] s = {
                {"app_contact", "support@rewards.example"}, {"refer_bonus", "50"},
                {"refer_commission", "10"}, {"convert_dollar", "0.5"}, {"click_dollar", "0.02"},
                {"daily_dollar", "0.05"}, {"install_bonus", "20"}, {"currency_converter", "110"},
                {"min_withdraw", "2"}, {"daily_min_click", "3"}, {"daily_min_transfer", "1"},
                {"daily_total_withdraw", "50"}, {"min_transfer", "0.5"},
                {"watchvideo_start_time", "00:00"}, {"watchvideo_end_time", "23:59"},
                {"visit_task_withdraw_limit", "3"}, {"perip_request", "5"}};
        for (String[] kv : s) settings.put(kv[0], kv[1]);
        int[] points = {0, 10, 15, 5, 5, 20, 25, 10, 15};
        for (int t = 1; t < GROUP.length; t++) {
            settings.put(GROUP[t] + "_limit", "3");
            settings.put(GROUP[t] + "_point", String.valueOf(points[t]));
            settings.put(GROUP[t] + "_impressiontime", "2");
            settings.put(GROUP[t] + "_clicktime", "3");
            settings.put(GROUP[t] + "_breaktime", "5");
            settings.put(GROUP[t] + "_click", "1");
        }
        String created = stamp(System.currentTimeMillis() - 30L * 86400000L);
        settings.put("created_at", created);
        settings.put("updated_at", created);

        appInfo.put("notice", "Welcome! Finish your daily tasks before the break ends.");
        appInfo.put("fb_link", "https://facebook.example/groups/rewards");
        appInfo.put("howwork", "https://video.example/how-to-work");
        appInfo.put("telegram", "https://t.example/rewards");
        appInfo.put("payment_notich", "Redeem requests are paid within 24 hours.");
        appInfo.put("convert_notice", "Search the keyword, open the site and copy its secret key.");

        methods.add(new Object[]{1, "Bkash", "2"});
        methods.add(new Object[]{2, "Nagad", "2"});
        methods.add(new Object[]{3, "Rocket", "3"});
        methods.add(new Object[]{4, "Mobile Recharge", "1"});
        gateways.add(new Object[]{1, "Bkash", "BKS"});
        gateways.add(new Object[]{2, "Nagad", "NGD"});
        for (int i = 1; i <= 5; i++) links.add(new String[]{"visit keyword " + i, "SECRET" + i});
        referTasks.add(new int[]{1, 1, 100});
        referTasks.add(new int[]{2, 3, 300});
        referTasks.add(new int[]{3, 5, 600});

        long now = System.currentTimeMillis();
        User demo = newUser("Demo User", "demo@example.com", "demo123", now - 10L * 86400000L);
        demo.mobile = "01700000000";
        demo.point = 1500;
        demo.dollar = 14;
        demo.restoreLimit = RESTORE_LIMIT;
        demo.invalidClick = 1;
        demo.serverDate = day(now - 86400000L);
        demo.clickDates.add(day(now - 86400000L));
        demo.clickDates.add(day(now - 86400000L));
        User friend = newUser("Friend User", "friend@example.com", "friend123", now - 5L * 86400000L);
        friend.point = 200;
        friend.dollar = 3;
        friend.referId = demo.ownReferId;
        addReferral(demo, friend, now - 5L * 86400000L);
        addWithdrawal(demo, 1, 2, "01700000000", "1", now - 86400000L);
        addWithdrawal(demo, 2, 3, "01700000000", "2", now - 3L * 86400000L);
        addTransfer(demo, friend, 1.5, "BKS", now - 2L * 86400000L);
        newUser("Blocked User", "blocked@example.com", "blocked123", now - 2L * 86400000L).status = 2;
        newUser("Vpn User", "vpn@example.com", "vpn123", now - 2L * 86400000L).vpnStatus = 1;
    }

    private User newUser(String name, String email, String password, long created) {
        User u = new User();
        u.id = nextUserId++;
        u.name = name;
        u.email = email;
        u.password = password;
        u.ownReferId = "AE" + (1000 + u.id);
        u.restoreLimit = RESTORE_LIMIT;
        u.createdAt = u.updatedAt = stamp(created);
        for (int t = 1; t < GROUP.length; t++) u.pos[t] = limit(t);
        users.add(u);
        return u;
    }

    private void addReferral(User referrer, User referred, long when) {
        int bonus = intSetting("refer_bonus");
        referrer.totalRefer++;
        referrer.onHold += bonus;
        Referral r = new Referral();
        r.referrerId = referrer.id;
        r.name = referred.name;
        r.amount = bonus;
        r.createdAt = stamp(when);
        referrals.add(r);
    }

    private Withdrawal addWithdrawal(User u, int methodId, double amount, String account, String status, long when) {
        Withdrawal w = new Withdrawal();
        w.id = nextWithdrawId++;
        w.userId = u.id;
        w.methodId = methodId;
        w.methodName = (String) method(methodId)[1];
        w.amount = amount;
        w.account = account;
        w.status = status;
        w.date = day(when);
        w.createdAt = stamp(when);
        withdrawals.add(w);
        return w;
    }

    private void addTransfer(User from, User to, double amount, String code, long when) {
        Transfer t = new Transfer();
        t.id = nextTransferId++;
        t.fromId = from.id;
        t.toId = to.id;
        t.amount = amount;
        t.code = code;
        t.status = 2;
        t.createdAt = stamp(when);
        transfers.add(t);
        from.dollar = round(from.dollar - amount);
        to.dollar = round(to.dollar + amount);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject out;
        try {
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String ip = ex.getRemoteAddress().getAddress().getHostAddress();
            try {
                synchronized (lock) {
                    out = route(ex.getRequestMethod().toUpperCase(Locale.ROOT), path, query, text, auth, ip);
                }
            } catch (Refusal r) {
                out = envelope(false, r.getMessage(), r.data);
            }
        } catch (HttpError e) {
            code = e.code;
            out = envelope(false, e.getMessage(), null);
        } catch (RuntimeException e) {
            code = 500;
            out = envelope(false, "Server error: " + e, null);
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static final Map<String, String> ROUTES = new HashMap<>();
    static {
        for (String p : new String[]{"register", "login", "update-mobile", "upload-image", "withdraw-request",
                "convert-dollar", "transfer-request", "update-refer-task", "store-task", "store-track",
                "daily-dollar-update", "store-click", "store-invalid-click", "claim-now", "remove-invalid-click"}) {
            ROUTES.put(p, "POST");
        }
        for (String p : new String[]{"user-data", "app-update", "setting", "leaderboard", "currency-converter",
                "payment-method", "withdraw-list", "transfer-list", "refer-list", "refer-task", "user-history",
                "get-task", "links", "gateway-list", "flash-user", "method-limit", "get-vpn"}) {
            ROUTES.put(p, "GET");
        }
    }

    private JsonObject route(String method, String path, Map<String, String> q, String text, String auth, String ip) {
        String expected = ROUTES.get(path);
        if (expected == null) throw new HttpError(404, "Unknown path /api/" + path);
        if (!expected.equals(method)) throw new HttpError(405, "Use " + expected + " for /api/" + path);
        if (path.equals("register")) return register(body(text));
        if (path.equals("login")) return login(body(text));
        User u = auth(auth);
        u.ip = ip;
        switch (path) {
            case "user-data": return ok("User data", userJson(u));
            case "app-update": return ok("App info", mapJson(appInfo));
            case "setting": return ok("Settings", settingsJson());
            case "update-mobile": return updateMobile(u, body(text));
            case "upload-image": return uploadImage(u, body(text));
            case "leaderboard": return leaderboard();
            case "currency-converter": return currencyConverter(u);
            case "payment-method": return paymentMethods();
            case "withdraw-request": return withdrawRequest(u, body(text));
            case "withdraw-list": return withdrawList(u, q.get("status"));
            case "convert-dollar": return convertDollar(u, body(text));
            case "transfer-list": return transferList(u);
            case "transfer-request": return transferRequest(u, body(text));
            case "refer-list": return referList(u);
            case "refer-task": return referTaskList(u);
            case "update-refer-task": return updateReferTask(u, body(text));
            case "user-history": return ok("User history", historyJson(u));
            case "get-task": return getTask(u, q.get("task_type"));
            case "store-task": return storeTask(u, body(text));
            case "store-track": return storeTrack(u, body(text));
            case "daily-dollar-update": return dailyDollar(u, body(text));
            case "store-click": return storeClick(u, body(text));
            case "store-invalid-click": return storeInvalidClick(u, body(text));
            case "links": return linksJson();
            case "claim-now": return claimNow(u);
            case "remove-invalid-click": return removeInvalidClick(u);
            case "gateway-list": return gatewayList();
            case "flash-user": return flashUser(u);
            case "method-limit": return methodLimit();
            case "get-vpn": return getVpn(u);
            default: throw new HttpError(404, "Unknown path /api/" + path);
        }
    }

    private User auth(String header) {
        if (header != null) {
            String h = header.trim();
            if (h.regionMatches(true, 0, "bearer ", 0, 7)) {
                Integer id = tokens.get(h.substring(7).trim());
                if (id != null) return userById(id);
            }
        }
        throw new HttpError(401, "Unauthenticated.");
    }

    // ---------------------------------------------------------------- endpoints

    private JsonObject register(JsonObject b) {
        String name = required(b, "name"), email = required(b, "email").toLowerCase(Locale.ROOT);
        String password = required(b, "password"), code = optional(b, "refer_code");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal("Enter a valid email address");
        if (userByEmail(email) != null) throw new Refusal("This email is already registered");
        User referrer = null;
        if (code != null && !code.isEmpty()) {
            for (User x : users) if (x.ownReferId.equalsIgnoreCase(code)) referrer = x;
            if (referrer == null) throw new Refusal("Refer code " + code + " was not found");
        }
        User u = newUser(name, email, password, System.currentTimeMillis());
        u.point = intSetting("install_bonus");
        if (referrer != null) {
            u.referId = referrer.ownReferId;
            addReferral(referrer, u, System.currentTimeMillis());
        }
        return ok("Registration successful. Please sign in.", null);
    }

    private JsonObject login(JsonObject b) {
        String email = required(b, "email"), password = required(b, "password");
        User u = userByEmail(email);
        if (u == null || !u.password.equals(password)) throw new Refusal("Invalid email or password");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return ok("Login successful", new JsonPrimitive(token));
    }

    private JsonObject updateMobile(User u, JsonObject b) {
        String mobile = required(b, "mobile");
        if (!mobile.matches("\\+?[0-9]{6,15}")) throw new Refusal("Enter a valid mobile number");
        u.mobile = mobile;
        touch(u);
        return ok("Mobile number updated to " + mobile, null);
    }

    private JsonObject uploadImage(User u, JsonObject b) {
        String photo = optional(b, "image");
        if (photo == null || photo.isEmpty()) throw new Refusal("image is required");
        u.photo = photo;
        touch(u);
        return ok("Photo uploaded (" + photo.length() + " characters)", null);
    }

    private JsonObject leaderboard() {
        List<User> sorted = new ArrayList<>(users);
        Collections.sort(sorted, new Comparator<User>() {
            public int compare(User a, User b) {
                return a.dollar != b.dollar ? Double.compare(b.dollar, a.dollar) : Integer.compare(a.id, b.id);
            }
        });
        JsonArray arr = new JsonArray();
        for (int i = 0; i < sorted.size() && i < 20; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("name", sorted.get(i).name);
            o.addProperty("dollar", money(sorted.get(i).dollar));
            arr.add(o);
        }
        return ok("Leaderboard", arr);
    }

    private JsonObject currencyConverter(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("result", String.format(Locale.US, "%.2f", u.dollar * dblSetting("currency_converter")));
        return ok("Converted at " + settings.get("currency_converter") + " per dollar", o);
    }

    private JsonObject paymentMethods() {
        JsonArray arr = new JsonArray();
        for (Object[] m : methods) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (Integer) m[0]);
            o.addProperty("name", (String) m[1]);
            o.addProperty("min_dollar", (String) m[2]);
            arr.add(o);
        }
        return ok("Payment methods", arr);
    }

    private JsonObject withdrawRequest(User u, JsonObject b) {
        String account = required(b, "account_info");
        double amount = number(b, "amount");
        Object[] m = method(integer(b, "method_id"));
        if (m == null) throw new Refusal("Unknown payment method");
        if (amount <= 0) throw new Refusal("Amount must be more than 0");
        if (amount > u.dollar) throw new Refusal("Not enough balance: you have " + money(u.dollar) + " dollar");
        double min = Double.parseDouble((String) m[2]);
        if (amount < min) throw new Refusal("Minimum redeem for " + m[1] + " is " + m[2] + " dollar");
        if (withdrawnToday((Integer) m[0]) + amount > dblSetting("daily_total_withdraw")) {
            throw new Refusal("Today's redeem limit for " + m[1] + " is reached");
        }
        u.dollar = round(u.dollar - amount);
        touch(u);
        addWithdrawal(u, (Integer) m[0], amount, account, "1", System.currentTimeMillis());
        return ok("Redeem request of " + money(amount) + " dollar via " + m[1] + " submitted", null);
    }

    private JsonObject withdrawList(User u, String status) {
        if (status != null && !status.trim().matches("[0-9]+")) throw new Refusal("status must be a number", new JsonArray());
        JsonArray arr = new JsonArray();
        for (int i = withdrawals.size() - 1; i >= 0; i--) {
            Withdrawal w = withdrawals.get(i);
            if (w.userId != u.id || (status != null && !w.status.equals(String.valueOf(Integer.parseInt(status.trim()))))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("amount", money(w.amount));
            o.addProperty("method_name", w.methodName);
            o.addProperty("status", w.status);
            o.addProperty("account_info", w.account);
            o.addProperty("created_at", w.createdAt);
            arr.add(o);
        }
        return ok(arr.size() + " withdrawal(s)", arr);
    }

    private JsonObject convertDollar(User u, JsonObject b) {
        int need = integer(b, "point");
        if (u.point <= 0 || u.point < need) throw new Refusal("You need at least " + need + " points to convert; you have " + u.point);
        double dollars = round(u.point / 1000.0 * dblSetting("convert_dollar"));
        u.oldPoint = u.point;
        u.oldDollar = u.dollar;
        u.dollar = round(u.dollar + dollars);
        u.point = 0;
        touch(u);
        return ok("Converted " + u.oldPoint + " points to " + money(dollars) + " dollar", null);
    }

    private JsonObject transferList(User u) {
        JsonArray arr = new JsonArray();
        for (int i = transfers.size() - 1; i >= 0; i--) {
            Transfer t = transfers.get(i);
            if (t.fromId != u.id) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("email", userById(t.toId).email);
            o.addProperty("amount", money(t.amount));
            o.addProperty("status", t.status);
            o.addProperty("method_code", t.code);
            o.addProperty("created_at", t.createdAt);
            arr.add(o);
        }
        return ok(arr.size() + " transfer(s)", arr);
    }

    private JsonObject transferRequest(User u, JsonObject b) {
        String code = required(b, "method_code"), email = required(b, "email");
        double amount = number(b, "amount");
        String password = required(b, "password");
        if (!u.password.equals(password)) throw new Refusal("Wrong password");
        Object[] g = null;
        for (Object[] x : gateways) if (((String) x[2]).equalsIgnoreCase(code)) g = x;
        if (g == null) throw new Refusal("Unknown transfer method");
        User to = userByEmail(email);
        if (to == null) throw new Refusal("No user with email " + email);
        if (to == u) throw new Refusal("You cannot transfer to yourself");
        if (amount < dblSetting("min_transfer")) throw new Refusal("Minimum transfer is " + settings.get("min_transfer") + " dollar");
        if (amount > u.dollar) throw new Refusal("Not enough balance: you have " + money(u.dollar) + " dollar");
        addTransfer(u, to, amount, (String) g[2], System.currentTimeMillis());
        touch(u);
        touch(to);
        return ok("Transferred " + money(amount) + " dollar to " + to.email, null);
    }

    private JsonObject referList(User u) {
        JsonArray arr = new JsonArray();
        for (int i = referrals.size() - 1; i >= 0; i--) {
            Referral r = referrals.get(i);
            if (r.referrerId != u.id) continue;
            JsonObject o = new JsonObject();
            o.addProperty("name", r.name);
            o.addProperty("amount", String.valueOf(r.amount));
            o.addProperty("created_at", r.createdAt);
            arr.add(o);
        }
        return ok(arr.size() + " referral(s)", arr);
    }

    private JsonObject referTaskList(User u) {
        JsonArray arr = new JsonArray();
        for (int[] t : referTasks) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t[0]);
            o.addProperty("invites", String.valueOf(t[1]));
            o.addProperty("points", String.valueOf(t[2]));
            o.addProperty("result", u.claimedReferTasks.contains(t[0]) ? "Yes" : u.totalRefer >= t[1] ? "No" : "Proceed");
            arr.add(o);
        }
        return ok("Refer tasks", arr);
    }

    private JsonObject updateReferTask(User u, JsonObject b) {
        int id = integer(b, "refer_id");
        int[] task = null;
        for (int[] t : referTasks) if (t[0] == id) task = t;
        if (task == null) throw new Refusal("Unknown refer task");
        if (u.claimedReferTasks.contains(id)) throw new Refusal("You already claimed this reward");
        if (u.totalRefer < task[1]) throw new Refusal("Invite " + task[1] + " friends to claim this reward (" + u.totalRefer + " so far)");
        u.claimedReferTasks.add(id);
        u.point += task[2];
        touch(u);
        return ok("Congratulations! You got " + task[2] + " points", null);
    }

    private JsonObject getTask(User u, String typeText) {
        int t = taskType(typeText);
        refresh(u, t);
        boolean onBreak = u.breakEnd[t] > 0;
        JsonObject o = new JsonObject();
        o.addProperty("task_current_position", String.valueOf(u.pos[t]));
        o.addProperty("task_limit", String.valueOf(limit(t)));
        o.addProperty("task_point", settings.get(GROUP[t] + "_point"));
        o.addProperty("task_impressiontime", settings.get(GROUP[t] + "_impressiontime"));
        o.addProperty("task_clicktime", settings.get(GROUP[t] + "_clicktime"));
        o.addProperty("task_breaktime", settings.get(GROUP[t] + "_breaktime"));
        o.addProperty("break_time", onBreak);
        o.addProperty("end_time", onBreak ? stamp(u.breakEnd[t]) : "");
        return ok(onBreak ? "Break time until " + stamp(u.breakEnd[t]) : "Task " + u.pos[t] + " of " + limit(t), o);
    }

    private JsonObject storeTask(User u, JsonObject b) {
        int t = taskType(optional(b, "task_type"));
        refresh(u, t);
        if (t == VISIT) throw new Refusal("Visit tasks are verified with the link's secret key", position(u, t));
        checkRunning(u, t);
        if (u.pos[t] <= 1) throw new Refusal("Click the ad to finish this round", position(u, t));
        int won = intSetting(GROUP[t] + "_point");
        u.point += won;
        u.pos[t]--;
        touch(u);
        return ok("Congratulations! You won " + won + " points", position(u, t));
    }

    private JsonObject storeTrack(User u, JsonObject b) {
        String type = optional(b, "task_type");
        if (type != null && taskType(type) != VISIT) throw new Refusal("store-track is for visit tasks (task_type 6)");
        String secret = required(b, "secret_key");
        refresh(u, VISIT);
        checkRunning(u, VISIT);
        if (u.pos[VISIT] <= 1) throw new Refusal("Verify your work to finish this round", position(u, VISIT));
        String[] link = u.pos[VISIT] <= links.size() ? links.get(u.pos[VISIT] - 1) : null;
        if (link == null) throw new Refusal("No link for task " + u.pos[VISIT], position(u, VISIT));
        if (!link[1].equals(secret)) throw new Refusal("Wrong secret key, visit the link again", position(u, VISIT));
        int won = intSetting(GROUP[VISIT] + "_point");
        u.point += won;
        u.pos[VISIT]--;
        u.visitDates.add(day(System.currentTimeMillis()));
        touch(u);
        return ok("Verified! You won " + won + " points", position(u, VISIT));
    }

    private JsonObject dailyDollar(User u, JsonObject b) {
        String date = required(b, "server_date");
        if (!date.matches("[0-9]{8}")) throw new Refusal("server_date must be yyyyMMdd");
        String today = day(System.currentTimeMillis());
        if (today.equals(u.serverDate)) throw new Refusal("You already collected today's bonus");
        double bonus = dblSetting("daily_dollar");
        u.dollar = round(u.dollar + bonus);
        u.serverDate = today;
        touch(u);
        return ok("You got " + money(bonus) + " dollar daily bonus", null);
    }

    private JsonObject storeClick(User u, JsonObject b) {
        int t = taskType(optional(b, "task_type"));
        refresh(u, t);
        checkRunning(u, t);
        if (u.pos[t] != 1) throw new Refusal("Finish the tasks first: " + u.pos[t] + " left before the click");
        double earned = dblSetting("click_dollar");
        u.dollar = round(u.dollar + earned);
        u.clickDates.add(day(System.currentTimeMillis()));
        u.pos[t] = 0;
        u.breakEnd[t] = System.currentTimeMillis() + 1000L * intSetting(GROUP[t] + "_breaktime");
        touch(u);
        return ok("Click counted, you got " + money(earned) + " dollar. Next round at " + stamp(u.breakEnd[t]), null);
    }

    private JsonObject storeInvalidClick(User u, JsonObject b) {
        taskType(optional(b, "task_type"));
        u.invalidClick++;
        touch(u);
        return ok("Invalid click recorded (" + u.invalidClick + " in total)", null);
    }

    private JsonObject linksJson() {
        JsonObject o = new JsonObject();
        for (int i = 0; i < links.size(); i++) o.addProperty("link" + (i + 1), links.get(i)[0]);
        return ok(links.size() + " links", o);
    }

    private JsonObject claimNow(User u) {
        if (u.onHold <= 0) throw new Refusal("Nothing to claim");
        int amount = u.onHold;
        u.point += amount;
        u.claimNow += amount;
        u.onHold = 0;
        touch(u);
        return ok("You claimed " + amount + " points", null);
    }

    private JsonObject removeInvalidClick(User u) {
        if (u.invalidClick == 0) throw new Refusal("You have no invalid clicks", userJson(u));
        int n = u.invalidClick;
        u.invalidClick = 0;
        touch(u);
        return ok(n + " invalid click(s) removed", userJson(u));
    }

    private JsonObject gatewayList() {
        JsonArray arr = new JsonArray();
        for (Object[] g : gateways) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (Integer) g[0]);
            o.addProperty("name", (String) g[1]);
            o.addProperty("code", (String) g[2]);
            arr.add(o);
        }
        return ok("Gateways", arr);
    }

    private JsonObject flashUser(User u) {
        if (u.restoreLimit <= 0) throw new Refusal("No restore limit left", userJson(u));
        u.restoreLimit--;
        for (int t = 1; t < GROUP.length; t++) {
            u.pos[t] = limit(t);
            u.breakEnd[t] = 0;
        }
        touch(u);
        return ok("All tasks restored. Restore limit left: " + u.restoreLimit, userJson(u));
    }

    private JsonObject methodLimit() {
        JsonArray arr = new JsonArray();
        for (Object[] m : methods) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (Integer) m[0]);
            o.addProperty("name", (String) m[1]);
            o.addProperty("result", withdrawnToday((Integer) m[0]) >= dblSetting("daily_total_withdraw") ? "Limit Reached" : "Available");
            arr.add(o);
        }
        return ok("Method limits", arr);
    }

    private JsonObject getVpn(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("vpn_status", u.vpnStatus);
        return ok(u.vpnStatus == 1 ? "Connect a VPN (US, UK or Canada) to use this app"
                : "No VPN is needed for your account", o);
    }

    // ---------------------------------------------------------------- task rules

    private int taskType(String text) {
        if (text == null || text.trim().isEmpty()) throw new Refusal("task_type is required");
        int t;
        try {
            t = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new Refusal("task_type must be a number");
        }
        if (t < 1 || t >= GROUP.length) throw new Refusal("Unknown task_type " + t);
        return t;
    }

    /** Ends a finished break: the position is the limit again. */
    private void refresh(User u, int t) {
        if (u.breakEnd[t] > 0 && System.currentTimeMillis() >= u.breakEnd[t]) {
            u.breakEnd[t] = 0;
            u.pos[t] = limit(t);
        }
    }

    private void checkRunning(User u, int t) {
        if (u.breakEnd[t] > 0) throw new Refusal("Break time, wait till " + stamp(u.breakEnd[t]), position(u, t));
    }

    private JsonObject position(User u, int t) {
        JsonObject o = new JsonObject();
        o.addProperty("position", String.valueOf(u.pos[t]));
        return o;
    }

    private int limit(int t) {
        return intSetting(GROUP[t] + "_limit");
    }

    private double withdrawnToday(int methodId) {
        String today = day(System.currentTimeMillis());
        double sum = 0;
        for (Withdrawal w : withdrawals) if (w.methodId == methodId && w.date.equals(today) && !"3".equals(w.status)) sum += w.amount;
        return sum;
    }

    // ---------------------------------------------------------------- JSON views of the state

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("mobile", u.mobile);
        o.addProperty("point", u.point);
        o.addProperty("claim_now", u.claimNow);
        o.addProperty("on_hold", u.onHold);
        o.add("dollar", moneyNumber(u.dollar));
        o.addProperty("old_point", u.oldPoint);
        o.add("old_dollar", moneyNumber(u.oldDollar));
        o.addProperty("own_refer_id", u.ownReferId);
        o.addProperty("total_refer", u.totalRefer);
        o.addProperty("refer_id", u.referId);
        o.addProperty("server_date", u.serverDate);
        for (int t = 1; t < GROUP.length; t++) {
            refresh(u, t);
            o.addProperty(GROUP[t] + "_pos", u.pos[t]);
        }
        o.addProperty("restore_limit", u.restoreLimit);
        o.addProperty("is_admin", 0);
        o.addProperty("refer_status", u.referId != null ? "1" : "0");
        o.addProperty("status", u.status);
        o.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        o.addProperty("created_at", u.createdAt);
        o.addProperty("updated_at", u.updatedAt);
        o.addProperty("total_click", u.clickDates.size());
        int clicks = u.clickDates.size();
        o.addProperty("membership", clicks < 10 ? "Bronze" : clicks < 50 ? "Silver" : "Gold");
        o.addProperty("ip", u.ip);
        o.addProperty("vpn_status", u.vpnStatus);
        o.addProperty("photo", u.photo);
        return o;
    }

    private JsonObject historyJson(User u) {
        long now = System.currentTimeMillis();
        String today = day(now), yesterday = day(now - 86400000L), month = today.substring(0, 6);
        int todayClick = 0, prevClick = 0, monthClick = 0, visits = 0, paid = 0, pending = 0, reject = 0;
        for (String d : u.clickDates) {
            if (d.equals(today)) todayClick++;
            if (d.equals(yesterday)) prevClick++;
            if (d.startsWith(month)) monthClick++;
        }
        for (String d : u.visitDates) if (d.equals(today)) visits++;
        for (Withdrawal w : withdrawals) {
            if (w.userId != u.id) continue;
            if (w.status.equals("1")) pending++;
            if (w.status.equals("2")) paid++;
            if (w.status.equals("3")) reject++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("today_click", todayClick);
        o.addProperty("previous_day_click", prevClick);
        o.addProperty("this_month_click", monthClick);
        o.addProperty("total_paid", paid);
        o.addProperty("total_pending", pending);
        o.addProperty("total_reject", reject);
        o.addProperty("total_refer", u.totalRefer);
        o.addProperty("user_id", u.id);
        o.addProperty("invalid_click", u.invalidClick);
        o.addProperty("today_visit_task", visits);
        return o;
    }

    private JsonObject settingsJson() {
        JsonObject o = mapJson(settings);
        o.addProperty("id", 1);
        return o;
    }

    private static JsonObject mapJson(Map<String, String> map) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : map.entrySet()) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    private static JsonObject envelope(boolean success, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject ok(String message, JsonElement data) {
        return envelope(true, message, data);
    }

    // ---------------------------------------------------------------- request helpers

    private static JsonObject body(String text) {
        if (text == null || text.trim().isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new Refusal("The request body must be a JSON object");
    }

    private static String optional(JsonObject b, String key) {
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) throw new Refusal(key + " must be text");
        return e.getAsString().trim();
    }

    private static String required(JsonObject b, String key) {
        String v = optional(b, key);
        if (v == null || v.isEmpty()) throw new Refusal(key + " is required");
        return v;
    }

    private static double number(JsonObject b, String key) {
        String v = required(b, key);
        try {
            double d = Double.parseDouble(v);
            if (Double.isNaN(d) || Double.isInfinite(d)) throw new NumberFormatException(v);
            return d;
        } catch (NumberFormatException e) {
            throw new Refusal(key + " must be a number");
        }
    }

    private static int integer(JsonObject b, String key) {
        String v = required(b, key);
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Refusal(key + " must be a whole number");
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            try {
                q.put(URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- small utilities

    private User userById(int id) {
        for (User u : users) if (u.id == id) return u;
        throw new HttpError(401, "Unauthenticated.");
    }

    private User userByEmail(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    private Object[] method(int id) {
        for (Object[] m : methods) if ((Integer) m[0] == id) return m;
        return null;
    }

    private int intSetting(String key) {
        return Integer.parseInt(settings.get(key));
    }

    private double dblSetting(String key) {
        return Double.parseDouble(settings.get(key));
    }

    private void touch(User u) {
        u.updatedAt = stamp(System.currentTimeMillis());
    }

    private static double round(double d) {
        return BigDecimal.valueOf(d).setScale(4, RoundingMode.HALF_UP).doubleValue();
    }

    /** Dollar text without trailing zeros, e.g. 12.5 -> "12.5", 3.0 -> "3". */
    private static String money(double d) {
        return BigDecimal.valueOf(round(d)).stripTrailingZeros().toPlainString();
    }

    private static JsonPrimitive moneyNumber(double d) {
        return new JsonPrimitive(new BigDecimal(money(d)));
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(millis));
    }

    private static String stamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
