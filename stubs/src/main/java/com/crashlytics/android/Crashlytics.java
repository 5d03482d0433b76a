// Stand-in for the Crashlytics crash-reporting kit, which is not available here: a kit that
// Fabric.with starts and that reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
