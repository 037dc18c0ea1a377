/*
 * Exposes, through JNA, two gdi32 calls: setting a device context's background mode and creating a
 * solid brush.
 */
package com.ruoyi.device.hiksdk.util.hikSdkUtil;

import com.sun.jna.Native;
import com.sun.jna.examples.win32.W32API;

interface GDI32 extends W32API
{
     GDI32 INSTANCE = Native.loadLibrary("gdi32", GDI32.class, DEFAULT_OPTIONS);
     public static int TRANSPARENT = 1;

     int SetBkMode(HDC paramHDC, int paramInt);

     HANDLE CreateSolidBrush(int paramInt);
}
