package com.qq.taf.jce;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.tencent.map.ama.protocol.common.Point;
import com.tencent.map.ama.protocol.routesearch.Info;
import com.tencent.map.ama.protocol.routesearch.Light;
import com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo;
import com.tencent.map.ama.protocol.routesearch.SimplePOIResultInfo;
import com.tencent.map.ama.protocol.routesearch.WalkRoute;
import com.tencent.map.ama.protocol.routesearch.WalkRouteRsp;
import com.tencent.map.ama.protocol.routesearch.WalkRouteSegment;
import com.tencent.map.ama.protocol.routesearch.WalkTip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

/** The JCE codec through the first commit's walk route structs. */
public class JceCodecTest {

    private static WalkRouteRsp walkResponse() {
        WalkRouteRsp rsp = new WalkRouteRsp();
        rsp.info = new Info();
        rsp.info.start = new SimplePOIResultInfo();
        rsp.info.start.name = "天安门";
        rsp.info.start.point = new Point(116397128, 39916527);
        rsp.info.start.adcode = 110101L;
        WalkRouteSegment seg = new WalkRouteSegment();
        seg.roadName = "长安街";
        seg.coorStart = -1;
        seg.outAngle = 12.5f;
        seg.ar_form_way = 1L << 40;
        seg.vWalk_tips = new ArrayList<>();
        WalkTip tip = new WalkTip();
        tip.coor_num = 3;
        tip.type = "crossing";
        seg.vWalk_tips.add(tip);
        seg.vLights = new ArrayList<>();
        Light light = new Light();
        light.point = new Point(1, 2);
        seg.vLights.add(light);
        WalkRoute route = new WalkRoute();
        route.coors = "116397128,39916527;10,-20";
        route.distance = 1200;
        route.vSegs = new ArrayList<>(Arrays.asList(seg));
        rsp.vWalkRoute = new ArrayList<>(Arrays.asList(route, new WalkRoute()));
        rsp.trans_data_v2 = new HashMap<>();
        rsp.trans_data_v2.put("k", new byte[] {1, 2, (byte) 0xFF});
        rsp.strUrl = "https://example.invalid/步行";
        return rsp;
    }

    private static WalkRouteRsp decode(byte[] bytes, String encoding) {
        JceInputStream is = new JceInputStream(bytes);
        is.setServerEncoding(encoding);
        WalkRouteRsp rsp = new WalkRouteRsp();
        rsp.readFrom(is);
        return rsp;
    }

    @Test
    public void nestedStructsListsAndMapsRoundTripInTheGivenEncoding() {
        WalkRouteRsp rsp = walkResponse();

        WalkRouteRsp back = decode(rsp.toByteArray("UTF-8"), "UTF-8");
        assertEquals(rsp, back);
        WalkRouteSegment seg = back.vWalkRoute.get(0).vSegs.get(0);
        assertEquals("长安街", seg.roadName);
        assertEquals(-1, seg.coorStart);
        assertEquals(1L << 40, seg.ar_form_way);
        assertEquals("crossing", seg.vWalk_tips.get(0).type);
        assertEquals(2, seg.vLights.get(0).point.latitude);
        assertEquals(116397128, back.info.start.point.longitude);
        assertArrayEquals(new byte[] {1, 2, (byte) 0xFF}, back.trans_data_v2.get("k"));

        byte[] gbk = rsp.toByteArray("GBK");
        assertEquals("天安门", decode(gbk, "GBK").info.start.name);
        assertNotEquals("天安门", decode(gbk, "UTF-8").info.start.name);
    }

    @Test
    public void absentFieldsGiveDefaultsAndUnknownFieldsAreSkipped() {
        JceOutputStream os = new JceOutputStream();
        os.write(4, 0);
        os.write("crossing", 2);
        os.write(new Point(5, 6), 3);
        os.write(new ArrayList<>(Arrays.asList("a", "b")), 20);
        os.write(new HashMap<>(), 200);
        WalkTip tip = new WalkTip();
        tip.coor_num = 9;
        tip.readFrom(new JceInputStream(os.toByteArray()));
        assertEquals(4, tip.coor_start);
        assertEquals(9, tip.coor_num);
        assertEquals("crossing", tip.type);

        // A newer point with a field this Point doesn't know: the fields after it still read.
        JceStruct newerPoint = new JceStruct() {
            @Override
            public void writeTo(JceOutputStream out) {
                out.write(7, 0);
                out.write(8, 1);
                out.write(Arrays.asList(new Point(1, 1)), 2);
            }

            @Override
            public void readFrom(JceInputStream in) {
            }
        };
        os = new JceOutputStream();
        os.write(newerPoint, 0);
        os.write("uid-1", 1);
        os.write(true, 9);
        SimplePOIRequestInfo poi = new SimplePOIRequestInfo();
        poi.readFrom(new JceInputStream(os.toByteArray()));
        assertEquals(7, poi.point.longitude);
        assertEquals(8, poi.point.latitude);
        assertEquals("uid-1", poi.uid);
        assertEquals(true, poi.isfix);
        assertNull(poi.city);
        assertNull(poi.origi_point);
    }

    @Test
    public void missingRequiredMistypedOrCutFieldsThrow() {
        assertThrows(JceDecodeException.class, () -> decode(new byte[0], "UTF-8"));

        JceOutputStream os = new JceOutputStream();
        os.write("0", 0);
        assertThrows(JceDecodeException.class, () -> decode(os.toByteArray(), "UTF-8"));

        byte[] whole = walkResponse().toByteArray("UTF-8");
        assertThrows(JceDecodeException.class, () -> decode(Arrays.copyOf(whole, whole.length - 3), "UTF-8"));
    }
}
