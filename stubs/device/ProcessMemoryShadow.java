// Stand-in for the device's process memory report.
package device;

import android.app.ActivityManager;
import android.os.Debug.MemoryInfo;
import java.util.Collections;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowActivityManager;

@Implements(ActivityManager.class)
public class ProcessMemoryShadow extends ShadowActivityManager {
    /**
     * One static instance serves every test and every query, so values set here persist between
     * tests.
     */
    public static final MemoryInfo memoryInfo = new MemoryInfo();

    @Implementation
    protected MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        // Every pid gets the same object, unlike Android, which fills a separate report per
        // process.
        return Collections.nCopies(pids.length, memoryInfo).toArray(new MemoryInfo[0]);
    }
}
