package com.obvovan.base.global;

/**
 * Values read at start by the Application: the app's version and the screen's size.
 */
public class Globals {
    public static class Package {
        public static String versionName = "";
        public static int versionCode;

        public static String getVersionName() {
            return versionName;
        }

        public static int getVersionCode() {
            return versionCode;
        }
    }

    public static class Screen {
        public static int screenWidth;
        public static float density = 1f;

        public static float getDP() {
            return density;
        }
    }
}
