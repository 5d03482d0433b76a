package com.braretec.uranialib;

/**
 * Equinox type parameter
 */
public enum EquinoxType {
    /**
     * Constants follow calendar order. getApproxDate matches them by identity.
     */
    MarchEquinox, JuneSolstice, SeptemberEquinox, DecemberSolstice
}
