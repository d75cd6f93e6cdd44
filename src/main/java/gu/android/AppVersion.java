package gu.android;

/**
 * 应用版本信息
 */
public final class AppVersion {

    /**
     * 版本 ID
     */
    public static String vid= "54";

    /**
     * 版本号
     */
    public static String versionName = "2.0.0";

    /**
     * 版本代码
     */
    public static int versionCode = 200;

    /**
     * 版本时间
     */
    public static long time = 1740387170171L;

}
