/*
 * Shows the agreement dialog on each launch until the user agrees once, then enters the game. The
 * answer is kept in the private preferences "xieyi" under "agreed".
 */
package my.shenghe.common.xieyi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;

/** The first screen: the user agreement is shown until it is agreed to once, then the game is entered. */
public abstract class FirstActivityBase extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences preferences = getSharedPreferences("xieyi", MODE_PRIVATE);
        // Already agreed: the game is entered at once, with no dialog.
        if (preferences.getBoolean("agreed", false)) {
            EnterGame();
            return;
        }
        // Not cancelable, so back or an outside tap cannot close it; refusing finishes the screen.
        new AlertDialog.Builder(this)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意《用户协议》与《隐私政策》后进入游戏。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // Stored before EnterGame so that later launches skip the dialog; apply
                    // updates the in-memory value at once and writes to disk later.
                    preferences.edit().putBoolean("agreed", true).apply();
                    EnterGame();
                })
                .setNegativeButton("拒绝", (dialog, which) -> finish())
                .show();
    }

    public abstract void EnterGame();
}
