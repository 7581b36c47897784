// Stands in for the app's server: config, accounts, codes, notifications and push tokens in memory on 127.0.0.1.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StubServer {
    static final class User {
        int id;
        String email, password, name;
        boolean otp, verified;
    }

    public JSONObject config;
    public final List<String> pushTokens = new CopyOnWriteArrayList<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final List<JSONObject> notifications = new CopyOnWriteArrayList<>();
    final SecureRandom random = new SecureRandom();
    HttpServer http;

    public static StubServer start() {
        try {
            StubServer s = new StubServer();
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.http.createContext("/", s::handle);
            s.http.start();
            s.config = s.defaultConfig();
            s.files.put("logo.png", Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
            log("listening on " + s.apiUrl());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String apiUrl() {
        return root() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized void addUser(String email, String password, boolean otp, boolean verified) {
        User u = new User();
        u.id = users.size() + 1;
        u.email = email;
        u.password = password;
        u.name = email.substring(0, email.indexOf('@'));
        u.otp = otp;
        u.verified = verified;
        users.put(email.toLowerCase(), u);
    }

    public synchronized void addNotification(String email, String message, String path, boolean read) {
        notifications.add(new JSONObject(Map.of("id", notifications.size() + 1, "email", email.toLowerCase(),
                "message", message, "path", path == null ? "" : path, "read", read)));
    }

    public String lastCode(String email) {
        return codes.get(email.toLowerCase());
    }

    static void log(String s) {
        System.out.println("[server] " + s);
    }

    JSONObject defaultConfig() {
        String files = root() + "/files/";
        Map<String, Object> c = new HashMap<>(Map.of("ok", true, "revision", "1", "refresh_minutes", 15,
                "features", Map.of("signup", true)));
        c.putAll(Map.of("app", Map.of("name", "SybeVex", "tagline", "Shop smarter, every day", "logo", files + "logo.png",
                        "primary", "#1A73E8", "currency", "USD"),
                "texts", Map.of("home_quick_actions", "Quick actions"),
                "menu", List.of(Map.of("label", "Help center", "icon", "help", "path", "help", "section", "", "home", true),
                        Map.of("label", "My orders", "icon", "orders", "path", "/orders", "section", "app", "home", false)),
                "banners", List.of(Map.of("title", "Welcome offer", "text", "Get 10% off your first order",
                        "image", files + "logo.png", "path", "/offers")),
                "onboarding", List.of(Map.of("title", "Welcome to SybeVex", "text", "Everything you need in one app", "image", files + "logo.png"),
                        Map.of("title", "Stay in the loop", "text", "Turn on notifications for order updates", "image", files + "logo.png")),
                "update", Map.of("latest_code", 2, "min_code", 1, "latest_name", "1.0", "url", "", "message", ""),
                "maintenance", Map.of("on", false, "message", ""),
                "links", Map.of("privacy", "/privacy-policy", "terms", "/terms-conditions", "about", "/about-us",
                        "contact", "/contact-us", "help", "/help-center", "delete_account", "/account-deletion",
                        "support_email", "support@example.com", "whatsapp", "+10000000000", "store", "")));
        return new JSONObject(c);
    }

    void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] bytes = files.get(path.substring(7));
                ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
                if (bytes != null) try (OutputStream o = ex.getResponseBody()) { o.write(bytes); }
                ex.close();
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject in = body.isBlank() ? new JSONObject() : new JSONObject(body);
            String route = ex.getRequestMethod() + " " + path.replaceFirst("^/api/", "");
            log(route);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            User me = auth == null ? null : users.get(tokens.getOrDefault(auth.replaceFirst("^Bearer ", ""), ""));
            out = route(route, in, me, query(ex.getRequestURI().getRawQuery()));
        } catch (Reply r) {
            status = r.status;
            out = r.body;
        } catch (Exception e) {
            status = 400;
            out = new JSONObject(Map.of("message", "Bad request."));
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(bytes); }
    }

    static final class Reply extends RuntimeException {
        final int status;
        final JSONObject body;

        Reply(int status, JSONObject body) {
            this.status = status;
            this.body = body;
        }
    }

    static Reply fail(int status, String message, String field) {
        return new Reply(status, new JSONObject(field == null ? Map.of("message", message)
                : Map.of("message", message, "errors", Map.of(field, List.of(message)))));
    }

    static String str(JSONObject in, String key) {
        return in.isNull(key) ? "" : in.optString(key).trim();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            String[] kv = p.split("=", 2);
            q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    User known(String email, String field) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(422, "Enter a valid e-mail address.", field);
        User u = users.get(email.toLowerCase());
        if (u == null) throw fail(422, "We can't find an account with that e-mail.", field);
        return u;
    }

    void sendCode(User u) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(u.email.toLowerCase(), code);
        log("code for " + u.email + ": " + code);
    }

    void checkCode(User u, String code) {
        if (code.isEmpty() || !code.equals(codes.get(u.email.toLowerCase()))) throw fail(422, "The code is invalid or expired.", "code");
        codes.remove(u.email.toLowerCase());
    }

    static void checkPassword(String password) {
        if (password.length() < 8) throw fail(422, "The password must be at least 8 characters.", "password");
    }

    JSONObject loginBody(User u) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(token, u.email.toLowerCase());
        return new JSONObject(Map.of("token", token, "user", userJson(u)));
    }

    static JSONObject userJson(User u) {
        return new JSONObject(Map.of("id", u.id, "email", u.email, "name", u.name, "role", "buyer", "points", 0));
    }

    synchronized Object route(String route, JSONObject in, User me, Map<String, String> q) {
        switch (route) {
            case "GET config":
                return config;
            case "POST auth/login": {
                User u = users.get(str(in, "login").toLowerCase());
                if (u == null) throw fail(422, "These credentials do not match our records.", "login");
                if (!u.password.equals(in.isNull("password") ? "" : in.optString("password"))) throw fail(422, "The password is incorrect.", "password");
                if (!u.verified) {
                    sendCode(u);
                    throw new Reply(403, new JSONObject(Map.of("message", "Verify your e-mail first.", "reason", "email_unverified", "email", u.email)));
                }
                if (u.otp) {
                    String otp = str(in, "otp");
                    if (otp.isEmpty() || !otp.equals(codes.get(u.email.toLowerCase()))) {
                        if (otp.isEmpty()) sendCode(u);
                        throw new Reply(403, new JSONObject(Map.of("message", otp.isEmpty() ? "Enter the code we e-mailed you." : "The code is invalid.", "reason", "otp_required")));
                    }
                    codes.remove(u.email.toLowerCase());
                }
                return loginBody(u);
            }
            case "POST auth/register": {
                String email = str(in, "email");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(422, "Enter a valid e-mail address.", "email");
                if (users.containsKey(email.toLowerCase())) throw fail(422, "This e-mail is already registered.", "email");
                String password = in.isNull("password") ? "" : in.optString("password");
                checkPassword(password);
                if (!in.optBoolean("terms")) throw fail(422, "You must accept the terms.", "terms");
                addUser(email, password, false, false);
                sendCode(users.get(email.toLowerCase()));
                return new JSONObject(Map.of("email", email, "message", "We sent a code to your e-mail."));
            }
            case "POST auth/forgot":
                sendCode(known(str(in, "email"), "email"));
                return new JSONObject(Map.of("message", "We e-mailed you a reset code."));
            case "POST auth/verify-email": {
                User u = known(str(in, "email"), "code");
                checkCode(u, str(in, "code"));
                u.verified = true;
                return loginBody(u);
            }
            case "POST auth/verify-email/resend":
                sendCode(known(str(in, "email"), "email"));
                return new JSONObject(Map.of("message", "We sent a new code."));
            case "POST auth/reset": {
                User u = known(str(in, "email"), "email");
                String password = in.isNull("password") ? "" : in.optString("password");
                checkPassword(password);
                if (!password.equals(in.isNull("password_confirmation") ? "" : in.optString("password_confirmation")))
                    throw fail(422, "The passwords do not match.", "password");
                checkCode(u, str(in, "code"));
                u.password = password;
                return new JSONObject(Map.of("message", "Your password has been reset. Please log in."));
            }
        }
        if (me == null) throw fail(401, "Unauthenticated.", null);
        switch (route) {
            case "GET me":
                return new JSONObject(Map.of("user", userJson(me)));
            case "POST me/delete": {
                if (!me.password.equals(in.isNull("password") ? "" : in.optString("password"))) throw fail(422, "The password is incorrect.", "password");
                if (!str(in, "confirm").equalsIgnoreCase("DELETE")) throw fail(422, "Type DELETE to confirm.", "confirm");
                users.remove(me.email.toLowerCase());
                tokens.values().removeIf(me.email.toLowerCase()::equals);
                log("deleted " + me.email + " (reason: " + str(in, "reason") + ")");
                return new JSONObject(Map.of("message", "Your account has been deleted."));
            }
            case "POST push/token": {
                String token = str(in, "token");
                if (token.isEmpty()) throw fail(422, "The token is required.", "token");
                pushTokens.add(token);
                return new JSONObject(Map.of("message", "Saved."));
            }
            case "GET notifications": {
                int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
                List<JSONObject> mine = new ArrayList<>();
                int unread = 0;
                for (JSONObject n : notifications) if (n.optString("email").equals(me.email.toLowerCase())) {
                    mine.add(0, n);
                    if (!n.optBoolean("read")) unread++;
                }
                JSONArray items = new JSONArray();
                for (int i = (page - 1) * 20; i < Math.min(mine.size(), page * 20); i++) {
                    JSONObject n = mine.get(i);
                    items.put(new JSONObject(Map.of("id", n.optInt("id"), "message", n.optString("message"),
                            "path", n.optString("path"), "read", n.optBoolean("read"))));
                }
                return new JSONObject(Map.of("unread", unread, "items", items, "has_more", mine.size() > page * 20));
            }
        }
        throw fail(404, "Not found.", null);
    }
}
