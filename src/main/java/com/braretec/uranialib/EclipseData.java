/*
 * Holds one eclipse's results as public fields with no logic: type and totality text, umbral and
 * penumbral magnitudes, a node flag and seven Calendar times.
 */
package com.braretec.uranialib;

import java.util.Calendar;

public class EclipseData {
	public String type;
	public String totality;
	public double umbralMagnitude;
	public double penumbralMagnitude;
	public boolean ascendingNode;
	/**
	 * Each Calendar field stays null until a caller assigns it.
	 */
	public Calendar firstContactPenumbra;
	public Calendar firstContactUmbra;
	public Calendar startTotalPhase;
	public Calendar maximumEclipse;
	public Calendar endTotalPhase;
	public Calendar lastContactUmbra;
	public Calendar lastContactPenumbra;
	
}
