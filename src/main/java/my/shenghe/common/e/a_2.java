package my.shenghe.common.e;

/** Ids of the callbacks that the game engine receives through MainActivityBase.sendCallback. */
public class a_2 {
    public static final int c_2 = 1; // login, data {"userid","token"}
    public static final int d = 2; // logout
    public static final int e = 3; // open the quit window
}
