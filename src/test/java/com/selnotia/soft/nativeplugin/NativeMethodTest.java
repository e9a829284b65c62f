/*
 * Checks under Robolectric that NativeMethod reports used memory as the summed PSS from the
 * shadowed process memory report, and available storage in MiB for each directory selector.
 */
package com.selnotia.soft.nativeplugin;

import static android.os.Environment.*;
import static device.ProcessMemoryShadow.memoryInfo;
import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowStatFs.registerStats;

import android.app.Activity;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class NativeMethodTest {
    @Test
    public void usedMemoryIsTotalPss() {
        // 1000 + 24 = 1024, with nativePss left at zero in the shared report.
        memoryInfo.dalvikPss = 1000;
        memoryInfo.otherPss = 24;
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).create().get();
        assertEquals(1024, NativeMethod.GetUsedMemorySize());
    }

    @Test
    public void availableStorageIsFreeMiB() {
        // With Robolectric's 4096-byte blocks, 262144 available blocks is 1 GiB (1024 MiB,
        // expected for selector 1), while 512 and 2560 give 2 and 10.
        registerStats(getDownloadCacheDirectory(), 0, 0, 262144);
        registerStats(getExternalStorageDirectory(), 0, 0, 512);
        registerStats(getDataDirectory(), 0, 0, 2560);
        assertEquals(1024, NativeMethod.GetAvailableStorageSpace(1), 0);
        assertEquals(2, NativeMethod.GetAvailableStorageSpace(2), 0);
        assertEquals(10, NativeMethod.GetAvailableStorageSpace(0), 0);
    }
}
