// Stand-in for the game's web server (which can't be had here): serves HTML pages from a folder
// as windows-1251, checks the login form and keeps PHPSESSID sessions, and records what clients sent.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GameServer {
    private static final Charset CP1251 = Charset.forName("windows-1251");
    private static final String CONTENT_TYPE = "text/html; charset=windows-1251";
    private static final String MOBILE_VERSION = "1";
    private static final String ERROR_TEXT = "<font color=\"#E65054\">Wrong user name or password</font>";

    private final Path pagesDir;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, Long> userIds = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Set<String> plivs = ConcurrentHashMap.newKeySet();
    private final Set<String> publicPages = new HashSet<>(List.of("login.php", "reg.php"));
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private Map<String, String> lastRequestHeaders = Map.of();
    private Map<String, String> lastForm = Map.of();
    private HttpServer server;
    private ExecutorService executor;

    public GameServer() {
        this(Path.of(System.getProperty("gameserver.pages", "stubs/server/pages")));
    }

    public GameServer(Path pagesDir) {
        this.pagesDir = pagesDir;
        for (String line : readLines("users.txt")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                addUser(line.substring(0, colon), line.substring(colon + 1));
            }
        }
        publicPages.addAll(readLines("public.txt"));
    }

    public GameServer start() {
        return start(0);
    }

    private GameServer start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "game-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void addUser(String name, String password) {
        String key = name.toLowerCase(Locale.ROOT);
        passwords.put(key, password);
        synchronized (userIds) {
            userIds.putIfAbsent(key, 1000001L + userIds.size());
        }
    }

    public void expireSessions() {
        sessions.clear();
    }

    public List<String> requests() {
        return requests;
    }

    public synchronized Map<String, String> lastRequestHeaders() {
        return lastRequestHeaders;
    }

    public synchronized Map<String, String> lastForm() {
        return lastForm;
    }

    private synchronized void record(Map<String, String> headers, Map<String, String> form) {
        lastRequestHeaders = headers;
        if (form != null) {
            lastForm = form;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            requests.add(method + " " + ex.getRequestURI());
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), String.join(", ", v)));
            Map<String, String> form = method.equals("POST") ? parseForm(new String(ex.getRequestBody().readAllBytes(), CP1251)) : null;
            record(Collections.unmodifiableMap(headers), form == null ? null : Collections.unmodifiableMap(form));

            String name = ex.getRequestURI().getRawPath().substring(1);
            if (method.equals("POST") && name.equals("login.php")) {
                login(ex, form);
            } else if (!method.equals("GET") && !method.equals("POST")) {
                send(ex, 405, "<html><body>405 Method Not Allowed</body></html>");
            } else if (name.contains("..") || name.contains("/") || name.contains("\\")) {
                send(ex, 404, "<html><body>404 Not Found</body></html>");
            } else if (name.endsWith(".png") && Files.isRegularFile(pagesDir.resolve(name))) {
                sendImage(ex, Files.readAllBytes(pagesDir.resolve(name)));
            } else if (!name.isEmpty() && !publicPages.contains(name) && !sessions.containsKey(sessionId(headers.get("cookie")))) {
                redirect(ex, "login.php");
            } else if (redirectTarget(name, ex.getRequestURI().getRawQuery()) != null) {
                redirect(ex, redirectTarget(name, ex.getRequestURI().getRawQuery()));
            } else {
                String page = page(name, ex.getRequestURI().getRawQuery());
                if (page == null) {
                    send(ex, 404, "<html><body>404 Not Found</body></html>");
                } else {
                    send(ex, 200, page);
                }
            }
        } catch (IllegalArgumentException e) {
            send(ex, 400, "<html><body>400 Bad Request</body></html>");
        } finally {
            ex.close();
        }
    }

    private void login(HttpExchange ex, Map<String, String> form) throws IOException {
        String user = form.getOrDefault("login", "").toLowerCase(Locale.ROOT);
        boolean ok = MOBILE_VERSION.equals(form.get("mobile_version"))
                && plivs.contains(form.getOrDefault("pliv", ""))
                && form.getOrDefault("pass", "").equals(passwords.get(user));
        if (ok) {
            String id = newSessionId();
            sessions.put(id, user);
            long userId = userIds.get(user);
            ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + id + "; path=/");
            ex.getResponseHeaders().add("Set-Cookie", "pl_id=" + userId + "; path=/");
            ex.getResponseHeaders().add("Set-Cookie", "hwm_uid=" + userId + "; path=/");
            redirect(ex, "home.php");
        } else {
            String page = page("login.php", null);
            if (page == null) {
                send(ex, 404, "<html><body>404 Not Found</body></html>");
            } else {
                send(ex, 200, page.replace("<!--ERROR-->", ERROR_TEXT));
            }
        }
    }

    /** An action the site answers with a redirect: NAME@QUERY.302, else NAME.302, holds the location; null if there is none. */
    private String redirectTarget(String name, String query) throws IOException {
        if (name.isEmpty()) {
            return null;
        }
        Path file = null;
        if (query != null && !query.contains("..") && !query.contains("/") && !query.contains("\\")) {
            file = pagesDir.resolve(name + "@" + query + ".302");
        }
        if (file == null || !Files.isRegularFile(file)) {
            file = pagesDir.resolve(name + ".302");
        }
        return Files.isRegularFile(file) ? Files.readString(file, StandardCharsets.UTF_8).trim() : null;
    }

    /** Reads NAME@QUERY.html or else NAME.html (index.html for "") from the pages folder and fills its placeholders; null if missing. */
    private String page(String name, String query) throws IOException {
        Path file = null;
        if (!name.isEmpty() && query != null && !query.contains("..") && !query.contains("/") && !query.contains("\\")) {
            file = pagesDir.resolve(name + "@" + query + ".html");
        }
        if (file == null || !Files.isRegularFile(file)) {
            file = pagesDir.resolve(name.isEmpty() ? "index.html" : name + ".html");
        }
        if (!Files.isRegularFile(file)) {
            return null;
        }
        String text = Files.readString(file, StandardCharsets.UTF_8).replace("{{mobile_version}}", MOBILE_VERSION)
                .replace("{{base}}", baseUrl());
        if (text.contains("{{pliv}}")) {
            String pliv = Integer.toString(100000 + random.nextInt(900000));
            plivs.add(pliv);
            text = text.replace("{{pliv}}", pliv);
        }
        return text;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(key, CP1251), URLDecoder.decode(value, CP1251));
            }
        }
        return form;
    }

    private static String sessionId(String cookieHeader) {
        if (cookieHeader != null) {
            for (String cookie : cookieHeader.split("[;,]")) {
                String c = cookie.trim();
                if (c.startsWith("PHPSESSID=")) {
                    return c.substring("PHPSESSID=".length());
                }
            }
        }
        return "";
    }

    private String newSessionId() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private List<String> readLines(String fileName) {
        Path file = pagesDir.resolve(fileName);
        if (!Files.isRegularFile(file)) {
            return List.of();
        }
        List<String> lines = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                String l = line.trim();
                if (!l.isEmpty() && !l.startsWith("#")) {
                    lines.add(l);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lines;
    }

    private static void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
    }

    private static void send(HttpExchange ex, int status, String html) throws IOException {
        byte[] body = html.getBytes(CP1251);
        ex.getResponseHeaders().set("Content-Type", CONTENT_TYPE);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Pictures (the captcha's, a facility's) are served as they are, like the site's image host, without a session. */
    private static void sendImage(HttpExchange ex, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        GameServer gs = args.length > 1 ? new GameServer(Path.of(args[1])) : new GameServer();
        gs.start(port);
        System.out.println(gs.baseUrl());
        Thread.currentThread().join();
    }
}
