/*
 * Holds one public constant id, _all, whose value is zero.
 */
package com.alririo.aadharcardpeloan;

public class BR {
    public static final int _all = 0;
}
