/*
 * Stand-in for the app's own API server: the host behind the string resources API_URL, INSTAGRAM_API_URL
 * and GOOGLE_KEY (http://127.0.0.1:18080/...). It answers every call that the app's Retrofit interfaces
 * declare: data.EmpikMainAPIService, data.EmpikUploadAPIService (with the URLs its cloud/config hands out),
 * data.EmpikLocationApiService, data.DownloadAPIService (the file URLs below /files/),
 * data.repository.instagram.InstagramAPIService and data.repository.googlephotos.GooglePhotoAPIService.
 * Written from those interfaces and the JSON names of the app's response models only.
 *
 * Users, sessions, cloud albums, uploaded photos and orders live in memory. Prices, packets, promo codes,
 * shipping methods, collection points, pages, banners, categories, calendar previews, the social log-in
 * identities and the Instagram / Google Photos libraries it holds per token come from catalogue.json
 * (a class-path resource apiserver/catalogue.json, else the file named by -Dapiserver.catalogue, else
 * stubs/apiserver/catalogue.json under the working directory). Images are drawn on request as one solid
 * colour. The session token goes in the "token" query (as the app sends it); Google calls carry
 * "Authorization: Bearer <token>", Instagram calls "access_token".
 *
 * It also stands in for the Facebook Graph API calls of the app's Facebook photos (startGraph: HTTPS on
 * 127.0.0.1, with a key pair made at its start), with the albums and photos per access token in catalogue.json.
 *
 * Start alone, from the project root after the build (mvn -B --no-transfer-progress test):
 *   mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt
 *   java -cp "target/classes:$(cat target/cp.txt)" apiserver.ApiServer 18080
 */
package apiserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ApiServer {

    public static final int DEFAULT_PORT = 18080;
    /** The storage name of the stand-in's own cloud albums and photos. */
    static final String STORAGE = "empik";
    static final String DISCOUNT_APPROVED = "Discount approved";

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    private final JsonNode cat;
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService pool;

    private final Map<String, User> users = new LinkedHashMap<>();      // by lower-case e-mail
    private final Map<String, User> sessions = new HashMap<>();         // session token -> user
    private final Map<String, User> uploadKeys = new HashMap<>();       // key in the upload URLs -> user
    private final Map<String, Photo> photos = new HashMap<>();          // uploaded photos by id
    private final Map<String, byte[]> drawn = new HashMap<>();          // drawn images by path
    private final List<Order> orders = new ArrayList<>();
    private int seq = 1000;

    static class User {
        String email, salt, hash, name, surname, phone;
        final Set<String> links = new LinkedHashSet<>();   // "type:token" of connected social identities
        final List<Album> albums = new ArrayList<>();
    }

    static class Album {
        String id, title;
        boolean hidden;
        final List<Photo> photos = new ArrayList<>();
    }

    static class Photo {
        String id, guid, source;
        byte[] data;
        int width, height;
    }

    static class Order {
        int id;
        String number, uuid, paymentType, paymentId, realisation;
        User user;
        boolean paid;
        JsonNode body, point;
        boolean postPoint;
        Quote quote;
        Map<String, Object> response;
    }

    static class Quote {
        BigDecimal total = money(BigDecimal.ZERO), discount = money(BigDecimal.ZERO), shipping = money(BigDecimal.ZERO),
                smallOrder, totalAmount;
        String msg, realisation;
        JsonNode method;
        final List<Object> products = new ArrayList<>(), dates = new ArrayList<>(), shippings = new ArrayList<>(),
                updated = new ArrayList<>();
    }

    /** An error answer: the HTTP code and the JSON body the app reads from errorBody(). */
    static class Fail extends RuntimeException {
        final int code;
        final Object body;

        Fail(int code, Object body) {
            super(String.valueOf(body));
            this.code = code;
            this.body = body;
        }
    }

    /** A non-JSON answer (images, HTML). */
    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static class Req {
        String method, base, contentType, auth;
        String[] segs;
        byte[] body;
        final Map<String, List<String>> query = new HashMap<>(), form = new HashMap<>();
        Map<String, byte[]> parts = Collections.emptyMap();

        String q(String name) {
            return query.containsKey(name) ? query.get(name).get(0) : null;
        }

        String f(String name) {
            return form.containsKey(name) ? form.get(name).get(0) : null;
        }

        List<String> fs(String name) {
            return form.getOrDefault(name, Collections.emptyList());
        }

        String part(String name) {
            byte[] b = parts.get(name);
            return b == null ? null : new String(b, StandardCharsets.UTF_8);
        }
    }

    public ApiServer() throws IOException {
        this(loadCatalogue());
    }

    public ApiServer(JsonNode catalogue) {
        cat = catalogue;
        for (JsonNode u : cat.path("users")) {
            User user = newUser(str(u, "email"), str(u, "password"));
            user.name = str(u, "name");
            user.surname = str(u, "surname");
            user.phone = str(u, "phone");
        }
    }

    static JsonNode loadCatalogue() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("catalogue.json")) {
            if (in != null) return JSON.readTree(in);
        }
        return JSON.readTree(new File(System.getProperty("apiserver.catalogue", "stubs/apiserver/catalogue.json")));
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("API server stand-in on http://127.0.0.1:" + server.getPort() + "/");
    }

    public synchronized void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "apiserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", ex -> handle(ex, this::route));
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /** What a server answers a request: route for the API, graphAnswer for the Graph API. */
    private interface Answer {
        Object to(Req r) throws IOException;
    }

    private void handle(HttpExchange ex, Answer answer) throws IOException {
        int code = 200;
        Object out;
        try {
            Req r = read(ex);
            synchronized (this) {
                out = answer.to(r);
            }
        } catch (Fail f) {
            code = f.code;
            out = f.body;
        } catch (Exception e) {
            code = 500;
            out = obj("msg", e.toString());
        }
        if (out instanceof java.net.URI) { // a redirect
            ex.getResponseHeaders().set("Location", out.toString());
            code = 302;
            out = new Raw("text/plain", new byte[0]);
        }
        byte[] bytes = out instanceof Raw ? ((Raw) out).bytes : JSON.writeValueAsBytes(out);
        ex.getResponseHeaders().set("Content-Type", out instanceof Raw ? ((Raw) out).type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
        ex.close();
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        List<String> segs = new ArrayList<>();
        for (String s : ex.getRequestURI().getPath().split("/")) if (!s.isEmpty()) segs.add(s);
        r.segs = segs.toArray(new String[0]);
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        r.body = ex.getRequestBody().readAllBytes();
        if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(r.body, StandardCharsets.UTF_8), r.form);
        } else if (r.contentType.startsWith("multipart/")) {
            r.parts = multipart(r.body, r.contentType);
        }
        return r;
    }

    private static void parseForm(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Splits a multipart/form-data body into its parts by the name in Content-Disposition. */
    static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        Map<String, byte[]> parts = new HashMap<>();
        if (!bm.find()) return parts;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, headEnd, start);
            if (next < 0 || head < 0 || head > next) break;
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"")
                    .matcher(new String(body, start, head - start, StandardCharsets.UTF_8));
            if (nm.find()) parts.put(nm.group(1), Arrays.copyOfRange(body, head + 4, next - 2));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private Object route(Req r) throws IOException {
        String[] s = r.segs;
        String head = s.length > 0 ? s[0] : "";
        switch (head) {
            case "instagram": return instagram(r);
            case "google": case "v1": return google(r);
            case "files": return file(r);
            case "upload": return upload(r);
            case "paypal": return paypalPage(r);
            case "pages": return webPage(s.length > 1 ? s[1] : "");
        }
        if (s.length == 3 && s[1].equals("front") && s[2].equals("application")) return appVersion(r);
        if (s.length < 3) throw fail(404, "No such call");
        // /{lang}/{api_version}/<call>
        String call = r.method + " " + String.join("/", Arrays.copyOfRange(s, 2, s.length));
        switch (call) {
            case "POST register": return register(r);
            case "POST login": return login(r);
            case "POST social/login": return socialLogin(r);
            case "POST social/connect": return socialConnect(r);
            case "POST change/password": return changePassword(r);
            case "POST reset": return resetPassword(r);
            case "POST logout": return logout(r);
            case "GET user": return userData(r);
            case "GET cloud/albums": return albums(r);
            case "GET cloud/albums/single": return album(r);
            case "POST cloud/albums/create": return createAlbum(r, false);
            case "POST cloud/albums/create-hidden": return createAlbum(r, true);
            case "GET cloud/config": return uploadConfig(r);
            case "GET static": return staticPage(r);
            case "GET orders": return orderList(r);
            case "GET orders/single": return orderSingle(r);
            case "POST orders/create": return createOrder(r);
            case "POST orders/payment/get_payment_link": return payPalLink(r);
            case "GET payment/paypal/execute": return payPalExecute(r);
            case "POST environment": return obj("msg", "OK", "environment", r.base);
            case "GET collection_points": return obj("collection_points", cat.path("collection_points"));
            case "GET polish_post_collection_points":
                return obj("collection_points", cat.path("post_points"), "md5", postPointsMd5());
            case "GET polish_post_collection_points_checksum": return obj("md5", postPointsMd5());
            case "GET front/shippingMethods": return shippingMethods(r);
            case "GET front/shippingCountries": return countries();
            case "POST cart/summary": return cartSummary(r, true);
            case "POST orders/cart_promo": return cartSummary(r, false);
            case "GET front/promos": return homePromos(r);
            case "GET front/categories": return homeCategories();
            case "GET front/calendar/previews": return calendarPreviews(r);
            case "GET products/prices": return productPrices();
            default:
                throw fail(404, "No such call: " + call);
        }
    }

    // ---------------------------------------------------------------- accounts

    private User newUser(String email, String password) {
        User u = new User();
        u.email = email;
        if (password != null) {
            u.salt = token();
            u.hash = hash(u.salt, password);
        }
        users.put(email.toLowerCase(), u);
        return u;
    }

    private boolean passwordMatches(User u, String password) {
        return u.hash != null && password != null && u.hash.equals(hash(u.salt, password));
    }

    private static String hash(String salt, String password) {
        return digest("SHA-256", (salt + password).getBytes(StandardCharsets.UTF_8));
    }

    private static String digest(String algorithm, byte[] data) {
        try {
            return hex(MessageDigest.getInstance(algorithm).digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return hex(b);
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private User auth(String token) {
        User u = token == null ? null : sessions.get(token);
        if (u == null) throw fail(401, "Not logged in");
        return u;
    }

    private Map<String, Object> loginResponse(User u, String msg) {
        String token = token();
        sessions.put(token, u);
        return obj("token", token, "msg", msg,
                "user", obj("email", u.email, "name", u.name, "surname", u.surname, "phone", u.phone));
    }

    /** The social identity the catalogue knows for this token (and type, when given), or null. */
    private JsonNode identity(String token, String type) {
        for (JsonNode id : cat.path("social")) {
            if (str(id, "token").equals(token) && (type == null || type.isEmpty() || type.equals(str(id, "type")))) {
                return id;
            }
        }
        return null;
    }

    private Object register(Req r) {
        String email = r.f("email");
        String password = r.f("password");
        String social = nonEmpty(r.f("fb_token")) ? r.f("fb_token") : r.f("google_token");
        List<String> emailErrors = new ArrayList<>();
        String msg = null;
        JsonNode identity = null;
        if (!nonEmpty(email) && nonEmpty(social)) {
            identity = identity(social, null);
            if (identity == null) throw fail(401, "Unknown social token");
            email = str(identity, "email");
            if (email == null) throw fail(412, "E-mail unavailable");
            password = null;
        } else {
            if (email == null || !EMAIL.matcher(email).matches()) emailErrors.add("E-mail address is not valid");
            if (password == null || password.length() < 4) {
                msg = "Password must have at least 4 characters";
            } else if (!password.equals(r.f("password_repeat"))) {
                msg = "Passwords do not match";
            }
        }
        if (email != null && users.containsKey(email.toLowerCase())) {
            emailErrors.add("E-mail address is already taken");
        }
        if (msg == null && !"true".equals(r.f("rules"))) msg = "Rules must be accepted";
        if (!emailErrors.isEmpty() || msg != null) {
            throw new Fail(412, obj("msg", emailErrors.isEmpty() ? msg : emailErrors.get(0), "validation", obj("email", emailErrors)));
        }
        User u = newUser(email, password);
        u.phone = r.f("phone_number");
        if (identity != null) u.links.add(str(identity, "type") + ":" + social);
        String token = token();
        sessions.put(token, u);
        return obj("token", token, "msg", "Registered", "email", u.email);
    }

    private Object login(Req r) {
        String email = r.f("email");
        User u = email == null ? null : users.get(email.toLowerCase());
        if (u == null || !passwordMatches(u, r.f("password"))) throw fail(401, "Wrong e-mail or password");
        return loginResponse(u, "Logged in");
    }

    private Object socialLogin(Req r) {
        JsonNode id = identity(String.valueOf(r.f("token")), r.f("type"));
        if (id == null) throw fail(401, "Unknown social token");
        String email = str(id, "email");
        if (email == null) throw fail(412, "E-mail unavailable");
        User u = users.get(email.toLowerCase());
        if (u == null || !u.links.contains(str(id, "type") + ":" + r.f("token"))) {
            throw fail(412, "E-mail not connected");
        }
        return loginResponse(u, "Logged in");
    }

    /** Connects a social identity to the account of its e-mail, creating the account when there is none. */
    private Object socialConnect(Req r) {
        JsonNode id = identity(String.valueOf(r.f("token")), r.f("type"));
        if (id == null) throw fail(401, "Unknown social token");
        String email = str(id, "email");
        if (email == null) throw fail(412, "E-mail unavailable");
        if (!"true".equals(r.f("rules"))) throw fail(412, "Rules must be accepted");
        User u = users.get(email.toLowerCase());
        if (u == null) {
            u = newUser(email, null);
            u.phone = r.f("phone_number");
        }
        u.links.add(str(id, "type") + ":" + r.f("token"));
        return loginResponse(u, "Connected");
    }

    private Object changePassword(Req r) {
        User u = auth(r.q("token"));
        if (!u.email.equalsIgnoreCase(String.valueOf(r.f("email"))) || !passwordMatches(u, r.f("old_password"))) {
            throw fail(401, "Wrong password");
        }
        String password = r.f("new_password");
        if (password == null || password.length() < 4) throw fail(412, "Password must have at least 4 characters");
        u.salt = token();
        u.hash = hash(u.salt, password);
        return obj("msg", "Password changed");
    }

    private Object resetPassword(Req r) {
        String email = r.f("email");
        if (email == null || !users.containsKey(email.toLowerCase())) throw fail(404, "No account for this e-mail");
        return obj("msg", "Reset link sent");
    }

    private Object logout(Req r) {
        sessions.remove(String.valueOf(r.q("token")));
        return obj("msg", "Logged out");
    }

    /** The account's data, with the addresses, points, client data and invoice of its orders. */
    private Object userData(Req r) {
        User u = auth(r.q("token"));
        Set<Integer> points = new LinkedHashSet<>();
        Set<JsonNode> addresses = new LinkedHashSet<>();
        Object clientData = null;
        JsonNode invoice = null;
        for (Order o : orders) {
            if (o.user != u) continue;
            JsonNode shipping = o.body.path("shipping");
            if (shipping.hasNonNull("collection_point_id")) points.add(shipping.get("collection_point_id").asInt());
            JsonNode address = shipping.path("address");
            if (address.isObject()) {
                if ("delivery_address".equals(str(o.quote.method, "type"))) addresses.add(address);
                clientData = obj("name", str(address, "name"), "surname", str(address, "surname"),
                        "phone", str(address, "phone_number"), "phone_prefix", str(address, "phone_zone_number"));
            }
            if (o.body.path("invoice").isObject()) invoice = o.body.get("invoice");
        }
        return obj("email", u.email, "collection_points", points, "delivery_addresses", addresses,
                "collection_point_data", clientData, "invoice", invoice);
    }

    // ---------------------------------------------------------------- cloud albums and uploads

    private Album album(User u, String id) {
        for (Album a : u.albums) if (a.id.equals(id)) return a;
        return null;
    }

    private Map<String, Object> photoJson(Req r, Photo p) {
        String url = r.base + "files/" + p.id;
        return obj("id", p.id, "storage", STORAGE, "full", url, "thumb", url, "midview", url, "preview", url,
                "full_width", p.width, "full_height", p.height);
    }

    private Object albums(Req r) {
        User u = auth(r.q("token"));
        List<Object> list = new ArrayList<>();
        for (Album a : u.albums) {
            if (!a.hidden) {
                list.add(obj("id", a.id, "title", a.title, "storage", STORAGE, "img_count", a.photos.size(),
                        "cover_thumb", a.photos.isEmpty() ? null : r.base + "files/" + a.photos.get(0).id));
            }
        }
        return obj("albums", list);
    }

    private Object album(Req r) {
        User u = auth(r.q("token"));
        Album a = album(u, String.valueOf(r.q("id")));
        if (a == null) throw fail(404, "No such album");
        List<Object> list = new ArrayList<>();
        for (Photo p : a.photos) list.add(photoJson(r, p));
        return obj("photos", list);
    }

    private Object createAlbum(Req r, boolean hidden) {
        User u = auth(r.q("token"));
        String title = r.f("title") == null ? "" : r.f("title").trim();
        if (title.isEmpty()) {
            throw new Fail(412, obj("msg", "Title is required", "validation",
                    obj("title", Collections.singletonList("Title is required"), "album_id", Collections.emptyList())));
        }
        Album a = new Album();
        a.id = String.valueOf(++seq);
        a.title = title;
        a.hidden = hidden;
        u.albums.add(a);
        return obj("id", a.id, "storage", STORAGE);
    }

    private Fail albumInvalid() {
        return new Fail(412, obj("msg", "No such album", "validation",
                obj("title", Collections.emptyList(), "album_id", Collections.singletonList("No such album"))));
    }

    /** Hands out upload URLs whose key stands for the session's user and album. */
    private Object uploadConfig(Req r) {
        User u = auth(r.q("token"));
        String albumId = r.q("album_id");
        if (albumId != null && album(u, albumId) == null) throw albumInvalid();
        String k = token();
        uploadKeys.put(k, u);
        String base = r.base + "upload/" + k + "/";
        return obj("config", obj("upload_url", base + "photo", "upload_by_copy_url", base + "copy",
                "upload_photo_guid", base + "status"));
    }

    private Object upload(Req r) throws IOException {
        User u = r.segs.length == 3 ? uploadKeys.get(r.segs[1]) : null;
        if (u == null) throw fail(401, "Unknown upload key");
        switch (r.method + " " + r.segs[2]) {
            case "GET status":
                for (Album a : u.albums) {
                    for (Photo p : a.photos) {
                        if (p.guid != null && p.guid.equals(r.q("guid"))) {
                            return obj("status", "uploaded", "photo_id", Long.parseLong(p.id));
                        }
                    }
                }
                return obj("status", "not_uploaded");
            case "POST photo": {
                Album a = album(u, String.valueOf(r.part("album_id")));
                if (a == null) throw albumInvalid();
                Photo p = storePhoto(r.parts.get("file"), r.part("guid"), r.part("source"));
                a.photos.add(p);
                return obj("id", p.id, "msg", "Uploaded", "storage", STORAGE, "url", r.base + "files/" + p.id);
            }
            case "POST copy": {
                Album a = album(u, String.valueOf(r.q("album_id")));
                if (a == null) throw albumInvalid();
                Photo p = copySource(u, String.valueOf(r.q("photo_id")));
                a.photos.add(p);
                return obj("id", p.id, "msg", "Copied", "storage", STORAGE, "url", r.base + "files/" + p.id);
            }
            default:
                throw fail(404, "No such upload call");
        }
    }

    private Photo storePhoto(byte[] data, String guid, String source) throws IOException {
        BufferedImage img = data == null || data.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(data));
        if (img == null) throw fail(412, "The file is not an image");
        Photo p = new Photo();
        p.id = String.valueOf(++seq);
        p.data = data;
        p.width = img.getWidth();
        p.height = img.getHeight();
        p.guid = guid;
        p.source = source;
        photos.put(p.id, p);
        return p;
    }

    /** The copy of a photo of the user's own albums, or of one the stand-in holds for Instagram or Google. */
    private Photo copySource(User u, String photoId) throws IOException {
        for (Album a : u.albums) {
            for (Photo p : a.photos) if (p.id.equals(photoId)) return storePhoto(p.data, p.guid, p.source);
        }
        for (String source : new String[]{"instagram", "google"}) {
            for (JsonNode holder : cat.path(source)) {
                for (JsonNode ph : heldPhotos(holder)) {
                    if (photoId.equals(str(ph, "id"))) {
                        return storePhoto(draw(str(ph, "color"), ph.path("width").asInt(), ph.path("height").asInt(), "jpg"),
                                null, source.toUpperCase());
                    }
                }
            }
        }
        throw fail(404, "Photo not found");
    }

    private static List<JsonNode> list(JsonNode array) {
        List<JsonNode> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }

    /** The photos of one Instagram or Google Photos holder (all albums). */
    private static List<JsonNode> heldPhotos(JsonNode holder) {
        List<JsonNode> list = new ArrayList<>();
        holder.path("photos").forEach(list::add);
        for (JsonNode album : holder.path("albums")) album.path("photos").forEach(list::add);
        return list;
    }

    // ---------------------------------------------------------------- files and drawn images

    private Object file(Req r) throws IOException {
        String[] s = r.segs;
        if (s.length == 2 && photos.containsKey(s[1])) return new Raw("image/jpeg", photos.get(s[1]).data);
        Matcher m = Pattern.compile("(\\d{1,5})x(\\d{1,5})(?:=w(\\d{1,5})-h(\\d{1,5}))?.*").matcher(s.length == 4 ? s[3] : "");
        if (s.length == 4 && s[1].equals("gen") && m.matches()) {
            int w = Integer.parseInt(m.group(1)), h = Integer.parseInt(m.group(2));
            if (m.group(3) != null) {
                // "=wA-hB" (as Google Photos URLs take it): fit into A x B, keeping the proportions
                double scale = Math.min(1, Math.min(Double.parseDouble(m.group(3)) / w, Double.parseDouble(m.group(4)) / h));
                w = (int) Math.max(1, Math.round(w * scale));
                h = (int) Math.max(1, Math.round(h * scale));
            }
            return new Raw("image/jpeg", draw(s[2], w, h, "jpg"));
        }
        if (s.length == 3 && s[1].equals("mask") && m.reset(s[2]).matches()) {
            return new Raw("image/png", draw("mask", Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), "png"));
        }
        throw fail(404, "No such file");
    }

    /** A solid colour image (hex colour), or for "mask" a frame with a transparent window, as JPEG or PNG. */
    private byte[] draw(String color, int w, int h, String format) throws IOException {
        if (w < 1 || h < 1 || w > 4096 || h > 4096 || !color.matches("[0-9a-fA-F]{6}|mask")) {
            throw fail(400, "Bad image size or colour");
        }
        String key = color + "/" + w + "x" + h + "." + format;
        byte[] cached = drawn.get(key);
        if (cached != null) return cached;
        boolean mask = color.equals("mask");
        BufferedImage img = new BufferedImage(w, h, mask ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(mask ? Color.WHITE : new Color(Integer.parseInt(color, 16)));
        g.fillRect(0, 0, w, h);
        if (mask) {
            g.setComposite(java.awt.AlphaComposite.Clear);
            g.fillRect(w / 12, h / 12, w - w / 6, h * 2 / 3);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        drawn.put(key, out.toByteArray());
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- Instagram and Google Photos

    private String drawnUrl(Req r, JsonNode ph, int w, int h) {
        return r.base + "files/gen/" + str(ph, "color") + "/" + w + "x" + h;
    }

    private Object instagram(Req r) {
        JsonNode holder = cat.path("instagram").get(String.valueOf(r.q("access_token")));
        if (holder == null) {
            throw new Fail(400, obj("meta", obj("code", 400, "error_type", "OAuthAccessTokenException",
                    "error_message", "The access_token provided is invalid.")));
        }
        String path = String.join("/", Arrays.copyOfRange(r.segs, 1, r.segs.length));
        if (path.equals("users/self")) return obj("data", obj("username", str(holder, "username")));
        if (!path.equals("users/self/media/recent")) throw fail(404, "No such call");
        List<JsonNode> all = heldPhotos(holder);
        int count = r.q("count") == null ? 16 : Math.max(1, num(r.q("count")));
        int from = 0;
        for (int i = 0; i < all.size() && r.q("max_id") != null; i++) {
            if (r.q("max_id").equals(str(all.get(i), "id"))) from = i + 1;
        }
        List<Object> data = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + count); i++) {
            JsonNode ph = all.get(i);
            data.add(obj("id", str(ph, "id"), "type", "image", "images", obj(
                    "thumbnail", obj("url", drawnUrl(r, ph, 150, 150)),
                    "standard_resolution", obj("url", drawnUrl(r, ph, ph.path("width").asInt(), ph.path("height").asInt())))));
        }
        int end = from + data.size();
        // Instagram's legacy API also gave a next_url in its pagination; this stub gives only
        // next_max_id.
        return obj("data", data, "pagination", end < all.size() ? obj("next_max_id", str(all.get(end - 1), "id")) : obj());
    }

    private Map<String, Object> mediaItem(Req r, JsonNode ph) {
        int w = ph.path("width").asInt(), h = ph.path("height").asInt();
        return obj("id", str(ph, "id"), "baseUrl", drawnUrl(r, ph, w, h), "mimeType", "image/jpeg",
                "mediaMetadata", obj("width", w, "height", h));
    }

    private Object google(Req r) throws IOException {
        String token = r.auth != null && r.auth.startsWith("Bearer ") ? r.auth.substring(7) : "";
        JsonNode holder = cat.path("google").get(token);
        if (holder == null) {
            throw new Fail(401, obj("error", obj("code", 401, "message", "Request had invalid authentication credentials.",
                    "status", "UNAUTHENTICATED")));
        }
        String[] s = r.segs[0].equals("google") ? Arrays.copyOfRange(r.segs, 1, r.segs.length) : r.segs;
        String path = r.method + " " + String.join("/", s);
        if (path.equals("POST v1/mediaItems:search")) {
            JsonNode params = r.body.length == 0 ? JSON.createObjectNode() : JSON.readTree(r.body);
            List<JsonNode> items = heldPhotos(holder);
            if (params.hasNonNull("albumId")) {
                items = new ArrayList<>();
                for (JsonNode album : holder.path("albums")) {
                    if (params.get("albumId").asText().equals(str(album, "id"))) {
                        album.path("photos").forEach(items::add);
                    }
                }
            }
            // mediaItems:search defaults to 100 items a page in this stub, where Google Photos
            // defaults to 25, with the same cap of 100.
            int size = Math.max(1, Math.min(100, params.path("pageSize").asInt(100)));
            // The page token is the index of the first item, as decimal text, where Google Photos
            // hands out opaque tokens. A token that is not a number gives a 400 with a msg body
            // here, not Google's error object.
            int from = params.hasNonNull("pageToken") ? num(params.get("pageToken").asText()) : 0;
            List<Object> list = new ArrayList<>();
            for (int i = from; i < Math.min(items.size(), from + size); i++) list.add(mediaItem(r, items.get(i)));
            return obj("mediaItems", list, "nextPageToken", from + size < items.size() ? String.valueOf(from + size) : null);
        }
        if (path.equals("GET v1/albums")) {
            List<JsonNode> albums = list(holder.path("albums"));
            // Albums come 20 a page by default, as in Google Photos, but this stub keeps no upper
            // bound, where Google allows at most 50.
            int size = r.q("pageSize") == null ? 20 : Math.max(1, num(r.q("pageSize")));
            int from = r.q("pageToken") == null ? 0 : num(r.q("pageToken"));
            List<Object> list = new ArrayList<>();
            for (int i = from; i < Math.min(albums.size(), from + size); i++) {
                JsonNode a = albums.get(i);
                JsonNode first = a.path("photos").path(0);
                list.add(obj("id", str(a, "id"), "title", str(a, "title"), "mediaItemsCount", a.path("photos").size(),
                        "coverPhotoBaseUrl", first.isMissingNode() ? null : mediaItem(r, first).get("baseUrl")));
            }
            return obj("albums", list, "nextPageToken", from + size < albums.size() ? String.valueOf(from + size) : null);
        }
        if (s.length == 3 && path.startsWith("GET v1/mediaItems/")) {
            for (JsonNode ph : heldPhotos(holder)) if (s[2].equals(str(ph, "id"))) return mediaItem(r, ph);
            throw new Fail(404, obj("error", obj("code", 404, "message", "Media item not found", "status", "NOT_FOUND")));
        }
        throw fail(404, "No such call");
    }

    // ---------------------------------------------------------------- Facebook Graph API (HTTPS)

    private com.sun.net.httpserver.HttpsServer graph;
    private java.security.KeyStore graphKeys;

    /**
     * Starts the Graph API stand-in over HTTPS on 127.0.0.1 (port 0: any free one) and returns its port. Its key
     * pair is made now by the JDK's keytool, for 127.0.0.1. The photos it lists are drawn on this server's HTTP
     * port: start() comes first.
     */
    public synchronized int startGraph(int port) throws Exception {
        File file = File.createTempFile("graph", ".p12");
        file.delete();
        file.deleteOnExit();
        String pass = new java.math.BigInteger(64, random).toString(36);
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "graph",
                "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", pass).redirectErrorStream(true).start();
        String said = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) throw new IOException("keytool: " + said);
        graphKeys = java.security.KeyStore.getInstance("PKCS12");
        try (InputStream in = new java.io.FileInputStream(file)) {
            graphKeys.load(in, pass.toCharArray());
        }
        javax.net.ssl.KeyManagerFactory keys = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
        keys.init(graphKeys, pass.toCharArray());
        javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        graph = com.sun.net.httpserver.HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        graph.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(tls));
        graph.setExecutor(pool);
        graph.createContext("/", ex -> handle(ex, this::graphAnswer));
        graph.start();
        return graph.getAddress().getPort();
    }

    /** The certificate that the Graph stand-in shows, for a client to trust. */
    public java.security.cert.Certificate graphCertificate() throws java.security.KeyStoreException {
        return graphKeys.getCertificate("graph");
    }

    /**
     * GET [/v6.0]/me (id, name), /me/albums (id, name, count) and /{album-id}/photos (id, images) of the user whose
     * access_token it is, "limit" (25) at a time after the "after" cursor, with the fields that "fields" asks for and
     * the id; /{album-id}/picture (its first photo) and /{photo-id}/picture redirect to the photo drawn "width" (200)
     * wide.
     */
    private Object graphAnswer(Req r) {
        r.base = "http://127.0.0.1:" + getPort() + "/"; // the photos are drawn on the HTTP port
        JsonNode user = cat.path("facebook").get(String.valueOf(r.q("access_token")));
        if (user == null) throw graphError(190, "OAuthException", "Invalid OAuth access token.");
        String path = String.join("/", r.segs).replaceFirst("^v\\d+\\.\\d+/", "");
        List<String> fields = Arrays.asList(String.valueOf(r.q("fields")).split(","));
        if (path.equals("me") && r.method.equals("GET")) {
            Map<String, Object> me = obj("id", str(user, "id"), "name", str(user, "name"));
            // With no fields asked, /me gives only the id in this stub, where the Graph API gives
            // id and name by default.
            me.keySet().removeIf(field -> !field.equals("id") && !fields.contains(field));
            return me;
        }
        List<JsonNode> items = path.equals("me/albums") ? list(user.path("albums")) : null;
        for (JsonNode album : user.path("albums")) {
            if (path.equals(str(album, "id") + "/photos")) items = list(album.path("photos"));
            for (JsonNode photo : album.path("photos")) {
                boolean cover = path.equals(str(album, "id") + "/picture") && photo == album.path("photos").get(0);
                if (cover || path.equals(str(photo, "id") + "/picture")) {
                    int w = photo.path("width").asInt(), width = r.q("width") == null ? 200 : Math.max(1, num(r.q("width")));
                    return java.net.URI.create(drawnUrl(r, photo, width, Math.max(1, photo.path("height").asInt() * width / w)));
                }
            }
        }
        if (items == null || !r.method.equals("GET")) throw graphError(100, "GraphMethodException", "Unsupported request.");
        int limit = r.q("limit") == null ? 25 : Math.max(1, num(r.q("limit")));
        int from = 0;
        for (int i = 0; i < items.size() && r.q("after") != null; i++) {
            if (r.q("after").equals(str(items.get(i), "id"))) from = i + 1;
        }
        List<Object> data = new ArrayList<>();
        for (JsonNode item : items.subList(from, Math.min(items.size(), from + limit))) {
            int w = item.path("width").asInt(), h = item.path("height").asInt();
            Map<String, Object> all = path.equals("me/albums")
                    ? obj("id", str(item, "id"), "name", str(item, "name"), "count", item.path("photos").size())
                    : obj("id", str(item, "id"), "images", Collections.singletonList(obj("source", drawnUrl(r, item, w, h), "width", w, "height", h)));
            all.keySet().removeIf(field -> !field.equals("id") && !fields.contains(field));
            data.add(all);
        }
        int end = from + data.size();
        Map<String, Object> paging = data.isEmpty() ? obj()
                : obj("cursors", obj("before", str(items.get(from), "id"), "after", str(items.get(end - 1), "id")));
        if (end < items.size()) {
            paging.put("next", "https://127.0.0.1:" + graph.getAddress().getPort() + "/v6.0/" + path + "?access_token=" + r.q("access_token")
                    + "&fields=" + String.join(",", fields) + "&limit=" + limit + "&after=" + str(items.get(end - 1), "id"));
        }
        return obj("data", data, "paging", paging);
    }

    private static Fail graphError(int code, String type, String message) {
        return new Fail(400, obj("error", obj("message", message, "type", type, "code", code)));
    }

    // ---------------------------------------------------------------- app, pages, catalogue

    private Object appVersion(Req r) {
        String version = r.q("version");
        if (version == null) throw fail(400, "version is required");
        JsonNode app = cat.path("app");
        if (compareVersions(version, str(app, "min_version")) < 0) {
            return obj("msg", str(app, "update_msg"), "url", str(app, "update_url"));
        }
        return obj();
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private Object staticPage(Req r) {
        JsonNode page = cat.path("static_pages").get(String.valueOf(r.q("type")));
        if (page == null) throw fail(404, "No such page");
        return obj("title", str(page, "title"), "content", str(page, "content"));
    }

    /** A static page as the web pages that the app opens in a browser (pages/agreement, pages/desktop). */
    private Raw webPage(String type) {
        JsonNode page = cat.path("static_pages").get(type);
        if (page == null) throw fail(404, "No such page");
        return new Raw("text/html; charset=utf-8", ("<html><head><title>" + str(page, "title") + "</title></head><body>"
                + str(page, "content") + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private String postPointsMd5() throws IOException {
        return digest("MD5", JSON.writeValueAsBytes(cat.path("post_points")));
    }

    private JsonNode product(int id) {
        for (JsonNode p : cat.path("products")) if (p.path("id").asInt() == id) return p;
        return null;
    }

    private JsonNode shippingMethod(int id) {
        for (JsonNode m : cat.path("shipping_methods")) if (m.path("id").asInt() == id) return m;
        return null;
    }

    private static boolean serves(JsonNode method, String country) {
        for (JsonNode c : method.path("countries")) if (c.asText().equalsIgnoreCase(country)) return true;
        return false;
    }

    private Object shippingMethods(Req r) {
        String country = r.q("countryCode") == null ? "PL" : r.q("countryCode");
        List<Object> list = new ArrayList<>();
        Integer defaultId = null;
        for (JsonNode m : cat.path("shipping_methods")) {
            if (serves(m, country)) {
                list.add(obj("id", m.get("id").asInt(), "name", str(m, "name"), "price", money(m.get("price")),
                        "freeIfOrderOver", money(m.get("free_if_order_over")), "type", str(m, "type")));
                if (defaultId == null && m.path("default").asBoolean()) defaultId = m.get("id").asInt();
            }
        }
        return obj("defaultShippingMethodId", defaultId, "shippingMethods", list);
    }

    private Object countries() {
        List<Object> list = new ArrayList<>();
        for (JsonNode c : cat.path("countries")) {
            list.add(obj("name", str(c, "name"), "country_code", str(c, "code")));
        }
        return obj("countries", list);
    }

    private static boolean expired(JsonNode promo) {
        return LocalDateTime.parse(str(promo, "expire"), STAMP).isBefore(LocalDateTime.now());
    }

    private static Map<String, Object> promoCodeJson(JsonNode promo) {
        return obj("code", str(promo, "code"), "text", str(promo, "text"), "expire", str(promo, "expire"));
    }

    /** The first unexpired promo code of a product's category, as the price list shows it. */
    private Map<String, Object> categoryPromo(int categoryId) {
        for (JsonNode promo : cat.path("promo_codes")) {
            if (!expired(promo) && contains(promo.path("category_ids"), categoryId)) return promoCodeJson(promo);
        }
        return null;
    }

    private static boolean contains(JsonNode array, int value) {
        for (JsonNode v : array) if (v.asInt() == value) return true;
        return false;
    }

    private Object productPrices() {
        List<Object> products = new ArrayList<>(), shippings = new ArrayList<>(), promos = new ArrayList<>();
        for (JsonNode p : cat.path("products")) {
            List<Object> packets = new ArrayList<>();
            for (JsonNode k : p.path("packets")) {
                packets.add(obj("from", k.get("from").asInt(), "to", k.get("to").asInt(), "price", money(k.get("price")),
                        "promo_price", money(k.get("promo_price"))));
            }
            products.add(obj("id", p.get("id").asInt(), "price", money(p.get("price")),
                    "discounted_price", money(p.get("discounted_price")), "packets", packets,
                    "promo_code", categoryPromo(p.path("category_id").asInt())));
        }
        for (JsonNode m : cat.path("shipping_methods")) {
            shippings.add(obj("id", m.get("id").asInt(), "name", str(m, "name"), "price", money(m.get("price")),
                    "type", str(m, "type"), "free_if_order_over", money(m.get("free_if_order_over")), "version", "1",
                    "updated_at", str(cat, "shipping_updated_at")));
        }
        for (JsonNode promo : cat.path("promo_codes")) {
            if (!expired(promo)) {
                for (JsonNode c : promo.path("category_ids")) {
                    promos.add(obj("category_id", c.asInt(), "promo_code", promoCodeJson(promo)));
                }
            }
        }
        return obj("shippings", shippings, "products", products, "promo_codes", promos);
    }

    private Object homePromos(Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonNode p : cat.path("promos")) {
            Map<String, Object> urls = new LinkedHashMap<>();
            for (int w : new int[]{320, 480, 560, 720, 1080, 1440}) {
                urls.put(String.valueOf(w), r.base + "files/gen/" + str(p, "color") + "/" + w + "x" + w / 2);
            }
            JsonNode a = p.path("action");
            list.add(obj("id", p.get("id").asInt(), "urls", urls,
                    "action", obj("type", str(a, "type"), "item_id", a.hasNonNull("item_id") ? a.get("item_id").asInt() : null,
                            "url", str(a, "url")),
                    "faKey", str(p, "faKey"), "faBundle", bundle("promo_id", p.get("id").asText())));
        }
        return obj("promos", list);
    }

    private static List<Object> bundle(String key, String value) {
        return Collections.singletonList(obj("first", key, "second", value));
    }

    /** The categories that have products, each with its lowest unit price ("from ..."). */
    private Object homeCategories() {
        List<Object> list = new ArrayList<>();
        for (JsonNode c : cat.path("categories")) {
            BigDecimal min = null;
            for (JsonNode p : cat.path("products")) {
                if (p.path("category_id").asInt() != c.get("id").asInt()) continue;
                List<JsonNode> prices = p.findValues("price");     // the product's and its packets'
                prices.addAll(p.findValues("promo_price"));
                prices.addAll(p.findValues("discounted_price"));
                for (JsonNode v : prices) {
                    BigDecimal price = money(v);
                    if (min == null || price.compareTo(min) < 0) min = price;
                }
            }
            if (min != null) {
                list.add(obj("id", c.get("id").asInt(), "prefix", str(c, "name"),
                        "text", String.format(str(cat, "currency_text"), min.toPlainString().replace('.', ',')),
                        "faKey", str(c, "faKey"), "faBundle", bundle("category_id", c.get("id").asText())));
            }
        }
        return obj("categories", list);
    }

    /** The cover and twelve month pages from the begin month ("yyyy-MM"), each with its mask images. */
    private Object calendarPreviews(Req r) {
        JsonNode p = product(num(r.q("id")));
        if (p == null || !p.path("calendar").asBoolean()) throw fail(404, "No such calendar");
        YearMonth begin;
        try {
            begin = YearMonth.parse(String.valueOf(r.q("calendar_begin_date")));
        } catch (RuntimeException e) {
            throw fail(400, "calendar_begin_date must be yyyy-MM");
        }
        JsonNode cal = cat.path("calendar");
        List<Object> pages = new ArrayList<>();
        for (int i = -1; i < 12; i++) {
            Map<String, Object> masks = new LinkedHashMap<>();
            for (JsonNode res : cal.path("resolutions")) {
                int w = res.asInt();
                masks.put(res.asText(), r.base + "files/mask/" + w + "x" + Math.round(w * p.path("mask_ratio").asDouble(1.0)));
            }
            YearMonth month = begin.plusMonths(Math.max(i, 0));
            pages.add(obj("name", i < 0 ? str(cal, "cover_name")
                    : cal.path("months").path(month.getMonthValue() - 1).asText() + " " + month.getYear(), "masks", masks));
        }
        return obj("pages", pages);
    }

    // ---------------------------------------------------------------- cart, promo codes and totals

    /** The unit price of a product for a count: the packet's price when packets cover the count. */
    private static BigDecimal[] unitPrices(JsonNode p, int count) {
        BigDecimal regular = money(p.get("price")), sale = money(p.get("discounted_price"));
        for (JsonNode k : p.path("packets")) {
            if (count >= k.get("from").asInt() && count <= k.get("to").asInt()) {
                regular = money(k.get("price"));
                sale = money(k.get("promo_price"));
            }
        }
        return new BigDecimal[]{regular, sale};
    }

    private JsonNode promo(String code) {
        for (JsonNode promo : cat.path("promo_codes")) {
            if (str(promo, "code").equalsIgnoreCase(code) && !expired(promo)) return promo;
        }
        return null;
    }

    private static boolean appliesTo(JsonNode promo, JsonNode product) {
        return !promo.has("category_ids") || contains(promo.get("category_ids"), product.path("category_id").asInt());
    }

    /**
     * Prices a cart: each line at its (packet) unit price, a known promo code's discount (a percentage on the
     * products it covers, or an amount from a minimum total), the shipping method's cost (free over its limit),
     * the small order fee at pick-up points, and the realisation date of each product.
     */
    Quote quote(List<String> ids, List<String> counts, String code, Integer shippingId, String country) {
        if (ids.size() != counts.size()) throw fail(400, "product_id[] and product_count[] differ in length");
        JsonNode promo = code == null || code.isEmpty() ? null : promo(code);
        Quote q = new Quote();
        boolean covered = false;
        LocalDate latest = LocalDate.now();
        List<JsonNode> lines = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            JsonNode p = product(num(ids.get(i)));
            int count = num(counts.get(i));
            if (p == null || count < 1) {
                throw fail(400, p == null ? "Unknown product " + ids.get(i) : "Count must be positive");
            }
            lines.add(p);
            BigDecimal[] unit = unitPrices(p, count);
            BigDecimal base = unit[1] != null ? unit[1] : unit[0];
            BigDecimal line = base.multiply(new BigDecimal(count));
            BigDecimal discounted = unit[1];
            if (promo != null && promo.has("percent") && appliesTo(promo, p)) {
                BigDecimal pct = promo.get("percent").decimalValue();
                q.discount = q.discount.add(line.multiply(pct).divide(HUNDRED, 2, RoundingMode.HALF_UP));
                discounted = base.multiply(HUNDRED.subtract(pct)).divide(HUNDRED, 2, RoundingMode.HALF_UP);
                covered = true;
            }
            q.total = q.total.add(line);
            q.products.add(obj("id", p.get("id").asInt(), "regular_price", unit[0], "discounted_price", discounted));
            LocalDate date = LocalDate.now().plusDays(p.path("days").asInt(0));
            latest = date.isAfter(latest) ? date : latest;
            q.dates.add(obj("id", p.get("id").asInt(), "date", date.toString()));
        }
        q.realisation = latest.toString();
        if (promo != null && promo.has("amount") && lines.stream().anyMatch(p -> appliesTo(promo, p))) {
            covered = true;
            q.discount = q.discount.add(money(promo.get("amount")).min(q.total));
        }
        if (promo != null && promo.has("min_total") && q.total.compareTo(money(promo.get("min_total"))) < 0) {
            covered = false;
            q.discount = money(BigDecimal.ZERO);
            q.msg = "The order total is too low for this discount code";
        } else if (code == null || code.isEmpty()) {
            q.msg = DISCOUNT_APPROVED;      // nothing to refuse: priced without a discount
        } else {
            q.msg = promo == null ? "Discount code is not valid"
                    : covered ? DISCOUNT_APPROVED : "The discount code does not cover these products";
        }
        BigDecimal after = q.total.subtract(q.discount);
        q.totalAmount = after;
        if (shippingId != null) {
            q.method = shippingMethod(shippingId);
            if (q.method == null || !serves(q.method, country)) {
                throw new Fail(412, obj("error_code", 1, "msg", "The shipping method is not available"));
            }
            BigDecimal free = money(q.method.get("free_if_order_over"));
            q.shipping = free != null && after.compareTo(free) >= 0 ? money(BigDecimal.ZERO) : money(q.method.get("price"));
            JsonNode small = cat.path("small_order");
            // no fee is a plain 0: the summary hides the fee row only for a 0 of scale 0
            q.smallOrder = "pickup_point".equals(str(q.method, "type")) && after.compareTo(money(small.get("below"))) < 0
                    ? money(small.get("cost")) : BigDecimal.ZERO;
            q.shippings.add(obj("name", str(q.method, "name"), "description", str(q.method, "description"),
                    "price", q.shipping, "free_if_order_over", free));
            q.totalAmount = after.add(q.shipping).add(q.smallOrder);
        }
        return q;
    }

    private Object cartSummary(Req r, boolean withShipping) {
        String shipping = withShipping ? r.f("shipping_method_id") : null;
        // the app names the country only in English; otherwise its language path stands for it (pl, cz, sk)
        String country = r.q("country_code") == null ? r.segs[0].toUpperCase() : r.q("country_code");
        Quote q = quote(r.fs("product_id[]"), r.fs("product_count[]"), r.f("promo_code"),
                shipping == null ? null : num(shipping), country);
        String sent = r.f("total");
        if (sent != null && !sent.matches("-?\\d+(\\.\\d+)?")) throw fail(400, "Not a number: " + sent);
        if (sent != null && new BigDecimal(sent).compareTo(q.total) != 0) {
            // the app's prices differ from these: every product of the cart has a changed price
            for (String id : new LinkedHashSet<>(r.fs("product_id[]"))) q.updated.add(obj("id", num(id)));
        }
        return obj("msg", q.msg, "total", q.total, "total_amount", q.totalAmount, "discount", q.discount,
                "open_session", q.smallOrder, "products", q.products, "updated_products", q.updated,
                "realization_dates", q.dates, "shippings", withShipping ? q.shippings : null);
    }

    // ---------------------------------------------------------------- orders and payment

    private JsonNode point(String list, JsonNode id) {
        for (JsonNode p : cat.path(list)) if (id != null && p.path("id").asInt() == id.asInt()) return p;
        return null;
    }

    private Object createOrder(Req r) throws IOException {
        User u = auth(r.q("token"));
        String uuid = r.q("uuid");
        for (Order o : orders) {
            if (uuid != null && uuid.equals(o.uuid) && o.user == u) {
                return o.response;     // the same order attempt again
            }
        }
        JsonNode body = JSON.readTree(r.body);
        JsonNode shipping = body.path("shipping");
        JsonNode address = shipping.path("address");
        List<String> ids = new ArrayList<>(), counts = new ArrayList<>();
        Album album = body.hasNonNull("album_id") ? album(u, body.get("album_id").asText()) : null;
        if (body.hasNonNull("album_id") && album == null) throw fail(412, "No such album");
        for (JsonNode line : body.path("products")) {
            ids.add(line.path("product_id").asText());
            counts.add(line.path("count").asText());
            for (JsonNode ph : line.path("photos")) {
                if (album == null || album.photos.stream().noneMatch(p -> p.id.equals(ph.path("id").asText()))) {
                    throw fail(412, "Photo " + ph.path("id").asText() + " is not in the order's album");
                }
            }
        }
        if (ids.isEmpty()) throw fail(412, "The order has no products");
        String country = str(shipping, "country_code") != null ? str(shipping, "country_code")
                : str(address, "country_code") != null ? str(address, "country_code") : "PL";
        if (!shipping.hasNonNull("shipping_method_id")) {
            throw new Fail(412, obj("error_code", 1, "msg", "No shipping method"));
        }
        Quote q = quote(ids, counts, str(body.path("payment"), "promo_code"), shipping.get("shipping_method_id").asInt(), country);
        Order o = new Order();
        String type = str(q.method, "type");
        if (type.equals("pickup_point") || type.equals("delivery_point")) {
            o.postPoint = type.equals("delivery_point");
            o.point = o.postPoint ? point("post_points", shipping.get("delivery_point_id"))
                    : point("collection_points", shipping.get("collection_point_id"));
            if (o.point == null) {
                throw new Fail(412, obj("error_code", 2, "msg", "The collection point is not available"));
            }
        }
        for (String field : new String[]{"name", "surname"}) {
            if (!nonEmpty(str(address, field))) throw fail(412, "Address field " + field + " is missing");
        }
        if (type.equals("delivery_address")) {
            for (String field : new String[]{"street", "city", "postal_code"}) {
                if (!nonEmpty(str(address, field))) throw fail(412, "Address field " + field + " is missing");
            }
        }
        o.id = ++seq;
        o.number = "EF/" + LocalDate.now().getYear() + "/" + o.id;
        o.uuid = uuid;
        o.user = u;
        o.body = body;
        o.quote = q;
        o.realisation = q.realisation;
        o.paymentType = str(body.path("payment"), "type") == null ? "online" : str(body.path("payment"), "type");
        o.paid = q.totalAmount.signum() == 0;
        if (!o.paymentType.equals("offline")) o.paymentId = "PAY-" + o.id + "-" + token().substring(0, 8);
        o.response = obj("msg", "Order created", "status", true, "order", obj("id", o.id, "number", o.number,
                "price_to_pay", q.totalAmount, "realisation_date", o.realisation,
                "payment", obj("type", o.paymentType, "link", o.paid ? null : payPalUrl(r, o))));
        orders.add(o);
        return o.response;
    }

    private String payPalUrl(Req r, Order o) {
        return o.paymentId == null ? null : r.base + "paypal/checkout?paymentId=" + o.paymentId + "&userToken=" + r.q("token");
    }

    private Order order(User u, String id) {
        for (Order o : orders) if (o.user == u && String.valueOf(o.id).equals(id)) return o;
        throw fail(404, "No such order");
    }

    private static Map<String, Object> status(Order o) {
        return o.paid ? obj("id", "2", "name", "Paid")
                : o.paymentType.equals("offline") ? obj("id", "1", "name", "Accepted")
                : obj("id", "0", "name", "Awaiting payment");
    }

    private Object orderList(Req r) {
        User u = auth(r.q("token"));
        List<Object> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.user == u) {
                Quote q = o.quote;
                list.add(obj("id", o.id, "number", o.number, "realisation_date", o.realisation,
                        "total", q.totalAmount.toPlainString(),
                        "discounted_price", q.discount.signum() > 0 ? q.totalAmount : null,
                        "type", "mobile", "status", status(o)));
            }
        }
        return obj("orders", list);
    }

    private Object orderSingle(Req r) {
        Order o = order(auth(r.q("token")), r.q("id"));
        JsonNode shipping = o.body.path("shipping");
        JsonNode address = shipping.path("address");
        Object point = o.point == null ? null : obj("id", o.point.get("id").asInt(), "name", str(o.point, "name"),
                "city", str(o.point, "city"), "address", str(o.point, "street"), "postal_code", str(o.point, "postal_code"),
                "delivery_point", o.postPoint ? 1 : 0);
        List<Object> products = new ArrayList<>();
        for (JsonNode line : o.body.path("products")) {
            products.add(obj("name", str(product(line.path("product_id").asInt()), "name")));
        }
        return obj("order", obj("id", o.id, "total", o.quote.totalAmount,
                "price_to_pay", o.paid ? money(BigDecimal.ZERO) : o.quote.totalAmount, "type", "mobile",
                "shipping", obj("address", address.isObject() ? address : null,
                        "customer_data", obj("name", str(address, "name"), "surname", str(address, "surname"),
                                "phone_number", str(address, "phone_number")),
                        "collection_point", point, "shipping_method_id", o.quote.method.get("id").asInt(),
                        // the model reads the cost as a whole number: grosze (hundredths)
                        "cost", o.quote.shipping.add(o.quote.smallOrder).movePointRight(2).intValue()),
                "invoice", o.body.path("invoice").isObject() ? o.body.get("invoice") : null,
                "payment", obj("type", o.paymentType),
                "suborders", Collections.singletonList(obj("number", o.number + "/1", "realisation_date", o.realisation,
                        "status", status(o), "products", products)),
                "paid", o.paid));
    }

    private Object payPalLink(Req r) {
        Order o = order(auth(r.q("token")), r.f("order_id"));
        if (o.paid) throw fail(400, "Order already paid");
        if (o.paymentId == null) throw fail(400, "The order is paid on delivery");
        return obj("msg", "OK", "link", payPalUrl(r, o));
    }

    /** Marks the order of an approved PayPal payment as paid. */
    private Object payPalExecute(Req r) {
        User u = auth(r.q("userToken"));
        for (Order o : orders) {
            if (o.user == u && o.paymentId != null && o.paymentId.equals(r.q("paymentId"))) {
                if (!nonEmpty(r.q("PayerID")) || !nonEmpty(r.q("token"))) {
                    throw fail(400, "The payment was not approved");
                }
                o.paid = true;
                return "approved";
            }
        }
        throw fail(404, "No such payment");
    }

    /** The stand-in's PayPal approval page and its return page (PayPal's own pages are not rebuilt). */
    private Object paypalPage(Req r) {
        String id = String.valueOf(r.q("paymentId")).replaceAll("[^A-Za-z0-9-]", "");
        String html = r.segs.length > 1 && r.segs[1].equals("checkout")
                ? "<a href=\"/paypal/return?paymentId=" + id + "&token=EC-" + id + "&PayerID=STANDIN&userToken="
                        + String.valueOf(r.q("userToken")).replaceAll("[^A-Za-z0-9]", "") + "\">Approve payment</a>"
                : "Payment " + id + " approved.";
        return new Raw("text/html; charset=utf-8", ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- small helpers

    /** A JSON object of key/value pairs; null values are left out, as the app's mapper writes them. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Fail fail(int code, String msg) {
        return new Fail(code, obj("msg", msg));
    }

    private static String str(JsonNode n, String field) {
        JsonNode v = n == null ? null : n.get(field);
        return v == null || v.isNull() ? null : v.asText();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(String.valueOf(s).trim());
        } catch (NumberFormatException e) {
            throw fail(400, "Not a number: " + s);
        }
    }

    private static boolean nonEmpty(String s) {
        return s != null && !s.trim().isEmpty();
    }

    private static BigDecimal money(JsonNode n) {
        return n == null || n.isNull() ? null : money(n.decimalValue());
    }

    private static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }
}
