// In-memory stand-in for the app's backend on 127.0.0.1: the REST API under /yhtApp/ (envelope {code, msg, data}),
// uploads served back under /upload/, live calls under /api/live/connection/, STOMP over WebSocket at
// /api/live/ws/websocket and the streamed chat at /api/busCsChat/bcc/sendChatMsg. Starts from /seed.json on the
// classpath; places get the adcode of the nearest city in the app's src/main/assets/provincesy.json, read from the
// project directory. The public collections are the server's state; read them after a request has completed.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StubServer {
    static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final List<String> EXAMS = List.of("tool_usage", "match_intro", "aid");
    static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());  // held: JUL loggers are weak
    static final Set<String> PROFILE = Set.of("nick_name", "avatar", "gender", "birthday", "home_address",
            "worke_address", "volunteer_remark", "jgpush_state", "send_message_state");

    public final MockWebServer web = new MockWebServer();
    public final JsonObject seed;
    final AtomicInteger seq = new AtomicInteger(1000);
    final SecureRandom rnd = new SecureRandom();
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-stomp-heartbeat");
        t.setDaemon(true);
        return t;
    });

    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();   // phone -> pending SMS code
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();  // phone -> profile (+ lat, lng, adcode)
    public final Map<String, String> tokens = new ConcurrentHashMap<>();     // token -> phone
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();      // "/upload/<name>" -> bytes
    public final Map<String, JsonObject> calls = new ConcurrentHashMap<>();  // connId -> live call
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();     // {marathon, details, goods, lines, live, path3}
    public final List<JsonObject> workers = new CopyOnWriteArrayList<>();    // event rosters; "phone" = bound user
    public final List<JsonObject> certs = new CopyOnWriteArrayList<>();
    public final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    public final List<JsonObject> notices = new CopyOnWriteArrayList<>();
    public final Set<String> noticesRead = ConcurrentHashMap.newKeySet();    // "phone/noticeId"
    public final List<JsonObject> aeds = new CopyOnWriteArrayList<>();
    public final List<JsonObject> aedReports = new CopyOnWriteArrayList<>(); // AEDs reported missing
    public final List<JsonObject> volunteers = new CopyOnWriteArrayList<>();
    public final List<JsonObject> bindErrors = new CopyOnWriteArrayList<>();
    public final List<JsonObject> injuries = new CopyOnWriteArrayList<>();   // injury_state 1 active, 2 ended
    public final List<JsonObject> responders = new CopyOnWriteArrayList<>(); // dispatch_state 3 dispatched, 2 joined
    public final List<Stomp> stomp = new CopyOnWriteArrayList<>();           // open STOMP sessions
    final List<JsonObject> cities = new ArrayList<>();                       // the app's assets/provincesy.json

    /** A failed request: answered with this code (500 unless given) and the message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(500, msg);
        }
    }

    /** A handler result whose msg matters to the app. */
    record Reply(String msg, Object data) {
    }

    public StubServer() {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json");
             Reader city = Files.newBufferedReader(Path.of("src/main/assets/provincesy.json"))) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonParser.parseReader(city).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("city").forEach(letter ->
                    letter.getAsJsonObject().getAsJsonArray("lists").forEach(c -> cities.add(c.getAsJsonObject())));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement x : seed.getAsJsonArray("events")) {
            JsonObject e = x.getAsJsonObject();
            JsonElement mls = e.getAsJsonObject("marathon").get("mls_id");
            for (JsonElement w : e.getAsJsonArray("workers")) workers.add(with(with(w.getAsJsonObject(), "mls_id", mls), "id", null));
            e.remove("workers");
            e.add("path3", path3(e, mls));
            events.add(e);
        }
        for (JsonElement a : seed.getAsJsonArray("aeds")) {
            JsonObject o = seed.getAsJsonObject("aedDefault").deepCopy();
            a.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), en.getValue()));
            aeds.add(with(o, "id", null));
        }
        for (JsonElement v : seed.getAsJsonArray("volunteers")) {
            JsonArray a = v.getAsJsonArray();
            volunteers.add(with(obj("lat", a.get(0), "lng", a.get(1), "adcode", a.get(2)), "id", null));
        }
        seed.getAsJsonArray("notices").forEach(n -> notices.add(with(n.getAsJsonObject(), "id", null)));
        seed.getAsJsonArray("injuries").forEach(n -> injuries.add(with(n.getAsJsonObject(), "id", null)));
        QUIET.setLevel(Level.WARNING);
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                return serve(r);
            }
        });
    }

    // ---------------------------------------------------------------- lifecycle and test hooks

    public void start(int port) throws IOException {
        web.start(InetAddress.getByName("127.0.0.1"), port);
    }

    public String url() {
        return "http://127.0.0.1:" + web.getPort();
    }

    /** The code last sent to this phone and not yet used, or null. */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The latest live call made by this user (fromId = phone), or null. */
    public JsonObject lastCall(String fromId) {
        return calls.values().stream().filter(c -> fromId.equals(s(c, "fromId")))
                .max(Comparator.comparingInt(c -> c.get("connId").getAsInt())).orElse(null);
    }

    /** The command side answers (2), rejects (4) or ends (5) a call; publishes the change over STOMP. */
    public synchronized void setCallStatus(String connId, int status) {
        JsonObject c = calls.get(connId);
        if (c == null) throw new IllegalArgumentException("unknown call " + connId);
        status(c, status);
    }

    /** The command side closes a rescue: it is no longer active for the caller and responders. */
    public synchronized void endInjury(int id) {
        JsonObject i = byId(injuries, "" + id, "救助");
        i.addProperty("injury_state", 2);
        i.addProperty("end_time", now());
    }

    /** How many coming STOMP connections are refused (503), as while the socket service restarts. */
    public final AtomicInteger refuseStomp = new AtomicInteger();

    /** While set, every HTTP call is cut off before any answer, as when the line drops. */
    public volatile boolean dropCalls;

    /** The server closes every open STOMP link. */
    public void closeStomp() {
        for (Stomp st : stomp) st.ws.close(1001, "going away");
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("[stub-server] listening on " + s.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    MockResponse serve(RecordedRequest r) {
        String path = r.getRequestUrl().encodedPath();
        try {
            if (path.equals("/api/live/ws/websocket")) return refuseStomp.getAndUpdate(n -> Math.max(0, n - 1)) > 0
                    ? new MockResponse().setResponseCode(503) : new MockResponse().withWebSocketUpgrade(new Stomp());
            if (dropCalls) return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
            if (path.startsWith("/upload/")) {
                byte[] f = files.get(path);
                return f == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setHeader("Content-Type", path.endsWith(".png") ? "image/png"
                        : path.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream").setBody(new Buffer().write(f));
            }
            if (path.endsWith("/busCsChat/bcc/sendChatMsg")) return chat(r);
            if (path.endsWith("/test/queryHtmlInfo")) {
                JsonArray h = html(r.getRequestUrl().queryParameter("htmlKey"));
                return new MockResponse().setHeader("Content-Type", "text/html;charset=utf-8").setBody("<html><head><title>"
                        + h.get(0).getAsString() + "</title></head><body>" + h.get(1).getAsString() + "</body></html>");
            }
            String name = path.replaceFirst("^/(yhtApp|api/live)/", "");
            synchronized (this) {
                JsonObject u = name.startsWith("login/") ? null : user(r.getHeader("token"));
                Object out = handle(name, body(r), u);
                return out instanceof Reply re ? json(200, re.msg(), re.data()) : json(200, "操作成功", out);
            }
        } catch (Fail f) {
            return json(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            return json(500, "服务器错误: " + e, null);
        }
    }

    static MockResponse json(int code, String msg, Object data) {
        JsonObject o = obj("code", code, "msg", msg, "message", msg, "data", data);
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(o.toString());
    }

    JsonObject user(String token) {
        String phone = token == null ? null : tokens.get(token);
        if (phone == null) throw new Fail(201, "登录已失效，请重新登录");
        return users.get(phone);
    }

    /** The JSON body, or the multipart fields with each file stored and replaced by its path. */
    JsonObject body(RecordedRequest r) {
        String ct = String.valueOf(r.getHeader("Content-Type"));
        if (!ct.contains("multipart")) {
            String s = r.getBody().readUtf8();
            return s.isBlank() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
        }
        JsonObject b = new JsonObject();
        String all = r.getBody().readString(StandardCharsets.ISO_8859_1);
        for (String p : all.split(Pattern.quote("--" + ct.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1")))) {
            int i = p.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?").matcher(p);
            if (i < 0 || !m.find()) continue;
            byte[] data = p.substring(i + 4, Math.max(i + 4, p.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (m.group(2) == null) {
                b.addProperty(m.group(1), new String(data, StandardCharsets.UTF_8));
            } else {
                String path = "/upload/" + seq.incrementAndGet() + "_" + m.group(2).replaceAll("[^\\w.-]", "_");
                files.put(path, data);
                b.addProperty(m.group(1), path);
            }
        }
        return b;
    }

    // ---------------------------------------------------------------- endpoints

    Object handle(String n, JsonObject b, JsonObject u) {
        String me = u == null ? null : s(u, "phone");
        switch (n) {
            case "login/getSMSCode": {
                String p = need(b, "phone");
                if (!p.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
                String c = String.format("%06d", rnd.nextInt(1_000_000));
                smsCodes.put(p, c);
                System.out.println("[stub-server] SMS code for " + p + ": " + c);
                return null;
            }
            case "login/loginByMobile": {
                String p = need(b, "phone");
                if (!need(b, "smsCode").equals(smsCodes.get(p))) throw new Fail("验证码错误");
                smsCodes.remove(p);
                JsonObject usr = users.computeIfAbsent(p, k -> obj("user_id", "" + seq.incrementAndGet(), "phone", k,
                        "nick_name", "", "avatar", "", "gender", "", "birthday", "", "home_address", "", "worke_address", "",
                        "volunteer_remark", "", "volunteer_state", 0, "is_inspector",
                        seed.getAsJsonArray("inspectors").contains(GSON.toJsonTree(k)) ? 1 : 0));
                String t = tok();
                tokens.put(t, p);
                return obj("user_id", s(usr, "user_id"), "token", t, "user_name", s(usr, "nick_name"), "phone", p);
            }
            case "user/getUserMessage":
                return obj("userMessage", u, "userCert", where(certs, c -> is(c, "phone", me)),
                        "mlsCount", "" + where(workers, w -> is(w, "phone", me)).size());
            case "user/updateUserMessage": {
                for (String k : b.keySet()) if (PROFILE.contains(k)) u.add(k, b.get(k));
                // A complete profile with a certificate is a volunteer application, then under review (2).
                if (!is(u, "volunteer_state", "1") && certs.stream().anyMatch(c -> is(c, "phone", me)) && Stream.of("avatar",
                        "nick_name", "gender", "birthday", "home_address", "worke_address").noneMatch(k -> blank(s(u, k))))
                    u.addProperty("volunteer_state", 2);
                return u;
            }
            case "user/addUserCert": {
                List<String> keys = List.of("type", "img", "cert_start_time", "cert_end_time");
                keys.forEach(k -> need(b, k));
                JsonObject c;
                if (!blank(s(b, "id"))) {
                    c = mine(certs, need(b, "id"), me, "证书");
                    if (!is(c, "state", "2")) throw new Fail("证书已审核，不能修改");
                } else {
                    certs.add(c = obj("id", seq.incrementAndGet(), "phone", me, "state", 0, "create_time", now()));  // submitted, not yet reviewed
                }
                keys.forEach(k -> c.add(k, b.get(k)));
                return c;
            }
            case "user/delUserCert":
                certs.remove(mine(certs, need(b, "id"), me, "证书"));
                return null;
            case "user/addUserFeedbackOnOpinions": {
                need(b, "content");
                JsonObject f = with(b.deepCopy(), "id", null);
                f.addProperty("user_phone", me);
                f.addProperty("create_time", now());
                feedback.add(f);
                return f;
            }
            case "user/getUserMlsList":
                return where(workers, w -> is(w, "phone", me)).stream()
                        .map(w -> ev(s(w, "mls_id")).getAsJsonObject("marathon")).filter(StubServer::ended).collect(Collectors.toList());
            case "user/queryNoticeList":
                return notices.stream().map(x ->
                        with(x.deepCopy(), "read_state", noticesRead.contains(me + "/" + s(x, "id")) ? "1" : "2"))
                        .collect(Collectors.toList());
            case "user/readNotice": {
                String id = s(b, "id");
                if (!blank(id)) byId(notices, id, "消息");
                notices.stream().filter(x -> blank(id) || is(x, "id", id)).forEach(x -> noticesRead.add(me + "/" + s(x, "id")));
                return null;
            }
            case "user/putlnglat":
                u.addProperty("lat", need(b, "lat"));
                u.addProperty("lng", need(b, "lng"));
                u.addProperty("adcode", adcodeNear(u));
                u.addProperty("location_time", now());
                return null;
            case "index/indexList":
                return seedPart("home", need(b, "type"), "首页类型");
            case "index/trainingInRotation": {
                long unread = notices.stream().map(x -> me + "/" + s(x, "id"))
                        .filter(k -> !noticesRead.contains(k)).count();
                JsonObject msg = null;
                for (JsonObject i : injuries) {
                    JsonObject r = responder(i, me);
                    if (is(i, "injury_state", "1") && (is(i, "caller_phone", me) || r != null))
                        msg = obj("mls_id", s(i, "mls_id"), "injury_id", s(i, "id"),
                                "dispatch_state", r == null ? 1 : r.get("dispatch_state").getAsInt());
                }
                return obj("noticeCount", "" + unread, "injuryMessage", msg);
            }
            case "utlis/dictData": {
                JsonArray a = seedPart("dicts", need(b, "ziDianType"), "字典");
                List<JsonObject> out = new ArrayList<>();
                for (int i = 0; i < a.size(); i++)
                    out.add(obj("dict_label", a.get(i), "dict_value", a.get(i), "dict_sort", i + 1, "dict_type", s(b, "ziDianType")));
                return out;
            }
            case "utlis/queryHtml": {
                JsonArray h = html(need(b, "html_key"));
                return obj("html_key", s(b, "html_key"), "title", h.get(0), "content", h.get(1));
            }
            case "utlis/upload":
                return new Reply(need(b, "file"), null);

            // ------------------------------------------------------------ AED map
            case "aed/aedlist":
                return where(aeds, inArea(need(b, "adcode")));
            case "aed/userList":
                return Stream.concat(volunteers.stream(), users.values().stream().filter(x -> x.has("lat")))
                        .filter(inArea(need(b, "adcode"))).map(x -> obj("id", s(x, x.has("user_id") ? "user_id" : "id"),
                                "lat", s(x, "lat"), "lng", s(x, "lng"))).collect(Collectors.toList());
            case "aed/distanceAed": {
                need(b, "lat");
                need(b, "lng");
                return aeds.stream().filter(inArea(need(b, "adcode"))).filter(a -> !is(a, "state", "2"))
                        .min(Comparator.comparingDouble(a -> dist(a, b))).orElseThrow(() -> new Fail("附近没有可用的AED"));
            }
            case "aed/aedDetail": {
                JsonObject a = byId(aeds, need(b, "id"), "AED").deepCopy();
                if (!blank(s(b, "lat")) && !blank(s(b, "lng")))
                    a.addProperty("distance", String.format(Locale.ROOT, "%.1f", dist(a, b)));
                return a;
            }
            case "aed/addAed": {
                need(b, "lat");
                need(b, "lng");
                need(b, "address");
                JsonObject a;
                if (is(b, "reportType", "2")) {  // a correction: the app sends no id, so take the AED at that spot
                    a = aeds.stream().filter(x -> dist(x, b) < 100).min(Comparator.comparingDouble(x -> dist(x, b)))
                            .orElseThrow(() -> new Fail("100米内没有可纠错的AED"));
                } else {
                    aeds.add(a = obj("id", seq.incrementAndGet(), "state", 1, "adcode", adcodeNear(b)));
                }
                b.entrySet().forEach(en -> a.add(en.getKey(), en.getValue()));
                a.addProperty("reporter_phone", me);
                a.addProperty("update_time", now());
                return a;
            }
            case "aed/removeAed": {
                JsonObject a = byId(aeds, need(b, "byAed"), "AED");
                need(b, "aedImg");
                a.addProperty("state", 2);
                JsonObject rep = with(b.deepCopy(), "id", null);
                rep.addProperty("phone", me);
                rep.addProperty("create_time", now());
                aedReports.add(rep);
                return null;
            }

            // ------------------------------------------------------------ events
            case "marathon/mlsWorkerRoleList":
                return seed.getAsJsonObject("roles").entrySet().stream()
                        .map(en -> obj("id", Integer.parseInt(en.getKey()), "name", en.getValue())).collect(Collectors.toList());
            case "marathon/queryMarathonList": {
                boolean ended = is(b, "isOnline", "2");
                if (!ended && !is(b, "isOnline", "1")) throw new Fail("缺少参数: isOnline");
                return events.stream().map(e -> e.getAsJsonObject("marathon")).filter(m -> ended == ended(m)).collect(Collectors.toList());
            }
            case "marathon/queryMarathonMessage": {
                JsonObject e = ev(b), w = worker(mls(e), me), inj = null;
                for (JsonObject i : injuries) {
                    JsonObject r = responder(i, me);
                    if (is(i, "mls_id", mls(e)) && is(i, "injury_state", "1")
                            && (is(i, "caller_phone", me) || r != null && is(r, "dispatch_state", "2"))) inj = i;
                }
                return obj("marathon", e.get("marathon"), "marathonDetails", e.get("details"),
                        "marathonUser", w == null ? null : marathonUser(w), "userInjury", inj);
            }
            case "marathon/bindIdentityMlsUser": {
                String m = mls(ev(b)), tp = need(b, "tmp_phone");
                JsonObject w = workers.stream().filter(x -> is(x, "mls_id", m) && is(x, "tmp_phone", tp)).findFirst()
                        .orElseThrow(() -> new Fail("赛事名单中没有该手机号"));
                JsonObject old = worker(m, me);
                if (w.has("phone") && !is(w, "phone", me)) throw new Fail("该手机号已被其他账号绑定");
                if (old != null && old != w) throw new Fail("您已绑定该赛事的其他岗位");
                w.addProperty("phone", me);
                w.addProperty("bind_time", now());
                return marathonUser(w);
            }
            case "marathon/submitWorkerBindError": {
                ev(b);
                Stream.of("name", "phone", "post_name", "post_number", "error_message").forEach(k -> need(b, k));
                JsonObject x = with(b.deepCopy(), "id", null);
                x.addProperty("user_phone", me);
                x.addProperty("create_time", now());
                bindErrors.add(x);
                return x;
            }
            case "marathon/queryMarathonExamination": {
                JsonObject e = ev(b), cfg = seed.getAsJsonObject("examConfig").deepCopy();
                cfg.add("safeguard_key", e.getAsJsonObject("marathon").get("safeguard_key"));
                return obj("config", cfg, "workerConfig", e.get("goods"), "userMessage", worker(mls(e), me));
            }
            case "marathon/studyMarathonExamination":
                bound(b, me).addProperty(exam(need(b, "questions_type"), "_lkey") + "_study", "1");
                return null;
            case "marathon/queryQuestions":
                ev(b);
                exam(need(b, "questions_type"), "_ekey");
                return questions(s(b, "questions_type"));
            case "marathon/answerMarathonQuestions": {
                String k = need(b, "questions_type"), p = exam(k, "_ekey");
                JsonObject w = bound(b, me);
                if (!b.has("question")) throw new Fail("缺少参数: question");
                Map<String, String> given = new HashMap<>();
                b.getAsJsonArray("question").forEach(q -> given.put(s(q.getAsJsonObject(), "id"), s(q.getAsJsonObject(), "user_answer")));
                List<JsonObject> qs = questions(k);
                long right = qs.stream().filter(q -> s(q, "answer").equals(given.get(s(q, "id")))).count();
                int score = (int) Math.round(100.0 * right / qs.size());
                boolean pass = score >= seed.get("passScore").getAsInt();
                w.addProperty(p + "_grade", "" + score);
                w.addProperty(p + "_state", pass ? "1" : "2");
                return new Reply((pass ? "考核成功!得分:" : "考核未通过!得分:") + score, pass);
            }
            case "marathon/verificationPassedExamination": {
                JsonObject e = ev(b), w = bound(b, me);
                String role = s(w, "role_id");
                List<String> missing = new ArrayList<>();
                for (String p : required(role)) {
                    if (!is(w, p + "_study", "1")) missing.add(p + "_study");
                    if (!is(w, p + "_state", "1")) missing.add(p + "_state");
                }
                if (Set.of("108", "109", "110").contains(role))
                    for (String g : e.getAsJsonObject("goods").keySet())
                        if (blank(s(w, g.replace("_status", "")))) missing.add(g.replace("_status", ""));
                if (missing.isEmpty()) w.addProperty("exam_state", "1");
                return new Reply(missing.isEmpty() ? "检录已完成" : "未完成: " + String.join(",", missing), missing.isEmpty());
            }
            case "marathon/submitGoodsFile": {
                JsonObject w = bound(b, me);
                b.entrySet().stream().filter(en -> en.getKey().startsWith("goods_")).forEach(en -> w.add(en.getKey(), en.getValue()));
                return w;
            }
            case "marathon/uploadOCR": {
                JsonObject w = bound(b, me);
                String path = need(b, "file"), word = "未识别";
                try {  // the "recognised" words: the first line of the upload when it is text
                    String t = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(files.get(path))).toString().trim();
                    if (!t.isEmpty() && t.chars().noneMatch(c -> c < 32 && c != '\n' && c != '\r' && c != '\t'))
                        word = t.split("\\R")[0].trim();
                } catch (CharacterCodingException notText) {
                    // an image: nothing recognised
                }
                w.addProperty("orc_res", word);
                w.addProperty("ocr_url", path);
                return obj("word", word, "phone", me, "name", s(w, "tmp_name"), "url", path);
            }
            case "marathon/mlsPath3":
                return ev(b).get("path3");
            case "marathon/mlsPath": {  // the older route format: qm/bm/hlp = lines 1/2/3, km markers every whole km
                JsonObject p3 = ev(b).getAsJsonObject("path3"), o = new JsonObject();
                JsonArray ylz = new JsonArray();
                String[] names = {"qm", "bm", "hlp"};
                for (int i = 0; i < 3; i++) {
                    JsonArray t = new JsonArray(), km = new JsonArray();
                    int c = 0;
                    for (JsonElement x : p3.has("" + (i + 1)) ? p3.getAsJsonArray("" + (i + 1)) : new JsonArray()) {
                        int type = x.getAsJsonObject().get("position_type").getAsInt();
                        if (type == 1) t.add(x);
                        else if (type == 2 && ++c % 50 == 0) km.add(x);
                        else if (type == 3) ylz.add(x);
                    }
                    o.add("position_" + names[i], t);
                    o.add("position_" + names[i] + "km", km);
                }
                o.add("position_ylz", ylz);
                return o;
            }
            case "marathon/mlsMarkOnline2": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement x : ev(b).getAsJsonArray("live")) {
                    JsonArray a = x.getAsJsonArray();
                    out.add(obj("lat", a.get(0), "lng", a.get(1), "bubble", a.get(2), "contest_gps_category", a.get(3)));
                }
                return out;
            }
            case "marathon/mlsSignin": {
                JsonObject w = bound(b, me);
                w.addProperty("is_checkin", "1");
                w.addProperty("checkin_time", now());
                return marathonUser(w);
            }
            case "marathon/findMlsWorker": {
                String m = mls(ev(b)), q = blank(s(b, "worker_code")) ? "" : s(b, "worker_code");
                return where(workers, w -> is(w, "mls_id", m) && s(w, "worker_code").contains(q)).stream().map(w ->
                        obj("name", s(w, "tmp_name"), "worker_code", s(w, "worker_code"), "position", s(w, "position"),
                                "roleName", roleName(w), "lat", s(at(w), "lat"), "lng", s(at(w), "lng"))).collect(Collectors.toList());
            }
            case "marathon/workerList": {
                String m = mls(ev(b)), q = s(b, "findLike");
                JsonObject out = new JsonObject();
                for (JsonObject w : where(workers, w -> is(w, "mls_id", m) && (blank(q) || Stream.of("tmp_name",
                        "worker_code", "position", "tmp_phone").anyMatch(k -> String.valueOf(s(w, k)).contains(q))))) {
                    JsonObject c = with(with(w.deepCopy(), "lat", s(at(w), "lat")), "lng", s(at(w), "lng"));
                    if (!c.has("phone")) c.add("phone", w.get("tmp_phone"));
                    if (!out.has(s(w, "role_id"))) out.add(s(w, "role_id"), new JsonArray());
                    out.getAsJsonArray(s(w, "role_id")).add(c);
                }
                return out;
            }
            case "marathon/mlsInjuryTypeList": {
                String level = need(b, "level");
                JsonArray a = seedPart("injuryTypes", level, "伤情等级");
                List<JsonObject> out = new ArrayList<>();
                for (int i = 0; i < a.size(); i++) out.add(obj("id", Integer.parseInt(level) * 100 + i + 1, "name", a.get(i), "level", level));
                return out;
            }
            case "marathon/submitInjury": {  // SOS: active, dispatched to the event's other bound workers
                JsonObject i = injury(b, bound(b, me), u, 1);
                for (JsonObject w : workers)
                    if (is(w, "mls_id", s(i, "mls_id")) && w.has("phone") && !is(w, "phone", me))
                        responders.add(obj("injury_id", s(i, "id"), "mls_id", s(i, "mls_id"), "phone", s(w, "phone"),
                                "dispatch_state", 3, "click_join", "0", "create_time", now()));
                return i;
            }
            case "marathon/submitInjuryEnd":  // a recorded injury, already treated
                need(b, "end_handle_type");
                return injury(b, bound(b, me), u, 2);
            case "marathon/submitWorkerMessageList": {
                JsonObject i = byId(injuries, need(b, "id"), "救助");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject r : where(responders, r -> is(r, "injury_id", s(i, "id")) && is(r, "dispatch_state", "2"))) {
                    JsonObject w = worker(s(i, "mls_id"), s(r, "phone")), at = at(w), usr = users.get(s(r, "phone"));
                    double m = dist(at, i);
                    list.add(obj("id", s(i, "id"), "mls_id", s(i, "mls_id"), "user_id", s(usr, "user_id"),
                            "caller_phone", s(r, "phone"), "caller_name", s(w, "tmp_name"), "worker_code", s(w, "worker_code"),
                            "avatar", s(usr, "avatar"), "lat", s(at, "lat"), "lng", s(at, "lng"),
                            "haversine", String.format(Locale.ROOT, "%.1f", m), "walkingTime", String.format(Locale.ROOT, "%.0f", m / 1.2),
                            "is_reach", m <= 30 ? "1" : "0", "click_join", s(r, "click_join"), "injury_state", i.get("injury_state")));
                }
                return obj("total", i, "list", list);
            }
            case "marathon/joinInjury":
            case "marathon/clickJoin": {
                JsonObject i = byId(injuries, need(b, "id"), "救助"), w = bound(b, me);
                if (!is(i, "injury_state", "1")) throw new Fail("该救助已结束");
                if (is(i, "caller_phone", me)) throw new Fail("不能加入自己发起的救助");
                JsonObject r = responder(i, me);
                if (r == null) responders.add(r = obj("injury_id", s(i, "id"), "mls_id", s(i, "mls_id"), "phone", me, "click_join", "0"));
                if (!is(r, "dispatch_state", "2")) {
                    r.addProperty("dispatch_state", 2);
                    r.addProperty("join_time", now());
                    String names = s(i, "join_worker");
                    i.addProperty("join_worker", blank(names) ? s(w, "tmp_name") : names + "," + s(w, "tmp_name"));
                }
                if (n.endsWith("clickJoin")) r.addProperty("click_join", "1");
                return r;
            }
            case "marathon/submitInjuryEndMessage": {
                JsonObject i = byId(injuries, need(b, "id"), "救助");
                if (!is(i, "caller_phone", me) && responder(i, me) == null) throw new Fail("无权结束该救助");
                i.addProperty("end_injury_type", need(b, "end_injury_type"));
                i.addProperty("end_handle_type", need(b, "end_handle_type"));
                i.addProperty("injury_state", 2);
                if (!i.has("end_time")) i.addProperty("end_time", now());
                return i;
            }
            case "marathon/historicalInjury": {
                String m = mls(ev(b));
                List<JsonObject> out = where(injuries, i -> is(i, "mls_id", m));
                out.sort(Comparator.comparingInt((JsonObject i) -> i.get("id").getAsInt()).reversed());
                return out;
            }

            // ------------------------------------------------------------ live calls (/api/live/connection/*)
            case "connection/calling": {
                String from = need(b, "fromId"), to = need(b, "toId"), m = need(b, "mlsId");
                for (JsonObject c : calls.values())
                    if (live(c) && is(c, "toId", to) && !is(c, "fromId", from)) throw new Fail(400, "对方忙");
                for (JsonObject c : calls.values()) if (live(c) && is(c, "fromId", from)) status(c, 5);
                String id = "" + seq.incrementAndGet();
                JsonObject c = obj("connId", id, "channelId", "ch_" + m + "_" + id, "mlsId", m, "injuryId", s(b, "injuryId"),
                        "fromId", from, "toId", to, "fromSocketId", s(b, "socketId"), "toSocketId", socketOf(to),
                        "fromToken", tok(), "toToken", tok(), "fromAvatar", s(users.get(from), "avatar"), "toAvatar", "",
                        "status", 1, "create_time", now());
                calls.put(id, c);
                publish(c);
                return c;
            }
            case "connection/cancel":
            case "connection/end": {
                String from = need(b, "fromId");
                JsonObject hit = null;
                for (JsonObject c : calls.values())
                    if (is(c, "fromId", from) && (n.endsWith("end") ? live(c) : is(c, "status", "1"))) status(hit = c, n.endsWith("end") ? 5 : 3);
                return hit;
            }
            default:
                throw new Fail(404, "未知接口: " + n);
        }
    }

    // ---------------------------------------------------------------- domain helpers

    JsonObject ev(JsonObject b) {
        return ev(need(b, "mls_id"));
    }

    JsonObject ev(String id) {
        return events.stream().filter(e -> is(e.getAsJsonObject("marathon"), "mls_id", id)).findFirst()
                .orElseThrow(() -> new Fail("未知赛事: " + id));
    }

    static String mls(JsonObject event) {
        return s(event.getAsJsonObject("marathon"), "mls_id");
    }

    /** The roster entry this user is bound to in the event, or null. */
    JsonObject worker(String mls, String phone) {
        return workers.stream().filter(w -> is(w, "mls_id", mls) && w.has("phone") && is(w, "phone", phone)).findFirst().orElse(null);
    }

    JsonObject bound(JsonObject b, String me) {
        JsonObject w = worker(mls(ev(b)), me);
        if (w == null) throw new Fail("您未绑定该赛事");
        return w;
    }

    /** A worker's reported position when the bound user reported one, else the post. */
    JsonObject at(JsonObject w) {
        JsonObject u = w.has("phone") ? users.get(s(w, "phone")) : null;
        return u != null && u.has("lat") ? u : w;
    }

    String roleName(JsonObject w) {
        return s(seed.getAsJsonObject("roles"), s(w, "role_id"));
    }

    /** The exams a role must pass before duty. */
    static List<String> required(String role) {
        return Set.of("100", "108", "109", "110").contains(role) ? EXAMS : "111".equals(role) ? EXAMS.subList(0, 2) : List.of();
    }

    JsonObject marathonUser(JsonObject w) {
        JsonObject c = w.deepCopy();
        c.addProperty("role_name", roleName(w));
        c.add("name", w.get("tmp_name"));
        c.addProperty("avatar", s(users.get(String.valueOf(s(w, "phone"))), "avatar"));
        c.addProperty("needExamine", required(s(w, "role_id")).isEmpty() ? "2" : "1");
        if (!c.has("exam_state")) c.addProperty("exam_state", "2");
        return c;
    }

    /** The exam prefix (tool_usage, match_intro, aid) whose key with this suffix is the given key. */
    String exam(String key, String suffix) {
        for (String p : EXAMS) if (is(seed.getAsJsonObject("examConfig"), p + suffix, key)) return p;
        throw new Fail("未知考核类型: " + key);
    }

    List<JsonObject> questions(String key) {
        JsonArray a = seedPart("questions", key, "题库");
        String[] f = {"title", "opt1", "opt2", "opt3", "opt4", "answer", "analysis"};
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) {
            JsonObject q = obj("id", key + "-" + (i + 1));
            for (int j = 0; j < f.length; j++) q.add(f[j], a.get(i).getAsJsonArray().get(j));
            out.add(q);
        }
        return out;
    }

    JsonObject injury(JsonObject b, JsonObject w, JsonObject u, int op) {
        Stream.of("runner_num", "injury_type", "lat", "lng").forEach(k -> need(b, k));
        JsonObject i = obj("id", seq.incrementAndGet(), "mls_id", w.get("mls_id"), "caller_phone", s(u, "phone"),
                "caller_name", s(w, "tmp_name"), "caller_role_id", w.get("role_id"), "caller_worker_code", s(w, "worker_code"),
                "worker_code", s(w, "worker_code"), "avatar", s(u, "avatar"), "operation_type", op, "injury_state", op,
                "create_time", now(), "join_worker", "");
        for (String k : List.of("runner_pos", "runner_num", "lng", "lat", "injury_type", "end_handle_type"))
            if (b.has(k)) i.add(k, b.get(k));
        if (op == 2) i.addProperty("end_time", s(i, "create_time"));
        injuries.add(i);
        return i;
    }

    JsonObject responder(JsonObject injury, String phone) {
        return responders.stream().filter(r -> is(r, "injury_id", s(injury, "id")) && is(r, "phone", phone)).findFirst().orElse(null);
    }

    /** The adcode of the city whose centre is nearest (the stand-in for reverse geocoding). */
    String adcodeNear(JsonObject p) {
        return cities.stream().min(Comparator.comparingDouble(c -> dist(c, p))).map(c -> s(c, "id")).orElse("");
    }

    static boolean ended(JsonObject marathon) {
        return LocalDateTime.parse(s(marathon, "mls_end_time"), TIME).isBefore(LocalDateTime.now());
    }

    /** Matches a district adcode exactly, a city (..00) or a province (..0000) by prefix. */
    static Predicate<JsonObject> inArea(String code) {
        String prefix = code.replaceAll("(00)+$", "");
        return o -> String.valueOf(s(o, "adcode")).startsWith(prefix);
    }

    /** Route lines "1".."6": track points (type 1), km points every 20 m along the track (type 2), service points (3-6). */
    static JsonObject path3(JsonObject e, JsonElement mls) {
        JsonObject out = new JsonObject();
        int id = 0;
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject("lines").entrySet()) {
            JsonArray list = new JsonArray(), track = en.getValue().getAsJsonObject().getAsJsonArray("track");
            for (JsonElement p : track) list.add(point(++id, mls, en.getKey(), p.getAsJsonArray().get(0).getAsDouble(), p.getAsJsonArray().get(1).getAsDouble(), 1, ""));
            double done = 0, next = 20;
            for (int i = 1; i < track.size(); i++) {
                JsonArray a = track.get(i - 1).getAsJsonArray(), c = track.get(i).getAsJsonArray();
                double la = a.get(0).getAsDouble(), lo = a.get(1).getAsDouble(), lc = c.get(0).getAsDouble(), oc = c.get(1).getAsDouble();
                double d = dist(la, lo, lc, oc);
                for (; next <= done + d; next += 20) {
                    double f = (next - done) / d;
                    list.add(point(++id, mls, en.getKey(), la + (lc - la) * f, lo + (oc - lo) * f, 2,
                            BigDecimal.valueOf(next / 1000).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "km"));
                }
                done += d;
            }
            for (JsonElement p : en.getValue().getAsJsonObject().getAsJsonArray("points")) {
                JsonArray a = p.getAsJsonArray();
                list.add(point(++id, mls, en.getKey(), a.get(0).getAsDouble(), a.get(1).getAsDouble(), a.get(2).getAsInt(), a.get(3).getAsString()));
            }
            out.add(en.getKey(), list);
        }
        return out;
    }

    static JsonObject point(int id, JsonElement mls, String group, double lat, double lng, int type, String bubble) {
        return obj("id", id, "mls_id", mls, "position_group", Integer.parseInt(group), "position_type", type,
                "lat", String.format(Locale.ROOT, "%.6f", lat), "lng", String.format(Locale.ROOT, "%.6f", lng), "position_bubble", bubble);
    }

    // ---------------------------------------------------------------- live calls over STOMP

    static boolean live(JsonObject c) {
        return is(c, "status", "1") || is(c, "status", "2");
    }

    void status(JsonObject c, int status) {
        c.addProperty("status", status);
        publish(c);
    }

    String socketOf(String userId) {
        return stomp.stream().filter(st -> userId.equals(st.userId)).map(st -> st.socketId).findFirst().orElse("");
    }

    /** Sends the call's state to both ends' /user/<id>/topic/connection as WebSocketConnectionDataBean JSON. */
    void publish(JsonObject c) {
        for (String who : Stream.of(s(c, "fromId"), s(c, "toId")).distinct().collect(Collectors.toList())) {
            List<JsonObject> theirs = calls.values().stream().filter(x -> live(x) && (is(x, "fromId", who) || is(x, "toId", who)))
                    .collect(Collectors.toList());
            String body = obj("content", c, "extra", obj("connectionList", theirs), "from", "server",
                    "timestamp", "" + System.currentTimeMillis()).toString();
            for (Stomp st : stomp) st.deliver("/user/" + who + "/topic/connection", body);
        }
    }

    /** One STOMP 1.2 session: CONNECT (Bearer token checked), SUBSCRIBE, UNSUBSCRIBE, DISCONNECT; heart-beats "\n". */
    public class Stomp extends WebSocketListener {
        public volatile String userId, socketId;
        /**
         * Keyed by destination rather than by subscription id, so a second SUBSCRIBE to the same
         * destination replaces the first id and MESSAGE frames then carry only the latest id.
         * STOMP 1.2 keeps each subscription id apart.
         */
        public final Map<String, String> subscriptions = new ConcurrentHashMap<>();  // destination -> id
        volatile WebSocket ws;
        volatile ScheduledFuture<?> beat;

        @Override
        public void onOpen(WebSocket w, Response response) {
            ws = w;
            stomp.add(this);
        }

        @Override
        public void onMessage(WebSocket w, String text) {
            // Frames are cut at every NUL, so a content-length header that lets a body hold NUL is
            // not honoured. Header values are taken as written, without the STOMP 1.2 escapes (\c,
            // \n, \r, \\) being decoded.
            for (String f : text.split("\0")) {
                String[] lines = f.replaceFirst("^[\r\n]+", "").split("\r?\n");
                Map<String, String> h = new HashMap<>();
                for (int i = 1; i < lines.length && !lines[i].isEmpty(); i++) {
                    int k = lines[i].indexOf(':');
                    if (k > 0) h.putIfAbsent(lines[i].substring(0, k), lines[i].substring(k + 1));
                }
                frame(lines[0], h);
            }
        }

        void frame(String command, Map<String, String> h) {
            switch (command) {
                // The client's accept-version header is never read, and CONNECTED always names
                // 1.2. A STOMP 1.2 server picks a version both sides accept and answers ERROR when
                // they share none.
                case "CONNECT", "STOMP" -> {
                    String token = h.getOrDefault("Authorization", "").replaceFirst("^Bearer ", "");
                    if (!tokens.containsKey(token)) {
                        send("ERROR\nmessage:unknown token\n\n");
                        ws.close(1000, "unknown token");
                        return;
                    }
                    userId = h.get("userId");
                    socketId = h.get("socketId");
                    long every = Long.parseLong(h.getOrDefault("heart-beat", "0,0").split(",")[1].trim());
                    if (every > 0) beat = timer.scheduleAtFixedRate(() -> ws.send("\n"), every, every, TimeUnit.MILLISECONDS);
                    send("CONNECTED\nversion:1.2\nheart-beat:" + every + ",0\n\n");
                }
                case "SUBSCRIBE" -> subscriptions.put(h.get("destination"), h.get("id"));
                case "UNSUBSCRIBE" -> subscriptions.values().remove(h.get("id"));
                case "DISCONNECT" -> {
                    // Only DISCONNECT gets a RECEIPT here. Under STOMP 1.2, a receipt header on
                    // any client frame other than CONNECT is answered, but SUBSCRIBE, UNSUBSCRIBE
                    // and SEND get nothing back.
                    if (h.containsKey("receipt")) send("RECEIPT\nreceipt-id:" + h.get("receipt") + "\n\n");
                    ws.close(1000, null);
                }
                default -> {  // heart-beat, SEND and the rest: nothing to do
                }
            }
        }

        void deliver(String destination, String body) {
            String id = subscriptions.get(destination);
            if (id != null) send("MESSAGE\ndestination:" + destination + "\nsubscription:" + id + "\nmessage-id:"
                    + seq.incrementAndGet() + "\ncontent-type:application/json\n\n" + body);
        }

        void send(String frame) {
            ws.send(frame + "\0");
        }

        void gone() {
            stomp.remove(this);
            if (beat != null) beat.cancel(false);
        }

        @Override
        public void onClosing(WebSocket w, int code, String reason) {
            w.close(1000, null);
            gone();
        }

        @Override
        public void onFailure(WebSocket w, Throwable t, Response response) {
            gone();
        }
    }

    // ---------------------------------------------------------------- chat

    /** Answers the form field msg from the seed's keyword answers, streamed in small chunks 100 ms apart. */
    MockResponse chat(RecordedRequest r) {
        Map<String, String> form = new HashMap<>();
        for (String kv : r.getBody().readUtf8().split("&")) {
            String[] p = kv.split("=", 2);
            if (p.length == 2) form.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), URLDecoder.decode(p[1], StandardCharsets.UTF_8));
        }
        String msg = form.getOrDefault("msg", ""), found = seed.getAsJsonObject("chat").entrySet().stream()
                .filter(en -> msg.toLowerCase(Locale.ROOT).contains(en.getKey().toLowerCase(Locale.ROOT)))
                .map(en -> en.getValue().getAsString()).collect(Collectors.joining());
        String reply = "您好，关于“" + msg + "”：" + (found.isEmpty() ? "暂未找到答案，已为您转接人工客服。" : found);
        // Every chunk frame is padded (chunk extension) to 40 bytes, so each throttled write is one whole chunk.
        Buffer out = new Buffer();
        for (int i = 0; i < reply.length(); i += 6) {
            byte[] d = reply.substring(i, Math.min(reply.length(), i + 6)).getBytes(StandardCharsets.UTF_8);
            String head = Integer.toHexString(d.length) + ";";
            out.writeUtf8(head + "x".repeat(36 - head.length() - d.length) + "\r\n").write(d).writeUtf8("\r\n");
        }
        out.writeUtf8("0\r\n\r\n");
        return new MockResponse().setHeader("Content-Type", "text/plain;charset=utf-8").setBody(out)
                .removeHeader("Content-Length").addHeader("Transfer-Encoding", "chunked").throttleBody(40, 100, TimeUnit.MILLISECONDS);
    }

    // ---------------------------------------------------------------- JSON helpers

    JsonArray seedPart(String part, String key, String what) {
        JsonArray a = seed.getAsJsonObject(part).getAsJsonArray(key);
        if (a == null) throw new Fail("未知" + what + ": " + key);
        return a;
    }

    JsonArray html(String key) {
        return seedPart("html", String.valueOf(key), "页面");
    }

    JsonObject byId(List<JsonObject> list, String id, String what) {
        return list.stream().filter(x -> is(x, "id", id)).findFirst().orElseThrow(() -> new Fail("未知" + what + ": " + id));
    }

    JsonObject mine(List<JsonObject> list, String id, String me, String what) {
        JsonObject x = byId(list, id, what);
        if (!is(x, "phone", me)) throw new Fail("无权操作该" + what);
        return x;
    }

    /** Sets key to value, or to a fresh id when value is null. */
    JsonObject with(JsonObject o, String key, Object value) {
        o.add(key, GSON.toJsonTree(value == null ? seq.incrementAndGet() : value));
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static <T> List<T> where(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String need(JsonObject o, String k) {
        String v = s(o, k);
        if (blank(v)) throw new Fail("缺少参数: " + k);
        return v;
    }

    static boolean is(JsonObject o, String k, String v) {
        return v != null && v.equals(s(o, k));
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String tok() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static double dist(JsonObject a, JsonObject b) {
        return dist(Double.parseDouble(need(a, "lat")), Double.parseDouble(need(a, "lng")),
                Double.parseDouble(need(b, "lat")), Double.parseDouble(need(b, "lng")));
    }

    /** Great-circle distance in metres. */
    static double dist(double la1, double lo1, double la2, double lo2) {
        double r = Math.PI / 180, h = Math.pow(Math.sin((la2 - la1) * r / 2), 2)
                + Math.cos(la1 * r) * Math.cos(la2 * r) * Math.pow(Math.sin((lo2 - lo1) * r / 2), 2);
        return 12_742_000 * Math.asin(Math.sqrt(h));
    }
}
