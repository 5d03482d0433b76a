package com.braretec.uranialib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferenceDataTest {
    @Test
    public void constellationsPlanetsAndMoons() {
        ConstellationData[] constellations = new ConstellationConstants().constellations;
        assertEquals(88, constellations.length);
        assertEquals("Andromeda", constellations[0].name);
        assertEquals("Vulpecula", constellations[87].name);
        PlanetData[] planets = new PlanetConstants().planets;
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
        assertEquals("Double star", NGCIC.getObjectType("*2"));
        assertEquals("Open cluster", NGCIC.getObjectType("OCL"));
        assertEquals("Globular cluster", NGCIC.getObjectType("GCL"));
        assertEquals("Planetary nebula", NGCIC.getObjectType("PN"));
        assertEquals("Dark nebula", NGCIC.getObjectType("DN"));
        assertEquals("Barred spiral galaxy", NGCIC.getObjectType("SBb"));
        assertEquals("Peculiar spiral galaxy", NGCIC.getObjectType("Sc/P"));
        assertEquals("Irregular barred galaxy", NGCIC.getObjectType("IB"));
        assertEquals("Unknown type", NGCIC.getObjectType("?"));
    }
}
