package my.shenghe.common.b;

/** Values the shell hands to the game framework at start. */
public class a_2 {
    /** The apk's platform id; HTApplication sets it, MainActivity.getApkPlatformID returns it. */
    public static int a;
    /** The game's package name; FirstActivity sets it before entering the game. */
    public static String f;
}
