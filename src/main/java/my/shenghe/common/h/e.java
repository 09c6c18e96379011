/*
 * Holds one static boolean flag, false until something assigns it.
 */
package my.shenghe.common.h;

public class e {
    public static boolean a;
}
