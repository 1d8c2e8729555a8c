/*
 * Builds an avatar image file in the app's external "picture" files directory, named after the
 * current time in milliseconds.
 */
package com.cyrotor.core.kits;

import android.content.Context;

import java.io.File;

public class FileKits {

    /**
     * 返回头像路径
     * @return avatar images path
     */
    public static File getAvatarPath(Context context) {
        return new File(context.getExternalFilesDir("picture"),
                "avatar" + DateKits.getCurrentTime() + ".jpg");
    }

}
