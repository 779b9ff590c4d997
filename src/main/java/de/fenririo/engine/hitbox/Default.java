/*
 * Holds a private Float array and a static RECT method that returns a Float list.
 */
package de.fenririo.engine.hitbox;

import java.util.ArrayList;

public class Default {
	private Float[] points;
	
	public static ArrayList<Float> RECT() {
		return null;
	}
}
