// Stand-in for the Fabric SDK, which is not available here: starting it with its kits does
// nothing and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
