/*
 * Holds one mutable static privacy string, null until assigned elsewhere.
 */
package com.zallelin.api;

public class Keys {

    public static String privacy;

}
