package com.tencent.map.engine.miscellaneous;

/** Stand-in (navigation SDK data class): the next two highway facilities (e.g. service areas) and their distances. */
public class TipsDistance {
    private String firstName, secondName;
    private int firstDistance, secondDistance;

    public String getFirstName() { return firstName; }
    public void setFirstName(String v) { firstName = v; }
    public int getFirstDistance() { return firstDistance; }
    public void setFirstDistance(int v) { firstDistance = v; }
    public String getSecondName() { return secondName; }
    public void setSecondName(String v) { secondName = v; }
    public int getSecondDistance() { return secondDistance; }
    public void setSecondDistance(int v) { secondDistance = v; }
}
