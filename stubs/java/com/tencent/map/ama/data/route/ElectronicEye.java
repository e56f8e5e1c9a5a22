package com.tencent.map.ama.data.route;

/** Stand-in (navigation SDK data class): a road camera, its kind and speed limit. */
public class ElectronicEye {
    private int eyeType, speed;

    public int getEyeType() { return eyeType; }
    public void setEyeType(int v) { eyeType = v; }
    public int getSpeed() { return speed; }
    public void setSpeed(int v) { speed = v; }
}
