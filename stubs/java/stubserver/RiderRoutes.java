// Replacement server for the rider platform's API (the real one can't be had): SMS, login, profile, files, H5.
package stubserver;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Rider account routes: SMS codes, register and login, profile and authentication, uploads, version, H5 pages. */
final class RiderRoutes {
    private RiderRoutes() {}

    static void register(StubServer server) {
        State st = server.state();
        server.route("/pass/sendSms", req -> {
            String phone = req.str("phone");
            if (!phone.matches("1\\d{10}")) throw new Http.Refused("请输入正确手机号码");
            String code = st.issueSmsCode(phone, req.integer("type"));
            // No text message goes out: the code is only printed to standard output, and tests can
            // read it back through State.smsCode.
            System.out.println("SMS to " + phone + ": " + code);
            return Http.Reply.ok("验证码已发送", null);
        });
        server.route("/pass/register", req -> {
            checkCode(st, req.str("phone"), 7, req.str("code"));
            if (st.rider(req.str("phone")) != null) throw new Http.Refused("该手机号已注册，请直接登录");
            State.Rider r = st.addRider(req.str("phone"), 4);
            st.issueToken(r);
            return Http.Reply.ok("注册成功", r);
        });
        server.route("/pass/login", req -> {
            checkCode(st, req.str("phone"), 8, req.str("code"));
            State.Rider r = st.rider(req.str("phone"));
            if (r == null) throw new Http.Refused("该手机号未注册");
            st.issueToken(r);
            return Http.Reply.ok("登录成功", r);
        });
        server.route("/rider/getUserInfo", req -> {
            State.Rider r = req.has("phone") ? st.rider(req.str("phone")) : req.rider;
            if (r == null) throw new Http.Refused("用户不存在");
            return Http.Reply.ok(r);
        });
        server.route("/rider/updateUserInfo", req -> {
            if (!req.has("header")) throw new Http.Refused("请上传头像");
            req.rider.header = req.str("header");
            req.rider.update_time = State.now();
            return Http.Reply.ok("修改成功", null);
        });
        server.route("/rider/addRider", req -> {
            State.Rider r = req.rider;
            for (String f : new String[] {"rider_name", "id_card", "address", "id_img", "id_img_back", "drive_img",
                    "drive_img_back", "hold_id_img"}) {
                if (!req.has(f)) throw new Http.Refused("请完善认证信息");
            }
            r.rider_name = req.str("rider_name");
            r.id_card = req.str("id_card");
            r.address = req.str("address");
            r.id_img = req.str("id_img");
            r.id_img_back = req.str("id_img_back");
            r.drive_img = req.str("drive_img");
            r.drive_img_back = req.str("drive_img_back");
            r.hold_id_img = req.str("hold_id_img");
            if (req.has("car_id")) r.car_id = req.str("car_id");
            if (req.has("travel_img")) r.travel_img = req.str("travel_img");
            if (req.has("travel_img_back")) r.travel_img_back = req.str("travel_img_back");
            r.state = 2;
            r.update_time = State.now();
            return Http.Reply.ok("提交成功，请等待审核", null);
        });
        server.route("/rider/postForm", req -> {
            State.Rider r = req.rider;
            if (req.params.containsKey("car_id")) {
                if (!req.has("car_id") || !req.has("travel_img") || !req.has("travel_img_back")) {
                    throw new Http.Refused("请完善车辆信息");
                }
                r.car_id = req.str("car_id");
                r.travel_img = req.str("travel_img");
                r.travel_img_back = req.str("travel_img_back");
                if (req.has("drive_img")) r.drive_img = req.str("drive_img");
                if (req.has("drive_img_back")) r.drive_img_back = req.str("drive_img_back");
            } else if (req.has("address")) {
                r.address = req.str("address");
            } else {
                throw new Http.Refused("请填写地址");
            }
            r.update_time = State.now();
            return Http.Reply.ok("修改成功", null);
        });
        server.route("/rider/logout", req -> {
            st.tokens.remove(req.header("token"));
            return Http.Reply.ok("退出成功", null);
        });
        server.route("/rider/logOff", req -> {
            State.Rider r = req.rider;
            if (req.integer("id") != r.id) throw new Http.Refused("账号信息有误");
            st.riders.remove(r);
            st.tokens.values().removeIf(id -> id == r.id);
            st.cards.removeIf(c -> c.riderId == r.id);
            return Http.Reply.ok("账号已注销", null);
        });
        server.route("/rider/wxlogin", req -> {
            if (!req.has("openid")) throw new Http.Refused("微信授权失败");
            req.rider.openid = req.str("openid");
            req.rider.unionid = req.str("unionid");
            return Http.Reply.ok("绑定成功", null);
        });
        server.route("/rider/addRiderSite", req -> {
            req.rider.siteLat = req.number("lat", 0);
            req.rider.siteLng = req.number("lng", 0);
            return Http.Reply.ok("");
        });
        server.route("/pass/getVersion", req -> Http.Reply.ok(st.version));
        server.route("/pass/getCustomers", req -> Http.Reply.ok(st.customers));
        server.route("/api/index/upload_image", req -> {
            Http.Part part = req.files.containsKey("file") ? req.files.get("file")
                    : req.files.values().stream().findFirst().orElse(null);
            if (part == null || part.data.length == 0) throw new Http.Refused("请选择图片");
            String ext = part.filename.contains(".") ? part.filename.substring(part.filename.lastIndexOf('.')) : "";
            String name = "img" + st.nextId() + ext.replaceAll("[^.A-Za-z0-9]", "");
            st.files.put(name, part);
            return Http.Reply.ok("上传成功", Map.of("url", st.baseUrl + "files/" + name));
        });
        server.handle("/files/*", req -> {
            Http.Part part = st.files.get(req.path.substring("/files/".length()));
            if (part == null) return Http.Reply.notFound();
            String type = URLConnection.guessContentTypeFromName(part.filename);
            return new Http.Reply(200, type != null ? type : part.contentType, part.data);
        });
        server.handle("/", req -> new Http.Reply(200, "text/html; charset=utf-8", H5.getBytes(StandardCharsets.UTF_8)));
    }

    /** Checks and uses up the SMS code issued for phone and type. */
    static void checkCode(State st, String phone, int type, String code) {
        if (!st.useSmsCode(phone, type, code)) throw new Http.Refused("验证码错误");
    }

    /** The platform's H5 pages (the app opens them by the part after '#'). */
    private static final String H5 = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>骑手平台</title></head><body>"
            + "<h3 id=\"t\">骑手平台</h3><p id=\"c\">本页面由平台提供。</p><script>"
            + "var p={'/pages/agreement/caishou':['骑手服务协议','骑手在平台接单、取货与配送时遵守本协议。'],"
            + "'/pages/agreement/caishou-privacy':['隐私政策','平台仅为配送所需收集位置与身份信息。'],"
            + "'/pages/agreement/accountLogout':['注销协议','注销后账号信息与余额记录将被清除，且不可恢复。']}"
            + "[location.hash.substring(1)];if(p){document.title=p[0];t.textContent=p[0];c.textContent=p[1];}"
            + "</script></body></html>";
}
