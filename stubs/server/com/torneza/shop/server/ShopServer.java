// Stand-in for the shop's server (no real server can be had), used by the start and the tests.
package com.torneza.shop.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * The shop's server in memory: HTTP on 127.0.0.1, the envelope {code, message, errcode, data}, params from the query
 * string, form bodies and multipart, the routing table, users, addresses, payment accounts, catalogue, pictures and
 * pages. Orders and records are in {@link Orders}. The API lives under /api/, pages and pictures under /.
 */
public class ShopServer {

    interface Api {
        Object call(Req q) throws Exception;
    }

    /** A refused request: answered as code "fail" with this message and errcode. */
    static class Fail extends RuntimeException {
        final String errcode;

        Fail(String message) {
            this(message, "100001");
        }

        Fail(String message, String errcode) {
            super(message);
            this.errcode = errcode;
        }
    }

    static class Upload {
        String fileName;
        byte[] bytes;
    }

    /** One request: its params (query, form and multipart text parts merged) and its files. */
    class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The user of the tokenId, or a failure asking to log in. */
        User user() {
            User u = tokens.get(s("tokenId"));
            if (u == null) throw new Fail("请先登录");
            return u;
        }
    }

    public static class User {
        public int id;
        public String mobile = "";
        public String pwd = "";
        public String secondPwd = "";
        public String userName = "";
        public String realName = "";
        public String idCar = "";
        public int ifRealname;
        public String pname = "";
        public String shareCode = "";
        public int recommenderId;
        public String vipGradeMc = "会员";
        public String headPic = "";
        public int bsiState = 2;
        public String bsiName = "";
        public String bsiNo = "";
        public String bsiUrl = "";
        public double userPoint;
        public double payMoney;
        public double accountMoney;
        public String createdTime = "";
        public List<Address> addresses = new ArrayList<>();
        public List<PayAccount> payAccounts = new ArrayList<>();
        public List<Message> messages = new ArrayList<>();
        public List<Orders.Sale> sales = new ArrayList<>();
        public List<Orders.Subsidy> subsidies = new ArrayList<>();
    }

    public static class Address {
        public int id;
        public String receiverName = "";
        public String receiverMobile = "";
        public String receiverAddress = "";
        public String province = "";
        public String city = "";
        public String area = "";
        public String isDefault = "N";
    }

    public static class PayAccount {
        public int id;
        public String typeName = "";
        public String accountName = "";
        public String account = "";
        public String realName = "";
    }

    public static class Message {
        public String title;
        public String content;
        public String createdTime;
    }

    public static class Spec {
        public String specName;
        public String specContent;
    }

    public static class Goods {
        public int id;
        public String goodsName;
        public String smallPic;
        public List<String> pictures = new ArrayList<>();
        public List<Spec> specs = new ArrayList<>();
        public double vipPrice;
        public double retailPrice;
        public int minGoodsNum;
        public int maxGoodsNum;
        public int stock;
        public double weight;
        public String origin;
        public int maxUsePoint;
        public String goodsRemark;
        public String marketingType;
        public String marketingTypeMc;
    }

    public static class Courier {
        public String name;
        public String code;
    }

    public static class PayType {
        public int code;
        public String remark;
    }

    public static class Province {
        public int id;
        public String name;
    }

    public static class Banner {
        public String bannerPic;
    }

    public static class Version {
        public int versionCode;
        public int mustUpdate;
        public String remark;
        public String url = "";
    }

    static class Seed {
        List<Goods> goods;
        List<Banner> banners;
        List<Province> provinces;
        List<Courier> couriers;
        List<PayType> payTypes;
        List<User> users;
        Version version;
    }

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Map<String, Api> routes = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Orders orders;
    int seq = 1000;

    public final List<User> users;
    public final List<Goods> goods;
    public final List<Banner> banners;
    public final List<Province> provinces;
    public final List<Courier> couriers;
    public final List<PayType> payTypes;
    /** The current app version; see {@link #setVersion}. */
    public final Version version;
    /** The bytes served as the APK at the version's url. */
    public byte[] apk;

    /** Starts the server on 127.0.0.1 at this port (0 = any free port). */
    public ShopServer(int port) throws IOException {
        InputStream in = ShopServer.class.getResourceAsStream("seed.json");
        Seed seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        in.close();
        users = seed.users;
        goods = seed.goods;
        banners = seed.banners;
        provinces = seed.provinces;
        couriers = seed.couriers;
        payTypes = seed.payTypes;
        version = seed.version;
        apk = new byte[64 * 1024];
        apk[0] = 'P';
        apk[1] = 'K';
        addRoutes();
        orders = new Orders(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        version.url = url("download/shop-" + version.versionCode + ".apk");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** http://127.0.0.1:PORT/ followed by the path; a path that is already a URL is returned as it is. */
    public String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return "http://127.0.0.1:" + port() + "/" + path;
    }

    /** The last SMS code sent to this mobile, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized User user(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    public synchronized Orders.Order order(int id) {
        return orders.find(id);
    }

    /** The order placed last, or null. */
    public synchronized Orders.Order lastOrder() {
        return orders.orders.isEmpty() ? null : orders.orders.get(orders.orders.size() - 1);
    }

    /** Makes this the server's current version; the APK is served at its url. */
    public synchronized void setVersion(int versionCode, int mustUpdate, String remark) {
        version.versionCode = versionCode;
        version.mustUpdate = mustUpdate;
        version.remark = remark;
        version.url = url("download/shop-" + versionCode + ".apk");
    }

    /** The review outside the app: 1 approves the user's licence, -1 rejects it. */
    public synchronized void setBsiState(String mobile, int state) {
        user(mobile).bsiState = state;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else {
                page(ex, path.substring(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String route) throws IOException {
        Req q = request(ex);
        Map<String, Object> out = new LinkedHashMap<>();
        synchronized (this) {
            try {
                Api api = routes.get(route);
                if (api == null) throw new Fail("接口不存在：" + route);
                if (route.startsWith("verify/")) q.user();
                Object data = api.call(q);
                out.put("code", "success");
                out.put("message", "操作成功");
                out.put("errcode", "0");
                out.put("data", data);
            } catch (Fail f) {
                out.put("code", "fail");
                out.put("message", f.getMessage());
                out.put("errcode", f.errcode);
                out.put("data", null);
            } catch (Exception e) {
                e.printStackTrace();
                out.put("code", "fail");
                out.put("message", "服务器错误：" + e);
                out.put("errcode", "500");
                out.put("data", null);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private Req request(HttpExchange ex) throws IOException {
        Req q = new Req();
        form(q.p, ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        byte[] body = buf.toByteArray();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(q, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            form(q.p, new String(body, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void form(Map<String, String> p, String raw) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body: parts with a filename become files, the others params. */
    private static void multipart(Req q, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = attr(headers, "name");
            String fileName = attr(headers, "filename");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                Upload u = new Upload();
                u.fileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                u.bytes = bytes;
                q.files.put(name, u);
            } else {
                q.p.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    // ---------------------------------------------------------------- pages, pictures, APK

    private void page(HttpExchange ex, String path) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(p, ex.getRequestURI().getRawQuery());
        if (path.startsWith("img/")) {
            send(ex, 200, "image/png", picture(path));
        } else if (uploads.containsKey(path)) {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", uploads.get(path).bytes);
        } else if (path.startsWith("download/") && path.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive", apk);
        } else {
            String html;
            synchronized (this) {
                if (path.equals("app/exclude/2/aboutus.htm")) {
                    html = html("关于我们", "<h3>商城</h3><p>本商城是面向代理网络的产地直供商城：会员下单，"
                            + "向上级代理付款，代理确认收款后发货，支持退货退款。</p><p>客服电话：400-000-0000</p>");
                } else if (path.equals("app/2/data.htm")) {
                    html = dataPage(tokens.get(p.get("tokenId")));
                } else if (path.equals("app/2/invitation.htm") && tokens.containsKey(p.get("tokenId"))) {
                    html = html("邀请好友", "<p>好友扫描上方二维码注册，或注册时填写邀请码 "
                            + esc(tokens.get(p.get("tokenId")).shareCode) + "，即成为您的团队成员。</p>");
                } else if (path.equals("app/2/queryExpress.htm")) {
                    html = orders.expressPage(tokens.get(p.get("tokenId")), p.get("orderId"), p.get("type"));
                } else {
                    send(ex, 404, "text/html; charset=utf-8", html("页面不存在", "<p>页面不存在</p>").getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private String dataPage(User u) {
        if (u == null) return html("数据看板", "<p>请先登录</p>");
        int team = team(u).size();
        StringBuilder b = new StringBuilder("<h3>数据看板</h3><table>");
        b.append("<tr><td>用户</td><td>").append(esc(u.userName)).append("</td></tr>");
        b.append("<tr><td>销售总额</td><td>").append(u.payMoney).append("元</td></tr>");
        b.append("<tr><td>补贴余额</td><td>").append(u.accountMoney).append("元</td></tr>");
        b.append("<tr><td>团队人数</td><td>").append(team).append("人</td></tr>");
        b.append("<tr><td>我的订单</td><td>").append(orders.count(u, false, null)).append("单</td></tr>");
        b.append("<tr><td>我的销售</td><td>").append(orders.count(u, true, null)).append("单</td></tr>");
        b.append("<tr><td>待确认收款</td><td>").append(orders.count(u, true, "01")).append("单</td></tr>");
        b.append("<tr><td>待发货</td><td>").append(orders.count(u, true, "02")).append("单</td></tr>");
        b.append("</table>");
        return html("数据看板", b.toString());
    }

    /** A solid-colour PNG for a seed picture path; banners are wide. */
    private byte[] picture(String path) throws IOException {
        byte[] bytes = pictures.get(path);
        if (bytes != null) return bytes;
        int w = path.startsWith("img/banner") ? 750 : 300;
        int h = 300;
        int[] pixels = new int[w * h];
        Arrays.fill(pixels, java.awt.Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, w, h, pixels, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        bytes = out.toByteArray();
        pictures.put(path, bytes);
        return bytes;
    }

    /** Keeps an uploaded file and returns its path under /. */
    String store(Upload file) {
        String name = file.fileName == null ? "" : file.fileName.toLowerCase();
        String path = "upload/" + (++seq) + (name.endsWith(".jpg") || name.endsWith(".jpeg") ? ".jpg" : ".png");
        uploads.put(path, file);
        return path;
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String month() {
        return new SimpleDateFormat("yyyy-MM").format(new Date());
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The page of rows asked for by pageNo (from 1) and pageSize (10 when absent). */
    static <T> List<T> page(Req q, List<T> rows) {
        int size = q.i("pageSize") > 0 ? q.i("pageSize") : 10;
        int from = Math.max(0, (Math.max(q.i("pageNo"), 1) - 1) * size);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    User userById(int id) {
        for (User u : users) {
            if (u.id == id) return u;
        }
        return null;
    }

    Goods goodsById(int id) {
        for (Goods g : goods) {
            if (g.id == id) return g;
        }
        return null;
    }

    Courier courier(String code) {
        for (Courier c : couriers) {
            if (c.code.equals(code)) return c;
        }
        return null;
    }

    Address defaultAddress(User u) {
        for (Address a : u.addresses) {
            if ("Y".equals(a.isDefault)) return a;
        }
        return null;
    }

    Address address(User u, int id) {
        for (Address a : u.addresses) {
            if (a.id == id) return a;
        }
        return null;
    }

    List<User> team(User u) {
        List<User> team = new ArrayList<>();
        for (User m : users) {
            if (m.recommenderId == u.id && m != u) team.add(m);
        }
        return team;
    }

    void message(User u, String title, String content) {
        Message m = new Message();
        m.title = title;
        m.content = content;
        m.createdTime = now();
        u.messages.add(0, m);
    }

    private void checkCode(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) throw new Fail("验证码错误");
    }

    private static String showName(User u) {
        return u.realName.isEmpty() ? u.userName : u.realName;
    }

    // ---------------------------------------------------------------- routes: account, catalogue, settings

    private void addRoutes() {
        routes.put("login/getVerificationCode.htm", q -> {
            String mobile = q.s("mobile");
            if (mobile.isEmpty()) throw new Fail("请输入手机号");
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(mobile, code);
            System.out.println("[shop-server SMS] " + mobile + " 验证码 " + code);
            return null;
        });
        routes.put("pub/1/reg.htm", q -> {
            String mobile = q.s("mobile");
            if (mobile.isEmpty() || q.s("pwd").isEmpty()) throw new Fail("请输入手机号和密码");
            if (user(mobile) != null) throw new Fail("该手机号已注册");
            checkCode(mobile, q.s("messageCode"));
            User u = new User();
            if (!q.s("regCode").isEmpty()) {
                for (User r : users) {
                    if (r.shareCode.equals(q.s("regCode"))) u.recommenderId = r.id;
                }
                if (u.recommenderId == 0) throw new Fail("推荐码不存在");
            }
            u.id = ++seq;
            u.mobile = mobile;
            u.pwd = q.s("pwd");
            u.userName = mobile;
            u.shareCode = String.format("M%04d", u.id);
            for (Province prov : provinces) {
                if (prov.id == q.i("shengId")) u.pname = prov.name;
            }
            u.createdTime = now();
            users.add(u);
            return null;
        });
        routes.put("login/loginIn.htm.htm", q -> {
            User u = user(q.s("mobile"));
            if (u == null || !u.pwd.equals(q.s("pwd"))) throw new Fail("账号或密码错误");
            String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            tokens.put(token, u);
            return map("userId", u.id, "tokenId", token, "shareCode", u.shareCode, "mobile", u.mobile);
        });
        routes.put("login/resetPassword.htm", q -> {
            User u = user(q.s("mobile"));
            if (u == null) throw new Fail("该手机号未注册");
            checkCode(u.mobile, q.s("messageCode"));
            if (q.s("pwd").isEmpty()) throw new Fail("请输入新密码");
            u.pwd = q.s("pwd");
            return null;
        });
        routes.put("login/changePassword.htm", q -> {
            User u = q.user();
            if (!u.pwd.equals(q.s("oldPwd"))) throw new Fail("原密码错误");
            u.pwd = q.s("pwd");
            return null;
        });
        routes.put("verify/pub/1/e2p.htm", q -> {
            User u = q.user();
            checkCode(u.mobile, q.s("mcode"));
            if (q.s("pwd").isEmpty()) throw new Fail("请输入二级密码");
            u.secondPwd = q.s("pwd");
            return null;
        });
        routes.put("pub/2/c2p.htm", q -> {
            User u = q.user();
            if (u.secondPwd.isEmpty()) throw new Fail("请先设置二级密码");
            if (!u.secondPwd.equals(q.s("pwd"))) throw new Fail("二级密码错误");
            return map("pwd", u.secondPwd);
        });
        routes.put("pub/2/f1a.htm", q -> {
            User u = q.user();
            if (u.secondPwd.isEmpty() || !u.secondPwd.equals(q.s("pwd"))) throw new Fail("请先验证二级密码");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User m : team(u)) {
                double moneyIn = 0;
                for (Orders.Subsidy s : u.subsidies) {
                    if (s.fromUserId == m.id && s.month.equals(month())) moneyIn += s.money;
                }
                rows.add(map("showName", showName(m), "moneyIn", round2(moneyIn), "vipGradeMc", m.vipGradeMc, "createdTime", m.createdTime));
            }
            return map("count", rows.size(), "listData", page(q, rows));
        });
        routes.put("verify/user/recommendList.htm", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User m : team(q.user())) rows.add(map("realName", showName(m), "createdTime", m.createdTime));
            return map("list", rows);
        });
        routes.put("verify/pub/1/getUserInfo.htm", q -> {
            User u = q.user();
            return map("ifRealname", u.ifRealname, "bsiNo", u.bsiNo, "pname", u.pname, "mobile", u.mobile,
                    "vipGradeMc", u.vipGradeMc, "userName", u.userName, "bsiState", u.bsiState, "headPic", url(u.headPic),
                    "idCar", u.idCar, "bsiName", u.bsiName, "realName", u.realName, "bsiUrl", url(u.bsiUrl));
        });
        routes.put("verify/user/updateHeadPic.htm", q -> {
            User u = q.user();
            Upload file = q.files.get("headImg");
            if (file == null) throw new Fail("请选择图片");
            u.headPic = store(file);
            return null;
        });
        routes.put("verify/pub/1/realNameAuth.htm", q -> {
            User u = q.user();
            checkCode(u.mobile, q.s("messageCode"));
            if (q.s("_realName").isEmpty() || q.s("idCar").isEmpty()) throw new Fail("请输入姓名和身份证号");
            u.realName = q.s("_realName");
            u.idCar = q.s("idCar");
            u.ifRealname = 1;
            return null;
        });
        routes.put("verify/pub/2/uploadBsiLicense.htm", q -> {
            User u = q.user();
            Upload file = q.files.get("bsiFile");
            if (file == null) throw new Fail("请上传营业执照");
            u.bsiName = q.s("name");
            u.bsiNo = q.s("no");
            u.bsiUrl = store(file);
            u.bsiState = 0;
            return null;
        });
        routes.put("verify/pub/1/t1i.htm", q -> {
            User u = q.user();
            return map("payMoney", round2(u.payMoney), "accountMoney", round2(u.accountMoney));
        });
        routes.put("verify/pub/1/message.htm", q -> {
            User u = q.user();
            return map("count", u.messages.size(), "listData", page(q, u.messages));
        });
        routes.put("version/checkVersion.htm", q -> map("update", version.versionCode > q.i("v") ? 1 : 0,
                "mustUpdate", version.mustUpdate, "url", version.url, "remark", version.remark));
        routes.put("pub/1/sheng.htm", q -> provinces);
        routes.put("banner/queryBannerList.htm", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Banner b : banners) rows.add(map("bannerPic", url(b.bannerPic)));
            return rows;
        });
        routes.put("goods/findBgIndexGoodsList.htm", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Goods g : goods) {
                if (q.s("marketingType").isEmpty() || q.s("marketingType").equals(g.marketingType)) {
                    rows.add(map("id", g.id, "goodsName", g.goodsName, "smallPic", url(g.smallPic), "vipPrice", g.vipPrice));
                }
            }
            return map("total", rows.size(), "list", page(q, rows));
        });
        routes.put("goods/queryGoodsdet.htm", q -> {
            Goods g = goodsById(q.i("id"));
            if (g == null) throw new Fail("商品不存在");
            List<Map<String, Object>> pics = new ArrayList<>();
            for (String pic : g.pictures) pics.add(map("bgGoodsPic", url(pic)));
            return map("goodsName", g.goodsName, "vipPrice", g.vipPrice, "retailPrice", g.retailPrice,
                    "marketingTypeMc", g.marketingTypeMc, "goodsBannerList", pics, "bgGoodsSpecList", g.specs,
                    "goodsRemark", g.goodsRemark);
        });
        routes.put("verify/address/bgShopAddressList.htm", q -> {
            List<Address> rows = new ArrayList<>();
            for (Address a : q.user().addresses) {
                if ("Y".equals(a.isDefault)) rows.add(0, a); else rows.add(a);
            }
            return rows;
        });
        routes.put("verify/address/saveBgShopAddress.htm", q -> {
            User u = q.user();
            Address a = new Address();
            a.id = ++seq;
            u.addresses.add(a);
            return fillAddress(u, a, q);
        });
        routes.put("verify/address/updataBgShopAddress.htm", q -> {
            User u = q.user();
            Address a = address(u, q.i("id"));
            if (a == null) throw new Fail("地址不存在");
            return fillAddress(u, a, q);
        });
        routes.put("verify/address/deleteBgShopAddress.htm", q -> {
            User u = q.user();
            Address a = address(u, q.i("id"));
            if (a == null) throw new Fail("地址不存在");
            u.addresses.remove(a);
            if ("Y".equals(a.isDefault) && !u.addresses.isEmpty()) u.addresses.get(0).isDefault = "Y";
            return null;
        });
        routes.put("verify/pub/1/userPayTypeList.htm", q -> map("listData", payTypes));
        routes.put("verify/pub/1/userPayList.htm", q -> map("listData", q.user().payAccounts));
        routes.put("verify/pub/1/userPayEdit.htm", q -> {
            User u = q.user();
            if (u.ifRealname != 1) throw new Fail("请先完成实名认证");
            PayType type = null;
            for (PayType t : payTypes) {
                if (t.code == q.i("payType")) type = t;
            }
            if (type == null) throw new Fail("请选择收款方式");
            if (q.s("account").isEmpty()) throw new Fail("请输入账号");
            PayAccount a = new PayAccount();
            a.id = ++seq;
            a.typeName = type.remark;
            a.accountName = q.s("accountName");
            a.account = q.s("account");
            a.realName = q.s("realName").isEmpty() ? u.realName : q.s("realName");
            u.payAccounts.add(a);
            return a;
        });
        routes.put("verify/pub/1/userPayDel.htm", q -> {
            User u = q.user();
            for (PayAccount a : u.payAccounts) {
                if (a.id == q.i("payId")) {
                    u.payAccounts.remove(a);
                    return null;
                }
            }
            throw new Fail("收款方式不存在");
        });
        routes.put("verify/pub/2/expressList.htm", q -> map("listData", couriers));
    }

    /** Sets the address from the request; "Y" makes it the user's only default, and a user's first address is the default. */
    private Address fillAddress(User u, Address a, Req q) {
        a.receiverName = q.s("receiverName");
        a.receiverMobile = q.s("receiverMobile");
        a.receiverAddress = q.s("receiverAddress");
        a.province = q.s("province");
        a.city = q.s("city");
        a.area = q.s("area");
        if ("Y".equals(q.s("isDefault")) || defaultAddress(u) == null || defaultAddress(u) == a) {
            for (Address other : u.addresses) other.isDefault = "N";
            a.isDefault = "Y";
        } else {
            a.isDefault = "N";
        }
        return a;
    }

    /** Reads a goods JSON array [{"goodsManageId":id,"goodsNum":n}] into (goods id, count) pairs. */
    static List<int[]> cart(String json) {
        List<int[]> cart = new ArrayList<>();
        try {
            JsonElement e = new JsonParser().parse(json);
            JsonArray array = e.getAsJsonArray();
            for (JsonElement item : array) {
                JsonObject o = item.getAsJsonObject();
                cart.add(new int[]{o.get("goodsManageId").getAsInt(), o.get("goodsNum").getAsInt()});
            }
        } catch (RuntimeException e) {
            throw new Fail("商品参数错误");
        }
        if (cart.isEmpty()) throw new Fail("请选择商品");
        return cart;
    }
}
