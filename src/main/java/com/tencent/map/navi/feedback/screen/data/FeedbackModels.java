package com.tencent.map.navi.feedback.screen.data;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 反馈请求数据
 */
public class FeedbackModels {

    public static class FeedbackRequest {
        public String route_id; // 路线 ID
        public String reason; // 反馈原因
        public String detail; // 反馈详情
        public String timestamp; // 时间戳
        public CopyOnWriteArrayList<FeedbackPoint> points; // 反馈点列表

    }

    /**
     * Unfilled fields keep these defaults: -1 for speed, distance, bearing, road width and edge
     * index, and "-1" for the route id.
     */
    public static class FeedbackPoint {
        public double lat = 0.0;// 纬度
        public double lng = 0.0; // 经度
        public double speed = -1.0; // 速度
        public double distance = -1.0;// 距离
        public double bearing = -1.0; // 方向
        public double accuracy = 0.0; // 精度
        public long time; // 时间

        public double heading = 0.0; // 航向角
        public double roadWidth = -1.0; // 道路宽度
        public int edgeIndex = -1; // 边索引
        public String routeId = "-1"; // 路线 ID
    }


}
