/*
 * Builds a fixed table of Jupiter's four large moons, each with a name, a daytime display color
 * and a night color. The constructor fills it once, and the public array can be read or changed
 * afterwards.
 */
package com.braretec.uranialib;

import android.graphics.Color;

public class JupiterMoonConstants {

    public JupiterMoonData[] moons;

    public JupiterMoonConstants() {
        // Slot order is Io, Europa, Ganymede, Callisto, the same order JupitersMoons uses for its
        // angle arrays.
        moons = new JupiterMoonData[4];

        moons[0] = new JupiterMoonData();
        moons[0].name = "Io";
        moons[0].color = Color.argb(255, 255, 170, 25);
        // Night colors use only the red channel, fully opaque.
        moons[0].nightcolor = Color.argb(255, 255, 0, 0);

        moons[1] = new JupiterMoonData();
        moons[1].name = "Europa";
        moons[1].color = Color.argb(255, 230, 230, 230);
        moons[1].nightcolor = Color.argb(255, 190, 0, 0);

        moons[2] = new JupiterMoonData();
        moons[2].name = "Ganymede";
        moons[2].color = Color.argb(255, 100, 100, 100);
        moons[2].nightcolor = Color.argb(255, 100, 0, 0);

        moons[3] = new JupiterMoonData();
        moons[3].name = "Callisto";
        moons[3].color = Color.argb(255, 70, 70, 125);
        moons[3].nightcolor = Color.argb(255, 60, 0, 0);

    }

}
