// Stand-in for the app's backend server, which can't be had here.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the escort app's backend: an HTTP server on 127.0.0.1 that answers the endpoints of
 * api.ApiService that the app's jobs reach, in the envelope BaseObserver reads ({code, msg, data},
 * 20000 = success). State lives in memory, seeded from seed.json; every answer is computed from the
 * request and that state. The endpoints themselves are registered by AccountApi, OrderApi,
 * WalletApi and StudyApi.
 */
public final class EscortServer {
    static final int OK = 20000, FAIL = 20001, SILENT = 20002, LOGIN_EXPIRED = 31000, GRAB_LOST = 50314,
            NOT_EXAMINED = 60010, ERROR = 50000;
    static final long HOUR = 3600_000L, MINUTE = 60_000L;
    static final Gson GSON = new Gson();

    /** One endpoint: returns the envelope's data, or throws Fail for a refusal. */
    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A refusal answered as {code, msg}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(FAIL, msg);
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Map<String, Object[]> routes = new HashMap<>();
    private final Set<String> revoked = new HashSet<>();
    private long seq = 1;

    final JsonObject config;
    final KeyPair rsa;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> hospitals = new LinkedHashMap<>();
    final Map<String, JsonObject> courses = new LinkedHashMap<>();
    final Map<String, JsonObject> questions = new LinkedHashMap<>();
    final Map<String, JsonObject> courseOrders = new LinkedHashMap<>();
    final Map<String, JsonObject> captchas = new HashMap<>();
    final Map<String, JsonObject> sms = new HashMap<>();
    final Map<String, JsonObject> faceSessions = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> bills, messages, notices, appraises, videos, examRecords, certificates;
    final List<JsonObject> reports = new ArrayList<>(), feedbacks = new ArrayList<>();
    final JsonArray areas;
    final JsonObject appMsg;
    final Set<String> appMsgSent = new HashSet<>();
    JsonObject release;
    String lastCourseOrderNo;

    private EscortServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        JsonObject seed = JsonParser.parseString(readSeed().replace("{base}", baseUrl)).getAsJsonObject();
        config = seed.getAsJsonObject("config");
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        rsa = gen.generateKeyPair();
        for (JsonObject u : objects(seed, "users")) {
            ago(u, "_redWithdrawnH", "_redWithdrawnTime");
            users.put(s(u, "id"), u);
        }
        for (JsonObject o : objects(seed, "orders")) {
            ago(o, "createdH", "_created");
            ago(o, "takenH", "_taken");
            ago(o, "doneH", "_done");
            if (o.has("planH")) o.addProperty("_plan", now() + (long) (o.remove("planH").getAsDouble() * HOUR));
            orders.put(s(o, "id"), o);
        }
        for (JsonObject h : objects(seed, "hospitals")) hospitals.put(s(h, "id"), h);
        for (JsonObject c : objects(seed, "courses")) courses.put(s(c, "id"), c);
        for (JsonObject q : objects(seed, "questions")) questions.put(s(q, "id"), q);
        bills = timed(seed, "bills");
        messages = timed(seed, "messages");
        notices = timed(seed, "notices");
        appraises = timed(seed, "appraises");
        examRecords = timed(seed, "examRecords");
        videos = objects(seed, "videos");
        certificates = objects(seed, "certificates");
        areas = seed.getAsJsonArray("areas");
        appMsg = seed.getAsJsonObject("appMsg");
        release = seed.getAsJsonObject("release");
        new AccountApi(this);
        new OrderApi(this);
        new WalletApi(this);
        new StudyApi(this);
        http.createContext("/", this::exchange);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "escort-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on the given port (0 = any free port). */
    public static EscortServer start(int port) {
        try {
            System.setProperty("java.awt.headless", "true");
            return new EscortServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("EscortServer failed to start", e);
        }
    }

    /** "http://127.0.0.1:<port>/" */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        if (https != null) https.stop(0);
        pool.shutdownNow();
    }

    volatile int lastCaptchaX;

    /** Where the hole of the last slider puzzle is, in background-image pixels (what a person sees). */
    public int captchaX() {
        return lastCaptchaX;
    }

    /** The last SMS code sent to this phone (after a passed slider captcha), or null. */
    public synchronized String smsCode(String phone) {
        JsonObject code = sms.get(phone);
        return code == null ? null : s(code, "code");
    }

    /** Marks a course order paid, as the payment provider's notice would; the course becomes bought. */
    public synchronized boolean markPaid(String orderNo) {
        JsonObject order = courseOrders.get(orderNo);
        if (order == null) return false;
        order.addProperty("paid", true);
        JsonObject user = users.get(s(order, "userId"));
        JsonArray bought = array(user, "_bought");
        if (!bought.contains(order.get("courseId"))) bought.add(order.get("courseId"));
        return true;
    }

    /** The order number of the last course purchase started (unpaid until markPaid). */
    public synchronized String lastCourseOrderNo() {
        return lastCourseOrderNo;
    }

    /** A field of an order as the server holds it (status, att, cancelReason, prepaid, billSend...); "" when unset. */
    public synchronized String order(String id, String key) {
        return s(orders.get(id), key);
    }

    /** A field of the account under this phone (isWork, authenStatus...); "" when unset. */
    public synchronized String user(String phone, String key) {
        return s(userByPhone(phone), key);
    }

    /** The virtual number that puts a call through to the order's patient. */
    public String virtualPhone(String orderId) {
        return "1710" + String.format("%07d", Math.abs(orderId.hashCode()) % 10_000_000);
    }

    /** Another worker's grab of an open order gets in first. */
    public synchronized void grabbedBy(String phone, String orderId) {
        orders.get(orderId).addProperty("status", "B3");
        orders.get(orderId).addProperty("att", s(userByPhone(phone), "id"));
    }

    private final Map<String, String> garbled = new java.util.concurrent.ConcurrentHashMap<>();

    /** Answers this API path (e.g. "bzy/api/login/AttLogin") with text that is not the JSON envelope; "" drops the connection unanswered. */
    public void garble(String path, String text) {
        garbled.put(path, text);
    }

    volatile boolean faceMatches = true;

    /** Whether the identity service finds the scanned face to be the account holder's (the stand-in SDK scans none). */
    public void faceMatches(boolean match) {
        faceMatches = match;
    }

    /** How many files have been uploaded to this server. */
    public synchronized int uploads() {
        return files.size();
    }

    /** Ends the review of a submitted certification: pass → authenStatus "2", else "3" with the reason. */
    public synchronized boolean audit(String phone, boolean pass, String reason) {
        JsonObject u = userByPhone(phone);
        if (u == null || !"1".equals(s(u, "authenStatus"))) return false;
        u.addProperty("authenStatus", pass ? "2" : "3");
        u.addProperty("exmsupply", pass ? "" : reason);
        u.addProperty("exmblock", "");
        if (pass) u.addProperty("isWork", "1");
        return true;
    }

    /** Ends a session, as when a login expires: calls with this token are then answered 31000. */
    public synchronized void expire(String token) {
        revoke(token);
    }

    /** Whether calls with this token are let in (a live session of an existing account). */
    public synchronized boolean signedIn(String token) {
        return userByToken(token) != null;
    }

    /** Whether an account is registered under this phone. */
    public synchronized boolean hasAccount(String phone) {
        return userByPhone(phone) != null;
    }

    /** Publishes a release under this versionCode, named 1.0.(code - 1): the version file and the package follow it. */
    public synchronized void release(int versionCode) {
        release.addProperty("versionCode", versionCode);
        String name = "1.0." + (versionCode - 1);
        release.addProperty("versionName", name);
        release.addProperty("apkName", "escort-" + name + ".apk");
    }

    /** Keeps only these exam questions, in this order (none: the exam has no questions). */
    public synchronized void keepQuestions(String... ids) {
        Map<String, JsonObject> kept = new LinkedHashMap<>();
        for (String id : ids) kept.put(id, questions.get(id));
        questions.clear();
        questions.putAll(kept);
    }

    /** A field of the last report (举报) received (content, reportType, reportedId, sysType...); "" when none. */
    public synchronized String lastReport(String key) {
        return reports.isEmpty() ? "" : s(reports.get(reports.size() - 1), key);
    }

    /** A field of the last feedback received (userId, content); "" when none. */
    public synchronized String lastFeedback(String key) {
        return feedbacks.isEmpty() ? "" : s(feedbacks.get(feedbacks.size() - 1), key);
    }

    private HttpsServer https;

    /** "https://127.0.0.1:<port>/": the same server over TLS, with the seed's certificate (started on first use). */
    public synchronized String httpsBaseUrl() {
        try {
            if (https == null) {
                https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(tls()));
                https.createContext("/", this::exchange);
                https.setExecutor(pool);
                https.start();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return "https://127.0.0.1:" + https.getAddress().getPort() + "/";
    }

    /** TLS with the seed's key and certificate; a client trusts the server through the same context (as a device with it installed). */
    public SSLContext tls() throws Exception {
        char[] pass = s(config, "tlsPassword").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new java.io.ByteArrayInputStream(Base64.getDecoder().decode(s(config, "tlsKeyStore"))), pass);
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, pass);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    /** The public key the payment-PIN fields must be RSA/ECB/PKCS1 encrypted with (Base64 X.509). */
    public String rsaPublicKey() {
        return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    // ---------------------------------------------------------------- routing

    void on(String method, String path, boolean auth, Route route) {
        routes.put(path, new Object[]{method, auth, route});
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/{2,}", "/");
            Req r = new Req(ex, ex.getRequestBody().readAllBytes());
            String raw = garbled.get(path);
            if (raw != null && raw.isEmpty()) { ex.close(); return; }
            if (raw != null) { send(ex, 200, "text/html;charset=UTF-8", raw.getBytes(StandardCharsets.UTF_8)); return; }
            Object[] reply;
            synchronized (this) {
                reply = answer(path, ex.getRequestMethod(), r);
            }
            send(ex, (Integer) reply[0], (String) reply[1], (byte[]) reply[2]);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** {HTTP status, content type, body} for a request. */
    private Object[] answer(String path, String method, Req r) {
        if (path.startsWith("files/")) {
            return new Object[]{200, path.endsWith(".png") ? "image/png" : "application/octet-stream", file(path.substring(6))};
        } else if (path.equals("package/version_s.xml")) {
            return new Object[]{200, "text/xml;charset=UTF-8", versionXml().getBytes(StandardCharsets.UTF_8)};
        } else if (path.startsWith("package/")) {
            boolean known = path.substring(8).equals(s(release, "apkName"));
            return new Object[]{known ? 200 : 404, "application/vnd.android.package-archive", known ? apk() : new byte[0]};
        } else if (path.startsWith("h5/") || path.startsWith("course/") || path.startsWith("agreement/")) {
            r.user = userByToken(r.s("token").isEmpty() ? r.token : r.s("token"));
            String html = page(path, r);
            return new Object[]{html == null ? 404 : 200, "text/html;charset=UTF-8", String.valueOf(html).getBytes(StandardCharsets.UTF_8)};
        }
        Object[] route = routes.get(path);
        if (route == null || !route[0].equals(method)) {
            return new Object[]{route == null ? 404 : 405, "text/plain", path.getBytes(StandardCharsets.UTF_8)};
        }
        return new Object[]{200, "application/json;charset=UTF-8", call(route, r).toString().getBytes(StandardCharsets.UTF_8)};
    }

    /** The envelope: {code, msg, data}; 31000 when the route needs a login and the token is unknown. */
    private JsonObject call(Object[] route, Req r) {
        try {
            r.user = userByToken(r.token);
            if ((Boolean) route[1] && r.user == null) throw new Fail(LOGIN_EXPIRED, "登录已失效，请重新登录");
            Object data = ((Route) route[2]).handle(r);
            return obj("code", OK, "msg", "success", "data", data instanceof JsonElement ? data : data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        } catch (Fail f) {
            return obj("code", f.code, "msg", f.getMessage(), "data", JsonNull.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
            return obj("code", ERROR, "msg", "服务器内部错误：" + e, "data", JsonNull.INSTANCE);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    /** A request's parameters: query, form fields, the top-level values of a JSON body, a multipart file. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        JsonObject body = new JsonObject();
        JsonArray array;
        byte[] fileBytes;
        String fileName;
        final String token;
        JsonObject user;

        Req(HttpExchange ex, byte[] raw) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth == null ? "" : auth.replaceFirst("^Bearer ", "").trim();
            form(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (type.contains("multipart/") || text.startsWith("--")) {
                multipart(raw, type);
            } else if (text.startsWith("{")) {
                body = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                }
            } else if (text.startsWith("[")) {
                array = JsonParser.parseString(text).getAsJsonArray();
            } else {
                form(text);
            }
        }

        private void form(String text) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }

        private void multipart(byte[] raw, String type) {
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            String delim = b.find() ? "--" + b.group(1) : text.substring(0, Math.max(0, text.indexOf("\r\n")));
            int pos = text.indexOf(delim);
            while (pos >= 0 && !text.startsWith("--", pos + delim.length())) {
                int headEnd = text.indexOf("\r\n\r\n", pos);
                int next = headEnd < 0 ? -1 : text.indexOf("\r\n" + delim, headEnd);
                if (next < 0) break;
                String head = text.substring(pos + delim.length(), headEnd);
                byte[] content = Arrays.copyOfRange(raw, headEnd + 4, next);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (file.find()) {
                    fileBytes = content;
                    fileName = file.group(1);
                } else if (name.find()) {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
                pos = next + 2;
            }
        }

        String s(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        /** The value, or a refusal naming the missing field. */
        String need(String key) {
            String v = s(key);
            if (v.isEmpty()) throw fail("参数 " + key + " 不能为空");
            return v;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    // ---------------------------------------------------------------- tokens and accounts

    String issueToken(JsonObject user) {
        String payload = s(user, "id") + "." + now() + "." + (seq++);
        return payload + "." + sign(payload);
    }

    void revoke(String token) {
        revoked.add(token);
    }

    /** Tokens are signed with the seed's secret, so one issued before a restart stays valid for seed users. */
    JsonObject userByToken(String token) {
        int dot = token == null ? -1 : token.lastIndexOf('.');
        if (dot < 0 || revoked.contains(token) || !sign(token.substring(0, dot)).equals(token.substring(dot + 1))) return null;
        return users.get(token.substring(0, token.indexOf('.')));
    }

    String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(s(config, "tokenSecret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8))).substring(0, 32);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) if (phone.equals(s(u, "attPhone"))) return u;
        return null;
    }

    String nextId(String prefix) {
        return String.format("%s%06d%d", prefix, now() % 1_000_000, seq++);
    }

    /** The UserBean the app reads: the account's public fields, defaults for the rest, and computed ones. */
    JsonObject userJson(JsonObject u) {
        JsonObject j = new JsonObject();
        for (String k : new String[]{"id", "attCode", "headPic", "realName", "attName", "attPic", "lifePic", "cardNum",
                "provinceId", "provinceName", "cityId", "cityName", "addr", "attPhone", "authPhone", "workType", "workTime",
                "cardFrontPic", "cardBackPic", "isWork", "authenStatus", "wjwCertificate", "checkupPic", "company",
                "exmsupply", "exmblock", "introduction", "workHos"}) {
            j.addProperty(k, s(u, k));
        }
        j.addProperty("sex", u.has("sex") ? u.get("sex").getAsInt() : 0);
        j.addProperty("isWorked", u.has("isWorked") ? u.get("isWorked").getAsInt() : 0);
        j.addProperty("workTypeStr", s(config.getAsJsonObject("workTypes"), s(u, "workType")));
        j.addProperty("attScore", score(u).toPlainString());
        JsonArray hos = new JsonArray();
        for (String id : s(u, "workHos").split(",")) {
            JsonObject h = hospitals.get(id);
            if (h != null) hos.add(hospitalJson(h, true));
        }
        j.add("hospitals", hos);
        return j;
    }

    /** Average appraisal score (5.0 without any), less the penalties for late or over-quota cancellations. */
    BigDecimal score(JsonObject u) {
        BigDecimal sum = BigDecimal.ZERO;
        int n = 0;
        for (JsonObject a : appraises) {
            if (s(a, "userId").equals(s(u, "id"))) {
                sum = sum.add(money(s(a, "score")));
                n++;
            }
        }
        BigDecimal avg = n == 0 ? new BigDecimal("5") : sum.divide(BigDecimal.valueOf(n), 1, RoundingMode.HALF_UP);
        return avg.subtract(money(s(u, "_penalty"))).max(BigDecimal.ZERO).setScale(1, RoundingMode.HALF_UP);
    }

    static JsonObject hospitalJson(JsonObject h, boolean select) {
        return obj("id", s(h, "id"), "hospitalName", s(h, "hospitalName"), "name", s(h, "hospitalName"), "cityId", s(h, "cityId"), "select", select);
    }

    // ---------------------------------------------------------------- wallet records and messages

    BigDecimal balance(JsonObject u) {
        return money(s(u, "_balance"));
    }

    void setBalance(JsonObject u, BigDecimal value) {
        u.addProperty("_balance", m(value));
    }

    JsonObject bill(JsonObject u, String describe, BigDecimal money, String changeType, String status) {
        JsonObject b = obj("id", nextId("BL"), "userId", s(u, "id"), "billDescribe", describe, "changeMoney", m(money),
                "changeType", changeType, "status", status, "_time", now());
        bills.add(b);
        return b;
    }

    JsonObject message(JsonObject u, String type, String title, String note, JsonObject order, String skipType) {
        JsonObject msg = obj("id", nextId("MS"), "userId", s(u, "id"), "messageType", type, "messageTitle", title, "messageNote", note,
                "skipType", skipType, "orderId", order == null ? "" : s(order, "id"), "_time", now());
        messages.add(msg);
        return msg;
    }

    // ---------------------------------------------------------------- files, pages and the version file

    private byte[] file(String name) {
        byte[] bytes = files.get(name);
        return bytes != null ? bytes : Images.placeholder(name);
    }

    /** Stores an upload and returns the URL this server serves it under. */
    String store(byte[] bytes, String fileName) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".png";
        String name = nextId("up") + ext.replaceAll("[^.A-Za-z0-9]", "");
        files.put(name, bytes);
        return baseUrl + "files/" + name;
    }

    private byte[] apk() {
        // This stub serves a one-line text instead of an Android package, so nothing it offers can
        // be installed. The size and md5 that versionXml reports are computed from this text, so a
        // client's download check still matches.
        return ("stand-in apk " + s(release, "versionName") + " (" + s(release, "versionCode") + ")\n").getBytes(StandardCharsets.UTF_8);
    }

    private String versionXml() {
        byte[] apk = apk();
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update>\n<info>\n"
                + "<versionCode>" + s(release, "versionCode") + "</versionCode>\n"
                + "<versionName>" + esc(s(release, "versionName")) + "</versionName>\n"
                + "<updateUrl>" + esc(baseUrl + "package/" + s(release, "apkName")) + "</updateUrl>\n"
                + "<size>" + apk.length + "</size>\n"
                + "<md5>" + md5(apk) + "</md5>\n"
                + "<description>" + esc(s(release, "description")) + "</description>\n"
                + "<forceupdate>" + s(release, "forceupdate") + "</forceupdate>\n"
                + "</info>\n</update>\n";
    }

    /** The H5 pages the app opens at this server: a notice, the rules and agreements, and a lesson player. */
    private String page(String path, Req r) {
        if (path.matches("(h5/)?agreement/index")) {
            return html(r.s("title"), "<p>" + esc(r.s("title")) + "（来源 " + esc(r.s("source")) + "）</p>");
        } else if (path.equals("h5/notice/index")) {
            for (JsonObject n : notices) {
                if (s(n, "id").equals(r.s("noticeId"))) return html(s(n, "messageTitle"), "<p>" + esc(s(n, "messageNote")) + "</p>");
            }
            if (appMsg != null && s(appMsg, "id").equals(r.s("noticeId"))) return html(s(appMsg, "title"), "<p>" + esc(s(appMsg, "describe")) + "</p>");
        } else if (path.startsWith("course/")) {
            for (JsonObject v : videos) {
                if (!s(v, "id").equals(r.s("videoId"))) continue;
                boolean open = "2".equals(s(v, "isFree")) || (r.user != null && array(r.user, "_bought").contains(v.get("courseId")));
                return html(s(v, "videoTitle"), open ? "<video controls src=\"" + baseUrl + "files/" + s(v, "id") + ".mp4\"></video><p>"
                        + esc(s(v, "videoDescription")) + "</p>" : "<p>请先登录并购买课程</p>");
            }
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
    }

    // ---------------------------------------------------------------- small helpers

    private static String readSeed() throws IOException {
        try (InputStream in = EscortServer.class.getResourceAsStream("/stub/server/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new String(Files.readAllBytes(Paths.get("stubs/stub/server/seed.json")), StandardCharsets.UTF_8);
    }

    private static List<JsonObject> objects(JsonObject seed, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (seed.has(key)) for (JsonElement e : seed.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private List<JsonObject> timed(JsonObject seed, String key) {
        List<JsonObject> list = objects(seed, key);
        for (JsonObject o : list) {
            ago(o, "h", "_time");
            if (!o.has("id")) o.addProperty("id", nextId(key.substring(0, 2).toUpperCase()));
        }
        return list;
    }

    /** Turns a seed's "hours ago" value into a time in milliseconds. */
    private static void ago(JsonObject o, String from, String to) {
        if (o.has(from)) o.addProperty(to, now() - (long) (o.remove(from).getAsDouble() * HOUR));
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long t(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsLong() : 0;
    }

    static JsonArray array(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static BigDecimal money(String text) {
        try {
            return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw fail("金额格式不正确：" + text);
        }
    }

    static String m(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String date(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** Parses "yyyy-MM-dd", "yyyy-MM-dd HH:mm[:ss]" or milliseconds; -1 when empty or unreadable. */
    static long parseTime(String text) {
        if (text.matches("\\d{10,}")) return Long.parseLong(text);
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy.MM.dd", "yyyy/MM/dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                return f.parse(text).getTime();
            } catch (Exception ignored) {
                // try the next pattern
            }
        }
        return -1;
    }

    /** A page of the list, as the app's lists read it: {total, list, pageNo, pageSize}. */
    static JsonObject page(List<JsonObject> all, Req r) {
        int no = Math.max(1, r.i("pageNo", 1));
        int size = Math.max(1, r.i("pageSize", 20));
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) list.add(all.get(i));
        return obj("total", all.size(), "list", list, "pageNo", no, "pageSize", size);
    }

    /** A JSON object from key, value pairs (strings, numbers, booleans, JSON). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? "" : v.toString());
        }
        return o;
    }

    static String md5(byte[] bytes) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
