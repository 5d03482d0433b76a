/*
 * Names eight planets, Mercury first and Neptune last, with ordinals zero to seven.
 */
package com.braretec.uranialib;

public enum PlanetEnum
{
	Mercury, Venus, Earth,
	Mars, Jupiter, Saturn,
	Uranus, Neptune
}
