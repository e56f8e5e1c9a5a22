package session;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.library.bean.LocationInfoBean;
import com.common.library.bean.UserInfoBean;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

/**
 * The rider's session: key-value settings in SharedPreferences (token, flags, phone), the signed-in rider
 * (stored as JSON, so it survives a restart) and the last location fix (in memory). {@link #init} binds it
 * to the application when the app starts (else the first use binds it to the running application).
 */
public final class SessionHolder {
    private static final String FILE = "rider_session";
    private static final String USER_KEY = "session_user";

    /** The key-value store; {@link #getInstance()} and its other names return it. */
    public static final SessionHolder cache = new SessionHolder();
    /** The signed-in rider, or null. */
    public static UserInfoBean user;
    public static UserInfoBean userInfo;
    /** The last location fix, or null before the first one. */
    public static LocationInfoBean location;
    public static LocationInfoBean currentLocation;

    private static Context context;

    private SessionHolder() {
    }

    /** Binds the session to the application and loads the stored rider. */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        String json = sp().getString(USER_KEY, "");
        setUser(json.isEmpty() ? null : new Gson().fromJson(json, UserInfoBean.class));
        setLocationInfo(null);
    }

    private static SharedPreferences sp() {
        if (context == null) init(Utils.getApp());
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static SessionHolder getInstance() {
        return cache;
    }

    public static SessionHolder prefs() {
        return cache;
    }

    public static SessionHolder instance() {
        return cache;
    }

    public static SessionHolder getStorage() {
        return cache;
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /** Stores an Int as int, a Boolean as boolean, a Long as long, anything else as its text. */
    public void put(String key, Object value) {
        if (value instanceof Integer) putInt(key, (Integer) value);
        else if (value instanceof Boolean) putBoolean(key, (Boolean) value);
        else if (value instanceof Long) sp().edit().putLong(key, (Long) value).apply();
        else putString(key, value == null ? "" : value.toString());
    }

    /** Removes every key and the stored rider. */
    public void clear() {
        sp().edit().clear().apply();
        setUser(null);
    }

    /** The signed-in rider's id, 0 when nobody is signed in. */
    public int getId() {
        return user == null ? 0 : user.getId();
    }

    public static void saveUser(UserInfoBean bean) {
        sp().edit().putString(USER_KEY, bean == null ? "" : new Gson().toJson(bean)).apply();
        setUser(bean);
    }

    public static void saveUserInfo(UserInfoBean bean) {
        saveUser(bean);
    }

    private static void setUser(UserInfoBean bean) {
        user = bean;
        userInfo = bean;
    }

    public static UserInfoBean currentUser() {
        return user;
    }

    public static UserInfoBean user() {
        return user;
    }

    public static UserInfoBean getUser() {
        return user;
    }

    public static UserInfoBean getUserInfo() {
        return user;
    }

    public static UserInfoBean current() {
        return user;
    }

    public static void setLocationInfo(LocationInfoBean bean) {
        location = bean;
        currentLocation = bean;
    }

    public static LocationInfoBean location() {
        return location;
    }

    public static LocationInfoBean currentLocation() {
        return location;
    }

    public static LocationInfoBean getCurrentLocation() {
        return location;
    }

    public static LocationInfoBean getLocation() {
        return location;
    }

    public static LocationInfoBean getLocationInfo() {
        return location;
    }
}
