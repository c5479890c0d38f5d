/*
 * Stand-in for the app's backend (hosts backend.example and news-api.example), for the tests only: it is NOT
 * the real server. It runs on com.sun.net.httpserver, bound to 127.0.0.1 on a free port; start() points the JVM
 * proxy setting (http.proxyHost/http.proxyPort) at it, so the app's own URLs reach it as absolute request URIs.
 * It answers the launch switch (/app/api/get), the flash news channel, the article reader, and the services the
 * app posts to /api/public/: App.User_User.* (SMS code, register, log in, passwords, profile),
 * App.Mixed_Cnfol.* / App.Mixed_Goldtoutiao.Hjjs / App.Mixed_Fx168.Hq (news, articles, videos, academy, glossary,
 * quotes), App.Comment_CURD.* (forum posts), App.Comment_ReplyCURD.* (replies) and App.Comment_CollectCURD.*
 * (favourites). Read-only content comes from content.json beside this file; users, SMS codes, posts, replies,
 * likes and favourites are kept in memory. No SMS is sent: the code is printed to the log and read by smsCode().
 * Pictures under /img/ are one-pixel PNGs, and /page.html is a plain web page for the launch switch's URLs.
 * The app's https URLs reach it too: https.proxyHost/https.proxyPort point at a small tunnel that answers CONNECT
 * and relays to an https server with a self-signed certificate for backend.example, made once with the JDK's
 * keytool; javax.net.ssl.trustStore points the app's TLS at that certificate.
 */
package com.lanberia.dhw.hjrjlove.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {

    /** The read-only content, relative to the project dir (where the tests run). */
    private static final String CONTENT_FILE = "stubs/server/com/lanberia/dhw/hjrjlove/stub/content.json";
    /** The https server's key and self-signed certificate, made once per build. */
    private static final Path KEYS = Paths.get("target", "backend-tls.p12");
    private static final String KEYS_PASSWORD = "backend";
    private static final int PAGE_SIZE = 5; // lists that send only `page` (news, videos, academy, flash news)
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    public static class User {
        public final String id, phone;
        public String pwd, name, birthday = "", token;

        User(String id, String phone, String pwd) {
            this.id = id;
            this.phone = phone;
            this.pwd = pwd;
            this.name = phone;
        }
    }

    public static class Post {
        public final String id, userId, content, time;
        public final Set<String> likes = new LinkedHashSet<>(); // user ids

        Post(String id, String userId, String content, String time) {
            this.id = id;
            this.userId = userId;
            this.content = content;
            this.time = time;
        }
    }

    public static class Reply {
        public final String id, postId, userId, content, time;
        public final Set<String> likes = new LinkedHashSet<>(); // user ids

        Reply(String id, String postId, String userId, String content, String time) {
            this.id = id;
            this.postId = postId;
            this.userId = userId;
            this.content = content;
            this.time = time;
        }
    }

    public static class Favourite {
        public final String id, userId, title, url, time, other, other2, other3;

        Favourite(String id, String userId, Map<String, String> f) {
            this.id = id;
            this.userId = userId;
            this.title = f.getOrDefault("title", "");
            this.url = f.getOrDefault("url", "");
            this.time = f.getOrDefault("time", "");
            this.other = f.getOrDefault("other", "");
            this.other2 = f.getOrDefault("other2", "");
            this.other3 = f.getOrDefault("other3", "");
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final JsonObject content;
    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket tunnel;                           // CONNECT, then bytes to and from https
    private final Set<String> plainText = new HashSet<>();       // services that came over plain http
    private final Map<String, String> smsCodes = new HashMap<>(); // phone -> last code sent
    private final List<User> users = new ArrayList<>();
    private final List<Post> posts = new ArrayList<>();           // oldest first
    private final List<Reply> replies = new ArrayList<>();        // oldest first
    private final List<Favourite> favourites = new ArrayList<>(); // oldest first
    private int lastId;                                           // one id counter for all records
    private String[] launch = {"1", "", "", ""};                  // launch switch: state, url1, url2, share

    private BackendServer() throws IOException {
        content = loadContent();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::handle);
        https.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptTunnels, "backend-tunnel");
        accept.setDaemon(true);
        accept.start();
    }

    private static SSLContext tls() throws IOException {
        try {
            if (!Files.exists(KEYS)) {
                Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-validity", "3650",
                        "-dname", "CN=backend.example", "-ext", "SAN=dns:backend.example",
                        "-keystore", KEYS.toString(), "-storetype", "PKCS12", "-storepass", KEYS_PASSWORD).inheritIO().start();
                if (keytool.waitFor() != 0) throw new IOException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(KEYS)) {
                keys.load(in, KEYS_PASSWORD.toCharArray());
            }
            KeyManagerFactory managers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            managers.init(keys, KEYS_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(managers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                new Thread(() -> relay(client), "backend-tunnel-relay").start();
            } catch (IOException e) {
                return; // closed by stop()
            }
        }
    }

    /** Answers the client's CONNECT request, then copies bytes both ways between it and the https server. */
    private void relay(Socket client) {
        try (Socket c = client; Socket server = new Socket(InetAddress.getByName("127.0.0.1"), https.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            for (int last4 = 0; last4 != 0x0d0a0d0a; ) { // up to the blank line that ends the request head
                int b = in.read();
                if (b < 0) return;
                last4 = (last4 << 8) | b;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(UTF_8));
            Thread up = new Thread(() -> pipe(in, server));
            up.start();
            pipe(server.getInputStream(), c);
            up.join();
        } catch (IOException | InterruptedException e) {
            // the client or the server went away
        }
    }

    private static void pipe(InputStream from, Socket to) {
        try {
            from.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // the other side closed
        }
    }

    /** Starts the server and points the JVM's HTTP proxy setting at it. */
    public static BackendServer start() {
        try {
            BackendServer server = new BackendServer();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(server.tunnel.getLocalPort()));
            System.setProperty("javax.net.ssl.trustStore", KEYS.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", KEYS_PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.out.println("[backend] stand-in listening on 127.0.0.1:" + server.port());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        try {
            tunnel.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    private int port() {
        return http.getAddress().getPort();
    }

    // ---- state, for the handlers and for tests ----

    /** Sets the launch switch; state "1" opens the app, another state sends the splash to url1 or url2. */
    public synchronized void launch(String state, String url1, String url2, String share) {
        launch = new String[] {state, url1, url2, share};
    }

    /** Whether this service was ever called over plain http. */
    public synchronized boolean cameInPlainText(String service) {
        return plainText.contains(service);
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized User user(String phone) {
        return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    public synchronized User addUser(String phone, String pwd) {
        User u = new User(newId(), phone, pwd);
        users.add(u);
        return u;
    }

    /** All posts, newest first (the feed's order). */
    public synchronized List<Post> posts() {
        List<Post> list = new ArrayList<>(posts);
        Collections.reverse(list);
        return list;
    }

    public synchronized Post addPost(User u, String text) {
        Post p = new Post(newId(), u.id, text, now());
        posts.add(p);
        return p;
    }

    /** Replies of a post, oldest first. */
    public synchronized List<Reply> replies(String postId) {
        return replies.stream().filter(r -> r.postId.equals(postId)).collect(Collectors.toList());
    }

    public synchronized Reply addReply(User u, String postId, String text) {
        Reply r = new Reply(newId(), postId, u.id, text, now());
        replies.add(r);
        return r;
    }

    /** A user's favourites, newest first. */
    public synchronized List<Favourite> favourites(String userId) {
        List<Favourite> list = favourites.stream().filter(v -> v.userId.equals(userId)).collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            Map<String, String> f = parse("POST".equals(ex.getRequestMethod())
                    ? new String(ex.getRequestBody().readAllBytes(), UTF_8) : uri.getRawQuery());
            System.out.println("[backend] " + ex.getRequestMethod() + " " + uri + " " + f);
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", PNG);
            } else if (path.equals("/page.html")) {
                send(ex, 200, "text/html; charset=utf-8", "<html><body>page</body></html>".getBytes(UTF_8));
            } else if (path.equals("/app/api/get")) { // launch switch
                json(ex, 200, env(200, "", obj("manage_app_state", launch[0], "manage_app_url1", launch[1],
                        "manage_app_url2", launch[2], "manage_app_share", launch[3])));
            } else if (path.equals("/index.php/home/interface11/cngold_kx/channel/gjs")) { // flash news
                json(ex, 200, env(200, "", page(list("flash"), num(f, "page"), PAGE_SIZE)));
            } else if (path.equals("/api") && "App.Mixed_Cnfol.Article".equals(f.get("service"))) { // article reader
                json(ex, 200, article(f.get("url")));
            } else if (path.equals("/api/public/")) {
                String service = f.getOrDefault("service", "");
                if (!(ex instanceof HttpsExchange)) plainText.add(service);
                Map<String, Object> out = service(service, f);
                // A failed login reaches the app's only toast for it (showError) through an HTTP error status.
                json(ex, service.equals("App.User_User.Login") && !out.get("code").equals(200) ? 401 : 200, out);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        }
    }

    private Map<String, Object> service(String service, Map<String, String> f) {
        User me = caller(f);
        switch (service) {
            case "App.User_User.Sms": return sms(f);
            case "App.User_User.Register": return register(f);
            case "App.User_User.Login": return login(f);
            case "App.User_User.Forget_pwd": return forgetPwd(f);
            case "App.User_User.Alter_pwd":
                if (me == null) return env(401, "请先登录", "");
                me.pwd = f.getOrDefault("pwd", "");
                me.token = null; // log in again with the new password
                return env(200, "修改成功", "");
            case "App.User_User.Get_data":
            case "App.User_User.Alter_data": // absent or empty fields leave the profile as it is
                if (me == null) return env(401, "请先登录", obj("user_user", ""));
                if (!f.getOrDefault("userName", "").isEmpty()) me.name = f.get("userName");
                if (!f.getOrDefault("birthday", "").isEmpty()) me.birthday = f.get("birthday");
                return env(200, "", obj("user_user", me.name));

            case "App.Mixed_Cnfol.Hjzx": { // news tabs
                JsonElement tab = content.getAsJsonObject("news").get(f.getOrDefault("channel", ""));
                List<JsonElement> items = tab == null ? new ArrayList<>() : tab.getAsJsonArray().asList();
                return env(200, "", page(items, num(f, "page"), PAGE_SIZE));
            }
            case "App.Mixed_Cnfol.Article": return article(f.get("url"));
            case "App.Mixed_Cnfol.Sp": return f.containsKey("url") ? mp4(f.get("url")) : videos(me, f);
            case "App.Mixed_Cnfol.Xy":
                return env(200, "", obj("data", page(list("academy"), num(f, "page"), PAGE_SIZE)));
            case "App.Mixed_Goldtoutiao.Hjjs": {
                JsonElement item = content.getAsJsonObject("glossary").get(f.getOrDefault("channel", ""));
                return item == null ? env(404, "没有该词条", obj("title", "", "content", "")) : env(200, "", item);
            }
            case "App.Mixed_Fx168.Hq": return env(200, "", list("quotes"));

            case "App.Comment_CURD.Get_list": // public feed, newest first
                return env(200, "", page(posts(), num(f, "page"), num(f, "perpage"))
                        .stream().map(this::postJson).collect(Collectors.toList()));
            case "App.Comment_CURD.User_list": { // the caller's own posts
                if (me == null) return env(401, "请先登录", new ArrayList<>());
                List<Post> mine = posts().stream().filter(p -> p.userId.equals(me.id)).collect(Collectors.toList());
                return env(200, "", page(mine, num(f, "page"), num(f, "perpage"))
                        .stream().map(this::postJson).collect(Collectors.toList()));
            }
            case "App.Comment_CURD.Add":
                if (me == null) return env(401, "请先登录", "0");
                addPost(me, f.getOrDefault("content", ""));
                return env(200, "发布成功", "1");
            case "App.Comment_CURD.Delete": {
                Post p = find(posts, f.get("id"), x -> x.id);
                if (me == null || p == null || !p.userId.equals(me.id)) return env(403, "删除失败", "0");
                posts.remove(p);
                replies.removeIf(r -> r.postId.equals(p.id));
                return env(200, "删除成功", "1");
            }
            case "App.Comment_CURD.New_laud": {
                Post p = find(posts, f.get("commentid"), x -> x.id);
                if (me == null || p == null) return env(403, "点赞失败", "-1");
                return toggleLike(p.likes, me);
            }

            case "App.Comment_ReplyCURD.Get_list": // oldest first
                return env(200, "", page(replies(f.getOrDefault("commentid", "")), num(f, "page"), num(f, "perpage"))
                        .stream().map(this::replyJson).collect(Collectors.toList()));
            case "App.Comment_ReplyCURD.Add": {
                Post p = find(posts, f.get("commentid"), x -> x.id);
                if (me == null || p == null) return env(403, "评论失败", "0");
                addReply(me, p.id, f.getOrDefault("content", ""));
                return env(200, "评论成功", "1");
            }
            case "App.Comment_ReplyCURD.Delete": {
                Reply r = find(replies, f.get("id"), x -> x.id);
                if (me == null || r == null || !r.userId.equals(me.id)) return env(403, "删除失败", "0");
                replies.remove(r);
                return env(200, "删除成功", "1");
            }
            case "App.Comment_ReplyCURD.New_laud": {
                Reply r = find(replies, f.get("replyid"), x -> x.id);
                if (me == null || r == null) return env(403, "点赞失败", "-1");
                return toggleLike(r.likes, me);
            }

            case "App.Comment_CollectCURD.Get_list": // newest first
                if (me == null) return env(401, "请先登录", new ArrayList<>());
                return env(200, "", page(favourites(me.id), num(f, "page"), num(f, "perpage"))
                        .stream().map(v -> obj("id", v.id, "title", v.title, "url", v.url, "time", v.time,
                                "other", v.other, "other2", v.other2, "other3", v.other3))
                        .collect(Collectors.toList()));
            case "App.Comment_CollectCURD.Add": { // data = the new favourite's id
                if (me == null) return env(401, "请先登录", "0");
                Favourite v = new Favourite(newId(), me.id, f);
                favourites.add(v);
                return env(200, "收藏成功", v.id);
            }
            case "App.Comment_CollectCURD.Delete": {
                Favourite v = find(favourites, f.get("id"), x -> x.id);
                if (me == null || v == null || !v.userId.equals(me.id)) return env(403, "取消收藏失败", "0");
                favourites.remove(v);
                return env(200, "取消收藏成功", "1");
            }
            case "App.Comment_CollectCURD.Is_collect": // data = id of this user's favourite with that title, or "0"
                if (me == null) return env(401, "请先登录", "0");
                return env(200, "", favouriteId(me, f.getOrDefault("title", "")));
            default:
                return env(404, "未知的服务 " + service, "");
        }
    }

    // ---- account ----

    private Map<String, Object> sms(Map<String, String> f) {
        String phone = f.getOrDefault("phone", "");
        boolean reset = "1".equals(f.get("forgetPwd"));
        if (reset && user(phone) == null) return env(400, "该手机号未注册", "");
        if (!reset && user(phone) != null) return env(400, "该手机号已注册", "");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return env(200, "验证码已发送", "");
    }

    private Map<String, Object> register(Map<String, String> f) {
        String phone = f.getOrDefault("phone", "");
        if (user(phone) != null) return env(400, "该手机号已注册", null);
        if (!codeMatches(phone, f.get("code"))) return env(400, "验证码错误", null);
        smsCodes.remove(phone);
        User u = addUser(phone, f.getOrDefault("pwd", ""));
        return env(200, "注册成功", obj("user_id", u.id));
    }

    private Map<String, Object> login(Map<String, String> f) {
        User u = user(f.getOrDefault("phone", ""));
        if (u == null || !u.pwd.equals(f.getOrDefault("pwd", ""))) return env(401, "账号或密码错误", null);
        u.token = UUID.randomUUID().toString().replace("-", "");
        return env(200, "登录成功", obj("type", f.getOrDefault("type", ""), "token", u.token, "user_id", u.id));
    }

    /** data 1 = changed, 0 = same as the old password (the code stays valid then). */
    private Map<String, Object> forgetPwd(Map<String, String> f) {
        String phone = f.getOrDefault("phone", "");
        User u = user(phone);
        if (u == null) return env(400, "该手机号未注册", 0);
        if (!codeMatches(phone, f.get("code"))) return env(400, "验证码错误", 0);
        String pwd = f.getOrDefault("pwd", "");
        if (u.pwd.equals(pwd)) return env(200, "不能与旧密码相同", 0);
        smsCodes.remove(phone);
        u.pwd = pwd;
        return env(200, "修改密码成功", 1);
    }

    private boolean codeMatches(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }

    /** The user whose token this is, if the user id sent (`userid` or `userId`) is theirs; else null. */
    private User caller(Map<String, String> f) {
        String token = f.get("token");
        String id = f.containsKey("userid") ? f.get("userid") : f.get("userId");
        return users.stream().filter(u -> u.token != null && u.token.equals(token) && u.id.equals(id))
                .findFirst().orElse(null);
    }

    // ---- content ----

    private Map<String, Object> article(String url) {
        JsonElement body = content.getAsJsonObject("articles").get(url == null ? "" : url);
        return body == null ? env(404, "文章不存在", "") : env(200, "", body);
    }

    private Map<String, Object> videos(User me, Map<String, String> f) {
        List<JsonElement> all = list("videos");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : page(all, num(f, "page"), PAGE_SIZE)) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.remove("mp4");
            v.addProperty("collect_id", me == null ? 0 : Integer.parseInt(favouriteId(me, v.get("title").getAsString())));
            items.add(v);
        }
        return env(200, "", obj("total", String.valueOf(all.size()), "data", items));
    }

    private Map<String, Object> mp4(String href) {
        for (JsonElement e : list("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("href").getAsString().equals(href)) return env(200, "", obj("mp4", v.get("mp4").getAsString()));
        }
        return env(404, "视频不存在", obj("mp4", ""));
    }

    private List<JsonElement> list(String name) {
        return content.getAsJsonArray(name).asList();
    }

    private static JsonObject loadContent() throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(CONTENT_FILE), UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---- helpers ----

    private String favouriteId(User me, String title) {
        return favourites(me.id).stream().filter(v -> v.title.equals(title)).map(v -> v.id).findFirst().orElse("0");
    }

    /** Adds the caller's like, or takes it back if there is one: data "0" = like added, "1" = like removed. */
    private static Map<String, Object> toggleLike(Set<String> likes, User me) {
        if (likes.add(me.id)) return env(200, "", "0");
        likes.remove(me.id);
        return env(200, "", "1");
    }

    private Map<String, Object> postJson(Post p) {
        return obj("id", p.id, "user_id", p.userId, "user", find(users, p.userId, u -> u.id).name, "content", p.content,
                "time", p.time, "laud", p.likes.size(), "reply_num", String.valueOf(replies(p.id).size()));
    }

    private Map<String, Object> replyJson(Reply r) {
        return obj("id", r.id, "user_id", r.userId, "user", find(users, r.userId, u -> u.id).name, "content", r.content,
                "time", r.time, "laud", String.valueOf(r.likes.size()));
    }

    private static <T> T find(List<T> records, String id, Function<T, String> idOf) {
        return records.stream().filter(t -> idOf.apply(t).equals(id)).findFirst().orElse(null);
    }

    /** Page `page` (1-based) of `size` items; [] past the end. */
    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int num(Map<String, String> f, String key) {
        String v = f.getOrDefault(key, "");
        return v.isEmpty() ? 1 : Integer.parseInt(v);
    }

    private static Map<String, Object> env(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private synchronized String newId() {
        return String.valueOf(++lastId);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static Map<String, String> parse(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
                    URLDecoder.decode(i < 0 ? "" : pair.substring(i + 1), UTF_8));
        }
        return m;
    }

    private void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(UTF_8));
    }

    /** A HEAD request gets the status and headers only. */
    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body);
        }
    }
}
