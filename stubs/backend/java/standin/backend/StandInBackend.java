package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server (the real one cannot be had): a small HTTP server on 127.0.0.1 that
 * answers every endpoint of app.network.ApiService under /api/v1/ from an in-memory store seeded
 * from stubs/backend/seed.json (system property "standin.seed"). Images are served from
 * stubs/backend/files/ and from uploads. Replies use the app's shape: code "1" = success, "0" with
 * msg = refused; unknown resources answer 404, a missing apitoken header 401.
 *
 * Run: mvn -q exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.backend.StandInBackend -Dexec.args=8089
 */
public class StandInBackend {

    static final String PREFIX = "/api/v1/";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int DEFAULT_PER_PAGE = 10;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Path seedFile;

    private JsonArray categories, locations, termGroups, users, properties, contacts;
    private JsonObject update;
    private final Map<Integer, Set<Integer>> favorites = new HashMap<>();
    private final Map<Integer, StoredFile> files = new HashMap<>();

    static class StoredFile {
        final String name, type;
        final byte[] bytes;

        StoredFile(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One parsed request: method, path segments after /api/v1/, query + form/multipart fields. */
    static class Req {
        String method;
        String[] path;
        String rawQuery;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        StoredFile file;

        String s(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        int i(String name) {
            return toInt(s(name));
        }

        double d(String name) {
            String v = s(name);
            try {
                return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        List<String> all(String name) {
            return params.getOrDefault(name, Collections.emptyList());
        }
    }

    static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private StandInBackend(int port, Path seedFile) throws IOException {
        this.seedFile = seedFile;
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a backend on the given loopback port (0 = any free port). */
    public static StandInBackend start(int port) {
        try {
            return new StandInBackend(port, Paths.get(System.getProperty("standin.seed", "stubs/backend/seed.json")));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend could not start: " + e, e);
        }
    }

    public static void main(String[] args) throws Exception {
        StandInBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in backend at " + backend.getBaseUrl());
        Thread.currentThread().join();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    /** Throws away every change and loads the seed again. */
    public synchronized void reset() throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        categories = seed.getAsJsonArray("categories");
        locations = seed.getAsJsonArray("locations");
        termGroups = seed.getAsJsonArray("terms");
        users = seed.getAsJsonArray("users");
        properties = seed.getAsJsonArray("properties");
        contacts = new JsonArray();
        update = seed.has("update") ? seed.getAsJsonObject("update") : null;
        favorites.clear();
        for (JsonElement f : seed.getAsJsonArray("favorites")) {
            JsonObject o = f.getAsJsonObject();
            favorites.computeIfAbsent(o.get("user_id").getAsInt(), k -> new HashSet<>()).add(o.get("property_id").getAsInt());
        }
        files.clear();
        Path dir = seedFile.toAbsolutePath().getParent().resolve("files");
        for (JsonElement f : seed.getAsJsonArray("files")) {
            JsonObject o = f.getAsJsonObject();
            String name = o.get("name").getAsString();
            files.put(o.get("id").getAsInt(), new StoredFile(name, "image/png", Files.readAllBytes(dir.resolve(name))));
        }
    }

    /** The live update record (null = none published: GET update answers 204 with no body). */
    public synchronized JsonObject getUpdate() {
        return update;
    }

    public synchronized void setUpdate(JsonObject update) {
        this.update = update;
    }

    /** The live stored listing with this id, or null; tests may change it (e.g. its status). */
    public synchronized JsonObject property(int id) {
        return find(properties, id);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private synchronized void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(parse(ex), ex.getRequestHeaders().getFirst("apitoken"));
        } catch (RuntimeException e) {
            reply = json(500, result("0", "server error: " + e));
        }
        if (reply.type != null) ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.body == null) {
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            ex.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        req.path = path.startsWith(PREFIX) ? path.substring(PREFIX.length()).split("/") : new String[]{"?"};
        req.rawQuery = ex.getRequestURI().getRawQuery();
        parseForm(req.rawQuery, req.params);
        byte[] body = readAll(ex);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
        }
        return req;
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, List<String>> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Bytes are mapped 1:1 to chars (ISO-8859-1) so file contents survive the split. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = headerValue(headers, "name"), filename = headerValue(headers, "filename");
            if (filename != null) {
                String type = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                }
                req.file = new StoredFile(filename, type, content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                req.params.computeIfAbsent(name, x -> new ArrayList<>()).add(value);
            }
        }
    }

    private static String headerValue(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) at = headers.indexOf(";" + key + "=\"");
        if (at < 0) return null;
        int start = at + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Reply ok(JsonObject body) {
        return json(200, body);
    }

    private static JsonObject result(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject result(String code, String msg, JsonElement data) {
        JsonObject o = result(code, msg);
        o.add("data", data);
        return o;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    // ---------------------------------------------------------------- routes

    private Reply route(Req req, String token) {
        String key = req.method + " " + req.path[0] + (req.path.length > 1 ? "/{id}" : "");
        int id = req.path.length > 1 ? toInt(req.path[1]) : 0;
        if (key.equals("GET files/{id}")) return download(id);
        if (token == null || token.isEmpty()) return json(401, result("0", "apitoken header missing"));
        switch (key) {
            case "GET categories": return ok(data(limit(categories, req.i("per_page"))));
            case "GET terms": return ok(data(limit(termGroups, req.i("per_page"))));
            case "GET locations": return ok(data(locations(req)));
            case "GET update": return update == null ? new Reply(204, null, null) : ok(update);
            case "POST login": return login(req);
            case "POST forget": return forget(req);
            case "GET user": return getUser(req.i("id"));
            case "POST user": return register(req);
            case "PUT user/{id}": return updateUser(id, req);
            case "POST contacts": return contact(req);
            case "POST favorites": return addFavorite(req.i("property_id"), req.i("user_id"));
            case "DELETE favorites/{id}": return removeFavorite(id, req.i("user_id"));
            case "GET favorites": return listFavorites(req);
            case "GET properties": return listProperties(req);
            case "POST properties": return saveProperty(null, req);
            case "PUT properties/{id}": return saveProperty(find(properties, id), req);
            case "DELETE properties/{id}": return deleteProperty(id, req.i("user_id"));
            case "POST dateUpdate": return renew(req.i("id"));
            case "POST file-upload": return upload(req);
            default: return json(404, result("0", "not found: " + req.method + " " + String.join("/", req.path)));
        }
    }

    private JsonArray limit(JsonArray items, int perPage) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < items.size() && (perPage <= 0 || i < perPage); i++) out.add(items.get(i));
        return out;
    }

    private JsonArray locations(Req req) {
        List<JsonObject> list = objects(locations);
        String orderBy = req.s("orderby");
        if (orderBy != null && !orderBy.isEmpty()) {
            Comparator<JsonObject> by = Comparator.comparing(o -> o.has(orderBy) ? o.get(orderBy).getAsString() : "");
            list.sort("desc".equalsIgnoreCase(req.s("order")) ? by.reversed() : by);
        }
        return limit(toArray(list), req.i("per_page"));
    }

    // ---- users

    private Reply login(Req req) {
        String name = req.s("email"), password = req.s("password");
        for (JsonObject u : objects(users)) {
            boolean nameMatches = name != null && (name.equalsIgnoreCase(str(u, "email")) || name.equals(str(u, "phone")));
            if (nameMatches && str(u, "password").equals(password)) return ok(result("1", "خوش آمدید", one(userView(u))));
        }
        return ok(result("0", "نام کاربری یا کلمه عبور اشتباه است"));
    }

    private Reply forget(Req req) {
        for (JsonObject u : objects(users)) {
            if (!str(u, "email").isEmpty() && str(u, "email").equalsIgnoreCase(req.s("email"))) {
                return ok(result("1", "کلمه عبور به " + str(u, "email") + " فرستاده شد"));
            }
        }
        return ok(result("0", "کاربری با این ایمیل پیدا نشد"));
    }

    private Reply getUser(int id) {
        JsonObject u = find(users, id);
        return u == null ? json(404, result("0", "کاربر پیدا نشد")) : ok(result("1", "", one(userView(u))));
    }

    private static final String[] USER_FIELDS = {"email", "phone", "password", "first_name", "last_name", "bio"};

    private Reply register(Req req) {
        String email = nz(req.s("email")), phone = nz(req.s("phone"));
        if (nz(req.s("password")).isEmpty() || (email.isEmpty() && phone.isEmpty())) {
            return ok(result("0", "ایمیل یا شماره تلفن و کلمه عبور لازم است"));
        }
        if (taken(email, phone, 0)) return ok(result("0", "این ایمیل یا شماره تلفن قبلا ثبت شده است"));
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId(users));
        for (String f : USER_FIELDS) u.addProperty(f, nz(req.s(f)));
        u.addProperty("avatar_id", req.i("avatar_id"));
        users.add(u);
        return ok(result("1", "ثبت نام انجام شد", one(userView(u))));
    }

    private Reply updateUser(int id, Req req) {
        JsonObject u = find(users, id);
        if (u == null) return json(404, result("0", "کاربر پیدا نشد"));
        if (taken(nz(req.s("email")), nz(req.s("phone")), id)) return ok(result("0", "این ایمیل یا شماره تلفن قبلا ثبت شده است"));
        for (String f : USER_FIELDS) {
            if (!nz(req.s(f)).isEmpty()) u.addProperty(f, req.s(f));
        }
        if (req.i("avatar_id") > 0) u.addProperty("avatar_id", req.i("avatar_id"));
        return ok(result("1", "اطلاعات کاربر ذخیره شد", one(userView(u))));
    }

    private boolean taken(String email, String phone, int exceptId) {
        for (JsonObject u : objects(users)) {
            if (u.get("id").getAsInt() == exceptId) continue;
            if ((!email.isEmpty() && email.equalsIgnoreCase(str(u, "email"))) || (!phone.isEmpty() && phone.equals(str(u, "phone")))) return true;
        }
        return false;
    }

    private JsonObject userView(JsonObject u) {
        JsonObject v = new JsonObject();
        v.addProperty("id", u.get("id").getAsInt());
        v.addProperty("name", (str(u, "first_name") + " " + str(u, "last_name")).trim());
        for (String f : USER_FIELDS) if (!f.equals("password")) v.addProperty(f, str(u, f));
        v.addProperty("avatar_id", u.get("avatar_id").getAsInt());
        v.addProperty("avatar", fileUrl(u.get("avatar_id").getAsInt()));
        return v;
    }

    private Reply contact(Req req) {
        if (nz(req.s("message")).trim().isEmpty()) return ok(result("0", "متن پیام خالی است"));
        JsonObject c = new JsonObject();
        for (String f : new String[]{"create_user", "name", "phone", "email", "subject", "message"}) c.addProperty(f, nz(req.s(f)));
        c.addProperty("created_at", LocalDateTime.now().format(TIME));
        contacts.add(c);
        return ok(result("1", "پیام شما ثبت شد"));
    }

    // ---- favourites

    private Reply addFavorite(int propertyId, int userId) {
        if (find(properties, propertyId) == null || find(users, userId) == null) return ok(result("0", "آگهی یا کاربر پیدا نشد"));
        boolean added = favorites.computeIfAbsent(userId, k -> new HashSet<>()).add(propertyId);
        return ok(added ? result("1", "به نشان شده ها اضافه شد") : result("0", "این آگهی قبلا نشان شده است"));
    }

    private Reply removeFavorite(int propertyId, int userId) {
        boolean removed = favorites.getOrDefault(userId, Collections.emptySet()).remove(propertyId);
        return ok(removed ? result("1", "از نشان شده ها حذف شد") : result("0", "این آگهی نشان نشده بود"));
    }

    private Reply listFavorites(Req req) {
        Set<Integer> ids = favorites.getOrDefault(req.i("user_id"), Collections.emptySet());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : objects(properties)) if (ids.contains(p.get("id").getAsInt())) list.add(p);
        list.sort(NEWEST);
        return page(list, req, null);
    }

    // ---- properties

    private static final Comparator<JsonObject> NEWEST = Comparator.<JsonObject, String>comparing(p -> str(p, "updated_at"))
            .thenComparing(p -> p.get("id").getAsInt()).reversed();

    private Reply listProperties(Req req) {
        boolean near = req.s("lat") != null && req.s("lng") != null;
        double lat = req.d("lat"), lng = req.d("lng"), maxKm = req.s("distance") == null ? 10 : req.d("distance");
        Map<JsonObject, Double> distances = new IdentityHashMap<>();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : objects(properties)) {
            if (!matches(p, req)) continue;
            if (near) {
                double km = km(lat, lng, toDouble(str(p, "map_lat")), toDouble(str(p, "map_lng")));
                if (km > maxKm) continue;
                distances.put(p, km);
            }
            list.add(p);
        }
        String orderBy = nz(req.s("orderby"));
        Comparator<JsonObject> order = near ? Comparator.comparing(distances::get)
                : orderBy.equals("price") ? Comparator.comparing(p -> toDouble(str(p, "price")))
                : orderBy.equals("created_at") ? Comparator.comparing(p -> str(p, "created_at")) : null;
        if (order == null) list.sort(NEWEST);
        else list.sort("desc".equalsIgnoreCase(req.s("order")) ? order.reversed() : order);
        if (req.i("id") > 0) for (JsonObject p : list) p.addProperty("view", p.get("view").getAsInt() + 1);
        return page(list, req, distances);
    }

    /**
     * Every filter the app can send; 0 or empty means "any". bed/bathroom/garages: 1..5 exact, 6 = six
     * or more (the "+6" choice); location_id also matches the cities of a province.
     */
    private boolean matches(JsonObject p, Req req) {
        if (!nz(req.s("status")).isEmpty() && !req.s("status").equals(str(p, "status"))) return false;
        for (String f : new String[]{"id", "category_id", "property_type"}) {
            if (req.i(f) > 0 && p.get(f).getAsInt() != req.i(f)) return false;
        }
        if (req.i("user_id") > 0 && p.get("create_user").getAsInt() != req.i("user_id")) return false;
        if (req.i("is_featured") == 1 && p.get("is_featured").getAsInt() != 1) return false;
        if (req.i("isPicture") == 1 && p.get("image_id").getAsInt() == 0) return false;
        if (req.i("location_id") > 0 && !inLocation(p.get("location_id").getAsInt(), req.i("location_id"))) return false;
        for (String f : new String[]{"bed", "bathroom", "garages"}) {
            int want = req.i(f), has = p.get(f).getAsInt();
            if (want > 0 && (want >= 6 ? has < 6 : has != want)) return false;
        }
        if (!inRange(toDouble(str(p, "price")), req.d("min_price"), req.d("max_price"))) return false;
        // price_type: 1 = negotiable only (price 0 or empty), 2 = fixed price only.
        if (req.i("price_type") > 0 && (toDouble(str(p, "price")) == 0) != (req.i("price_type") == 1)) return false;
        if (!inRange(toDouble(str(p, "deposit")), req.d("min_deposit"), req.d("max_deposit"))) return false;
        if (!inRange(p.get("square").getAsDouble(), req.d("min_squre"), req.d("max_squre"))) return false;
        Set<Integer> terms = new HashSet<>();
        for (JsonElement t : p.getAsJsonArray("terms")) terms.add(t.getAsInt());
        for (String t : req.all("terms[]")) if (!terms.contains(toInt(t))) return false;
        String text = nz(req.s("search")).trim();
        return text.isEmpty() || (str(p, "title") + " " + str(p, "content") + " " + str(p, "address")).contains(text);
    }

    private static boolean inRange(double value, double min, double max) {
        return (min <= 0 || value >= min) && (max <= 0 || value <= max);
    }

    private boolean inLocation(int locationId, int wanted) {
        if (locationId == wanted) return true;
        JsonObject loc = find(locations, locationId);
        return loc != null && String.valueOf(wanted).equals(str(loc, "parent_id"));
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** One page of listings with the meta (MetaRealState) and links objects. */
    private Reply page(List<JsonObject> list, Req req, Map<JsonObject, Double> distances) {
        int perPage = req.i("per_page") > 0 ? req.i("per_page") : DEFAULT_PER_PAGE;
        int page = Math.max(1, req.i("page"));
        int totalPages = (list.size() + perPage - 1) / perPage;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(list.size(), page * perPage); i++) {
            data.add(propertyView(list.get(i), req.i("fav_id"), distances == null ? null : distances.get(list.get(i))));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("api_version", "1");
        meta.addProperty("platform", "standin");
        meta.addProperty("return type", "list");
        meta.addProperty("current_page", page);
        meta.addProperty("total_pages", totalPages);
        meta.addProperty("per_page", perPage);
        meta.addProperty("count", list.size());
        JsonObject links = new JsonObject();
        links.addProperty("first", pageUrl(req, 1));
        links.addProperty("last", pageUrl(req, Math.max(1, totalPages)));
        links.addProperty("prev", page > 1 ? pageUrl(req, page - 1) : null);
        links.addProperty("next", page < totalPages ? pageUrl(req, page + 1) : null);
        JsonObject out = data(data);
        out.add("meta", meta);
        out.add("links", links);
        return ok(out);
    }

    private String pageUrl(Req req, int page) {
        String query = req.rawQuery == null ? "" : req.rawQuery.replaceAll("(^|&)page=[^&]*", "").replaceFirst("^&", "");
        return getBaseUrl() + req.path[0] + "?" + (query.isEmpty() ? "" : query + "&") + "page=" + page;
    }

    private JsonObject propertyView(JsonObject p, int favUser, Double km) {
        JsonObject v = p.deepCopy();
        v.remove("terms");
        JsonObject owner = find(users, p.get("create_user").getAsInt());
        JsonObject category = find(categories, p.get("category_id").getAsInt());
        JsonObject location = find(locations, p.get("location_id").getAsInt());
        v.addProperty("catname", category == null ? "" : str(category, "name"));
        v.addProperty("location_name", location == null ? "" : str(location, "name"));
        v.addProperty("user_name", owner == null ? "" : (str(owner, "first_name") + " " + str(owner, "last_name")).trim());
        v.addProperty("user_bio", owner == null ? "" : str(owner, "bio"));
        v.addProperty("user_avatar", owner == null ? null : fileUrl(owner.get("avatar_id").getAsInt()));
        v.addProperty("mobile", owner == null ? "" : str(owner, "phone"));
        v.addProperty("original_image", nz(fileUrl(p.get("image_id").getAsInt())));
        JsonArray gallery = new JsonArray();
        for (String g : str(p, "gallery_id").split(",")) if (fileUrl(toInt(g.trim())) != null) gallery.add(fileUrl(toInt(g.trim())));
        v.add("gallery", gallery);
        v.add("nama", termsOf(p, 0));
        v.add("emkanat", termsOf(p, 1));
        v.addProperty("is_featured", String.valueOf(p.get("is_featured").getAsInt()));
        v.addProperty("is_favorite", favorites.getOrDefault(favUser, Collections.emptySet()).contains(p.get("id").getAsInt()) ? "1" : "0");
        long days = Duration.between(LocalDateTime.parse(str(p, "updated_at"), TIME), LocalDateTime.now()).toDays();
        v.addProperty("time_ago", days < 1 ? "امروز" : days + " روز پیش");
        if (km != null) v.addProperty("distance", String.format(Locale.US, "%.2f", km));
        return v;
    }

    /** The listing's terms that belong to term group 0 (nama, general) or 1 (emkanat, facilities). */
    private JsonArray termsOf(JsonObject p, int group) {
        Set<Integer> ids = new HashSet<>();
        for (JsonElement t : p.getAsJsonArray("terms")) ids.add(t.getAsInt());
        JsonArray out = new JsonArray();
        if (group >= termGroups.size()) return out;
        for (JsonElement t : termGroups.get(group).getAsJsonObject().getAsJsonArray("terms")) {
            if (ids.contains(t.getAsJsonObject().get("id").getAsInt())) out.add(t);
        }
        return out;
    }

    private static final String[] INT_FIELDS = {"property_type", "location_id", "map_zoom", "category_id", "bathroom", "garages", "bed", "square", "area", "year_built"};
    private static final String[] TEXT_FIELDS = {"title", "content", "address", "map_lat", "map_lng", "video", "deposit", "price"};

    /** Creates (existing == null) or edits a listing from the form the app sends; only the owner may edit. */
    private Reply saveProperty(JsonObject existing, Req req) {
        int userId = req.i("user_id") > 0 ? req.i("user_id") : req.i("create_user");
        if (existing == null && req.path.length > 1) return json(404, result("0", "آگهی پیدا نشد"));
        if (find(users, userId) == null) return ok(result("0", "کاربر پیدا نشد"));
        if (existing != null && existing.get("create_user").getAsInt() != userId) return ok(result("0", "این آگهی متعلق به شما نیست"));
        if (nz(req.s("title")).trim().isEmpty()) return ok(result("0", "عنوان آگهی لازم است"));
        if (find(categories, req.i("category_id")) == null) return ok(result("0", "دسته بندی نامعتبر است"));
        if (find(locations, req.i("location_id")) == null) return ok(result("0", "موقعیت نامعتبر است"));
        String now = LocalDateTime.now().format(TIME);
        JsonObject p = existing != null ? existing : new JsonObject();
        if (existing == null) {
            p.addProperty("id", nextId(properties));
            p.addProperty("create_user", userId);
            p.addProperty("is_featured", 0);
            p.addProperty("view", 0);
            p.addProperty("created_at", now);
            properties.add(p);
        }
        for (String f : INT_FIELDS) p.addProperty(f, req.i(f));
        for (String f : TEXT_FIELDS) p.addProperty(f, nz(req.s(f)));
        for (String f : new String[]{"deposit", "price"}) if (p.get(f).getAsString().isEmpty()) p.addProperty(f, "0");
        p.addProperty("image_id", req.i("image_id"));
        p.addProperty("gallery_id", nz(req.s("gallery")));
        JsonArray terms = new JsonArray();
        for (String t : req.all("terms[]")) if (toInt(t) > 0) terms.add(toInt(t));
        p.add("terms", terms);
        p.addProperty("status", "draft");
        p.addProperty("updated_at", now);
        JsonObject idOnly = new JsonObject();
        idOnly.addProperty("id", p.get("id").getAsInt());
        return ok(result("1", existing == null ? "آگهی ثبت شد و پس از تایید نمایش داده می شود" : "آگهی ویرایش شد", idOnly));
    }

    private Reply deleteProperty(int id, int userId) {
        JsonObject p = find(properties, id);
        if (p == null) return json(404, result("0", "آگهی پیدا نشد"));
        if (p.get("create_user").getAsInt() != userId) return ok(result("0", "این آگهی متعلق به شما نیست"));
        properties.remove(p);
        for (Set<Integer> f : favorites.values()) f.remove(id);
        return ok(result("1", "آگهی حذف شد"));
    }

    private Reply renew(int id) {
        JsonObject p = find(properties, id);
        if (p == null) return ok(result("0", "آگهی پیدا نشد"));
        p.addProperty("updated_at", LocalDateTime.now().format(TIME));
        return ok(result("1", "آگهی به روز شد"));
    }

    // ---- files

    private Reply upload(Req req) {
        if (req.file == null || req.file.bytes.length == 0) return ok(result("0", "فایلی فرستاده نشد"));
        int id = files.keySet().stream().max(Integer::compare).orElse(0) + 1;
        files.put(id, req.file);
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("download", fileUrl(id));
        return ok(result("1", "فایل بارگذاری شد", d));
    }

    private Reply download(int id) {
        StoredFile f = files.get(id);
        return f == null ? json(404, result("0", "فایل پیدا نشد")) : new Reply(200, f.type, f.bytes);
    }

    private String fileUrl(int id) {
        StoredFile f = files.get(id);
        if (f == null) return null;
        try {
            return getBaseUrl() + "files/" + id + "/" + URLEncoder.encode(f.name, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- small helpers

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static JsonArray one(JsonObject o) {
        return toArray(Arrays.asList(o));
    }

    private static JsonObject find(JsonArray array, int id) {
        for (JsonObject o : objects(array)) if (o.get("id").getAsInt() == id) return o;
        return null;
    }

    private static int nextId(JsonArray array) {
        int max = 0;
        for (JsonObject o : objects(array)) max = Math.max(max, o.get("id").getAsInt());
        return max + 1;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static int toInt(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double toDouble(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
