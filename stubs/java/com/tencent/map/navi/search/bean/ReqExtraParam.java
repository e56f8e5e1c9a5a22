package com.tencent.map.navi.search.bean;

/** Stand-in (navigation SDK data class): who asks: device, key, versions, network, time. */
public class ReqExtraParam {
    public String device_id, develop_key, develop_id, user_id, sdk_ver, soft_ver, sys_ver, machine_model, networkType, date;
    public long ts;
}
