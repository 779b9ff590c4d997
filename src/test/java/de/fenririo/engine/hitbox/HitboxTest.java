/*
 * Checks the point-in-polygon test of Hitbox. A single point contains nothing, a closed square
 * contains its inside and its right edge, and the change offsets shift the polygon.
 */
package de.fenririo.engine.hitbox;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HitboxTest {
	
	@Test
	void isInHitbox() {
		Hitbox hitbox = new Hitbox(null);
		hitbox.setPoints(new float[][] {{0, 0}});
		assertFalse(hitbox.isInHitbox(0, 0));
		
		hitbox.setPoints(new float[][] {{0, 0}, {10, 0}, {10, 10}, {0, 10}, {0, 0}});
		assertTrue(hitbox.isInHitbox(5, 5));
		assertFalse(hitbox.isInHitbox(15, 5));
		// A point on the edge x = 10 counts as inside.
		assertTrue(hitbox.isInHitbox(10, 5));
		
		// the change offset moves the box from (0, 0) to (-5, -5)
		hitbox.setChangeX(5);
		hitbox.setChangeY(5);
		// A null object and zero arguments are enough for update to apply the offsets.
		hitbox.update(null, 0, 0, 0);
		assertTrue(hitbox.isInHitbox(-2, -2));
		assertFalse(hitbox.isInHitbox(7, 2));
	}
}
