/*
 * Checks that the memory figures are read from a Debug.MemoryInfo or from the process status,
 * under Robolectric.
 */
package com.efs.sdk.memoryinfo.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Debug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MemoryInfoHelperTest {

    @Test
    public void memoryFiguresComeFromTheMemoryInfo() {
        Debug.MemoryInfo info = new Debug.MemoryInfo();
        info.dalvikPss = 3000;
        info.nativePss = 4000;
        info.otherPss = 500;
        assertEquals(3000, MemoryInfoHelper.getDalvikPss(info));
        assertEquals(4000, MemoryInfoHelper.getNativePss(info));
        // The total is the sum of the three PSS fields set above: 3000 + 4000 + 500 = 7500.
        assertEquals(7500, MemoryInfoHelper.getTotalPss(info));
        // No graphics figure is set on this MemoryInfo, so 0 is expected.
        assertEquals(0, MemoryInfoHelper.getGraphicsMemory(info));
        assertTrue(MemoryInfoHelper.getJavaUsedMemory() > 0);
    }

    @Test
    public void vmSizeIsReadFromTheProcessStatus() {
        // The JVM's own pid points the status lookup at a process that exists, so a positive size
        // is read.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        assertTrue(MemoryInfoHelper.getVmSize() > 0);

        // A pid with no running process gives -1 instead of a size.
        ShadowProcess.setPid(Integer.MAX_VALUE);
        assertEquals(-1L, MemoryInfoHelper.getVmSize());
    }
}
