package user;

/**
 * Ids of the data-binding variables, which the Android Gradle plugin generates as BR. Every
 * binding of the app uses these ids; _all stands for "every property".
 */
public class BR {
  public static final int _all = 0;

  public static final int bankFillModel = 1;

  public static final int bankModel = 2;

  public static final int logOffModel = 3;

  public static final int model = 4;

  public static final int orderDetail = 5;

  public static final int orderMap = 6;

  public static final int orderNavRoute = 7;

  public static final int orderNaviMap = 8;

  public static final int viewModel = 9;

  public static final int vm = 10;
}
