/*
 * STAND-IN FOR THE APP'S SERVER. This is not the app's real backend: it is a small replacement, written
 * from the app's own calls (networking/NetworkRequest.kt) so the app can run against this machine.
 * It serves the paths under /api/ on 127.0.0.1, keeps what the app sends (in memory, and in
 * <data>/store.json when a data folder is set) and answers from it in the shape the app reads:
 * HTTP 200, JSON {status, message, error, data, access-token, ...every envelope field}, Cache-Control:
 * no-store. OTPs and mails go to <data>/outbox.log and stdout instead of SMS/e-mail.
 *
 * Settings: port  = first argument, or -Dstubserver.port, or env STUBSERVER_PORT (default 8089);
 *           data  = -Dstubserver.data or env STUBSERVER_DATA (default: nothing kept on disk but the
 *                   outbox and uploads, in a fresh temp folder);
 *           seed  = -Dstubserver.seed or env STUBSERVER_SEED (default stubs/server/data/seed.json).
 * Run alone:  java -cp <classes> stubserver.StubServer [port]
 * In-process: try (StubServer s = StubServer.start(port)) { ... }
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer implements AutoCloseable {
    static final String PLACEHOLDER = "YOUR_ACCESS_TOKEN";
    enum Kind { LIST, OBJ, STR, ANY }

    interface Handler { void on(Call c) throws Exception; }

    private static final class Route {
        final Kind kind;
        final boolean open;
        final Handler h;

        Route(Kind kind, boolean open, Handler h) { this.kind = kind; this.open = open; this.h = h; }
    }

    final Store store;
    final Path dataDir;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private StubServer(int port, Path data, Path seed) throws IOException {
        dataDir = data != null ? data : Files.createTempDirectory("stubserver");
        Files.createDirectories(dataDir.resolve("files"));
        store = new Store(seed, data != null ? data.resolve("store.json") : null);
        Accounts.register(this);
        Masters.register(this);
        Books.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        System.out.println("stubserver: stand-in server on http://127.0.0.1:" + port() + "/api/ (data " + dataDir + ")");
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) with the data/seed settings described above. */
    public static StubServer start(int port) throws IOException {
        String d = setting("stubserver.data", "STUBSERVER_DATA", null);
        return new StubServer(port, d == null ? null : Paths.get(d), seedFile());
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args.length > 0 ? args[0] : setting("stubserver.port", "STUBSERVER_PORT", "8089")));
    }

    public int port() { return http.getAddress().getPort(); }

    /** The file OTPs and messages are written to. */
    public Path outboxFile() { return dataDir.resolve("outbox.log"); }

    @Override
    public void close() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    static String setting(String prop, String env, String def) {
        String v = System.getProperty(prop);
        if (v == null || v.isEmpty()) v = System.getenv(env);
        return v == null || v.isEmpty() ? def : v;
    }

    private static Path seedFile() {
        String s = setting("stubserver.seed", "STUBSERVER_SEED", null);
        if (s != null) return Paths.get(s);
        for (String c : new String[]{"stubs/server/data/seed.json", "data/seed.json", "../data/seed.json"})
            if (Files.exists(Paths.get(c))) return Paths.get(c);
        return Paths.get("stubs/server/data/seed.json");
    }

    void route(String path, Kind kind, boolean open, Handler h) { routes.put(path, new Route(kind, open, h)); }

    // ---------------------------------------------------------------- one call

    /** One request and the answer being built for it. */
    static final class Call {
        final String path;
        final String tail;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, List<String>> files = new LinkedHashMap<>();
        final Map<String, Object> env = new LinkedHashMap<>();
        Map<String, Object> user;
        String token = "";
        boolean status = true;
        String message = "";
        int error;
        Object data;

        Call(String path, String tail) { this.path = path; this.tail = tail; }

        /** First value sent under key k (keys are trimmed), or "". */
        String p(String k) { List<String> l = params.get(k); return l == null || l.isEmpty() ? "" : l.get(0); }
        /** First non-empty value of the given keys. */
        String any(String... ks) { for (String k : ks) if (!p(k).isEmpty()) return p(k); return ""; }
        long n(String k) { return num(p(k)); }
        double d(String k) { return dbl(p(k)); }
        boolean has(String k) { return params.containsKey(k); }
        List<String> all(String k) { return params.getOrDefault(k, List.of()); }
        /** URL of the first file uploaded under k, or "". */
        String file(String k) { List<String> l = files.get(k); return l == null || l.isEmpty() ? "" : l.get(0); }
        void fail(String msg, int err) { status = false; message = msg; error = err; }
        long uid() { return user == null ? 0 : num(user.get("id")); }
    }

    private void serve(HttpExchange ex) throws IOException {
        String full = ex.getRequestURI().getRawPath().substring("/api/".length());
        full = URLDecoder.decode(full, StandardCharsets.UTF_8);
        byte[] body = ex.getRequestBody().readAllBytes();
        if (full.startsWith("files/")) { sendFile(ex, full.substring(6)); return; }
        String key = full, tail = "";
        Route r = routes.get(full);
        if (r == null && full.contains("/")) {
            key = full.substring(0, full.indexOf('/'));
            tail = full.substring(full.indexOf('/') + 1);
            r = routes.get(key);
        }
        if (r == null) {
            send(ex, 404, Json.write(Map.of("status", false, "message", "Unknown path " + full, "error", 404, "data", Map.of())));
            return;
        }
        Call c = new Call(key, tail);
        String answer;
        synchronized (store) {
            try {
                parse(ex, body, c);
                for (String t : ex.getRequestHeaders().getOrDefault("access-token", List.of())) {
                    if (t.equals(PLACEHOLDER) || t.isEmpty()) continue;
                    c.token = t;
                    Map<String, Object> tok = store.find("tokens", x -> t.equals(x.get("token")));
                    if (tok != null) c.user = store.byId("users", num(tok.get("user_id")));
                    if (c.user != null) break;
                }
                if (!r.open && c.user == null) c.fail("Session expired, please log in again", 201);
                else r.h.on(c);
                store.save();
            } catch (Exception e) {
                e.printStackTrace();
                c.fail("Server error: " + e, 500);
            }
            answer = Json.write(envelope(c, r.kind));
        }
        System.out.println("stubserver: " + ex.getRequestMethod() + " /api/" + full + " -> " + (c.status ? "ok" : c.error + " " + c.message));
        send(ex, 200, answer);
    }

    private Map<String, Object> envelope(Call c, Kind kind) {
        Map<String, Object> e = new LinkedHashMap<>();
        Object data = c.data;
        if (data == null) data = kind == Kind.LIST ? new ArrayList<>() : kind == Kind.STR ? "" : new LinkedHashMap<>();
        e.put("status", c.status);
        e.put("message", c.message);
        e.put("error", c.error);
        e.put("data", data);
        e.put("access-token", "");
        e.put("menu", new ArrayList<>());
        e.put("tag_limit", str(store.seed.getOrDefault("tag_limit", "10")));
        for (String k : new String[]{"admin_role_id", "default_enin_icon", "opening_cash_balance", "close_cash_balance"}) e.put(k, "");
        for (String k : new String[]{"is_branch_authorise", "is_checker", "is_subscribe", "enterprise_id", "merchant_id", "draft",
                "user_id", "user_status", "is_show_voucher_type", "totalCount", "branch_id_range_from", "branch_id_range_to",
                "is_ho_owner", "is_hide_show_dashboard", "is_update_push_noti_recode", "sub_acc"}) e.put(k, 0);
        if (c.user != null) Accounts.envelopeOf(this, c.user, e);
        e.putAll(c.env);
        return e;
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        Path f = dataDir.resolve("files").resolve(Paths.get(name).getFileName().toString());
        if (!Files.isRegularFile(f)) { send(ex, 404, "{}"); return; }
        byte[] b = Files.readAllBytes(f);
        String type = Files.probeContentType(f);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    // ---------------------------------------------------------------- request bodies

    private void parse(HttpExchange ex, byte[] body, Call c) throws IOException {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, c);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), c);
        } else if (type.startsWith("multipart/")) {
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            String boundary = ct.substring(ct.toLowerCase().indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
            multipart(body, boundary, c);
        } else {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.startsWith("{")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) Json.parse(s);
                for (Map.Entry<String, Object> e : m.entrySet())
                    if (e.getValue() != null) add(c.params, e.getKey(), e.getValue() instanceof String ? (String) e.getValue() : Json.write(e.getValue()).replaceAll("^\"|\"$", ""));
            }
        }
    }

    private static void add(Map<String, List<String>> m, String k, String v) {
        m.computeIfAbsent(k.trim(), x -> new ArrayList<>()).add(v);
    }

    private static void form(String s, Call c) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            add(c.params, k, v);
        }
    }

    private void multipart(byte[] b, String boundary, Call c) throws IOException {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(b, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            int from = headEnd + 4, to = next - 2; // part ends with CRLF before the delimiter
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null) {
                if (filename == null) {
                    add(c.params, name, new String(b, from, Math.max(0, to - from), StandardCharsets.UTF_8));
                } else if (to > from) {
                    String base = Paths.get(filename.replace('\\', '/')).getFileName().toString().replaceAll("[^A-Za-z0-9._-]", "_");
                    String stored = store.nextId("files") + "-" + (base.isEmpty() ? "upload" : base);
                    Files.write(dataDir.resolve("files").resolve(stored), java.util.Arrays.copyOfRange(b, from, to));
                    add(c.files, name, "http://127.0.0.1:" + port() + "/api/files/" + stored);
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String a) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            int i = line.indexOf(" " + a + "=\"");
            if (i < 0) i = line.indexOf(";" + a + "=\"");
            if (i < 0) return null;
            int s = i + a.length() + 3;
            return line.substring(s, line.indexOf('"', s));
        }
        return null;
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- shared helpers

    /** Writes a message (OTP, mail, SMS) where a user can read it: stdout and outbox.log. */
    void outbox(String to, String text) {
        String line = LocalDateTime.now().withNano(0) + " to " + to + ": " + text;
        System.out.println("stubserver outbox: " + line);
        try {
            Files.writeString(outboxFile(), line + System.lineSeparator(), StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.err.println("stubserver: cannot write outbox: " + e);
        }
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    String token() {
        byte[] t = new byte[24];
        random.nextBytes(t);
        return java.util.HexFormat.of().formatHex(t);
    }

    static String hash(String s) {
        try {
            return java.util.HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static long num(Object o) {
        if (o instanceof Number) return Math.round(((Number) o).doubleValue());
        if (o instanceof Boolean) return (Boolean) o ? 1 : 0;
        return Math.round(dbl(o));
    }

    static double dbl(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o == null) return 0;
        try { return Double.parseDouble(o.toString().trim().replace(",", "")); } catch (NumberFormatException e) { return 0; }
    }

    static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double || o instanceof Float) return money(((Number) o).doubleValue());
        return o.toString();
    }

    /** Money as text: 1500 → "1500", 12.5 → "12.50". */
    static String money(double d) {
        double r = Math.round(d * 100) / 100.0;
        return r == Math.rint(r) ? Long.toString((long) r) : String.format(java.util.Locale.ROOT, "%.2f", r);
    }

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /** Reads yyyy-MM-dd or dd-MM-yyyy (a time after the date is ignored); null when neither fits. */
    static LocalDate date(String s) {
        if (s == null || s.length() < 10) return null;
        String d = s.substring(0, 10);
        try { return LocalDate.parse(d, d.charAt(4) == '-' ? ISO : DMY); } catch (Exception e) { return null; }
    }

    static String now() { return LocalDateTime.now().withNano(0).toString().replace('T', ' '); }

    /** Fiscal year (April to March) of a date as "YYYY-YYYY". */
    static String fiscalYear(LocalDate d) {
        int y = d.getMonthValue() >= 4 ? d.getYear() : d.getYear() - 1;
        return y + "-" + (y + 1);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A stored row as sent to the app: empty and null values left out so the app keeps its defaults. */
    static Map<String, Object> plain(Map<String, Object> row) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : row.entrySet())
            if (e.getValue() != null && !"".equals(e.getValue()) && !e.getKey().startsWith("_")) m.put(e.getKey(), e.getValue());
        return m;
    }

    private static final Map<String, String[][]> SHAPES = new HashMap<>();

    /**
     * The row in the shape of one of the app's classes, with every field of that class present and of
     * its JSON kind. spec: groups "i:a,b" (whole number), "f:" (decimal), "s:" (text), "b:" (boolean),
     * "l:" (list), "o:" (object), separated by spaces.
     */
    static Map<String, Object> shape(String spec, Map<String, Object> row) {
        String[][] groups = SHAPES.computeIfAbsent(spec, k -> {
            String[] g = k.trim().split("\\s+");
            String[][] out = new String[g.length][];
            for (int i = 0; i < g.length; i++) out[i] = g[i].split("[:,]");
            return out;
        });
        Map<String, Object> m = new LinkedHashMap<>();
        for (String[] g : groups) {
            for (int i = 1; i < g.length; i++) {
                Object v = row.get(g[i]);
                switch (g[0]) {
                    case "i": m.put(g[i], num(v)); break;
                    case "f": m.put(g[i], dbl(v)); break;
                    case "b": m.put(g[i], v instanceof Boolean ? v : num(v) != 0); break;
                    case "l": m.put(g[i], v instanceof List ? v : v instanceof String && ((String) v).startsWith("[") ? Json.parse((String) v) : new ArrayList<>()); break;
                    case "o": m.put(g[i], v instanceof Map ? v : new LinkedHashMap<>()); break;
                    default: m.put(g[i], v instanceof List || v instanceof Map ? Json.write(v) : str(v));
                }
            }
        }
        return m;
    }
}
