// Stands in for the app's backend: answers the app/* requests on loopback from seed.json and keeps what the app saves.
// Seed users (userNo/password): 1001/123456 (duty power), 1002/111111, 1003/222222, 1004/333333.
// Run: see README (main class backend.BackendServer, args [port] [seed])

package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.*;

public class BackendServer implements HttpHandler {

    private static final Gson GSON = new Gson();
    private static final List<String> DUTY_TYPES = Arrays.asList("04", "11", "12", "13", "14");

    private final JsonObject seed;
    private final String restNo;
    // 日期 -> 半小时排班时段 {userNo, userName, postCode, postName, begin}
    private final Map<String, List<String[]>> schedules = new HashMap<>();
    // 日期|甜品号 -> 每小时的 GCSalesValueVO 行
    private final Map<String, List<JsonObject>> gcRows = new HashMap<>();
    private final Map<Integer, JsonObject> rowByPid = new HashMap<>();
    // 已处理消息 pid -> 处理请求
    private final Map<Integer, JsonObject> dealt = new HashMap<>();
    private final List<JsonObject> votes = new ArrayList<>();
    private int nextPid = 1;

    BackendServer(Path seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        restNo = seed.get("restaurantNo").getAsString();
    }

    public static HttpServer start(int port, Path seedFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new BackendServer(seedFile));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port, Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json"));
        System.out.println("backend stand-in listening on http://127.0.0.1:" + port + "/");
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject resp;
        try {
            JsonElement data = path.startsWith("/app/") ? dispatch(path.substring(5), params(ex)) : null;
            if (data == null) {
                send(ex, 404, "Not Found");
                return;
            }
            // Response：code 200 成功，data 是 JSON 文本
            resp = put(new JsonObject(), "code", 200, "msg", "成功", "data", GSON.toJson(data));
        } catch (Exception e) {
            resp = put(new JsonObject(), "code", 500, "msg", e.getMessage() == null ? "服务器错误" : e.getMessage());
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        send(ex, 200, GSON.toJson(resp));
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** 表单字段 requestParams 里的 JSON */
    private static JsonObject params(HttpExchange ex) throws IOException {
        Scanner sc = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
        for (String kv : (sc.hasNext() ? sc.next() : "").split("&")) {
            int i = kv.indexOf('=');
            if (i > 0 && kv.substring(0, i).equals("requestParams")) {
                return JsonParser.parseString(URLDecoder.decode(kv.substring(i + 1), "UTF-8")).getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private JsonElement dispatch(String api, JsonObject p) {
        switch (api) {
            case "doLogin": return login(p);
            case "workCalendar": return calendar(p);
            case "loadMessageData": return messages(p);
            case "dealMessage": return dealMessage(p);
            case "doVote": votes.add(p); return p;
            case "loadOfflineDesertData": return list("desserts", p);
            case "loadSchedule": return schedule(p);
            case "loadUsers": return users(p, false);
            case "loadUsersInfo": return users(p, true);
            case "loadAllPostData": return list("posts", p);
            case "saveSchedule": return saveSchedule(p);
            case "loadSalesGCData": return salesGC(p);
            case "updateGcSales": return updateGcSales(p);
            case "loadHelpData": return help(p);
            default: return null;
        }
    }

    // ---------- 登录与人员 ----------

    private JsonObject login(JsonObject p) {
        JsonObject u = user(str(p, "userNo"));
        if (u == null || !u.get("password").getAsString().equalsIgnoreCase(String.valueOf(str(p, "password")))) {
            return put(new JsonObject(), "isLoginSucc", "false", "errMsg", "用户名或密码错误");
        }
        return put(new JsonObject(), "isLoginSucc", "true", "errMsg", "", "userName", str(u, "userName"), "restaurantNo", restNo,
                "token", UUID.randomUUID().toString(), "isDutyPower", String.valueOf(u.has("dutyPower") && u.get("dutyPower").getAsBoolean()));
    }

    /** loadUsers: [{userNo,userName}]；loadUsersInfo: {userNo: {userNo,userName,phone}} */
    private JsonElement users(JsonObject p, boolean info) {
        JsonArray a = new JsonArray();
        JsonObject m = new JsonObject();
        if (ours(p)) {
            for (JsonElement e : seed.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject(), o = put(new JsonObject(), "userNo", str(u, "userNo"), "userName", str(u, "userName"));
                if (info) o.addProperty("phone", str(u, "phone"));
                a.add(o);
                m.add(str(u, "userNo"), o);
            }
        }
        return info ? m : a;
    }

    /** 岗位 (RestaurantJobQuery) 或甜品 (OfflineDessert) 列表 */
    private JsonArray list(String key, JsonObject p) {
        JsonArray a = new JsonArray();
        if (!ours(p)) return a;
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("share");
            o.addProperty("restaurantNo", restNo);
            a.add(o);
        }
        return a;
    }

    private JsonArray help(JsonObject p) {
        JsonArray a = new JsonArray();
        if (!ours(p) || !today().equals(str(p, "dutyDate"))) return a;
        for (JsonElement e : seed.getAsJsonArray("help")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            String no = str(o, "vuserNo");
            boolean voted = false;
            for (JsonObject v : votes) {
                voted |= no.equals(str(v, "userNo")) && String.valueOf(str(v, "date")).startsWith(today());
            }
            a.add(put(o, "vuserName", str(user(no), "userName"), "isVote", !voted));
        }
        return a;
    }

    // ---------- 消息 ----------

    private JsonArray messages(JsonObject p) {
        JsonArray a = new JsonArray();
        if (!ours(p)) return a;
        String userNo = p.has("userNo") ? str(p, "userNo") : str(p, "USER_CODE");
        boolean duty = "DutyMSG".equals(str(p, "msgShowType"));
        String day = str(p, "pusTime");
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (dealt.containsKey(m.get("pid").getAsInt()) || !str(m, "to").equals(userNo)
                    || duty && !DUTY_TYPES.contains(str(m, "messageType"))) continue;
            JsonObject o = message(m);
            if (day == null || str(o, "pushTime").startsWith(day)) a.add(o);
        }
        return a;
    }

    private JsonObject dealMessage(JsonObject p) {
        int pid = p.get("msgPid").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("pid").getAsInt() == pid && !dealt.containsKey(pid)) {
                dealt.put(pid, p);
                JsonObject o = message(m);
                o.addProperty("messageStatus", "Deal");
                return o;
            }
        }
        throw new IllegalArgumentException("消息不存在或已处理");
    }

    /** MessagePush：今天推送的消息，params 是 JSON 文本 */
    private JsonObject message(JsonObject m) {
        return put(new JsonObject(), "pid", m.get("pid").getAsInt(), "pushTime", today() + " " + str(m, "time"),
                "messageTitle", str(m, "messageTitle"), "messageBody", str(m, "messageBody"), "messageType", str(m, "messageType"),
                "messageStatus", "UnDeal", "params", GSON.toJson(m.get("params")).replace("{today}", today()));
    }

    // ---------- 排班 ----------

    private JsonArray calendar(JsonObject p) {
        JsonArray a = new JsonArray();
        if (!ours(p)) return a;
        String userNo = str(p, "userNo");
        String cur = str(p, "curDate");
        YearMonth ym = YearMonth.from(cur == null ? LocalDate.now() : LocalDate.parse(cur.substring(0, 10)));
        for (int d = 1; d <= ym.lengthOfMonth(); d++) {
            String scheme = null;
            for (String[] s : slots(ym.atDay(d).toString(), false)) {
                if (s[0].equals(userNo) && !"值".equals(scheme)) scheme = s[2].equals(str(seed, "dutyPost")) ? "值" : "班";
            }
            if (scheme == null) continue;
            a.add(put(new JsonObject(), "year", ym.getYear(), "month", ym.getMonthValue(), "day", d, "scheme", scheme));
        }
        return a;
    }

    /** 当天的半小时时段：已保存的，否则按模板生成 (keep 时记下以便修改) */
    private List<String[]> slots(String date, boolean keep) {
        List<String[]> l = schedules.get(date);
        if (l != null) return l;
        l = new ArrayList<>();
        int dow = LocalDate.parse(date).getDayOfWeek().getValue();
        for (JsonElement e : seed.getAsJsonArray("shifts")) {
            JsonObject s = e.getAsJsonObject();
            if (s.has("days") && !s.getAsJsonArray("days").contains(new JsonPrimitive(dow))) continue;
            String userNo = str(s, "userNo"), post = str(s, "post");
            for (int t = toMinutes(str(s, "begin")); t < toMinutes(str(s, "end")); t += 30) {
                l.add(new String[]{userNo, str(user(userNo), "userName"), post, str(find("posts", "jobCode", post), "jobCodeName"), hhmm(t)});
            }
        }
        if (keep) schedules.put(date, l);
        return l;
    }

    /** {gcPredictData: "{timeStr: GCSalesValueVO}", scheduleData: "[Schedule]"}：同一人同岗位在一小时内的时段合成一行 */
    private JsonObject schedule(JsonObject p) {
        String date = str(p, "date");
        JsonObject gc = new JsonObject();
        JsonArray rows = new JsonArray();
        if (ours(p)) {
            for (JsonObject r : gcRows(date, "")) gc.add(str(r, "timeStr"), r);
            List<String[]> sl = new ArrayList<>(slots(date, false));
            sl.sort((x, y) -> x[4].compareTo(y[4]));
            Map<String, String[]> merged = new LinkedHashMap<>();
            for (String[] s : sl) {
                String end = hhmm(toMinutes(s[4]) + 30);
                String[] r = merged.get(s[0] + "|" + s[2] + "|" + s[4].substring(0, 2));
                if (r == null) merged.put(s[0] + "|" + s[2] + "|" + s[4].substring(0, 2), new String[]{s[0], s[1], s[2], s[3], s[4], end});
                else if (end.compareTo(r[5]) > 0) r[5] = end;
            }
            for (String[] r : merged.values()) {
                int hour = toMinutes(r[4]) / 60 * 60;
                rows.add(put(new JsonObject(), "Date", date, "ddate", date, "dbeginTime", r[4] + ":00", "dendTime", r[5] + ":00",
                        "dshowBegeinTime", r[4] + ":00", "dshowEndTIme", r[5] + ":00", "Time", r[4] + " – " + r[5],
                        "timeStr", hhmm(hour) + "-" + hhmm(hour + 60), "vuserNo", r[0], "vuserName", r[1], "Name", r[1],
                        "vpostCode", r[2], "vposeName", r[3], "Job", r[3]));
            }
        }
        return put(new JsonObject(), "gcPredictData", GSON.toJson(gc), "scheduleData", GSON.toJson(rows));
    }

    /** data.toDelete / data.toInsert 是半小时时段 (NXAppUtils.getToUploadScehdules) */
    private JsonObject saveSchedule(JsonObject p) {
        JsonObject d = p.getAsJsonObject("data");
        String fallback = null;
        for (JsonElement e : d.getAsJsonArray("toShowData")) fallback = fallback != null ? fallback : str(e.getAsJsonObject(), "ddate");
        int deleted = 0, inserted = 0;
        for (JsonElement e : d.getAsJsonArray("toDelete")) {
            JsonObject s = e.getAsJsonObject();
            List<String[]> l = slots(str(s, "ddate") != null ? str(s, "ddate") : fallback, true);
            if (l.removeIf(x -> same(x, s))) deleted++;
        }
        for (JsonElement e : d.getAsJsonArray("toInsert")) {
            JsonObject s = e.getAsJsonObject();
            List<String[]> l = slots(str(s, "ddate") != null ? str(s, "ddate") : fallback, true);
            if (l.stream().noneMatch(x -> same(x, s))) {
                l.add(new String[]{str(s, "vuserNo"), str(s, "vuserName"), str(s, "vpostCode"), str(s, "vposeName"), str(s, "dbeginTime").substring(0, 5)});
                inserted++;
            }
        }
        return put(new JsonObject(), "inserted", inserted, "deleted", deleted);
    }

    private static boolean same(String[] x, JsonObject s) {
        return x[0].equals(str(s, "vuserNo")) && x[2].equals(str(s, "vpostCode")) && x[4].equals(str(s, "dbeginTime").substring(0, 5));
    }

    // ---------- 销售额 / GC ----------

    private JsonArray salesGC(JsonObject p) {
        JsonArray a = new JsonArray();
        if (!ours(p)) return a;
        String date = str(p, "date");
        String dessert = str(p, "dessertNo");
        for (JsonObject r : gcRows(date == null || date.isEmpty() ? today() : date, dessert == null ? "" : dessert)) a.add(r);
        return a;
    }

    /** 当天 (某甜品或全部) 的每小时行，首次按预测模板生成；数字从不为 null */
    private List<JsonObject> gcRows(String date, String dessert) {
        List<JsonObject> l = gcRows.get(date + "|" + dessert);
        if (l != null) return l;
        // 甜品行按该甜品所占份额 share 折算
        double share = dessert.isEmpty() ? 1 : num(find("desserts", "dessertNo", dessert), "share");
        l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("predict")) {
            JsonObject h = e.getAsJsonObject(), r = new JsonObject();
            int b = toMinutes(str(h, "time")), pid = nextPid++;
            int gc = (int) Math.round(h.get("gc").getAsInt() * share);
            double sales = Math.round(h.get("sales").getAsDouble() * share * 100) / 100.0;
            put(r, "predPid", pid, "ddate", date, "dbeginTime", hhmm(b), "dendTime", hhmm(b + 60), "timeStr", hhmm(b) + "-" + hhmm(b + 60),
                    "nadjustrate", 0.0, "ngcSysPredict", gc, "nsalesSysPredict", sales, "ngcPsnPredict", 0, "nsalesPsnPredict", 0.0,
                    "ngcFinal", gc, "nsalesFinal", sales, "ngcReal", 0, "nsalesReal", 0.0, "color", str(h, "color"));
            if (!dessert.isEmpty()) r.addProperty("dessertNo", dessert);
            rowByPid.put(pid, r);
            l.add(r);
        }
        gcRows.put(date + "|" + dessert, l);
        return l;
    }

    /** 三种请求：DutyHeader (今天的时段实际值)、type=predict (调整预测)、salesGCType=real (实际值) */
    private JsonObject updateGcSales(JsonObject p) {
        int n = 0;
        if (p.has("timeInterval")) {
            for (JsonObject r : gcRows(today(), "")) {
                if (str(r, "timeStr").equals(str(p, "timeInterval"))) {
                    put(r, "ngcReal", (int) num(p, "realGc"), "nsalesReal", num(p, "realSales"));
                    n++;
                }
            }
        } else {
            boolean predict = "predict".equals(str(p, "type"));
            for (JsonElement e : p.getAsJsonArray("data")) {
                JsonObject v = e.getAsJsonObject();
                JsonObject r = v.has("predPid") ? rowByPid.get(v.get("predPid").getAsInt()) : null;
                if (r == null) continue;
                if (!predict && user(str(p, "userNo")) == null) throw new IllegalArgumentException("用户不存在");
                if (predict) {
                    int gc = (int) num(v, "ngcPsnPredict");
                    double sales = num(v, "nsalesPsnPredict");
                    put(r, "ngcPsnPredict", gc, "nsalesPsnPredict", sales, "nadjustrate", num(v, "nadjustrate"),
                            "ngcFinal", gc != 0 ? gc : r.get("ngcSysPredict").getAsInt(),
                            "nsalesFinal", sales != 0 ? sales : r.get("nsalesSysPredict").getAsDouble());
                } else {
                    put(r, "ngcReal", (int) num(v, "ngcReal"), "nsalesReal", num(v, "nsalesReal"));
                }
                n++;
            }
        }
        return put(new JsonObject(), "updated", n);
    }

    // ---------- 工具 ----------

    private boolean ours(JsonObject p) {
        return restNo.equals(p.has("restaurantNo") ? str(p, "restaurantNo") : str(p, "corpCode"));
    }

    /** 种子数组 list 中 key 等于 value 的第一项 */
    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject user(String userNo) {
        return find("users", "userNo", userNo);
    }

    /** 依次写入键值对 */
    private static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static int toMinutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    private static String hhmm(int m) {
        return String.format("%02d:%02d", m / 60, m % 60);
    }

    private static String today() {
        return LocalDate.now().toString();
    }
}
