/*
 * Splits a route's render parts so that special stretches of the route are drawn as type 3.
 * renderPartArray holds the ascending start index of each part along mOverViewLine, and
 * renderPartTypeArray holds the type of each, index for index. Both caller lists are changed in
 * place and returned together. For each render segment of type 20 or 30, the part holding its
 * start is split, or retyped if the start is on a boundary. Parts it covers become type 3, and the
 * part holding its end is split, with the remainder keeping its earlier type.
 */
package com.tencent.map.navi.route;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.car.RenderSegment;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/**
 * 路线特殊渲染分段计算
 */
public class RenderSegmentSplitter {

    /**
     * 计算RenderSegment 所包含路线的分段信息
     *
     * @return 分段索引数组和分段类型数组
     */
    public static Object[] splitRenderSegments(Route route, ArrayList<LatLng> mOverViewLine,
                                        ArrayList<Integer> renderPartTypeArray, ArrayList<Integer> renderPartArray) {

        // 初始化最后一段
        renderPartArray.add(mOverViewLine.size() - 1);
        // The closing index is added as a last boundary with type 0, so part j runs from entry j
        // to entry j+1 and the searches below can read j+1.
        renderPartTypeArray.add(0);

        int size = route.mRenderSegments.size();

        for (int i = 0; i < renderPartArray.size(); i++) {
            new StringBuilder().append(renderPartArray.get(i)).append(", ");
        }

        // 遍历特殊渲染部分，从renderPartArray数组中取出这部分子渲染分段
        for (int i = 0; i < size; i++) {
            RenderSegment renderSegment = route.mRenderSegments.get(i);

            if (!isSpecialSegment(renderSegment)) {
                continue;
            }

            int specialLineStartIndex = renderSegment.getCoorStart();
            int specialLineEndIndex = renderSegment.getCoorEnd();
            // A zero-length segment changes nothing and is skipped.
            if (renderSegment.getCoorStart() == renderSegment.getCoorEnd()) {
                continue;
            }
            // 已插入起点的索引
            int insertStartIndex = 0;
            // 已插入起点所在段的原Type，后面插入终点要使用
            int insertStartTypeIndex = 0;

            // 在原始数据中找到起点的位置
            int size2 = renderPartArray.size() - 1;

            for (int j = 0; j < size2; j++) {

                int startIndex = renderPartArray.get(j);
                int endIndex = renderPartArray.get(j + 1);
                if (specialLineStartIndex >= startIndex && specialLineStartIndex < endIndex) {
                    // 把这个index对应的渲染段type记下来,用来画终点的
                    insertStartTypeIndex = renderPartTypeArray.get(j);

                    // 该索引正好在某个渲染段的起点位置
                    if (specialLineStartIndex == startIndex) {
                        renderPartArray.set(j, specialLineStartIndex);
                        // 这一段是特殊渲染段，重置本段为特殊渲染段
                        renderPartTypeArray.set(j, 3);
                        insertStartIndex = j;
                        break;
                    }

                    // 该索引在某个渲染段的中间位置
                    insertStartIndex = j + 1;

                    // 插入特殊渲染段的开始索引
                    renderPartArray.add(insertStartIndex, specialLineStartIndex);
                    renderPartTypeArray.add(insertStartIndex, 3);
                    break;
                }

            }

            int offset = 1;

            // 在原始数据中找到终点的位置
            for (int j = insertStartIndex; j < (renderPartArray.size() - 1); j++) {
                int startIndex = renderPartArray.get(j);
                int endIndex = renderPartArray.get(j + 1);

                if (specialLineEndIndex < startIndex) {
                    continue;
                }

                if (specialLineEndIndex > endIndex) {
                    // 该段仍然在特殊渲染中
                    renderPartTypeArray.set(j, 3);
                    continue;
                }

                // 该索引在某个渲染段的中间位置
                if (specialLineEndIndex < endIndex) {
                    // 终点在该渲染段中, 把后面分段往后错一位
                    renderPartArray.add(j + 1, specialLineEndIndex);

                    // 插入后面一个渲染段的type值
                    int typeOftoBeSplitIndex = insertStartTypeIndex;
                    // When the end splits the part that begins at the inserted start, the piece
                    // after the end takes back the original part's type; otherwise it keeps the
                    // type of the part being split. Example: parts [0,100] with types [1,0] and a
                    // segment 20..50 give [0,20,50,100] with types [1,3,1,0].
                    if (j + 1 != insertStartIndex + offset) {
                        // 找到toBeSplitIndex前一个索引的类型
                        typeOftoBeSplitIndex = renderPartTypeArray.get(j);
                    }

                    renderPartTypeArray.add(j + 1, typeOftoBeSplitIndex);
                }

                // 这一段是特殊渲染段，重置本段为特殊渲染段
                renderPartTypeArray.set(j, 3);
                break;
            }

        }
        for (int i = 0; i < renderPartArray.size(); i++) {
            new StringBuilder().append(renderPartArray.get(i)).append(", ");
        }
        return new Object[] { renderPartArray, renderPartTypeArray };
    }

    /**
     * Only type 30 counts here, while the splitter also treats type 20 as special; a null or empty
     * list gives false.
     */
    public static boolean hasSpecialSegment(ArrayList<RenderSegment> mRenderSegments) {
        if (mRenderSegments == null || mRenderSegments.size() == 0) {
            return false;
        }
        for (RenderSegment reSegment : mRenderSegments) {
            if (reSegment.getType() == 30) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSpecialSegment(RenderSegment renderSegment) {
        return (renderSegment.getType() == 30
                || renderSegment.getType() == 20);
    }

}
