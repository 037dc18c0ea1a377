/*
 * Stand-in for the old JNA examples class com.sun.jna.examples.win32.W32API, which no package
 * registry serves. It holds only the members GDI32 names: the load options and the HANDLE and
 * HDC types.
 */
package com.sun.jna.examples.win32;

import com.sun.jna.Pointer;
import com.sun.jna.PointerType;
import com.sun.jna.win32.StdCallLibrary;
import com.sun.jna.win32.W32APIOptions;

import java.util.Map;

/**
 * Unlike the examples' W32API, it has no INVALID_HANDLE_VALUE and no separate ASCII or Unicode
 * options.
 */
public interface W32API extends StdCallLibrary {

    /** Options for Native.loadLibrary: the Win32 type and function-name mappers. */
    Map<String, Object> DEFAULT_OPTIONS = W32APIOptions.DEFAULT_OPTIONS;

    class HANDLE extends PointerType {
        public HANDLE() {
        }

        public HANDLE(Pointer p) {
            super(p);
        }
    }

    class HDC extends HANDLE {
        public HDC() {
        }

        public HDC(Pointer p) {
            super(p);
        }
    }
}
