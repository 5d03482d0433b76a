/*
 * Turns a catalogue type code into a readable object type using one chained test in which the
 * first match wins. Longer prefixes are tested before shorter ones that would capture them.
 */
package com.braretec.uranialib;

public class NGCIC {
    public static String getObjectType(String type)
    {
        return (type.equals("*")) ? "Star" :
            (type.equals("*2")) ? "Double star" :
            (type.equals("*3")) ? "Triple star" :
            (type.equals("*4")) ? "Quadruple star" :
            (type.equals("*Cloud")) ? "Star cloud" :
            (type.equals("*Grp")) ? "Star group" : 
            (type.startsWith("C")) ? (type.contains("M")) ? "Mixed compact galaxy"	: (type.contains("P")) ? "Peculiar compact galaxy" : "Compact galaxy" : 
            (type.startsWith("DN")) ? "Dark nebula" : 
            (type.startsWith("D") || type.startsWith("cD")) ? (type.contains("R")) ? "Ringed dwarf galaxy" : "Dwarf galaxy" : 
            (type.startsWith("EN")) ? "Emission nebula" : 
            (type.startsWith("E")) ? (type.contains("P")) ? "Peculiar elliptical galaxy" : "Elliptical galaxy" : 
            (type.startsWith("GCL")) ? "Globular cluster" : 
            (type.startsWith("GxyP")) ? "Peculiar galaxy" : 
            (type.startsWith("I")) ? (type.startsWith("Irr") || type.equals("Im")) ? "Irregular galaxy" : 
                                 (type.equals("I/P") || type.equals("Im/P")) ? "Peculiar irregular galaxy" : 
                                 (type.equals("IB") || type.equals("IBm")) ? "Irregular barred galaxy" :
                                 (type.equals("IBm/P")) ? "Peculiar irregular barred galaxy" :
                                 (type.equals("IBm/P")) ? "Peculiar irregular barred galaxy" : 
                                 (type.equals("I") ||type.equals("II")  ||type.equals("III")  ||type.equals("IV")  || type.equals("IX")) ? "Globular cluster" : "Open cluster" :
            (type.startsWith("Nova")) ? "Nova" :
            (type.startsWith("OCL")) ? "Open cluster" :
            (type.startsWith("PN")) ? "Planetary nebula" : 
            (type.startsWith("P")) ? "Peculiar galaxy" : 
            (type.startsWith("RN")) ? "Reflection nebula" : 
            (type.startsWith("R")) ? "Ring galaxy" : 
            (type.startsWith("SNR")) ? "Supernova remnant" : 
            (type.startsWith("SB")) ? (type.contains("P")) ? "Peculiar barred spiral galaxy" : "Barred spiral galaxy" : 
            (type.startsWith("S")) ? (type.contains("P")) ? "Peculiar spiral galaxy" : "Spiral galaxy" : 
            (type.startsWith("dE")) ? "Dwarf elliptical galaxy" : 
            (type.startsWith("dI")) ? "Dwarf irregular galaxy" : 
            (type.startsWith("V")) ? "Globular cluster" : 
            (type.startsWith("X")) ? "Globular cluster" : "Unknown type";
    }
}
