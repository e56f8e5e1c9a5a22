package com.tencent.map.traffic;

import com.tencent.map.ama.data.route.TrafficBatchRsp;

/** Stand-in (navigation SDK): what TrafficManager asks for and tells (type 0 periodic, 1 routes added; null when the refresh failed). */
public interface TrafficListener {
    TrafficReqParam createReqParam(int type);

    void onTrafficResponse(TrafficBatchRsp rsp, int type);
}
