/*
 * Offers one instance method, getDefault, which takes no arguments and returns nothing.
 */
package de.fenririo.engine.hitbox;

public class DefaultSquare {
	public void getDefault() {
		
	}
}
