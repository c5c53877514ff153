/*
 * Reads memory figures for the current process from three sources: the Java runtime's heap
 * counters, a Debug.MemoryInfo snapshot that the caller supplies, and the kernel's
 * /proc/<pid>/status text. The methods are independent static helpers with no shared state, so
 * they can be called in any order, and the snapshot-based ones only read from the object passed
 * in.
 */
package com.efs.sdk.memoryinfo.internal;

import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MemoryInfoHelper {

    /**
     * Heap bytes in use are the heap the runtime has currently reserved minus its unused part,
     * e.g. 64 MB total with 20 MB free gives 44 MB.
     */
    public static long getJavaUsedMemory() {
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }

    public static long getDalvikPss(Debug.MemoryInfo memoryInfo) {
        return memoryInfo.dalvikPss;
    }

    public static long getNativePss(Debug.MemoryInfo memoryInfo) {
        return memoryInfo.nativePss;
    }

    public static long getTotalPss(Debug.MemoryInfo memoryInfo) {
        return memoryInfo.getTotalPss();
    }

    /**
     * Only on API 23 and later, where getMemoryStat exists, the "summary.graphics" stat string is
     * read; an older platform, an empty value or text that Long.parseLong rejects all yield 0.
     */
    public static long getGraphicsMemory(Debug.MemoryInfo memoryInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String gfx = memoryInfo.getMemoryStat("summary.graphics");
            try {
                if (!TextUtils.isEmpty(gfx)) {
                    return Long.parseLong(gfx);
                }
            } catch (Exception e) {
            }

        }
        return 0;
    }

    /**
     * Returns the number on the VmSize line of /proc/<pid>/status, which the kernel writes in kB,
     * or -1 when the file cannot be read or no number is found.
     */
    public static long getVmSize() {
        BufferedReader reader = null;
        try {
            int pid = android.os.Process.myPid();
            reader = new BufferedReader(new FileReader(new File("/proc/" + pid + "/status")));
            StringBuilder lines = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                lines.append(line);

                lines.append('\n');
            }

            // trim drops the final newline appended above, so no empty trailing entry reaches the
            // array.
            String[] lineArray = lines.toString().trim().split("\n");
            int count = lineArray.length;
            long vmSize = -1L;
            for (String s : lineArray) {
                if (s.startsWith("VmSize")) {
                    // The first run of digits is taken, so a line such as "VmSize:   123456 kB"
                    // yields 123456.
                    Pattern pattern = Pattern.compile("\\d+");
                    Matcher matcher = pattern.matcher(s);
                    if (matcher.find()) {
                        vmSize = Long.parseLong(matcher.group());
                        break;
                    }
                }
            }
            // Fall back to the 13th status line when no VmSize entry was found
            if (vmSize == -1L) {
                // count > 12 guarantees that index 12 exists; shorter files keep -1.
                if (count > 12) {
                    Pattern pattern = Pattern.compile("\\d+");
                    Matcher matcher = pattern.matcher(lineArray[12]);
                    if (matcher.find()) {
                        vmSize = Long.parseLong(matcher.group());
                    }
                }

            }
            return vmSize;
        } catch (Throwable throwable) {
            // ignore
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable throwable) {
                    // ignore
                }
            }
        }
        // Reached only after an exception, because the try block otherwise returns; the finally
        // block has already closed the reader.
        return -1L;
    }
}
