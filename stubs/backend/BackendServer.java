// Stands in for the app's backend server and the outside web APIs the app fetches (bus and subway city lists, Baidu place suggestion).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend and for the outside web APIs the app fetches; none of them can be
 * reached from here. One HTTP server on 127.0.0.1, state in memory:
 * <ul>
 * <li>POST /api/{method} with a JSON body: the backend (register, login, cancelAccount, configs,
 * productList, createOrder, orderStatus, userFeatures, getSearchScenicSpotList); answers
 * {"code":0|error,"msg":...,"data":...}; the login token comes in the "token" header.</li>
 * <li>GET /cdatasource/citylist (bus city list, web.chelaile.net.cn), GET
 * /subway/data/citylist.json (subway city list, webapi.amap.com), GET /place/v2/suggestion
 * (Baidu place suggestion, api.map.baidu.com, answered from /stubdata/places.json). These reach
 * the server as a proxy (http.proxyHost/http.proxyPort), so the request line holds the whole URL;
 * routing is by path.</li>
 * <li>POST /admin/markPaid {"orderNo"}, /admin/payStatus {"orderNo","payStatus"} (e.g. REFUNDED,
 * CLOSED), /admin/config {"key","value"} and /admin/busCityListDown {"down"} (the bus city list
 * answers a status without data): test-only calls. Billing answers unpaid: an order
 * stays PENDING until markPaid.</li>
 * </ul>
 */
public final class BackendServer {
    static final int OK = 0;
    static final int ERROR = 1;
    static final int NOT_LOGGED_IN = 401;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, String> configs = new LinkedHashMap<>();
    private final Map<String, User> usersByName = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final List<Product> products = new ArrayList<>();
    private final List<JsonObject> places;
    private volatile boolean busCityListDown;
    private long nextId = 1000;

    static final class User {
        String userId;
        String userName;
        String passwordHash;
        List<Feature> userFeatures = new ArrayList<>();
    }

    static final class Feature {
        String feature;
        boolean limitAmount;
        int balance;
        boolean limitExpireTime;
        long expireTime;
    }

    static final class ProductFeature {
        String feature = "BEIDOU";
        boolean limitAmount;
        int amount;
        String amountDesc = "";
        boolean limitExpireTime;
        int expireLength;
        String expireUnit;
    }

    static final class Product {
        long id;
        String name;
        double price;
        List<ProductFeature> productFeatures = new ArrayList<>();
    }

    static final class Order {
        String orderNo;
        long productId;
        double price;
        String payType;
        String payStatus = "PENDING";
        Map<String, String> payParams;
        transient String userId;
    }

    private BackendServer(HttpServer server) {
        this.server = server;
        configs.put("baidu_key", "stand-in-baidu-ak");
        configs.put("need_pay", "true");
        configs.put("numbers", "0");
        configs.put("tag", "0");
        configs.put("disableAlipay", "false");
        addProduct(1, "月度会员", 9.9, 1, "MONTH");
        addProduct(2, "年度会员", 39.9, 1, "YEAR");
        addProduct(3, "终身会员", 99.0, 0, null);
        places = loadPlaces();
    }

    /** Starts on host:port (port 0: any free port). */
    public static BackendServer start(String host, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
        BackendServer backend = new BackendServer(http);
        http.createContext("/", backend::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Test-only: the payment provider reports the order paid; the user gets its features. */
    public synchronized boolean markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || !"PENDING".equals(order.payStatus)) {
            return false;
        }
        order.payStatus = "PAID";
        User user = null;
        for (User u : usersByName.values()) {
            if (u.userId.equals(order.userId)) {
                user = u;
            }
        }
        for (ProductFeature pf : findProduct(order.productId).productFeatures) {
            grant(user, pf);
        }
        return true;
    }

    public synchronized void setConfig(String key, String value) {
        if (value == null) {
            configs.remove(key);
        } else {
            configs.put(key, value);
        }
    }

    private void addProduct(long id, String name, double price, int length, String unit) {
        Product p = new Product();
        p.id = id;
        p.name = name;
        p.price = price;
        ProductFeature f = new ProductFeature();
        f.limitExpireTime = unit != null;
        f.expireLength = length;
        f.expireUnit = unit;
        p.productFeatures.add(f);
        products.add(p);
    }

    private Product findProduct(long id) {
        for (Product p : products) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    private static void grant(User user, ProductFeature pf) {
        Feature held = null;
        for (Feature f : user.userFeatures) {
            if (f.feature.equals(pf.feature)) {
                held = f;
            }
        }
        if (held == null) {
            held = new Feature();
            held.feature = pf.feature;
            held.limitAmount = pf.limitAmount;
            held.limitExpireTime = pf.limitExpireTime;
            user.userFeatures.add(held);
        } else {
            held.limitAmount &= pf.limitAmount;
            held.limitExpireTime &= pf.limitExpireTime;
        }
        held.balance += pf.amount;
        if (held.limitExpireTime) {
            long now = Instant.now().toEpochMilli();
            ZonedDateTime from = Instant.ofEpochMilli(Math.max(now, held.expireTime)).atZone(ZoneId.of("Asia/Shanghai"));
            switch (pf.expireUnit) {
                case "DAY":
                    from = from.plusDays(pf.expireLength);
                    break;
                case "MONTH":
                    from = from.plusMonths(pf.expireLength);
                    break;
                default:
                    from = from.plusYears(pf.expireLength);
            }
            held.expireTime = from.toInstant().toEpochMilli();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            Object answer;
            if (path.startsWith("/api/") && "POST".equals(ex.getRequestMethod())) {
                answer = api(path.substring(5), readBody(ex), ex.getRequestHeaders().getFirst("token"));
            } else if (path.startsWith("/admin/") && "POST".equals(ex.getRequestMethod())) {
                answer = admin(path.substring(7), readBody(ex));
            } else if (path.equals("/cdatasource/citylist")) {
                answer = busCityListDown ? JsonParser.parseString("{\"status\":\"01\"}") : busCityList();
            } else if (path.equals("/subway/data/citylist.json")) {
                answer = subwayCityList();
            } else if (path.equals("/place/v2/suggestion")) {
                answer = suggestion(query);
            } else {
                answer = null;
            }
            send(ex, answer == null ? 404 : 200, answer == null ? "{\"msg\":\"not found\"}" : gson.toJson(answer));
        } catch (RuntimeException e) {
            send(ex, 500, gson.toJson(fail(500, String.valueOf(e))));
        }
    }

    private synchronized Object api(String method, JsonObject body, String token) {
        User user = token == null ? null : usersByToken.get(token);
        switch (method) {
            case "register":
                return register(str(body, "userName").trim(), str(body, "password"));
            case "login":
                return login(str(body, "userName").trim(), str(body, "password"));
            case "cancelAccount":
                return cancelAccount(str(body, "userName").trim(), str(body, "password"));
            case "configs": {
                JsonObject data = new JsonObject();
                data.add("configs", gson.toJsonTree(configs));
                return ok(data);
            }
            case "productList":
                return ok(products);
            case "getSearchScenicSpotList":
                return ok(scenicSpots(str(body, "keyword"), str(body, "city"),
                        num(body, "pageNum", 0), num(body, "pageSize", 20)));
            default:
                break;
        }
        if (!"createOrder".equals(method) && !"orderStatus".equals(method) && !"userFeatures".equals(method)) {
            return null;
        }
        if (user == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        switch (method) {
            case "createOrder":
                return createOrder(user, num(body, "productId", -1), str(body, "payType"));
            case "orderStatus": {
                Order order = orders.get(str(body, "orderNo"));
                return order == null || !order.userId.equals(user.userId) ? fail(ERROR, "订单不存在") : ok(order);
            }
            default:
                return ok(user.userFeatures);
        }
    }

    private Object register(String userName, String password) {
        if (userName.isEmpty()) {
            return fail(ERROR, "用户名不能为空");
        }
        if (password.length() < 6) {
            return fail(ERROR, "密码不能少于6位");
        }
        if (usersByName.containsKey(userName)) {
            return fail(ERROR, "用户名已存在");
        }
        User user = new User();
        user.userId = String.valueOf(nextId++);
        user.userName = userName;
        user.passwordHash = hash(userName, password);
        usersByName.put(userName, user);
        JsonObject data = new JsonObject();
        data.addProperty("userId", user.userId);
        data.addProperty("userName", user.userName);
        return ok(data);
    }

    /** The answer for an unknown name or a wrong password; null when both are right. */
    private Object passwordFailure(String userName, String password) {
        User user = usersByName.get(userName);
        if (user == null) {
            return fail(ERROR, "用户不存在");
        }
        return user.passwordHash.equals(hash(userName, password)) ? null : fail(ERROR, "密码错误");
    }

    private Object login(String userName, String password) {
        Object failure = passwordFailure(userName, password);
        if (failure != null) {
            return failure;
        }
        User user = usersByName.get(userName);
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, user);
        JsonObject data = new JsonObject();
        data.addProperty("userId", user.userId);
        data.addProperty("userName", user.userName);
        data.addProperty("token", token);
        data.add("configs", gson.toJsonTree(configs));
        data.add("userFeatures", gson.toJsonTree(user.userFeatures));
        return ok(data);
    }

    /** Deletes the user and its logins once the password is checked. */
    private Object cancelAccount(String userName, String password) {
        Object failure = passwordFailure(userName, password);
        if (failure != null) {
            return failure;
        }
        User user = usersByName.remove(userName);
        usersByToken.values().removeIf(u -> u == user);
        return ok(null);
    }

    private Object createOrder(User user, long productId, String payType) {
        Product product = findProduct(productId);
        if (product == null) {
            return fail(ERROR, "商品不存在");
        }
        boolean wx = "WXPAY_APP".equals(payType);
        if (wx && configs.getOrDefault("wxappId", "").isEmpty()
                || "ALIPAY_APP".equals(payType) && Boolean.parseBoolean(configs.get("disableAlipay"))
                || !wx && !"ALIPAY_APP".equals(payType)) {
            return fail(ERROR, "不支持的支付方式");
        }
        Order order = new Order();
        order.orderNo = "DH" + Instant.now().toEpochMilli() + (nextId++);
        order.productId = productId;
        order.price = product.price;
        order.payType = payType;
        order.userId = user.userId;
        if (wx) {
            order.payParams = new LinkedHashMap<>();
            order.payParams.put("appId", configs.get("wxappId"));
            order.payParams.put("partnerId", "stand-in");
            order.payParams.put("prepayId", "wx" + order.orderNo);
            order.payParams.put("packageValue", "Sign=WXPay");
            order.payParams.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            order.payParams.put("timeStamp", String.valueOf(Instant.now().getEpochSecond()));
            // partnerId and sign are not values WeChat Pay issues or can verify. The sign is a
            // SHA-256 digest of the order number and the map's text, made without a merchant key,
            // whereas WeChat Pay signs with the merchant's key.
            order.payParams.put("sign", hash(order.orderNo, order.payParams.toString()));
        }
        orders.put(order.orderNo, order);
        return ok(order);
    }

    private Object admin(String method, JsonObject body) {
        if ("markPaid".equals(method)) {
            return markPaid(str(body, "orderNo")) ? ok(null) : fail(ERROR, "订单不存在或已处理");
        }
        if ("payStatus".equals(method)) {
            synchronized (this) {
                Order order = orders.get(str(body, "orderNo"));
                if (order != null) {
                    order.payStatus = str(body, "payStatus");
                }
                return order != null ? ok(null) : fail(ERROR, "订单不存在");
            }
        }
        if ("busCityListDown".equals(method)) {
            busCityListDown = body.get("down").getAsBoolean();
            return ok(null);
        }
        if ("config".equals(method)) {
            setConfig(str(body, "key"), body.has("value") && !body.get("value").isJsonNull() ? str(body, "value") : null);
            return ok(null);
        }
        return null;
    }

    /** Scenic spots are the places tagged 旅游景点; those with street view are for VIP members. */
    private JsonObject scenicSpots(String keyword, String city, int pageNum, int pageSize) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : places) {
            if (str(p, "tag").contains("旅游景点") && (city.isEmpty() || inCity(p, city))
                    && (keyword.isEmpty() || str(p, "name").contains(keyword) || str(p, "address").contains(keyword))) {
                hits.add(p);
            }
        }
        JsonArray content = new JsonArray();
        for (int i = pageNum * pageSize; i < Math.min(hits.size(), (pageNum + 1) * pageSize); i++) {
            JsonObject p = hits.get(i);
            JsonObject spot = new JsonObject();
            for (String key : new String[]{"uid", "name", "address", "province", "city"}) {
                spot.addProperty(key, str(p, key));
            }
            spot.addProperty("latitude", p.get("lat").getAsDouble());
            spot.addProperty("longitude", p.get("lng").getAsDouble());
            spot.addProperty("vip", p.has("panorama") && p.get("panorama").getAsBoolean());
            content.add(spot);
        }
        JsonObject page = new JsonObject();
        page.add("content", content);
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalElements", hits.size());
        return page;
    }

    /** Baidu place suggestion: places whose name or area holds the query, the region's first. */
    private JsonObject suggestion(Map<String, String> query) {
        JsonObject answer = new JsonObject();
        String q = query.getOrDefault("query", "").trim();
        String region = query.getOrDefault("region", "").trim();
        // Any non-empty ak passes here. Baidu's service also rejects keys it does not know, so a
        // wrong baidu_key goes unnoticed against this server.
        if (query.getOrDefault("ak", "").isEmpty()) {
            answer.addProperty("status", 101);
            answer.addProperty("message", "AK参数不存在");
            return answer;
        }
        if (q.isEmpty()) {
            answer.addProperty("status", 2);
            answer.addProperty("message", "Parameter Invalid");
            return answer;
        }
        // Results come from a substring match over /stubdata/places.json, with the region's places
        // first and then file order. Baidu ranks suggestions from its own data, so rows and their
        // order differ from what a device gets.
        int size = Math.max(1, Math.min(20, parseInt(query.get("page_size"), 10)));
        List<JsonObject> inRegion = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject p : places) {
            String all = str(p, "name") + str(p, "address") + str(p, "province") + str(p, "city") + str(p, "district");
            if (all.contains(q)) {
                (!region.isEmpty() && inCity(p, region) ? inRegion : others).add(p);
            }
        }
        inRegion.addAll(others);
        JsonArray result = new JsonArray();
        for (JsonObject p : inRegion.subList(0, Math.min(size, inRegion.size()))) {
            JsonObject r = new JsonObject();
            r.addProperty("name", str(p, "name"));
            JsonObject location = new JsonObject();
            location.addProperty("lat", p.get("lat").getAsDouble());
            location.addProperty("lng", p.get("lng").getAsDouble());
            r.add("location", location);
            for (String key : new String[]{"uid", "province", "city", "district", "adcode", "tag", "address"}) {
                r.addProperty(key, str(p, key));
            }
            result.add(r);
        }
        answer.addProperty("status", 0);
        answer.addProperty("message", "ok");
        answer.add("result", result);
        return answer;
    }

    private static boolean inCity(JsonObject p, String city) {
        String c = city.replaceAll("[市省]$", "");
        return str(p, "city").contains(c) || str(p, "province").contains(c);
    }

    /**
     * Bus cities in the shape of chelaile's list: name, id and data version. The ids are this
     * stand-in's own (the app itself adds 广州 040, 深圳 014 and 天津 006 after the first entry).
     */
    private static JsonObject busCityList() {
        JsonArray cities = new JsonArray();
        String[][] rows = {{"北京", "027"}, {"上海", "034"}, {"杭州", "004"}, {"成都", "007"}, {"武汉", "018"}};
        for (String[] row : rows) {
            JsonObject c = new JsonObject();
            c.addProperty("cityName", row[0]);
            c.addProperty("cityId", row[1]);
            c.addProperty("cityVersion", 0);
            cities.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("allRealtimeCity", cities);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "00");
        answer.add("data", data);
        return answer;
    }

    /** Amap's subway cities: adcode (first four digits of the city's area code), spelling, name. */
    private static JsonObject subwayCityList() {
        JsonArray cities = new JsonArray();
        String[][] rows = {{"1100", "beijing", "北京"}, {"3100", "shanghai", "上海"}, {"4401", "guangzhou", "广州"},
                {"4403", "shenzhen", "深圳"}, {"1200", "tianjin", "天津"}, {"5101", "chengdu", "成都"}, {"4201", "wuhan", "武汉"}};
        for (String[] row : rows) {
            JsonObject c = new JsonObject();
            c.addProperty("adcode", row[0]);
            c.addProperty("spell", row[1]);
            c.addProperty("cityname", row[2]);
            cities.add(c);
        }
        JsonObject answer = new JsonObject();
        answer.add("citylist", cities);
        return answer;
    }

    private List<JsonObject> loadPlaces() {
        List<JsonObject> list = new ArrayList<>();
        InputStream in = BackendServer.class.getResourceAsStream("/stubdata/places.json");
        if (in == null) {
            return list;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(reader).getAsJsonArray()) {
                list.add(e.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", OK);
        answer.addProperty("msg", "ok");
        answer.add("data", gson.toJsonTree(data));
        return answer;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key, int fallback) {
        return parseInt(str(o, key), fallback);
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    private static String hash(String salt, String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + ":" + text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(bytes);
        String text = bytes.toString(StandardCharsets.UTF_8);
        try {
            JsonElement e = JsonParser.parseString(text.isEmpty() ? "{}" : text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
