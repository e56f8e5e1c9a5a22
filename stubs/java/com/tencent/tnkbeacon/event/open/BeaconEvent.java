package com.tencent.tnkbeacon.event.open;

import java.util.HashMap;
import java.util.Map;

/** Stand-in (beacon statistics SDK): one statistics event: a code and its parameters. */
public class BeaconEvent {
    private final String code;
    private final Map<String, String> params;

    private BeaconEvent(String code, Map<String, String> params) {
        this.code = code;
        this.params = params;
    }

    public String getCode() { return code; }
    public Map<String, String> getParams() { return params; }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String code;
        private final Map<String, String> params = new HashMap<>();

        public Builder withCode(String code) {
            this.code = code;
            return this;
        }

        public Builder withParams(Map<String, String> params) {
            if (params != null) this.params.putAll(params);
            return this;
        }

        public BeaconEvent build() {
            return new BeaconEvent(code, new HashMap<>(params));
        }
    }
}
