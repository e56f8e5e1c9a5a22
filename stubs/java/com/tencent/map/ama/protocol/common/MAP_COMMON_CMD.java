package com.tencent.map.ama.protocol.common;

/** JCE enum of the route protocol (missing from the first commit): the sub-commands of a ride route request, sent by name. */
public enum MAP_COMMON_CMD {
    CMD_RIDE_DEFAULT,
    CMD_RIDE_TYPE_1
}
