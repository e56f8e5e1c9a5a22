package stubserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The replacement server's rules: SMS login, tokens, grabbing, delivery, withdrawals, uploads. */
public class StubServerTest {
    private StubServer server;
    private final HttpClient client = HttpClient.newHttpClient();

    @Before public void start() throws Exception { server = StubServer.start(0); }

    @After public void stop() { server.stop(); }

    private JsonObject post(String path, String token, String form) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.url() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form));
        if (token != null) b.header("token", token);
        return JsonParser.parseString(client.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private String login() throws Exception {
        post("pass/sendSms", null, "phone=" + State.RIDER_PHONE + "&type=8");
        String code = server.state().smsCode(State.RIDER_PHONE, 8);
        return post("pass/login", null, "phone=" + State.RIDER_PHONE + "&code=" + code + "&type=1")
                .getAsJsonObject("data").get("token").getAsString();
    }

    @Test public void loginChecksTheSmsCodeOfItsType() throws Exception {
        assertEquals(400, post("pass/login", null, "phone=" + State.RIDER_PHONE + "&code=123456&type=1").get("code").getAsInt());
        post("pass/sendSms", null, "phone=" + State.RIDER_PHONE + "&type=7");
        String registerCode = server.state().smsCode(State.RIDER_PHONE, 7);
        JsonObject r = post("pass/login", null, "phone=" + State.RIDER_PHONE + "&code=" + registerCode + "&type=1");
        assertEquals("验证码错误", r.get("msg").getAsString());
        assertEquals(1, server.state().riderByToken(login()).state);
    }

    @Test public void tokenIsRefusedAfterLogoutAndLogOff() throws Exception {
        String token = login();
        assertEquals(200, post("order/getOrderStat", token, "rider_id=1").get("code").getAsInt());
        post("rider/logout", token, "");
        JsonObject r = post("order/getOrderStat", token, "rider_id=1");
        assertEquals(401, r.get("code").getAsInt());
        assertEquals("登录已过期，请重新登录", r.get("msg").getAsString());
        String again = login();
        post("rider/logOff", again, "id=" + server.state().rider(State.RIDER_PHONE).id);
        assertEquals(401, post("order/getOrderStat", again, "").get("code").getAsInt());
        assertEquals(null, server.state().rider(State.RIDER_PHONE));
    }

    @Test public void grabPickUpAndDeliveryMoveTheOrderAndCreditTheFee() throws Exception {
        String token = login();
        String no = post("order/riderRobOrderList/", token, "lat=29.56&lng=106.55&page=1&limit=20")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("order_no").getAsString();
        assertEquals(200, post("order/riderRobOrder/", token, "order_no=" + no).get("code").getAsInt());
        assertEquals(400, post("order/riderRobOrder/", token, "order_no=" + no).get("code").getAsInt());
        State.Order o = server.state().order(no);
        assertEquals(4, o.order_state);
        for (var group : o.order_child_list) {
            State.Goods g = group.get(0);
            post("order/riderFixOrderGoods/", token, "order_child_no=" + g.order_no + "&goods_id=" + g.goods_id
                    + "&order_goods_id=" + g.order_goods_id);
        }
        assertEquals(5, o.order_state);
        assertEquals(200, post("order/riderAffirmOrderFinish/", token, "order_no=" + no + "&img=a.png").get("code").getAsInt());
        assertEquals(6, o.order_state);
        assertEquals(new java.math.BigDecimal("5.00").add(new java.math.BigDecimal(o.logistics_fee)).toPlainString(),
                server.state().rider(State.RIDER_PHONE).balance);
    }

    @Test public void withdrawalLowersTheBalanceAndRefusesMore() throws Exception {
        String token = login();
        server.state().rider(State.RIDER_PHONE).openid = "wx-open";
        assertEquals(400, post("rider/wallet_apply_post", token, "money=5.01&type=2").get("code").getAsInt());
        assertEquals(200, post("rider/wallet_apply_post", token, "money=3.50&type=2").get("code").getAsInt());
        assertEquals("1.50", server.state().rider(State.RIDER_PHONE).balance);
        JsonObject records = post("rider/withdrawRecordList", token, "page=1&limit=20").getAsJsonObject("data");
        assertEquals(1, records.get("count").getAsInt());
        assertEquals(400, post("rider/wallet_apply_post", token, "money=1.00&type=1&card_id=1").get("code").getAsInt());
    }

    @Test public void uploadedFileIsServed() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2};
        String head = "--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.png\"\r\nContent-Type: image/png\r\n\r\n";
        byte[] start = head.getBytes(StandardCharsets.UTF_8), end = "\r\n--b--\r\n".getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[start.length + png.length + end.length];
        System.arraycopy(start, 0, body, 0, start.length);
        System.arraycopy(png, 0, body, start.length, png.length);
        System.arraycopy(end, 0, body, start.length + png.length, end.length);
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.url() + "api/index/upload_image"))
                .header("Content-Type", "multipart/form-data; boundary=b").header("token", login())
                .POST(HttpRequest.BodyPublishers.ofByteArray(body)).build();
        String url = JsonParser.parseString(client.send(req, HttpResponse.BodyHandlers.ofString()).body())
                .getAsJsonObject().getAsJsonObject("data").get("url").getAsString();
        byte[] served = client.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofByteArray()).body();
        assertArrayEquals(png, served);
    }
}
