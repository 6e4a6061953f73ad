/*
 * Stand-in for the sign-in and payment service (part of the backend replacement, see Main): no SMS gateway, no
 * WeChat, no operator one-tap login and no payment provider are reached. Accounts live in memory. A typed phone
 * number (6-15 digits) with any 4-6 digit SMS code signs in or binds; the captcha image is drawn here and any
 * answer is taken; WeChat and one-tap logins make an account named after their code/token; a virtual account (type 5) is
 * made from the device's android id. Every pay order is created and stays UNPAID: payorderstate never answers
 * success, and no path makes a user VIP (the vip list is always empty).
 */
package server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static server.Main.ok;

final class Account {
    /** username -> user fields (RCUser's names); usertoken -> username; orders by order number. */
    static final Map<String, Map<String, Object>> USERS = new ConcurrentHashMap<>();
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();
    static final AtomicInteger UID = new AtomicInteger(100000);
    static final Random RANDOM = new Random();

    static void register() {
        Main.route(r -> ok("appid", Main.settings.get("wechat_appid").getAsString()), "api/v4/getappid");
        Main.route(Account::captcha, "api/v4/imgverify");
        Main.route(Account::sms, "api/v4/smsverify", "api/v4/safsmsverify");
        Main.route(r -> phoneLogin(r, r.p("account", "")), "api/v4/loginquick", "api/v4/safloginquick");
        Main.route(r -> bound(r, "oneKey_" + code(r.p("accesstoken", ""))), "api/v4/bindaccelerate");
        Main.route(r -> reply(user("oneKey_" + code(r.p("accesstoken", "")), "3")), "api/v4/loginaccelerate");
        Main.route(Account::bindPhone, "api/v4/bindaccount", "api/v4/safbindaccount", "api/v4/virtualactbind");
        Main.route(r -> bound(r, "openid_" + r.p("openid", "")), "api/v4/virtualactbindopenid");
        Main.route(r -> reply(user("wx_" + code(r.p("wechatcode", "")), "2")), "api/v4/loginappwechat");
        Main.route(r -> reply(user("v_" + r.p("andriodid", r.p("deviceid", "")), "5")), "api/v4/virtualactregister");
        Main.route(Account::profile, "api/v4/memprofile");
        Main.route(Account::basicInfo, "api/v4/membasicinfo");
        Main.route(Account::change, "api/v4/changebasicinfo", "api/v4/changenick", "api/v4/changephoto");
        Main.route(r -> known(r) != null ? ok() : Main.fail(10002, "token expired"), "api/v4/checktoken");
        Main.route(Account::payParam, "api/v4/payorderparm");
        Main.route(Account::payOrder, "api/v4/payapporder");
        Main.route(Account::payState, "api/v4/payorderstate");
        Main.route(Account::utmSource, "common/get_utm_source");
    }

    static String code(String s) {
        return Integer.toHexString(s.hashCode());
    }

    /** The user of this name, made on first use. */
    static Map<String, Object> user(String username, String accountType) {
        return USERS.computeIfAbsent(username, n -> {
            Map<String, Object> u = new LinkedHashMap<>();
            String token = UUID.randomUUID().toString().replace("-", "");
            long now = System.currentTimeMillis() / 1000;
            u.put("usertoken", token);
            u.put("nickname", n.startsWith("v_") ? "Visitor" : n.replaceAll("^(\\d{3})\\d+(\\d{4})$", "$1****$2"));
            u.put("head_portrait", "");
            u.put("username", n);
            u.put("lastloginip", "127.0.0.1");
            u.put("lastlogintime", String.valueOf(now));
            u.put("createtime", String.valueOf(now));
            u.put("bindmobile", n.matches("\\d{6,15}") ? n : "");
            u.put("bindemail", "");
            u.put("ispwd", "0");
            u.put("uid", String.valueOf(UID.incrementAndGet()));
            u.put("accounttype", accountType);
            u.put("nowtime", now);
            u.put("vip", new ArrayList<>());
            u.put("gender", 0);
            u.put("birthday", "/");
            TOKENS.put(token, n);
            return u;
        });
    }

    /** RCApiUser (and the translation/rectification modules' UserInfoApi): the user under "userinfo". */
    static Object reply(Map<String, Object> u) {
        u.put("nowtime", System.currentTimeMillis() / 1000);
        return ok("userinfo", u);
    }

    /** The signed-in user of the request's usertoken (or account), or null. */
    static Map<String, Object> known(Req r) {
        String name = TOKENS.get(r.p("usertoken", ""));
        if (name == null) name = r.p("account", "");
        return USERS.get(name);
    }

    static boolean phoneAndCode(String phone, String code) {
        return phone.matches("\\+?\\d{6,15}") && code.matches("\\d{4,6}");
    }

    static Object captcha(Req r) throws Exception {
        int w = r.i("width", 80), h = r.i("height", 45), n = r.i("length", 4);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < n; i++) text.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(32)));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, r.i("fontsize", 15)));
        g.drawString(text.toString(), 4, h * 2 / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        Map<String, Object> m = ok("imgcode_length", n);
        m.put("message", "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray()));
        return m;
    }

    /** smsverify: no SMS is sent; the code to type is any 4-6 digits (one is printed on the server's log). */
    static Object sms(Req r) {
        String phone = r.p("account", "");
        if (!phone.matches("\\+?\\d{6,15}")) return Main.fail(10003, "not a phone number: " + phone);
        System.out.println("sms code for " + phone + ": " + (1000 + RANDOM.nextInt(9000)) + " (any 4-6 digits are taken)");
        return ok("account", phone, "verifytype", r.p("verifytype", ""));
    }

    static Object phoneLogin(Req r, String phone) {
        if (!phoneAndCode(phone, r.p("smscode", ""))) return Main.fail(10005, "wrong phone number or code");
        return reply(user(phone, "1"));
    }

    /** bindaccount/safbindaccount/virtualactbind: the signed-in (or virtual) user takes the phone number bindaccount. */
    static Object bindPhone(Req r) {
        String phone = r.p("bindaccount", "");
        if (!phoneAndCode(phone, r.p("smscode", ""))) return Main.fail(10005, "wrong phone number or code");
        Map<String, Object> u = known(r);
        if (u == null) return reply(user(phone, "1"));
        u.put("bindmobile", phone);
        return reply(u);
    }

    /** bindaccelerate/virtualactbindopenid: the signed-in user is bound to the other login; else that login's user. */
    static Object bound(Req r, String other) {
        Map<String, Object> u = known(r);
        return reply(u != null ? u : user(other, "2"));
    }

    static Object profile(Req r) {
        Map<String, Object> u = known(r);
        return u == null ? Main.fail(10002, "token expired") : reply(u);
    }

    /** membasicinfo: RcBasicUserInfo {basicinfo: {gender, birthday}}. */
    static Object basicInfo(Req r) {
        Map<String, Object> u = known(r);
        if (u == null) return Main.fail(10002, "token expired");
        return ok("basicinfo", Map.of("gender", u.get("gender"), "birthday", u.get("birthday")), "userinfo", u);
    }

    /** changebasicinfo/changenick/changephoto: the given fields (infotitle/infovalue too, or the uploaded head image) are kept. */
    static Object change(Req r) throws Exception {
        Map<String, Object> u = known(r);
        if (u == null) return Main.fail(10002, "token expired");
        for (String k : List.of("nickname", "gender", "birthday")) if (r.p(k) != null) u.put(k, r.p(k));
        // changebasicinfo as the profile screen sends it: the field's name in infotitle, its value in infovalue
        String title = r.p("infotitle", "");
        if (List.of("gender", "birthday").contains(title)) u.put(title, r.p("infovalue", ""));
        if (r.path.toLowerCase().endsWith("changephoto") && r.file().length > 0)
            u.put("head_portrait", Main.url(r, Main.save(r.file(), "jpg")));
        return ok("userinfo", u, "url", u.get("head_portrait"));
    }

    /** payorderparm: an order for package packageid at the settings' price; it starts UNPAID. */
    static Object payParam(Req r) {
        String pkg = r.p("packageid", "0");
        var prices = Main.settings.getAsJsonObject("prices");
        double price = prices.has(pkg) ? prices.get(pkg).getAsDouble() : Double.parseDouble(r.p("orderprice", "0"));
        String orderNo = "LOCAL" + System.currentTimeMillis() + RANDOM.nextInt(1000);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderno", orderNo);
        order.put("packageid", pkg);
        order.put("productid", r.p("productid", ""));
        order.put("orderprice", price);
        order.put("state", "UNPAID");
        ORDERS.put(orderNo, order);
        return ok("paypack", orderNo, "orderprice", price);
    }

    /** payapporder: the pay method's parameters for the order orderpackinfo; no provider is reached, so none to pay with. */
    static Object payOrder(Req r) {
        String orderNo = r.p("orderpackinfo", "");
        Map<String, Object> order = ORDERS.computeIfAbsent(orderNo, k -> new LinkedHashMap<>(Map.of("orderno", k, "state", "UNPAID")));
        order.put("paymethod", r.p("paymethod", ""));
        return ok("orderno", orderNo, "paymethod", order.get("paymethod"), "state", order.get("state"), "payinfo", "", "payurl", "");
    }

    /** payorderstate: every order stays unpaid. */
    static Object payState(Req r) {
        Map<String, Object> order = ORDERS.get(r.p("orderno", ""));
        Map<String, Object> m = Main.fail(10004, order == null ? "no such order" : "order unpaid");
        m.put("state", "UNPAID");
        return m;
    }

    /** common/get_utm_source (RCOcpcResult, code 0): the channel the request names, else the settings' source. */
    static Object utmSource(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "ok");
        m.put("data", Map.of("hd_utm_source", r.p("channel", r.p("hd_utm_source", Main.settings.get("utm_source").getAsString()))));
        return m;
    }
}
