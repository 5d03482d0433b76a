/*
 * Builds a fixed table of physical data, display colors and orbit coefficients for eight planets,
 * filled in order from Mercury at index 0 to Neptune at index 7, so semiMajorAxis[0] rises with
 * the index from 0.387 to 30.11. All the work happens in the constructor, which creates each
 * PlanetData and then assigns its fields one at a time; nothing is computed. Each planet gets four
 * coefficients for each of six orbital elements, and every planet except Earth gets paired
 * opposition and conjunction constants. Each new PlanetConstants builds its own array, and callers
 * read or change entries through the public field.
 */
package com.braretec.uranialib;

import android.graphics.Color;

public class PlanetConstants{
	
	/**
	 * Sized for exactly eight entries; the constructor fills every index from 0 to 7, so no slot
	 * is null once construction finishes, and another planet would need a larger array.
	 */
	public PlanetData[] planets = new PlanetData[8];
	
	public PlanetConstants()
	{
		//Mercury
		planets[0] = new PlanetData();
		// Each planets[n] assignment writes to the object created just above it; the
		// orbitalElements writes further down need new PlanetData() to supply a non-null
		// orbitalElements whose arrays hold at least four entries, or the constructor throws.
		planets[0].name = "Mercury";
		planets[0].type = "Terrestrial planet";
		// The two radii bracket the orbit: their mean, (0.467 + 0.306) / 2 = 0.3865, is close to
		// semiMajorAxis[0] below, and (0.467 - 0.306) / (0.467 + 0.306) = 0.208 is close to
		// eccentricity[0].
		planets[0].maxOrbitRadius = 0.467; //AU
		planets[0].minOrbitRadius = 0.306; //AU
		planets[0].avgOrbitalVelocity = 47.9; //km/s
		planets[0].orbitalPeriod = 87.969; //days
		// Mercury's rotationPeriod and siderealPeriod hold the same 1407.504 hours, as the two
		// fields also do for Venus, Jupiter and Neptune.
		planets[0].rotationPeriod = 1407.504; //hours
		planets[0].inclination = 0.0; //degrees
		planets[0].mass = 3.30e23;
		planets[0].avgDensity = 5.44; //g/cm3
		planets[0].surfaceGravity = 0.38; //Earth=1.0
		planets[0].escapeVelocity = 4.3; //km/s
		planets[0].avgAlbedo = 0.1; //%
		planets[0].oblateness = 0.0; //dimensionless
		planets[0].siderealPeriod = 1407.504; //hr
		planets[0].equatorialRadius = 2.439e6; //m
		planets[0].angularDiameter = 6.74; // arcsec
		planets[0].numberSatellites = 0;
		// Alpha 255 makes the color fully opaque, as for every planet here; the other three
		// arguments are red, green and blue, each from 0 to 255.
		planets[0].color = Color.argb(255, 143, 110, 118);
		
		// Polynomial coefficients of the orbital elements
		planets[0].orbitalElements.meanLongitude[0] = 252.250906d;
		// The linear terms scale inversely with orbitalPeriod: Earth's 36000.77 divided by
		// Mercury's 149474.07 is 0.2409, the same as 87.969 / 365.26. Earth's 36000.77 is about
		// one hundred turns of 360, so one unit of the time variable spans about a hundred Earth
		// orbital periods.
		planets[0].orbitalElements.meanLongitude[1] = 149474.0722491d;
		planets[0].orbitalElements.meanLongitude[2] = 0.00030397;
		planets[0].orbitalElements.meanLongitude[3] = 0.000000018;

		// Index 0 holds the base value, in AU as the radii above show; zeros in indices 1 to 3
		// keep the axis fixed, as for all four inner planets.
		planets[0].orbitalElements.semiMajorAxis[0] = 0.38709831;
		planets[0].orbitalElements.semiMajorAxis[1] = 0.0;
		planets[0].orbitalElements.semiMajorAxis[2] = 0.0;
		planets[0].orbitalElements.semiMajorAxis[3] = 0.0;

		planets[0].orbitalElements.eccentricity[0] = 0.20563175;
		planets[0].orbitalElements.eccentricity[1] = 0.000020406;
		planets[0].orbitalElements.eccentricity[2] = -0.0000000284;
		planets[0].orbitalElements.eccentricity[3] = -0.00000000017;

		planets[0].orbitalElements.inclination[0] = 7.004986;
		planets[0].orbitalElements.inclination[1] = 0.0018215;
		planets[0].orbitalElements.inclination[2] = -0.00001809;
		planets[0].orbitalElements.inclination[3] = 0.000000053;

		planets[0].orbitalElements.ascendingNode[0] = 48.330893;
		planets[0].orbitalElements.ascendingNode[1] = 1.1861890;
		planets[0].orbitalElements.ascendingNode[2] = 0.00017587;
		planets[0].orbitalElements.ascendingNode[3] = 0.000000211;

		planets[0].orbitalElements.perihelionLongitude[0] = 77.456119;
		planets[0].orbitalElements.perihelionLongitude[1] = 1.5564775;
		planets[0].orbitalElements.perihelionLongitude[2] = 0.00029589;
		planets[0].orbitalElements.perihelionLongitude[3] = 0.000000056;

		// The opposition and conjunction sets share B and M1 and sit half a cycle apart:
		// 2451612.023 - 2451554.084 = 57.939, half of B. B matches the synodic interval from the
		// two orbitalPeriod values: 1 / (1/87.969 - 1/365.26) = 115.87 days.
		planets[0].oppositionA = 2451612.023;
		planets[0].oppositionB = 115.8774771;
		planets[0].oppositionM0 = 63.5867;
		// M1 matches the angle Mercury moves along its orbit during one B interval, reduced below
		// 360: 360 × 115.877 / 87.969 = 474.2, and minus 360 that is 114.2. The two M0 values
		// differ by half of it: 63.5867 - 6.4822 = 57.10.
		planets[0].oppositionM1 = 114.2088742;
		planets[0].conjunctionA = 2451554.084;
		planets[0].conjunctionB = 115.8774771;
		planets[0].conjunctionM0 = 6.4822;
		planets[0].conjunctionM1 = 114.2088742;
		
		
		//VENUS
		planets[1] = new PlanetData();
		planets[1].name = "Venus";
		planets[1].type = "Terrestrial planet";
		// (0.7282 + 0.7184) / 2 = 0.7233 agrees with semiMajorAxis[0] of 0.72332982, and the close
		// radii fit the small eccentricity[0] of 0.0068.
		planets[1].maxOrbitRadius = 0.7282; //AU
		planets[1].minOrbitRadius = 0.7184; //AU
		planets[1].avgOrbitalVelocity = 35.03; //km/s
		planets[1].orbitalPeriod = 224.68; //days
		planets[1].rotationPeriod = 5832.24; //hours
		// This field is separate from orbitalElements.inclination, which starts at 3.394662 for
		// Venus; values past 90, as here and 97.9 for Uranus, go with the retrograde rotation the
		// notes mention.
		planets[1].inclination = 177.0; //degrees inc to ecliptic (177 rotation; retrograde)
		planets[1].mass = 4.87e24;
		planets[1].avgDensity = 5.24; //g/cm3
		planets[1].surfaceGravity = 0.903; //Earth=1.0
		planets[1].escapeVelocity = 10.3; //km/s
		planets[1].avgAlbedo = 0.76; //%
		planets[1].oblateness = 0.0; //dimensionless
		planets[1].siderealPeriod = 5832.24; //hours
		// 6.052e6 carries no unit note, but it is on the same meter scale as the other
		// equatorialRadius values.
		planets[1].equatorialRadius = 6.052e6;
		planets[1].angularDiameter = 16.92; //arcsec
		planets[1].numberSatellites = 0;
		// Venus is drawn pure white, with all three color channels at 255.
		planets[1].color = Color.argb(255, 255, 255, 255);
		
		planets[1].orbitalElements.meanLongitude[0] = 181.979801;
		planets[1].orbitalElements.meanLongitude[1] = 58519.2130302;
		planets[1].orbitalElements.meanLongitude[2] = 0.00031060;
		planets[1].orbitalElements.meanLongitude[3] = 0.000000015;

		planets[1].orbitalElements.semiMajorAxis[0] = 0.72332982;
		planets[1].orbitalElements.semiMajorAxis[1] = 0.0;
		planets[1].orbitalElements.semiMajorAxis[2] = 0.0;
		planets[1].orbitalElements.semiMajorAxis[3] = 0.0;

		planets[1].orbitalElements.eccentricity[0] = 0.00677188;
		planets[1].orbitalElements.eccentricity[1] = -0.000047766;
		planets[1].orbitalElements.eccentricity[2] = 0.00000009750;
		planets[1].orbitalElements.eccentricity[3] = 0.00000000044;

		planets[1].orbitalElements.inclination[0] = 3.394662;
		planets[1].orbitalElements.inclination[1] = 0.0010037;
		planets[1].orbitalElements.inclination[2] = -0.00000088;
		planets[1].orbitalElements.inclination[3] = -0.000000007;

		planets[1].orbitalElements.ascendingNode[0] = 76.679920;
		planets[1].orbitalElements.ascendingNode[1] = 0.9011190;
		planets[1].orbitalElements.ascendingNode[2] = 0.00040665;
		planets[1].orbitalElements.ascendingNode[3] = -0.00000008;

		planets[1].orbitalElements.perihelionLongitude[0] = 131.563707;
		planets[1].orbitalElements.perihelionLongitude[1] = 1.4022188;
		planets[1].orbitalElements.perihelionLongitude[2] = -0.00107337;
		planets[1].orbitalElements.perihelionLongitude[3] = -0.000005315;

		// The half-cycle gap is 2451996.7 - 2451704.746 = 291.954, half of B = 583.921. M1 follows
		// the same rule as for Mercury: 360 × 583.921 / 224.68 = 935.6, which is 215.6 after two
		// full turns are removed.
		planets[1].oppositionA = 2451996.7;
		planets[1].oppositionB = 583.921361;
		planets[1].oppositionM0 = 82.7311;
		planets[1].oppositionM1 = 215.513058;
		planets[1].conjunctionA = 2451704.746;
		planets[1].conjunctionB = 583.921361;
		planets[1].conjunctionM0 = 154.9745;
		planets[1].conjunctionM1 = 215.513058;
		
		//EARTH
		planets[2] = new PlanetData();
		// Earth sets no opposition, conjunction, angularDiameter or inclination fields here, so
		// those keep whatever values PlanetData starts with.
		planets[2].name = "Earth";
		planets[2].type = "Terrestrial planet";
		planets[2].mass = 5.976e24;
		planets[2].equatorialRadius = 6.378164e6; //m
		planets[2].avgDensity = 5.497; //g/cm3
		// Earth is the reference for surfaceGravity, so its own ratio is 1.
		planets[2].surfaceGravity = 1; //Earth=1.0
		planets[2].escapeVelocity = 11.2; //km/s
		// For Earth the two periods differ: siderealPeriod is 23.9344722 hours, while
		// rotationPeriod below is 24.0.
		planets[2].siderealPeriod = 23.9344722; //hours
		planets[2].orbitalPeriod = 365.26; //days
		planets[2].avgOrbitalVelocity = 29.79; //km/s
		planets[2].avgAlbedo = 0.39; //%
		planets[2].oblateness = 0.00335; //dimensionless
		// (1.0167 - 0.9833) / (1.0167 + 0.9833) = 0.0167 matches eccentricity[0] of 0.01670862,
		// and the mean of the two radii is 1.0 AU.
		planets[2].maxOrbitRadius = 1.0167; //AU
		planets[2].minOrbitRadius = 0.9833; //AU
		planets[2].rotationPeriod = 24.0; //hours
		planets[2].numberSatellites = 1;
		planets[2].color = Color.argb(255, 91, 193, 245);
		
		planets[2].orbitalElements.meanLongitude[0] = 100.466449;
		planets[2].orbitalElements.meanLongitude[1] = 36000.7698231;
		planets[2].orbitalElements.meanLongitude[2] = 0.00030368;
		planets[2].orbitalElements.meanLongitude[3] = 0.000000021;

		planets[2].orbitalElements.semiMajorAxis[0] = 1.000001018;
		planets[2].orbitalElements.semiMajorAxis[1] = 0.0;
		planets[2].orbitalElements.semiMajorAxis[2] = 0.0;
		planets[2].orbitalElements.semiMajorAxis[3] = 0.0;

		planets[2].orbitalElements.eccentricity[0] = 0.01670862;
		planets[2].orbitalElements.eccentricity[1] = -0.000042037;
		planets[2].orbitalElements.eccentricity[2] = -0.0000001236;
		planets[2].orbitalElements.eccentricity[3] = 0.00000000004;

		// Earth's own orbit is the reference plane, so its inclination and ascending-node
		// coefficients are all zero.
		planets[2].orbitalElements.inclination[0] = 0.0;
		planets[2].orbitalElements.inclination[1] = 0.0;
		planets[2].orbitalElements.inclination[2] = 0.0;
		planets[2].orbitalElements.inclination[3] = 0.0;

		planets[2].orbitalElements.ascendingNode[0] = 0.0;
		planets[2].orbitalElements.ascendingNode[1] = 0.0;
		planets[2].orbitalElements.ascendingNode[2] = 0.0;
		planets[2].orbitalElements.ascendingNode[3] = 0.0;

		planets[2].orbitalElements.perihelionLongitude[0] = 102.937348;
		planets[2].orbitalElements.perihelionLongitude[1] = 1.7195269;
		planets[2].orbitalElements.perihelionLongitude[2] = 0.00045962;
		planets[2].orbitalElements.perihelionLongitude[3] = 0.000000499;
		
		//MARS
		planets[3] = new PlanetData();
		planets[3].name = "Mars";
		planets[3].type = "Terrestrial planet";
		// (1.666 + 1.3814) / 2 = 1.5237 and (1.666 - 1.3814) / 3.0474 = 0.0934 match
		// semiMajorAxis[0] and eccentricity[0] below.
		planets[3].maxOrbitRadius = 1.666; //AU
		planets[3].minOrbitRadius = 1.3814; //AU
		planets[3].avgOrbitalVelocity = 24.13; //km/s
		planets[3].orbitalPeriod = 686.95; //days
		planets[3].rotationPeriod = 24.6229444; //hours
		// This is the field kept apart from orbitalElements.inclination, which starts at 1.849726
		// for Mars.
		planets[3].inclination = 25.3166667; //degrees inc to ecliptic
		planets[3].mass = 6.424e23;
		planets[3].avgDensity = 3.94; //g/cm3
		planets[3].surfaceGravity = 0.379; //Earth=1.0
		planets[3].escapeVelocity = 5.0; //km/s
		planets[3].avgAlbedo = 0.16; //%
		planets[3].oblateness = 0.009; //dimensionless
		planets[3].siderealPeriod = 24.622944; //hours
		planets[3].equatorialRadius = 3.398e6; //m
		planets[3].angularDiameter = 9.36; //arcsec
		planets[3].numberSatellites = 2;
		// Mars is drawn pure red.
		planets[3].color = Color.argb(255, 255, 0, 0);
		
		planets[3].orbitalElements.meanLongitude[0] = 355.433275;
		planets[3].orbitalElements.meanLongitude[1] = 19141.6964746;
		planets[3].orbitalElements.meanLongitude[2] = 0.00031097;
		planets[3].orbitalElements.meanLongitude[3] = 0.000000015;

		planets[3].orbitalElements.semiMajorAxis[0] = 1.523679342;
		planets[3].orbitalElements.semiMajorAxis[1] = 0.0;
		planets[3].orbitalElements.semiMajorAxis[2] = 0.0;
		planets[3].orbitalElements.semiMajorAxis[3] = 0.0;

		planets[3].orbitalElements.eccentricity[0] = 0.09340062;
		planets[3].orbitalElements.eccentricity[1] = 0.000090483;
		planets[3].orbitalElements.eccentricity[2] = -0.00000008060;
		planets[3].orbitalElements.eccentricity[3] = -0.00000000035;

		planets[3].orbitalElements.inclination[0] = 1.849726;
		planets[3].orbitalElements.inclination[1] = -0.0006010;
		planets[3].orbitalElements.inclination[2] = 0.00001276;
		planets[3].orbitalElements.inclination[3] = -0.000000006;

		planets[3].orbitalElements.ascendingNode[0] = 49.558093;
		planets[3].orbitalElements.ascendingNode[1] = 0.7720923;
		planets[3].orbitalElements.ascendingNode[2] = 0.00001605;
		planets[3].orbitalElements.ascendingNode[3] = 0.000002325;

		planets[3].orbitalElements.perihelionLongitude[0] = 336.060234;
		planets[3].orbitalElements.perihelionLongitude[1] = 1.8410331;
		planets[3].orbitalElements.perihelionLongitude[2] = 0.00013515;
		planets[3].orbitalElements.perihelionLongitude[3] = 0.000000318;

		// For an outer planet Earth has the shorter period, so the synodic interval is 1 /
		// (1/365.26 - 1/686.95) = 780.0 days, near B = 779.936. The A values differ by 389.968 = B
		// / 2, and the M0 values by 24.35 = M1 / 2.
		planets[3].oppositionA = 2452097.382;
		planets[3].oppositionB = 779.936104;
		planets[3].oppositionM0 = 181.9573;
		planets[3].oppositionM1 = 48.705244;
		planets[3].conjunctionA = 2451707.414;
		planets[3].conjunctionB = 779.936104;
		planets[3].conjunctionM0 = 157.6047;
		planets[3].conjunctionM1 = 48.705244;
		
		
		//JUPITER
		planets[4] = new PlanetData();
		planets[4].name = "Jupiter";
		planets[4].type = "Gas giant";
		// (5.455 + 4.951) / 2 = 5.203, against semiMajorAxis[0] of 5.2026.
		planets[4].maxOrbitRadius = 5.455; //AU
		planets[4].minOrbitRadius = 4.951; //AU
		planets[4].avgOrbitalVelocity = 13.06; //km/s
		planets[4].orbitalPeriod = 4334.3; //days
		planets[4].rotationPeriod = 9.925; //hours
		planets[4].inclination = 3.0833333; //degrees inc to ecliptic
		planets[4].mass = 1.899e27;
		planets[4].avgDensity = 1.34; //g/cm3
		planets[4].surfaceGravity = 2.54; //Earth=1.0
		planets[4].escapeVelocity = 61.0; //km/s
		planets[4].avgAlbedo = 0.51; //%
		planets[4].oblateness = 0.0637; //dimensionless
		planets[4].siderealPeriod = 9.925; //hours;
		// 71.494e6 is the same number as 7.1494e7, so the value is on the same meter scale as the
		// other planets.
		planets[4].equatorialRadius = 71.494e6; //m
		planets[4].angularDiameter = 196.74;//arcsec
		planets[4].numberSatellites = 67;
		planets[4].color = Color.argb(255, 250, 238, 150);
		
		planets[4].orbitalElements.meanLongitude[0] = 34.351484;
		planets[4].orbitalElements.meanLongitude[1] = 3036.3027889;
		planets[4].orbitalElements.meanLongitude[2] = 0.00022374;
		planets[4].orbitalElements.meanLongitude[3] = 0.000000025;

		planets[4].orbitalElements.semiMajorAxis[0] = 5.202603191;
		// From Jupiter outward index 1 of semiMajorAxis is nonzero, so the axis drifts slowly
		// instead of staying fixed.
		planets[4].orbitalElements.semiMajorAxis[1] = 0.000000191300;
		planets[4].orbitalElements.semiMajorAxis[2] = 0.0;
		planets[4].orbitalElements.semiMajorAxis[3] = 0.0;

		planets[4].orbitalElements.eccentricity[0] = 0.04849485;
		planets[4].orbitalElements.eccentricity[1] = 0.000163244;
		planets[4].orbitalElements.eccentricity[2] = -0.00000047190;
		planets[4].orbitalElements.eccentricity[3] = -0.00000000197;

		planets[4].orbitalElements.inclination[0] = 1.303270;
		planets[4].orbitalElements.inclination[1] = -0.0054966;
		planets[4].orbitalElements.inclination[2] = 0.00000465;
		planets[4].orbitalElements.inclination[3] = -0.000000004;

		planets[4].orbitalElements.ascendingNode[0] = 100.464441;
		planets[4].orbitalElements.ascendingNode[1] = 1.0209550;
		planets[4].orbitalElements.ascendingNode[2] = 0.00040117;
		planets[4].orbitalElements.ascendingNode[3] = 0.00000056900;

		planets[4].orbitalElements.perihelionLongitude[0] = 14.331309;
		planets[4].orbitalElements.perihelionLongitude[1] = 1.6126668;
		planets[4].orbitalElements.perihelionLongitude[2] = 0.00103127;
		planets[4].orbitalElements.perihelionLongitude[3] = -0.000004569;

		// The A values are 199.442 apart, half of B = 398.884. The M0 values differ by 196.57,
		// which is half of one full turn plus M1: (360 + 33.14) / 2.
		planets[4].oppositionA = 2451870.628;
		planets[4].oppositionB = 398.884046;
		planets[4].oppositionM0 = 318.4681;
		planets[4].oppositionM1 = 33.140229;
		planets[4].conjunctionA = 2451671.186;
		planets[4].conjunctionB = 398.884046;
		planets[4].conjunctionM0 = 121.8980;
		planets[4].conjunctionM1 = 33.140229;
		
		//SATURN
		planets[5] = new PlanetData();
		planets[5].name = "Saturn";
		planets[5].type = "Gas giant";
		planets[5].maxOrbitRadius = 10.07; //AU
		planets[5].minOrbitRadius = 9.005; //AU
		planets[5].avgOrbitalVelocity = 9.64; //km/s
		planets[5].orbitalPeriod = 10760.0; //days
		planets[5].rotationPeriod = 10.6569444; //hours
		planets[5].inclination = 26.4; //degrees to ecliptic
		planets[5].mass = 5.69e26;
		planets[5].avgDensity = 0.69; //g/cm3
		planets[5].surfaceGravity = 1.16; //earth=1.0
		planets[5].escapeVelocity = 35.6; //km/s
		planets[5].avgAlbedo = 0.61; //%
		planets[5].oblateness = 0.102; //dimensionless
		planets[5].siderealPeriod = 10.233056; //hours;
		planets[5].equatorialRadius = 60.330e6; //m
		planets[5].angularDiameter = 165.6; //arcsec
		planets[5].numberSatellites = 62;
		planets[5].color = Color.argb(255, 204, 222, 193);
		
		planets[5].orbitalElements.meanLongitude[0] = 50.077471;
		planets[5].orbitalElements.meanLongitude[1] = 1223.5110141;
		planets[5].orbitalElements.meanLongitude[2] = 0.00051952;
		planets[5].orbitalElements.meanLongitude[3] = -0.000000003;

		// (10.07 + 9.005) / 2 = 9.54, a little under semiMajorAxis[0] of 9.5549; index 1 is
		// negative, so the stored axis shrinks as the time variable grows.
		planets[5].orbitalElements.semiMajorAxis[0] = 9.554909596;
		planets[5].orbitalElements.semiMajorAxis[1] = -0.0000021389;
		planets[5].orbitalElements.semiMajorAxis[2] = 0.0;
		planets[5].orbitalElements.semiMajorAxis[3] = 0.0;

		planets[5].orbitalElements.eccentricity[0] = 0.05550862;
		planets[5].orbitalElements.eccentricity[1] = -0.000346818;
		planets[5].orbitalElements.eccentricity[2] = -0.00000064560;
		planets[5].orbitalElements.eccentricity[3] = 0.00000000338;

		planets[5].orbitalElements.inclination[0] = 2.488878;
		planets[5].orbitalElements.inclination[1] = -0.0037363;
		planets[5].orbitalElements.inclination[2] = -0.00001516;
		planets[5].orbitalElements.inclination[3] = 0.000000089;

		planets[5].orbitalElements.ascendingNode[0] = 113.665524;
		planets[5].orbitalElements.ascendingNode[1] = 0.8770979;
		planets[5].orbitalElements.ascendingNode[2] = -0.00012067;
		planets[5].orbitalElements.ascendingNode[3] = -0.00000238000;

		planets[5].orbitalElements.perihelionLongitude[0] = 93.056787;
		planets[5].orbitalElements.perihelionLongitude[1] = 1.9637694;
		planets[5].orbitalElements.perihelionLongitude[2] = 0.00083757;
		planets[5].orbitalElements.perihelionLongitude[3] = 0.000004899;

		// 2451870.17 - 2451681.124 = 189.046 = B / 2, and 318.0172 - 131.6934 = 186.32 = (360 +
		// 12.647) / 2, the same half-cycle pattern.
		planets[5].oppositionA = 2451870.17;
		planets[5].oppositionB = 378.091904;
		planets[5].oppositionM0 = 318.0172;
		planets[5].oppositionM1 = 12.647487;
		planets[5].conjunctionA = 2451681.124;
		planets[5].conjunctionB = 378.091904;
		planets[5].conjunctionM0 = 131.6934;
		planets[5].conjunctionM1 = 12.647487;
		
		
		//URANUS
		planets[6] = new PlanetData();
		planets[6].name = "Uranus";
		planets[6].type = "Gas giant";
		planets[6].maxOrbitRadius = 20.1; //AU
		planets[6].minOrbitRadius = 18.3; //AU
		planets[6].avgOrbitalVelocity = 6.81; //km/s
		planets[6].orbitalPeriod = 30685.0; //days
		planets[6].rotationPeriod = 17.2333333; //hours (retrograde)
		// 97.9 here exceeds 90, the only value besides Venus's 177 that does.
		planets[6].inclination = 97.91666667; //degrees to ecliptic
		planets[6].mass = 8.69e25;
		planets[6].avgDensity = 1.29; //g/cm3
		planets[6].surfaceGravity = 0.919; //earth=1.0
		planets[6].escapeVelocity = 22.0; //km/s
		planets[6].avgAlbedo = 0.35; //%
		planets[6].siderealPeriod = 17.233333; //hours;
		planets[6].angularDiameter = 65.8; //arcsec
		planets[6].oblateness = 0.022; //dimensionless
		planets[6].equatorialRadius = 25.559e6; //m
		planets[6].numberSatellites = 27;
		// Uranus is drawn pure green.
		planets[6].color = Color.argb(255, 0, 255, 0);
		
		planets[6].orbitalElements.meanLongitude[0] = 314.055005;
		planets[6].orbitalElements.meanLongitude[1] = 429.8640561;
		planets[6].orbitalElements.meanLongitude[2] = 0.00030434;
		planets[6].orbitalElements.meanLongitude[3] = 0.000000026;

		planets[6].orbitalElements.semiMajorAxis[0] = 19.218446062;
		planets[6].orbitalElements.semiMajorAxis[1] = -0.000000037200;
		// Uranus and Neptune are the only planets with a nonzero index 2 in semiMajorAxis.
		planets[6].orbitalElements.semiMajorAxis[2] = 0.00000000098;
		planets[6].orbitalElements.semiMajorAxis[3] = 0.0;

		planets[6].orbitalElements.eccentricity[0] = 0.04629590;
		planets[6].orbitalElements.eccentricity[1] = -0.000027337;
		planets[6].orbitalElements.eccentricity[2] = 0.00000007900;
		planets[6].orbitalElements.eccentricity[3] = 0.00000000025;

		planets[6].orbitalElements.inclination[0] = 0.773196;
		planets[6].orbitalElements.inclination[1] = 0.0007744;
		planets[6].orbitalElements.inclination[2] = 0.00003749;
		planets[6].orbitalElements.inclination[3] = -0.000000092;

		planets[6].orbitalElements.ascendingNode[0] = 74.005947;
		planets[6].orbitalElements.ascendingNode[1] = 0.5211258;
		planets[6].orbitalElements.ascendingNode[2] = 0.00133982;
		planets[6].orbitalElements.ascendingNode[3] = 0.000000433;

		planets[6].orbitalElements.perihelionLongitude[0] = 173.005159;
		planets[6].orbitalElements.perihelionLongitude[1] = 1.4863784;
		planets[6].orbitalElements.perihelionLongitude[2] = 0.0002145;
		planets[6].orbitalElements.perihelionLongitude[3] = 0.000000433;

		// The A values are 184.828 apart, half of B = 369.656. M1 is small, 4.33, because Uranus
		// moves only about that far along its orbit in one B interval: 360 × 369.656 / 30685 =
		// 4.34.
		planets[6].oppositionA = 2451764.317;
		planets[6].oppositionB = 369.656035;
		planets[6].oppositionM0 = 213.6884;
		planets[6].oppositionM1 = 4.333093;
		planets[6].conjunctionA = 2451579.489;
		planets[6].conjunctionB = 369.656035;
		planets[6].conjunctionM0 = 31.5219;
		planets[6].conjunctionM1 = 4.333093;


		
		//NEPTUNE
		planets[7] = new PlanetData();
		planets[7].name = "Neptune";
		planets[7].type = "Gas giant";
		// (30.4 + 29.8) / 2 = 30.1, against semiMajorAxis[0] of 30.11, and the narrow gap between
		// the radii fits the small eccentricity[0] of 0.0090.
		planets[7].maxOrbitRadius = 30.4; //AU
		planets[7].minOrbitRadius = 29.8; //AU
		planets[7].avgOrbitalVelocity = 5.43; //km/s
		planets[7].orbitalPeriod = 60189.0; //days
		planets[7].rotationPeriod = 16.05; //hours
		planets[7].inclination = 28.8; //degrees to ecliptic
		planets[7].mass = 1.03e26;
		planets[7].avgDensity = 1.66; //g/cm3
		planets[7].surfaceGravity = 1.19; //Earth=1.0
		planets[7].escapeVelocity = 25.0; //km/s
		planets[7].avgAlbedo = 0.35; //%
		planets[7].oblateness = 0.027; //dimensionless
		planets[7].siderealPeriod = 16.05; //hours
		planets[7].equatorialRadius = 24.75e6; //m
		planets[7].angularDiameter = 62.2; //arcsec
		planets[7].numberSatellites = 13;
		planets[7].color = Color.argb(255, 0, 123, 255);
		
		planets[7].orbitalElements.meanLongitude[0] = 304.348665;
		planets[7].orbitalElements.meanLongitude[1] = 219.8833092;
		planets[7].orbitalElements.meanLongitude[2] = 0.00030926;
		planets[7].orbitalElements.meanLongitude[3] = 0.000000018;

		planets[7].orbitalElements.semiMajorAxis[0] = 30.110386869;
		planets[7].orbitalElements.semiMajorAxis[1] = -0.000000166300;
		planets[7].orbitalElements.semiMajorAxis[2] = 0.00000000069;
		planets[7].orbitalElements.semiMajorAxis[3] = 0.0;

		planets[7].orbitalElements.eccentricity[0] = 0.00898809;
		planets[7].orbitalElements.eccentricity[1] = 0.000006408;
		planets[7].orbitalElements.eccentricity[2] = -0.00000000080;
		planets[7].orbitalElements.eccentricity[3] = -0.00000000005;

		planets[7].orbitalElements.inclination[0] = 1.769952;
		planets[7].orbitalElements.inclination[1] = -0.0093082;
		planets[7].orbitalElements.inclination[2] = -0.00000708;
		planets[7].orbitalElements.inclination[3] = 0.000000028;

		planets[7].orbitalElements.ascendingNode[0] = 131.784057;
		planets[7].orbitalElements.ascendingNode[1] = 1.1022057;
		planets[7].orbitalElements.ascendingNode[2] = 0.00026006;
		planets[7].orbitalElements.ascendingNode[3] = -0.00000063600;

		planets[7].orbitalElements.perihelionLongitude[0] = 48.123691;
		planets[7].orbitalElements.perihelionLongitude[1] = 1.4262677;
		planets[7].orbitalElements.perihelionLongitude[2] = 0.00037918;
		planets[7].orbitalElements.perihelionLongitude[3] = -0.000000003;

		// Neptune has the longest orbitalPeriod, so its B is the closest to one Earth orbital
		// period: 1 / (1/365.26 - 1/60189) = 367.49 days.
		planets[7].oppositionA = 2451753.122;
		planets[7].oppositionB = 367.486703;
		planets[7].oppositionM0 = 202.6544;
		planets[7].oppositionM1 = 2.194998;
		// conjunctionA sits B / 2 = 183.743 days before oppositionA (2451753.122 - 2451569.379),
		// the same half-cycle pattern as for the other planets.
		planets[7].conjunctionA = 2451569.379;
		planets[7].conjunctionB = 367.486703;
		planets[7].conjunctionM0 = 21.5569;
		planets[7].conjunctionM1 = 2.194998;

	}
}//end class
