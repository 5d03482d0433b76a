/*
 * Checks the static reference tables: the 88 constellation records, which run alphabetically from
 * Andromeda at index 0 to Vulpecula at 87, and the planet and dwarf-planet records, whose names
 * must equal their enum constant names at each constant's ordinal. It also checks the Jupiter and
 * Saturn moon tables and the text that NGCIC.getObjectType gives for catalogue type codes.
 */
package com.braretec.uranialib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferenceDataTest {
    @Test
    public void constellationsPlanetsAndMoons() {
        // Every table is read straight from the public array of a new constants instance.
        ConstellationData[] constellations = new ConstellationConstants().constellations;
        assertEquals(88, constellations.length);
        assertEquals("Andromeda", constellations[0].name);
        assertEquals("Vulpecula", constellations[87].name);
        ConstellationData sagittarius = constellations[71];
        assertEquals("Sgr", sagittarius.abbreviation);
        // Numeric fields are compared with a delta of 0, so declination and area must be stored as
        // exact whole numbers.
        assertEquals(-25, sagittarius.declination, 0);
        assertEquals("Gru", constellations[38].abbreviation);
        assertEquals("Triangulum Australe TrA", constellations[80].name + " " + constellations[80].abbreviation);
        assertEquals(386, constellations[24].area, 0);
        assertEquals(314, constellations[76].area, 0);
        assertEquals(132, constellations[79].area, 0);
        assertEquals("The northern crown", constellations[26].meaning);
        assertEquals("Piscium", constellations[65].genitive);
        // Four brightest-star entries are joined with spaces and checked as one string, covering
        // both proper names and Greek-letter names.
        assertEquals("Pollux Fomalhaut Gamma Microscopii Alpha Pyxidis", constellations[37].brightestStar + " "
                + constellations[66].brightestStar + " " + constellations[53].brightestStar + " "
                + constellations[68].brightestStar);
        PlanetData[] planets = new PlanetConstants().planets;
        // Looping over values() ties array order to enum order: an enum constant without a
        // matching record at its ordinal fails here.
        for (PlanetEnum planet : PlanetEnum.values()) {
            assertEquals(planet.name(), planets[planet.ordinal()].name);
        }
        DwarfPlanetData[] dwarfPlanets = new DwarfPlanetConstants().planets;
        for (DwarfPlanetEnum planet : DwarfPlanetEnum.values()) {
            assertEquals(planet.name(), dwarfPlanets[planet.ordinal()].name);
        }
        assertEquals("Callisto", new JupiterMoonConstants().moons[3].name);
        assertEquals(5, new SaturnMoonConstants().moons.length);
    }

    @Test
    public void ngcIcObjectTypes() {
        // The codes cover stars, clusters, nebulae and galaxy classes, and each of a barred
        // prefix, a /P suffix and an irregular code must map to its own text.
        assertEquals("Double star", NGCIC.getObjectType("*2"));
        assertEquals("Open cluster", NGCIC.getObjectType("OCL"));
        assertEquals("Globular cluster", NGCIC.getObjectType("GCL"));
        assertEquals("Planetary nebula", NGCIC.getObjectType("PN"));
        assertEquals("Dark nebula", NGCIC.getObjectType("DN"));
        assertEquals("Barred spiral galaxy", NGCIC.getObjectType("SBb"));
        assertEquals("Peculiar spiral galaxy", NGCIC.getObjectType("Sc/P"));
        assertEquals("Irregular barred galaxy", NGCIC.getObjectType("IB"));
        // A code of "?" is expected to give the unknown-type text.
        assertEquals("Unknown type", NGCIC.getObjectType("?"));
    }
}
