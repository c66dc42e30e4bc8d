package com.selvenex.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's backend (the server behind LoginAPi, FarmApi, AppVersionApi,
 * TodoItemsApi, WishApi and PlanApi). It listens on 127.0.0.1, keeps its state in memory, loaded
 * at start from stubs/server/farm-data.json (relative to the working directory, the project root
 * in maven runs), and answers every call with the envelope {code, message, data}; code 200 is
 * success, any other code is a refusal with its message. Files (seeded ones and uploads) are
 * served at files/NAME. SMS codes are printed to System.out.
 *
 * Run alone (port 8080): mvn -q test-compile exec:java -Dexec.classpathScope=test
 * -Dexec.mainClass=com.selvenex.stubs.server.BackendServer. Another port: after test-compile,
 * the same exec:java alone with -Dexec.args=PORT (with a lifecycle phase, exec.args would also
 * reach the pom's resources.sh execution).
 */
public class BackendServer {

    public static final String DATA_FILE = "stubs/server/farm-data.json";
    private static final long SMS_CODE_MILLIS = 5 * 60 * 1000;
    /** Plan categories, in the order of the plan screen (provider type 1..9). */
    private static final String[] PLAN_LISTS = {"salesmanList", "animalNutritionList", "animalHealthList",
            "ecologicalBreedingList", "inspectionQuarantineList", "calfCourseList", "veterinarianList",
            "bankList", "insuranceList"};

    private interface Handler {
        Object handle(Req r);
    }

    /** A refusal: answered as {code, message} with HTTP 200. */
    private static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private JsonObject state;
    private Map<String, byte[]> files;
    private Map<String, String[]> smsCodes;
    private Map<String, Integer> tokens;

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + server.baseUrl());
    }

    private BackendServer(int port) throws IOException {
        reset();
        // login and account
        routes.put("GET sms", this::sendSms);
        routes.put("POST login", this::login);
        routes.put("POST mobile/login", this::smsLogin);
        routes.put("GET api/user/getUserInfo", this::userInfoForId);
        routes.put("GET api/getUserInfo", this::userInfoByToken);
        routes.put("POST api/updatePass", this::changePassword);
        // main screen
        routes.put("GET api/banner/selectBannerList", this::banners);
        routes.put("GET api/farm/selectCommendFarmList", r -> commendFarms(r, false));
        routes.put("GET api/farm/selectCommendFarmPage", r -> commendFarms(r, true));
        routes.put("GET api/farm/selectFarmList", this::farmList);
        routes.put("GET sys/selectCityTree", this::cityTree);
        routes.put("GET sys/selectAreaVersion", this::areaVersions);
        // cameras
        routes.put("GET api/live/selectLiveList", this::lives);
        routes.put("GET api/live/getLiveAddress", this::liveAddress);
        // profile, settings, to-do
        routes.put("POST api/farmer/updateFarmer", this::updateFarmer);
        routes.put("POST sys/imge/upload", this::upload);
        routes.put("GET sys/selectAppVersion", this::appVersion);
        routes.put("GET api/reminders/selectRemindersList", this::reminders);
        // wish forms
        routes.put("GET api/apply/selectApplyModuleList", r -> where("applyModules", "listId", r.getInt("listId")));
        routes.put("GET api/apply/selectApplyModuleDetail", this::moduleRows);
        routes.put("GET api/tab/selectDetailValue", r -> where("detailValues", "farmerId", r.getInt("farmerId")));
        routes.put("POST api/tab/inertDetailValue", r -> saveDetailValue(r, true));
        routes.put("POST api/tab/updateDetailValue", r -> saveDetailValue(r, false));
        // breeding plan
        routes.put("GET sys/operationSalesman/selectOperationSales", this::salesmen);
        routes.put("GET api/company/selectAnimalNutrition", r -> companies(2));
        routes.put("GET api/company/selectAnimalHealth", r -> companies(3));
        routes.put("GET api/company/selectEcologicalBreeding", r -> companies(4));
        routes.put("GET api/company/selectInspectionQuaran", r -> companies(5));
        routes.put("GET api/company/selectCalfCourse", r -> companies(6));
        routes.put("GET api/company/selectVeterinarian", r -> companies(7));
        routes.put("GET api/userBank/selectUserBankList", r -> companies(8));
        routes.put("GET api/userinsurance/selectUserInsurance", r -> companies(9));
        routes.put("GET api/farmPlanning/selectPlanningList", this::plans);
        routes.put("POST api/farmPlanning/inertPlanningList", r -> savePlan(r, true));
        routes.put("POST api/farmPlanning/updatePlanningList", r -> savePlan(r, false));
        routes.put("POST api/farmerPlanRela/insertFarmerPlanRela", this::insertPlanRela);
        routes.put("GET api/farmerPlanRela/selectPlanRela", this::planRelas);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** e.g. "http://127.0.0.1:PORT/", with the trailing slash Retrofit needs. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Drops every change (logins, codes, uploads, saved values, plans) and reloads the data file. */
    public synchronized void reset() {
        try {
            state = JsonParser.parseString(Files.readString(Paths.get(DATA_FILE))).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        files = new HashMap<>();
        for (Map.Entry<String, JsonElement> f : state.remove("files").getAsJsonObject().entrySet()) {
            files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        }
        smsCodes = new HashMap<>();
        tokens = new HashMap<>();
    }

    /** The live state, the data file's tables, for a test to arrange a case (e.g. empty a list). */
    public JsonObject state() {
        return state;
    }

    // ---- dispatcher ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            if (method.equals("GET") && path.startsWith("files/")) {
                serveFile(ex, URLDecoder.decode(path.substring(6), StandardCharsets.UTF_8));
                return;
            }
            Handler handler = routes.get(method + " " + path);
            JsonObject reply;
            if (handler == null) {
                reply = envelope(404, "no such endpoint: " + method + " /" + path, null);
            } else {
                synchronized (this) {
                    try {
                        reply = envelope(200, "操作成功", handler.handle(new Req(ex)));
                    } catch (Refused e) {
                        reply = envelope(e.code, e.getMessage(), null);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        reply = envelope(500, "参数错误: " + e, null);
                    }
                }
            }
            System.out.println("[BackendServer] " + method + " /" + path + " -> " + reply.get("code"));
            send(ex, handler == null ? 404 : 200, "application/json; charset=utf-8",
                    gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", gson.toJsonTree(data));
        return o;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] body = files.get(name);
        if (body == null) {
            send(ex, 404, "text/plain", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type == null ? "application/octet-stream" : type, body);
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    // ---- login and account ----

    private Object sendSms(Req r) {
        String phone = r.get("mobile");
        if (phone == null || phone.isEmpty()) throw new Refused(500, "请输入手机号");
        if (userByPhone(phone) == null) throw new Refused(500, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        // A new code replaces the phone's earlier one.
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[BackendServer] SMS code for " + phone + ": " + code);
        return null;
    }

    private Object smsLogin(Req r) {
        String phone = r.get("mobile");
        String[] sent = smsCodes.get(phone);
        if (sent == null || !sent[0].equals(r.get("verificationCode"))
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > SMS_CODE_MILLIS) {
            throw new Refused(500, "验证码错误或已过期");
        }
        smsCodes.remove(phone);
        return loginUser(userByPhone(phone));
    }

    private Object login(Req r) {
        JsonObject user = userByPhone(r.get("userName"));
        if (user == null || !stringField(user, "password").equals(r.get("passWord"))) {
            throw new Refused(500, "账号或密码错误");
        }
        return loginUser(user);
    }

    private Object userInfoForId(Req r) {
        JsonObject user = first("users", "userId", r.getInt("userId"));
        if (user == null) throw new Refused(500, "用户不存在");
        JsonObject o = new JsonObject();
        o.add("userInfo", farmerOut(user));
        return o;
    }

    private Object userInfoByToken(Req r) {
        Integer userId = tokens.get(r.ex.getRequestHeaders().getFirst("token"));
        if (userId == null) throw new Refused(401, "未登录");
        JsonObject o = loginUser(first("users", "userId", userId));
        o.addProperty("token", r.ex.getRequestHeaders().getFirst("token"));
        return o;
    }

    private Object changePassword(Req r) {
        int loginId = r.getInt("loginId");
        JsonObject user = all("users").stream()
                .filter(u -> intField(u.getAsJsonObject("farmer"), "loginId") == loginId).findFirst().orElse(null);
        if (user == null) throw new Refused(500, "用户不存在");
        if (!stringField(user, "password").equals(r.get("password"))) throw new Refused(500, "原密码错误");
        String newPassword = r.get("passwordNew");
        if (newPassword == null || newPassword.isEmpty()) throw new Refused(500, "新密码不能为空");
        user.addProperty("password", newPassword);
        return "密码修改成功";
    }

    private JsonObject userByPhone(String phone) {
        return all("users").stream().filter(u -> stringField(u.getAsJsonObject("farmer"), "phone").equals(phone))
                .findFirst().orElse(null);
    }

    private JsonObject userByFarmerId(int farmerId) {
        return all("users").stream().filter(u -> intField(u.getAsJsonObject("farmer"), "id") == farmerId)
                .findFirst().orElse(null);
    }

    /** LoginUser: {token, userId, farmer}. */
    private JsonObject loginUser(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, intField(user, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("userId", intField(user, "userId"));
        o.add("farmer", farmerOut(user));
        return o;
    }

    private JsonObject farmerOut(JsonObject user) {
        JsonObject farmer = user.getAsJsonObject("farmer").deepCopy();
        farmer.addProperty("iconUrl", abs(stringField(farmer, "iconUrl")));
        return farmer;
    }

    // ---- main screen ----

    private Object banners(Req r) {
        String category = r.get("category");
        String name = r.get("name");
        return all("banners").stream()
                .filter(b -> category == null || category.isEmpty() || category.equals(stringField(b, "category")))
                .filter(b -> name == null || name.isEmpty() || stringField(b, "name").contains(name))
                .sorted(Comparator.comparingInt(b -> intField(b, "sort")))
                .map(b -> {
                    JsonObject o = b.deepCopy();
                    o.addProperty("imgUrl", abs(stringField(b, "imgUrl")));
                    return o;
                }).collect(Collectors.toList());
    }

    /**
     * The list (selectCommendFarmList): the commended farms as List<FarmBean> (guest home). The page
     * (selectCommendFarmPage): one page of HomePageList records (farmer home); keys current (1),
     * size (10), name (contains).
     */
    private Object commendFarms(Req r, boolean paged) {
        List<JsonObject> farms = all("farms").stream()
                .filter(f -> f.has("commend") && f.get("commend").getAsBoolean()).collect(Collectors.toList());
        if (!paged) {
            return farms.stream().map(this::farmBean).collect(Collectors.toList());
        }
        String name = r.get("name");
        if (name != null && !name.isEmpty()) {
            farms = farms.stream().filter(f -> stringField(f, "name").contains(name)).collect(Collectors.toList());
        }
        int current = Math.max(1, r.getInt("current", 1));
        int size = Math.max(1, r.getInt("size", 10));
        JsonObject page = new JsonObject();
        page.add("records", gson.toJsonTree(farms.stream().skip((long) (current - 1) * size).limit(size)
                .map(this::record).collect(Collectors.toList())));
        page.addProperty("total", farms.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (farms.size() + size - 1) / size);
        return page;
    }

    /** The farms of the farmer whose id is keyword, as List<FarmBean>. */
    private Object farmList(Req r) {
        return where("farms", "farmerId", r.getInt("keyword")).stream().map(this::farmBean)
                .collect(Collectors.toList());
    }

    /** FarmBean: tag icons and media are relative (the app prefixes ImgHost), the video absolute. */
    private JsonObject farmBean(JsonObject farm) {
        JsonObject o = new JsonObject();
        o.addProperty("id", intField(farm, "id"));
        o.addProperty("name", stringField(farm, "name"));
        o.addProperty("address", stringField(farm, "address"));
        JsonArray tags = new JsonArray();
        for (JsonElement e : farm.getAsJsonArray("tags")) {
            JsonObject t = new JsonObject();
            t.addProperty("iconUrl", stringField(e.getAsJsonObject(), "iconUrl"));
            t.addProperty("value", stringField(e.getAsJsonObject(), "value"));
            tags.add(t);
        }
        o.add("farmTags", tags);
        JsonArray media = new JsonArray();
        for (JsonElement e : farm.getAsJsonArray("media")) {
            JsonObject m = new JsonObject();
            m.addProperty("isVideo", intField(e.getAsJsonObject(), "isVideo"));
            m.addProperty("mediaUrl", stringField(e.getAsJsonObject(), "mediaUrl"));
            m.addProperty("videoUrl", abs(stringField(e.getAsJsonObject(), "videoUrl")));
            media.add(m);
        }
        o.add("farmMedia", media);
        return o;
    }

    /** HomePageList.RecordsBean, with the farm's cameras; every URL absolute. */
    private JsonObject record(JsonObject farm) {
        JsonObject o = new JsonObject();
        o.addProperty("id", intField(farm, "id"));
        o.addProperty("name", stringField(farm, "name"));
        o.addProperty("iconUrl", abs(stringField(farm, "iconUrl")));
        o.addProperty("address", stringField(farm, "address"));
        o.addProperty("description", stringField(farm, "description"));
        JsonArray media = new JsonArray();
        for (JsonElement e : farm.getAsJsonArray("media")) {
            JsonObject m = new JsonObject();
            m.addProperty("mediaUrl", abs(stringField(e.getAsJsonObject(), "mediaUrl")));
            m.addProperty("description", stringField(e.getAsJsonObject(), "description"));
            media.add(m);
        }
        o.add("ddFarmMediaLists", media);
        o.add("ddTagEvent", farm.get("tagEvent").deepCopy());
        JsonArray tags = new JsonArray();
        for (JsonElement e : farm.getAsJsonArray("tags")) {
            JsonObject t = new JsonObject();
            t.addProperty("type", intField(e.getAsJsonObject(), "type"));
            t.addProperty("value", stringField(e.getAsJsonObject(), "value"));
            tags.add(t);
        }
        o.add("ddFarmTagsLists", tags);
        List<JsonObject> lives = where("lives", "farmId", intField(farm, "id"));
        o.addProperty("liveCount", lives.size());
        JsonObject vos = new JsonObject();
        vos.add("ddLiveLists", gson.toJsonTree(lives.stream().map(this::liveBean).collect(Collectors.toList())));
        o.add("homeLiveVOS", vos);
        return o;
    }

    /** CityTreeBean: {ddCityTreeVOS: the regions under parentId, each with its children below}. */
    private Object cityTree(Req r) {
        JsonObject o = new JsonObject();
        o.add("ddCityTreeVOS", cityChildren(r.getInt("parentId")));
        return o;
    }

    private JsonArray cityChildren(int parentId) {
        JsonArray a = new JsonArray();
        for (JsonObject c : where("cities", "parentId", parentId)) {
            JsonObject node = new JsonObject();
            node.addProperty("cityId", intField(c, "cityId"));
            node.addProperty("name", stringField(c, "name"));
            node.add("children", cityChildren(intField(c, "cityId")));
            a.add(node);
        }
        return a;
    }

    /** The area versions newer than the given one, newest first. */
    private Object areaVersions(Req r) {
        int known = r.getInt("areaVersion", 0);
        return all("areaVersions").stream().filter(v -> intField(v, "areaVersion") > known)
                .sorted(Comparator.comparingInt((JsonObject v) -> intField(v, "areaVersion")).reversed())
                .collect(Collectors.toList());
    }

    // ---- cameras ----

    /** The cameras of the device (same deviceCode and deviceType). */
    private Object lives(Req r) {
        String code = r.get("deviceCode");
        String type = r.get("deviceType");
        return all("lives").stream()
                .filter(l -> stringField(l, "deviceCode").equalsIgnoreCase(code))
                .filter(l -> type == null || type.isEmpty() || String.valueOf(intField(l, "deviceType")).equals(type))
                .map(this::liveBean).collect(Collectors.toList());
    }

    /** The stream address of the device for the scheme (rtmp); data is the address string. */
    private Object liveAddress(Req r) {
        String code = r.get("deviceCode");
        String scheme = r.get("scheme") == null ? "rtmp" : r.get("scheme");
        List<JsonObject> cameras = all("lives").stream().filter(l -> stringField(l, "deviceCode").equalsIgnoreCase(code))
                .collect(Collectors.toList());
        if (cameras.isEmpty()) throw new Refused(500, "设备不存在: " + code);
        for (JsonObject c : cameras) {
            if (c.has("addresses") && c.getAsJsonObject("addresses").has(scheme)) {
                return c.getAsJsonObject("addresses").get(scheme).getAsString();
            }
        }
        throw new Refused(500, "设备未推流: " + code);
    }

    /** DdLiveListsBean. */
    private JsonObject liveBean(JsonObject live) {
        JsonObject o = live.deepCopy();
        o.remove("addresses");
        o.remove("farmId");
        o.addProperty("iconUrl", abs(stringField(live, "iconUrl")));
        return o;
    }

    // ---- profile, settings, to-do ----

    /** Body: FarmerDTO JSON. Updates name, icon, address and region; phone and loginId stay. */
    private Object updateFarmer(Req r) {
        JsonObject dto = r.body();
        JsonObject user = userByFarmerId(intField(dto, "id"));
        if (user == null) throw new Refused(500, "用户不存在");
        JsonObject farmer = user.getAsJsonObject("farmer");
        for (String k : new String[]{"name", "iconUrl", "address", "province", "city", "district"}) {
            if (dto.has(k)) farmer.add(k, dto.get(k));
        }
        return "修改成功";
    }

    /** Multipart: part file (the image) and part type ("user" or "apply"); data: [its URL]. */
    private Object upload(Req r) {
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) throw new Refused(500, "上传失败: 文件为空");
        String type = r.get("type");
        if (!"user".equals(type) && !"apply".equals(type)) throw new Refused(500, "上传失败: 类型错误");
        String original = r.get("file");
        String ext = original != null && original.lastIndexOf('.') >= 0
                ? original.substring(original.lastIndexOf('.')).toLowerCase() : "";
        String name = "upload/" + type + "-" + (files.size() + 1) + ext;
        files.put(name, file);
        List<String> urls = new ArrayList<>();
        urls.add(baseUrl() + "files/" + name);
        return urls;
    }

    /** AppVersionBean of the newest version of the type; the app compares it with its own. */
    private Object appVersion(Req r) {
        int type = r.getInt("type", 1);
        JsonObject newest = where("appVersions", "type", type).stream()
                .max(Comparator.comparingInt(v -> intField(v, "appVersion"))).orElse(null);
        if (newest == null) throw new Refused(500, "暂无版本信息");
        JsonObject o = newest.deepCopy();
        o.addProperty("apkUrl", abs(stringField(newest, "apkUrl")));
        return o;
    }

    /** The farmer's reminders, newest first. */
    private Object reminders(Req r) {
        return where("reminders", "userId", r.getInt("userId")).stream()
                .sorted(Comparator.comparingLong((JsonObject t) -> Long.parseLong(stringField(t, "creatTime"))).reversed())
                .collect(Collectors.toList());
    }

    // ---- wish forms ----

    /** TableListBean rows; a select row's options go out as the JSON text detailValueList. */
    private Object moduleRows(Req r) {
        return where("applyRows", "moduleId", r.getInt("moduleId")).stream().map(row -> {
            JsonObject o = row.deepCopy();
            JsonElement options = o.remove("options");
            if (options != null) o.addProperty("detailValueList", options.toString());
            return o;
        }).collect(Collectors.toList());
    }

    /** Body: detailId, detailKVType, farmerId, id, lisetId and the value keys of the kvtype. */
    private Object saveDetailValue(Req r, boolean insert) {
        JsonObject b = r.body();
        int farmerId = intField(b, "farmerId");
        if (userByFarmerId(farmerId) == null) throw new Refused(500, "农户不存在");
        JsonObject value;
        if (insert) {
            JsonObject row = first("applyRows", "id", intField(b, "detailId"));
            if (row == null || intField(row, "kvtype") != intField(b, "detailKVType")) throw new Refused(500, "表单项不存在");
            value = new JsonObject();
            value.addProperty("id", nextId("detailValues"));
            value.addProperty("farmerId", farmerId);
            value.addProperty("detailId", intField(b, "detailId"));
            value.addProperty("detailKVType", intField(b, "detailKVType"));
            value.addProperty("status", 1);
            value.addProperty("creatTime", String.valueOf(System.currentTimeMillis() / 1000));
            state.getAsJsonArray("detailValues").add(value);
        } else {
            value = first("detailValues", "id", intField(b, "id"));
            if (value == null || intField(value, "farmerId") != farmerId) throw new Refused(500, "记录不存在");
        }
        for (String k : new String[]{"detailValueString", "detailValueNumber", "detailMediaImages",
                "detailLeftMedia", "detailRightMedia"}) {
            if (b.has(k)) value.addProperty(k, b.get(k).isJsonNull() ? null : b.get(k).getAsString());
        }
        if (b.has("detailValueBool")) value.addProperty("detailValueBool", intField(b, "detailValueBool"));
        if (b.has("detailValues")) value.addProperty("detailValueList", b.get("detailValues").toString());
        return intField(value, "id");
    }

    // ---- breeding plan ----

    /** Salesmen of the company; companyId 0 (or none): all salesmen. */
    private Object salesmen(Req r) {
        int companyId = r.getInt("companyId", 0);
        return companies(1).stream()
                .filter(c -> companyId == 0 || intField(c, "companyId") == companyId).collect(Collectors.toList());
    }

    /** BusinessBean list of the providers of a plan category (type 1..9). */
    private List<JsonObject> companies(int type) {
        return where("companies", "type", type).stream().map(c -> {
            JsonObject o = c.deepCopy();
            o.addProperty("imgUrl", abs(stringField(c, "imgUrl")));
            return o;
        }).collect(Collectors.toList());
    }

    /** BreedingPlanBean: each category list goes out as JSON text. */
    private Object plans(Req r) {
        return where("plans", "farmerId", r.getInt("farmerId")).stream().map(p -> {
            JsonObject o = p.deepCopy();
            for (String k : PLAN_LISTS) {
                if (o.has(k) && !o.get(k).isJsonNull()) o.addProperty(k, o.get(k).toString());
            }
            return o;
        }).collect(Collectors.toList());
    }

    /** Body: BreedingPlanBeanForPostData (or BaseRequest {data: it}); the categories sent replace the plan's. */
    private Object savePlan(Req r, boolean insert) {
        JsonObject b = r.body();
        JsonObject plan;
        if (insert) {
            int farmerId = intField(b, "farmerId");
            if (userByFarmerId(farmerId) == null) throw new Refused(500, "农户不存在: " + farmerId);
            if (first("plans", "farmerId", farmerId) != null) throw new Refused(500, "该农户已有养殖规划");
            plan = new JsonObject();
            plan.addProperty("id", nextId("plans"));
            plan.addProperty("farmerId", farmerId);
            plan.addProperty("creatTime", String.valueOf(System.currentTimeMillis() / 1000));
            plan.addProperty("status", "1");
            state.getAsJsonArray("plans").add(plan);
        } else {
            plan = first("plans", "id", intField(b, "id"));
            if (plan == null) throw new Refused(500, "养殖规划不存在");
        }
        for (String k : PLAN_LISTS) {
            JsonElement list = b.get(k);
            if (list != null && list.isJsonPrimitive()) list = JsonParser.parseString(list.getAsString());
            if (list != null && list.isJsonArray()) plan.add(k, list);
            else plan.remove(k);
        }
        return intField(plan, "id");
    }

    /** Body: farmerId, serviceId, serviceType, status: the farmer asks a provider to get in touch. */
    private Object insertPlanRela(Req r) {
        JsonObject b = r.body();
        if (userByFarmerId(intField(b, "farmerId")) == null) throw new Refused(500, "农户不存在");
        JsonObject service = first("companies", "id", intField(b, "serviceId"));
        if (service == null || intField(service, "type") != intField(b, "serviceType")) throw new Refused(500, "服务商不存在");
        JsonObject rela = new JsonObject();
        rela.addProperty("id", nextId("planRelas"));
        for (String k : new String[]{"farmerId", "serviceId", "serviceType", "status"}) {
            rela.addProperty(k, intField(b, k));
        }
        rela.addProperty("creatTime", String.valueOf(System.currentTimeMillis() / 1000));
        state.getAsJsonArray("planRelas").add(rela);
        return intField(rela, "id");
    }

    private Object planRelas(Req r) {
        int type = r.getInt("type", 0);
        return where("planRelas", "farmerId", r.getInt("farmerId")).stream()
                .filter(p -> type == 0 || intField(p, "serviceType") == type).collect(Collectors.toList());
    }

    // ---- state helpers ----

    private List<JsonObject> all(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray(table)) list.add(e.getAsJsonObject());
        return list;
    }

    private List<JsonObject> where(String table, String key, int value) {
        return all(table).stream().filter(o -> intField(o, key) == value).collect(Collectors.toList());
    }

    private JsonObject first(String table, String key, int value) {
        List<JsonObject> found = where(table, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private int nextId(String table) {
        return all(table).stream().mapToInt(o -> intField(o, "id")).max().orElse(0) + 1;
    }

    private static int intField(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static String stringField(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A relative URL of this server's files made absolute. */
    private String abs(String url) {
        return url.isEmpty() || url.contains("://") ? url : baseUrl() + url.replaceFirst("^/+", "");
    }

    // ---- request ----

    /** Query, form and multipart text fields in params; multipart file bodies in files; a JSON body in json. */
    static class Req {
        final HttpExchange ex;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject json;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || body.length == 0) return;
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.contains("json")) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) json = e.getAsJsonObject();
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            }
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** A file part puts its bytes in files and its file name in params. */
        private void parseMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length + 2;
                int next = indexOf(body, delimiter, start);
                int split = indexOf(body, headerEnd, start);
                if (next < 0 || split < 0 || split > next) break;
                String headers = new String(body, start, split - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, split + 4, next - 2);
                String name = headers.replaceFirst("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
                if (headers.contains("filename=\"")) {
                    files.put(name, content);
                    params.put(name, headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"));
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }

        /** The JSON body; a BaseRequest {data: {...}} is unwrapped. Refused when there is none. */
        JsonObject body() {
            if (json == null) throw new Refused(500, "请求体不是JSON");
            if (json.size() == 1 && json.has("data") && json.get("data").isJsonObject()) {
                return json.getAsJsonObject("data");
            }
            return json;
        }

        String get(String name) {
            if (params.containsKey(name)) return params.get(name);
            if (json != null && json.has(name) && json.get(name).isJsonPrimitive()) {
                return json.get(name).getAsString();
            }
            return null;
        }

        int getInt(String name) {
            String v = get(name);
            if (v == null || v.trim().isEmpty()) throw new Refused(500, "缺少参数: " + name);
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Refused(500, "参数错误: " + name + "=" + v);
            }
        }

        int getInt(String name, int defaultValue) {
            String v = get(name);
            return v == null || v.trim().isEmpty() ? defaultValue : getInt(name);
        }
    }
}
