/*
 * Turns raw NMEA sentences into per-constellation fix statistics held by one process-wide
 * instance. The public processNmeaData picks the constellation from the three-character talker
 * prefix and the sentence type from the next three characters. The private overload then splits
 * the sentence on commas and writes into the matching SatelliteSystem: DOP values and the
 * used-satellite count for GSA, the visible count for GSV, and the validity flag for RMC. GSV
 * sentences also refresh a running total of visible satellites across all four constellations.
 * Both processing methods and getSatelliteSystem lock the instance, so updates and lookups do not
 * interleave.
 */
package com.tencent.map.geolocation.util;

import android.annotation.SuppressLint;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * \if ENGLISH
 * @brief Parses NMEA sentences and keeps statistics per satellite system
 * \endif
 * \if CHINESE
 * @brief 解析NMEA语句并按卫星系统保存统计信息
 * \endif
 */
public class NmeaAnalysis {
    private final static String TAG = "NmeaAnalysis";

    /**
     * Keyed by the SYSTEM_* constants. It is static but filled only by the constructor, so it
     * stays null until getInstance has run once.
     */
    private volatile static Map<Integer, SatelliteSystem> mSatelliteSystems = null;
    private static volatile NmeaAnalysis mNmeaAnalysis = null;
    
    public static final int SYSTEM_GPS 			= 0; //!< if english.GPS Satellite System \endif \if chinese.GPS卫星系统 \endif
    public static final int SYSTEM_GLONASS 		= 1; //!< if english.Glonass Satellite System\endif \if chinese.Glonass卫星系统\endif
    public static final int SYSTEM_GALILEO 		= 2; //!< if english.Galileo Satellite System\endif \if chinese.Galileo卫星系统\endif
    public static final int SYSTEM_BEIDOU 		= 3; //!< if english.Beidou Satellite System \endif \if chinese.Beidou卫星系统\endif
    
    public static final int PROTOCOL_GSA 		= 0; //!< if english.GSA protocol\endif \if chinese.GSA协议\endif
    public static final int PROTOCOL_GSV 		= 1; //!< if english.GSV protocol\endif \if chinese.GSV协议\endif
    public static final int PROTOCOL_RMC 		= 2; //!< if english.RMC protocol\endif \if chinese.RMC协议\endif
    
    /**
     * Sum of the four systems' visible counts, recomputed after each GSV sentence; volatile so
     * getTotalVisibleSatelliteNum can read it without taking the lock.
     */
    private volatile int mTotalVisibleSatelliteNum = 0;

    /**
     * Creates one SatelliteSystem per SYSTEM_* constant, so a lookup by any of the four values
     * finds an entry.
     */
    private NmeaAnalysis(){
        mSatelliteSystems = new HashMap<>();
        mSatelliteSystems.put(SYSTEM_GPS, new GpsSatelliteSystem());
        mSatelliteSystems.put(SYSTEM_GLONASS, new GlonassSatelliteSystem());
        mSatelliteSystems.put(SYSTEM_GALILEO, new GalileoSatelliteSystem());
        mSatelliteSystems.put(SYSTEM_BEIDOU, new BeidouSatelliteSystem());
    }

    private void setTotalVisibleSatelliteNum(int num){
        mTotalVisibleSatelliteNum = num ;
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the class lock stops two threads from each
     * constructing one.
     */
    public static NmeaAnalysis getInstance(){
        if (mNmeaAnalysis == null){
            synchronized (NmeaAnalysis.class){
                if(mNmeaAnalysis == null){
                    mNmeaAnalysis = new NmeaAnalysis();
                }   
            }
        }
        return mNmeaAnalysis;
    }

    /**
     * Returns null for any id other than the four SYSTEM_* constants.
     */
    public synchronized SatelliteSystem getSatelliteSystem(int id){
        return mSatelliteSystems.get(id);
    }

    public int getTotalVisibleSatelliteNum() {
        return this.mTotalVisibleSatelliteNum;
    }

    /**
     * Returns false for null, strings under seven characters, unknown talkers and unknown sentence
     * types; otherwise returns the overload's result, which is true even when fields fail to
     * parse. For example "$GPGSA,..." maps to SYSTEM_GPS and PROTOCOL_GSA.
     */
    @SuppressLint("DefaultLocale")
    public synchronized boolean processNmeaData(final String nmeaStr){
        // Seven characters guarantee that both substring calls below stay in range.
        if (nmeaStr == null || nmeaStr.length() < 7){
            return false;
        }

        int SATELLITE_TYPE = -1;
        // The talker is matched ignoring case. "$GA" sentences update the Galileo entry, and any
        // other talker is rejected.
        switch (nmeaStr.substring(0, 3).toUpperCase()){
            case "$GP":
                SATELLITE_TYPE = SYSTEM_GPS;
                break ;
            case "$GL":
                SATELLITE_TYPE = SYSTEM_GLONASS;
                break ;
            case "$GA":
                SATELLITE_TYPE = SYSTEM_GALILEO;
                break ;
            case "$BD":
                SATELLITE_TYPE = SYSTEM_BEIDOU;
                break ;
            default:
                return false;
        }

        int PROTOCOL_TYPE = -1;
        // There is no default case, so a type such as "GGA" leaves PROTOCOL_TYPE at -1, which the
        // overload's default branch turns into false.
        switch (nmeaStr.substring(3, 6).toUpperCase()){
            case "GSA":
                PROTOCOL_TYPE = PROTOCOL_GSA;
                break ;
            case "GSV":
                PROTOCOL_TYPE = PROTOCOL_GSV;
                break ;
            case "RMC":
                PROTOCOL_TYPE = PROTOCOL_RMC;
                break ;
        }

        return processNmeaData(nmeaStr, SATELLITE_TYPE, PROTOCOL_TYPE);
    }
    
    /**
     * Any exception from indexing or integer parsing is caught and logged, and the method still
     * returns true; values stored before the failure keep their new contents.
     */
    private synchronized boolean processNmeaData(final String buf, int systemType, int protocolType) {
        try {
            String[] recs = buf.split(",");
            final int len = recs.length;
            switch (protocolType) {
            case PROTOCOL_GSA:
                int cnt = 0;
                float pdop = 0, hdop = 0, vdop = 0;        
                try {
                    // The last three fields are PDOP, HDOP and VDOP, and the last one carries the
                    // "*" checksum suffix, so "1.5*hh" yields 1.5. If a parse fails, the earlier
                    // values stay, the rest remain 0, and all three are still stored.
                    pdop = Float.parseFloat(recs[len - 3]);
                    hdop = Float.parseFloat(recs[len - 2]);
                    vdop = Float.parseFloat(recs[len - 1].split("\\*")[0]);
                } catch (Throwable e) {
                    Log.w(TAG,"parse gsa error : " + buf);
                }
                mSatelliteSystems.get(systemType).setPdop(pdop);
                mSatelliteSystems.get(systemType).setHdop(hdop);
                mSatelliteSystems.get(systemType).setVdop(vdop);

                // fields 3..14 hold the ids of the satellites used in the fix
                for (int i = 3; i <= 14; i++) {
                    // Empty fields count as unused, so ids only in fields 3 to 6 give a count of
                    // 4. A sentence with fewer than 15 fields throws here; the DOP values are
                    // already stored, and the used count keeps its old value.
                    if (recs[i].length() > 0) {
                        cnt++;
                    }
                }
                mSatelliteSystems.get(systemType).setUsedNum(cnt);
                break;
            case PROTOCOL_GSV:
                // Requires at least five fields so that recs[3], the satellites-in-view count for
                // this constellation, exists; each GSV message of a group simply overwrites the
                // stored value.
                if (len - 1 > 3) {
                    int visibleNum = Integer.parseInt(recs[3]);
                    mSatelliteSystems.get(systemType).setVisibleNum(visibleNum);
                    // Keys 0 to 3 are the SYSTEM_* constants; for example GPS 9, GLONASS 6,
                    // Galileo 0 and Beidou 11 give a total of 26.
                    setTotalVisibleSatelliteNum(mSatelliteSystems.get(0).getVisibleNum() +
                            mSatelliteSystems.get(1).getVisibleNum() +
                            mSatelliteSystems.get(2).getVisibleNum() +
                            mSatelliteSystems.get(3).getVisibleNum());
                }
                break;
            case PROTOCOL_RMC:
                boolean available = false;
                // In the status field, "A" marks the fix valid; "V", an empty field or any other
                // value stores 0.
                switch (recs[2]){
                    case "A":
                        available = true;
                        break ;
                    case "V":
                        available = false;
                        break ;
                }
                mSatelliteSystems.get(systemType).setIsAvailable(available ? 1 : 0);
                break;
            // Reached for PROTOCOL_TYPE -1, the only path on which this method returns false.
            default:
                return false;
            }
        } catch (Exception e){
            Log.e(TAG, "processNmeaData exception: ", e);
        }
        return true;
    }
    
    /**
     * \if ENGLISH
     * @brief Statistics of one satellite system
     * \endif
     * \if CHINESE
     * @brief 单个卫星系统的统计信息
     * \endif
     */
    public static abstract class SatelliteSystem{
        /**
         * Set by each subclass constructor to the same SYSTEM_* value it is stored under in the
         * map.
         */
        public int SYSTEM;
        private int visibleNum = 0; //!< if english.The number of visible satellites\endif \if chinese.卫星可见数\endif
        private int usedNum = 0; //!< if english.Number of satellites used\endif \if chinese.卫星使用数\endif
        private float pdop; //!< if english.PDOP value\endif \if chinese.PDOP值\endif
        private float hdop; //!< if english.HDOP value\endif \if chinese.HDOP值\endif
        private float vdop; //!< if english.VDOP value\endif \if chinese.VDOP值\endif
        private int isAvailable = 0; //!< if english.Is NMEA Valid\endif \if chinese.NMEA是否有效\endif
        
        /**
         * These setters are private, but the enclosing NmeaAnalysis can still call them, so only
         * the parser changes these values while outside callers just read them.
         */
        private void setVisibleNum(int visibleNum) {
            this.visibleNum = visibleNum;
        }
        public int getVisibleNum() {
            return this.visibleNum;
        }
        
        private void setUsedNum(int usedNum) {
            this.usedNum = usedNum;
        }
        public int getUsedNum() {
            return this.usedNum;
        }
        private void setPdop(float pdop) {
            this.pdop = pdop;
        }
        public float getPdop() {
            return this.pdop;
        }
        private void setHdop(float hdop) {
            this.hdop = hdop;
        }
        public float getHdop() {
            return this.hdop;
        }
        private void setVdop(float vdop) {
            this.vdop = vdop;
        }
        public float getVdop() {
            return this.vdop;
        }
        private void setIsAvailable(int isAvailable) {
            this.isAvailable = isAvailable;
        }
        public int getIsAvailable() {
            return this.isAvailable;
        }

        @Override
        public String toString() {
            return "SatelliteSystem{" +
                    "SYSTEM=" + SYSTEM +
                    ", visibleNum=" + visibleNum +
                    ", usedNum=" + usedNum +
                    ", pdop=" + pdop +
                    ", hdop=" + hdop +
                    ", vdop=" + vdop +
                    ", isAvailable=" + isAvailable +
                    '}';
        }
    }
    
    /**
     * The four subclasses only fix SYSTEM and add no behaviour of their own.
     */
    public static class GpsSatelliteSystem extends SatelliteSystem {
        public GpsSatelliteSystem(){
            this.SYSTEM = 0;
        }
    }
    
    public static class GlonassSatelliteSystem extends SatelliteSystem{
        public GlonassSatelliteSystem(){
            this.SYSTEM = 1;
        }
    }
    
    public static class GalileoSatelliteSystem extends SatelliteSystem{
        public GalileoSatelliteSystem(){
            this.SYSTEM = 2;
        }
    }
    
    public static class BeidouSatelliteSystem extends SatelliteSystem{
        public BeidouSatelliteSystem(){
            this.SYSTEM = 3;
        }
    }
    
}
