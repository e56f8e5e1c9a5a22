package com.tencent.tnkbeacon.event.open;

/** Stand-in (beacon statistics SDK): reporting configuration. */
public class BeaconConfig {
    public final boolean needInitQimei, auditEnable;
    public final String androidId, model, mac;

    private BeaconConfig(Builder b) {
        needInitQimei = b.needInitQimei;
        auditEnable = b.auditEnable;
        androidId = b.androidId;
        model = b.model;
        mac = b.mac;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean needInitQimei = true, auditEnable = true;
        private String androidId, model, mac;

        public Builder setNeedInitQimei(boolean v) { needInitQimei = v; return this; }
        public Builder auditEnable(boolean v) { auditEnable = v; return this; }
        public Builder setAndroidID(String v) { androidId = v; return this; }
        public Builder setModel(String v) { model = v; return this; }
        public Builder setMac(String v) { mac = v; return this; }

        public BeaconConfig build() {
            return new BeaconConfig(this);
        }
    }
}
