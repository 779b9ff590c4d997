package de.fenririo.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.fenririo.engine.GameObject;
import de.fenririo.engine.Loop;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

class GameManagerTest {
	static final int BLACK = 0xff000000;
	
	@Test
	void eachKeyRevealsOneCharacterOfTheListing() throws Exception {
		Loop loop = new Loop(new GameManager());
		// the first line, "public class HelloWorld() ", has 26 characters
		for(int i = 0; i < 26; i++) {
			loop.key(KeyEvent.KEY_PRESSED, KeyEvent.VK_X);
		}
		assertEquals(0, Loop.count(loop.frame(), BLACK, 20, 34, 100, 6));
		loop.key(KeyEvent.KEY_PRESSED, KeyEvent.VK_X);
		assertTrue(Loop.count(loop.frame(), BLACK, 20, 34, 100, 6) > 0);
	}
	
	@Test
	void playerTouchesEnemyIsDraggedAndWalks() throws Exception {
		Loop loop = new Loop(new GameManager());
		GameObject player = loop.gc.getGame().getObject("Player");
		GameObject enemy = loop.gc.getGame().getObject("E1");
		
		// the Enemy follows the Player into its hitbox: "Player touches E1" shows at (50, 50)
		for(int i = 0; enemy.getPosX() < player.getPosX(); i++) {
			assertTrue(i < 100, "the Enemy does not reach the Player");
			loop.frame();
		}
		assertTrue(Loop.count(loop.frame(), BLACK, 50, 50, 90, 10) > 0);
		
		// a click beside the Enemy toggles dragging; the Player keeps the grab offset (14, 14)
		loop.mouse(MouseEvent.MOUSE_PRESSED, 164, 164);
		loop.frame();
		loop.mouse(MouseEvent.MOUSE_MOVED, 60, 200);
		assertEquals(0, Loop.count(loop.frame(), BLACK, 50, 50, 90, 10));
		assertEquals(46, player.getPosX());
		assertEquals(186, player.getPosY());
		loop.mouse(MouseEvent.MOUSE_PRESSED, 60, 200);
		loop.frame();
		loop.mouse(MouseEvent.MOUSE_MOVED, 100, 100);
		loop.frame();
		assertEquals(46, player.getPosX());
		
		// D walks 3 px a step; W with D walks 1.5 px on each axis
		loop.key(KeyEvent.KEY_PRESSED, KeyEvent.VK_D);
		Thread.sleep(100);
		loop.key(KeyEvent.KEY_RELEASED, KeyEvent.VK_D);
		loop.frame();
		float x = player.getPosX();
		assertTrue(x > 46 && (x - 46) % 3 == 0, "x " + x);
		assertEquals(186, player.getPosY());
		loop.key(KeyEvent.KEY_PRESSED, KeyEvent.VK_W);
		loop.key(KeyEvent.KEY_PRESSED, KeyEvent.VK_D);
		boolean oddSteps = false;
		for(int i = 0; i < 100; i++) {
			Thread.sleep(2);
			float dx = player.getPosX() - x;
			assertEquals(0, dx % 1.5f);
			oddSteps |= dx % 3 != 0;
		}
		loop.key(KeyEvent.KEY_RELEASED, KeyEvent.VK_W);
		loop.key(KeyEvent.KEY_RELEASED, KeyEvent.VK_D);
		loop.frame();
		assertTrue(oddSteps);
		float dx = player.getPosX() - x;
		assertEquals(186 - dx, player.getPosY());
	}
}
