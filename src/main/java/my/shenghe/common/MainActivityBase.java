package my.shenghe.common;

import android.app.Activity;
import android.os.Bundle;

import engine.GameEngine;
import my.shenghe.common.e.a_2;

/** The game's main screen: hosts the engine and answers its calls through sendCallback. */
public class MainActivityBase extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOnCreate();
    }

    public void initOnCreate() {
    }

    public void sendCallback(int id, String data) {
        GameEngine.onCallback(id, data);
    }

    public void sendOpenQuitWndCallback() {
        sendCallback(a_2.e, null);
    }
}
