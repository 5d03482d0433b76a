/*
 * Each instance builds its own fixed five-entry table. Indices 0 to 4 hold Enceladus, Tethys,
 * Dione, Rhea and Titan in that order. Each entry has an opaque day color and a red-toned night
 * color from Android's Color.argb.
 */
package com.braretec.uranialib;

import android.graphics.Color;

public class SaturnMoonConstants {

	public SaturnMoonData[] moons = new SaturnMoonData[5];

	public SaturnMoonConstants() {
		moons[0] = new SaturnMoonData();
		moons[0].name = "Enceladus";
		moons[0].color = Color.argb(0xff, 0, 100, 220);
		moons[0].nightcolor = Color.argb(0xff, 50, 0, 0);

		moons[1] = new SaturnMoonData();
		moons[1].name = "Tethys";
		moons[1].color = Color.argb(0xff, 180, 255, 180);
		moons[1].nightcolor = Color.argb(0xff, 90, 0, 0);

		moons[2] = new SaturnMoonData();
		moons[2].name = "Dione";
		moons[2].color = Color.argb(0xff, 255, 255, 0);
		moons[2].nightcolor = Color.argb(0xff, 130, 0, 0);

		moons[3] = new SaturnMoonData();
		moons[3].name = "Rhea";
		moons[3].color = Color.argb(0xff, 255, 127, 127);
		moons[3].nightcolor = Color.argb(0xff, 200, 0, 0);

		moons[4] = new SaturnMoonData();
		moons[4].name = "Titan";
		// Titan uses the same pure red for both colors.
		moons[4].color = Color.argb(0xff, 0xff, 0, 0);
		moons[4].nightcolor = Color.argb(0xff, 0xff, 0, 0);

	}

}
