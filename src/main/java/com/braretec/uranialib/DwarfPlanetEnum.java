package com.braretec.uranialib;

/**
 * Dwarf planet enumeration<br>
 *
 * Enumeration with the available dwarf planets for reference
 *
 */
public enum DwarfPlanetEnum {Ceres,Pluto,Haumea,Makemake,Eris}
