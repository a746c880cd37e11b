package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics crash reporter, which can't be had here: a kit that Fabric.with
 * takes and that reports nothing.
 */
public class Crashlytics {
}
