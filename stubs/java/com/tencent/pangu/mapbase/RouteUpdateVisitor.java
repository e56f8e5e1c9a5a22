package com.tencent.pangu.mapbase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Stand-in (map base library): a traffic answer as guidance reads it: seconds left on each route. */
public class RouteUpdateVisitor {
    public final Map<String, Integer> secondsLeft = new HashMap<>();

    /** The update of a traffic answer (see RouteCodec); empty when it can't be read. */
    public static RouteUpdateVisitor parse(byte[] data, int type) {
        RouteUpdateVisitor v = new RouteUpdateVisitor();
        if (data == null) return v;
        try {
            JSONArray items = new JSONObject(new String(data, StandardCharsets.UTF_8)).optJSONArray("items");
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject it = items.getJSONObject(i);
                if (it.optInt("time", -1) >= 0) v.secondsLeft.put(it.getString("routeId"), it.getInt("time"));
            }
        } catch (JSONException e) {
            v.secondsLeft.clear();
        }
        return v;
    }
}
