package com.tencent.gaya.framework;

import java.util.HashMap;
import java.util.Map;

/** Stand-in (component framework): typed option values of an SDK object, with defaults for absent keys. */
public class SDKOptions {
    private final Map<String, Object> values = new HashMap<>();

    public static SDKOptions create() {
        return new SDKOptions();
    }

    public SDKOptions setValue(String key, Object value) {
        values.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, Class<T> type, T defaultValue) {
        Object v = values.get(key);
        return v != null ? (T) v : defaultValue;
    }
}
