/*
 * Stand-in for Fast Android Networking, which no registry here serves: a small working replacement
 * with only the members that the app calls. It really sends the request, off the main thread, and
 * hands the parsed answer, or an ANError, to the listener on the main thread.
 */
package com.androidnetworking.common;

public enum Priority {
    /**
     * Only HIGH here; the library also has LOW, MEDIUM and IMMEDIATE.
     */
    HIGH
}
