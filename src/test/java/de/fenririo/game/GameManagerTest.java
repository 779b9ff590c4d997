package de.fenririo.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.fenririo.engine.GameObject;
import de.fenririo.engine.Loop;
import de.fenririo.game.assets.Enemy;
import de.fenririo.game.assets.Player;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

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
		
		// a click on the Player toggles dragging; the Player keeps the grab offset (14, 14)
		loop.mouse(MouseEvent.MOUSE_PRESSED, 164, 164);
		loop.frame();
		// dragged 20 px up and left of the Enemy, which follows it into its hitbox: "Player
		// touches E1" shows at (50, 50), its end right of the Player's bar
		loop.mouse(MouseEvent.MOUSE_MOVED, (int)enemy.getPosX() - 6, (int)enemy.getPosY() - 6);
		for(int i = 0; Loop.count(loop.frame(), BLACK, 100, 50, 40, 10) == 0; i++) {
			assertTrue(i < 20, "the Enemy does not reach the Player");
		}
		loop.mouse(MouseEvent.MOUSE_MOVED, 60, 200);
		BufferedImage frame = loop.frame();
		assertEquals(0, Loop.count(frame, BLACK, 50, 50, 90, 10));
		// the hitbox is invisible by default, so its edge below the bar is not drawn
		assertEquals(0, Loop.count(frame, BLACK, 36, 196, 10, 1));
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
	
	@Test
	void enemyStepsItsSpeedAlongTheLineToThePlayer() {
		// speed 1 is 10 px a second
		Enemy enemy = new Enemy("E", 1, 50, 50, new Player(80, 90));
		enemy.update(null, 1);
		assertEquals(56, enemy.getPosX(), 1e-4);
		assertEquals(58, enemy.getPosY(), 1e-4);
		// straight below, the slope is infinite
		enemy = new Enemy("E", 1, 80, 50, new Player(80, 90));
		enemy.update(null, 1);
		assertEquals(80, enemy.getPosX());
		assertEquals(60, enemy.getPosY());
	}
}
