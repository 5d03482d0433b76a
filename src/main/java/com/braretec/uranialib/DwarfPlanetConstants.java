/*
 * Builds a fixed table of five dwarf planets, each a DwarfPlanetData record filled field by field
 * with physical figures and orbital elements. The constructor creates every record and sets its
 * epoch date, so each instance holds its own independent, mutable copies. The array index of each
 * planet matches the ordinal of the same name in DwarfPlanetEnum (Ceres 0 through Eris 4), so
 * adding or reordering an entry means changing both together.
 */
package com.braretec.uranialib;

import android.graphics.Color;

import java.util.Calendar;

/**
 * Dwarf planet constants<br>
 *
 */
public class DwarfPlanetConstants {

    /**
     * Array of records for the dwarf planet data<br>
     * Type: {@link DwarfPlanetData}[]
     *
     */
    public DwarfPlanetData planets[];

    public DwarfPlanetConstants() {

        // The size must equal the number of entries filled below; an index left unassigned would
        // stay null.
        planets = new DwarfPlanetData[5];

        // The record must be created before its epoch is set, because the epoch calendar is built
        // in the DwarfPlanetData constructor.
        planets[0] = new DwarfPlanetData();
        planets[0].name = "Ceres";
        planets[0].type = "Dwarf planet";
        // The calendar starts as today at midnight in the default time zone, and only year, month
        // and day are replaced here.
        planets[0].epoch.set(Calendar.YEAR, 2010);
        // Calendar months count from 0, so 6 is July. The time of day was already zeroed by the
        // DwarfPlanetData constructor.
        planets[0].epoch.set(Calendar.MONTH, 6);
        planets[0].epoch.set(Calendar.DAY_OF_MONTH, 23);
        // Distances are in AU, and they agree with the elements below: (2.98580 - 2.54680) /
        // (2.98580 + 2.54680) gives about 0.0793, close to the eccentricity given.
        planets[0].maxOrbitRadius = 2.98580;
        planets[0].minOrbitRadius = 2.54680;
        planets[0].avgOrbitalVelocity = 17.882;
        // Days, so 1679.67 is about 4.6 years.
        planets[0].orbitalPeriod = 1679.67;
        planets[0].rotationPeriod = 9.07417;
        planets[0].tilt = 3.0;
        planets[0].mass = 9.43e20;
        planets[0].avgDensity = 2.077;
        // -1.0 appears where no figure is given. No real gravity is negative, so readers should
        // test the sign before use. Only Eris has a surface gravity.
        planets[0].surfaceGravity = -1.0;
        planets[0].escapeVelocity = 0.51;
        planets[0].avgAlbedo = 0.09;
        planets[0].oblateness = 0;
        // For all five entries the sidereal period equals rotationPeriod, both in hours.
        planets[0].siderealPeriod = 9.07417;
        // Metres, so 487300 is 487.3 km.
        planets[0].equatorialRadius = 487300;
        // Arcseconds at 1 AU, from the radius: 2R seen from 1 AU.
        planets[0].angularDiameter = 1.344;
        planets[0].numberSatellites = 0;
        planets[0].absoluteMagnitude = 3.36;
        // All five entries use the same opaque white.
        planets[0].color = Color.argb(255, 255, 255, 255);
        // Orbital elements are valid at this entry's epoch; angles lie between 0 and 360.
        planets[0].meanAnomaly = 113.41;
        planets[0].semiMajorAxis = 2.7654;
        planets[0].eccentricity = 0.079138;
        planets[0].inclination = 10.587;
        planets[0].ascendingNode = 80.3932;
        planets[0].perihelionLongitude = 72.5898;

        planets[1] = new DwarfPlanetData();
        planets[1].name = "Pluto";
        planets[1].type = "Dwarf planet";
        planets[1].epoch.set(Calendar.YEAR, 2000);
        // Month 0 is January, so this epoch is 1 January 2000 at local midnight.
        planets[1].epoch.set(Calendar.MONTH, 0);
        planets[1].epoch.set(Calendar.DAY_OF_MONTH, 1);
        // The semi-major axis is the mean of these two: (48.871 + 29.657) / 2 = 39.264, the value
        // set below.
        planets[1].maxOrbitRadius = 48.871;
        planets[1].minOrbitRadius = 29.657;
        planets[1].avgOrbitalVelocity = 4.7;
        planets[1].orbitalPeriod = 90465.0;
        planets[1].rotationPeriod = 153.29;
        planets[1].tilt = 119.591;
        planets[1].mass = 1.305e+22;
        planets[1].avgDensity = 2.030;
        planets[1].surfaceGravity = -1.0;
        planets[1].escapeVelocity = 1.229;
        planets[1].avgAlbedo = 0.49;
        planets[1].oblateness = 0.0;
        planets[1].siderealPeriod = 153.29;
        planets[1].equatorialRadius = 1153000;
        // Worked from the radius: 2 × 1153000 m over 1 AU is about 1.541e-5 rad, or about 3.18
        // arcsec.
        planets[1].angularDiameter = 3.180;
        planets[1].numberSatellites = 5;
        // A negative absolute magnitude means a brighter object than Ceres's 3.36.
        planets[1].absoluteMagnitude = -0.70;
        planets[1].color = Color.argb(255, 255, 255, 255);
        planets[1].meanAnomaly = 14.86012204;
        planets[1].semiMajorAxis = 39.264;
        planets[1].eccentricity = 0.24880766;
        planets[1].inclination = 17.151394;
        planets[1].ascendingNode = 110.28683;
        planets[1].perihelionLongitude = 113.76349;

        planets[2] = new DwarfPlanetData();
        planets[2].name = "Haumea";
        planets[2].type = "Dwarf planet";
        planets[2].epoch.set(Calendar.YEAR, 2008);
        // Month 11 is December, so the date is 30 December 2008.
        planets[2].epoch.set(Calendar.MONTH, 11);
        planets[2].epoch.set(Calendar.DAY_OF_MONTH, 30);
        planets[2].maxOrbitRadius = 51.544;
        planets[2].minOrbitRadius = 34.721;
        planets[2].avgOrbitalVelocity = 4.484;
        planets[2].orbitalPeriod = 103468.0;
        planets[2].rotationPeriod = 3.9155;
        planets[2].tilt = 0.0;
        planets[2].mass = 4.006e+21;
        planets[2].avgDensity = 2.6;
        planets[2].surfaceGravity = -1.0;
        planets[2].escapeVelocity = 0.840;
        planets[2].avgAlbedo = 0.7;
        planets[2].oblateness = 0.0;
        planets[2].siderealPeriod = 3.9155;
        planets[2].equatorialRadius = 620000;
        planets[2].angularDiameter = 1.710;
        planets[2].numberSatellites = 2;
        planets[2].absoluteMagnitude = 0.05;
        planets[2].color = Color.argb(255, 255, 255, 255);
        planets[2].meanAnomaly = 202.67;
        planets[2].semiMajorAxis = 43.132;
        planets[2].eccentricity = 0.19501;
        planets[2].inclination = 28.22;
        planets[2].ascendingNode = 121.1;
        planets[2].perihelionLongitude = 239.18;

        planets[3] = new DwarfPlanetData();
        planets[3].name = "Makemake";
        // Every entry uses the same type string.
        planets[3].type = "Dwarf planet";
        // Month 0 is January, so the epoch is 28 January 1955.
        planets[3].epoch.set(Calendar.YEAR, 1955);
        planets[3].epoch.set(Calendar.MONTH, 0);
        planets[3].epoch.set(Calendar.DAY_OF_MONTH, 28);
        planets[3].maxOrbitRadius = 53.074;
        planets[3].minOrbitRadius = 38.509;
        planets[3].avgOrbitalVelocity = 4.419;
        planets[3].orbitalPeriod = 113183.0;
        planets[3].rotationPeriod = 7.771;
        planets[3].tilt = 0.0;
        planets[3].mass = 3.0e21;
        planets[3].avgDensity = 1.7;
        planets[3].surfaceGravity = -1.0;
        planets[3].escapeVelocity = 0.740;
        planets[3].avgAlbedo = 0.77;
        planets[3].oblateness = 0.0;
        planets[3].siderealPeriod = 7.771;
        planets[3].equatorialRadius = 715000;
        planets[3].angularDiameter = 1.972;
        planets[3].numberSatellites = 0;
        planets[3].absoluteMagnitude = -0.42;
        planets[3].color = Color.argb(255, 255, 255, 255);
        planets[3].meanAnomaly = 85.13;
        planets[3].semiMajorAxis = 45.791;
        planets[3].eccentricity = 0.159;
        planets[3].inclination = 28.96;
        planets[3].ascendingNode = 79.382;
        planets[3].perihelionLongitude = 298.41;

        planets[4] = new DwarfPlanetData();
        planets[4].name = "Eris";
        planets[4].type = "Dwarf planet";
        planets[4].epoch.set(Calendar.YEAR, 2012);
        // Month 9 is October.
        planets[4].epoch.set(Calendar.MONTH, 9);
        planets[4].epoch.set(Calendar.DAY_OF_MONTH, 30);
        planets[4].maxOrbitRadius = 97.650;
        planets[4].minOrbitRadius = 38.375;
        planets[4].avgOrbitalVelocity = 3.436;
        // An integer literal, widened to double on assignment.
        planets[4].orbitalPeriod = 204870;
        planets[4].rotationPeriod = 25.900;
        planets[4].tilt = 0.0;
        planets[4].mass = 1.67e+22;
        planets[4].avgDensity = 2.52;
        // The only positive gravity in the table; the other four entries hold -1.0.
        planets[4].surfaceGravity = 0.827;
        planets[4].escapeVelocity = 1.384;
        planets[4].avgAlbedo = 0.96;
        planets[4].oblateness = 0.0;
        planets[4].siderealPeriod = 25.9;
        planets[4].equatorialRadius = 1163000;
        planets[4].angularDiameter = 3.207;
        planets[4].numberSatellites = 1;
        planets[4].absoluteMagnitude = -1.19;
        planets[4].color = Color.argb(255, 255, 255, 255);
        planets[4].meanAnomaly = 202.75388;
        planets[4].semiMajorAxis = 68.01;
        // Matches the distances above: (97.650 - 38.375) / (97.650 + 38.375) = 59.275 / 136.025,
        // about 0.4358.
        planets[4].eccentricity = 0.435763;
        planets[4].inclination = 43.844;
        planets[4].ascendingNode = 36.051;
        planets[4].perihelionLongitude = 150.809;

    }
}
