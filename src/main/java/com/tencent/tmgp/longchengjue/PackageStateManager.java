/*
 * A BroadcastReceiver whose onReceive does nothing, plus two file helpers. One reads a whole file
 * into a byte array sized from its length and decodes it as UTF-8; the other replaces a file's
 * content with a string.
 */
package com.tencent.tmgp.longchengjue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

public class PackageStateManager extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public String readFileContent(File file) throws IOException {
        long filelength = file.length(); // 获取文件长度
        byte[] filecontent = new byte[(int) filelength];
        FileInputStream in = new FileInputStream(file);
        in.read(filecontent);
        in.close();
        return new String(filecontent, "UTF-8");
    }

    public void writeFileContent(String content, File file) throws IOException {
        // FileWriter opened without the append flag truncates the file, so the written content
        // replaces what was there instead of extending it.
        FileWriter fileWrite = new FileWriter(file);
        fileWrite.write("");
        fileWrite.write(content);
        fileWrite.flush();
        fileWrite.close();
    }
}
