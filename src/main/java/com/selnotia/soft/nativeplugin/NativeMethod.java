/*
 * Reports device resource figures through static methods that share no state and need no call
 * order. Memory use comes from ActivityManager, reached through the Unity player's current
 * activity, and free space on a chosen filesystem comes from StatFs.
 */
package com.selnotia.soft.nativeplugin;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.File;

public class NativeMethod {
    // Total PSS of the current process, in kilobytes
    public static long GetUsedMemorySize() {

        // UnityPlayer.currentActivity must be set before this call, or getApplication() throws a
        // NullPointerException.
        Context context = UnityPlayer.currentActivity.getApplication().getApplicationContext();

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pids[] = new int[1];
        pids[0] = android.os.Process.myPid();
        // Only this process's id is passed, so the loop below sums a single entry.
        Debug.MemoryInfo[] memoryInfoArray = activityManager.getProcessMemoryInfo(pids);
        long totalPss = 0;
        for (Debug.MemoryInfo pidMemoryInfo: memoryInfoArray) {
            totalPss += pidMemoryInfo.getTotalPss();
        }

        return totalPss;
    }

    // 1: download cache, 2: external storage, 3: system root, otherwise data directory
    public static float GetAvailableStorageSpace(int storage_type) {

        File path = Environment.getDataDirectory();
        if(storage_type == 1) path = Environment.getDownloadCacheDirectory();
        else if(storage_type == 2) path = Environment.getExternalStorageDirectory();
        else if(storage_type == 3) path = Environment.getRootDirectory();
        String folder_path = path.getAbsolutePath();
        StatFs stat = new StatFs(folder_path);
        // Both factors are longs, so the product is in bytes; for example, 1,000,000 blocks of
        // 4096 bytes gives 4,096,000,000 bytes, which the return converts to about 3906.25 MiB.
        long freeBytes = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();

        Log.v(">>>> Storage Path : ", folder_path);
        // Free space in MiB
        return freeBytes / (1024.0f * 1024.0f);
    }
}
