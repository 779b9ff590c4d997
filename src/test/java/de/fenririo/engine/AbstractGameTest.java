package de.fenririo.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

class AbstractGameTest {
	
	@Test
	void clicksDeadObjectsAndTags() throws Exception {
		GameContainerTest.Game game = new GameContainerTest.Game();
		Box under = new Box("Under", 10, 10, 20, 0);
		Box top = new Box("top", 20, 20, 20, 0);
		Box dead = new Box("dead", 100, 100, 5, 0);
		game.registerNewGameObject(under);
		game.registerNewGameObject(top);
		game.registerNewGameObject(dead);
		Loop loop = new Loop(game);
		
		// the topmost object takes the click and stops it
		loop.mouse(MouseEvent.MOUSE_PRESSED, 25, 25);
		loop.frame();
		assertEquals(1, top.clicks);
		assertEquals(0, under.clicks);
		// once clicked() returns true, the click goes on to the object below
		top.passClick = true;
		loop.mouse(MouseEvent.MOUSE_PRESSED, 25, 25);
		loop.frame();
		assertEquals(2, top.clicks);
		assertEquals(1, under.clicks);
		// a click on the border misses
		loop.mouse(MouseEvent.MOUSE_PRESSED, 10, 15);
		loop.frame();
		assertEquals(1, under.clicks);
		
		dead.dead = true;
		loop.frame();
		assertFalse(game.getObjects().contains(dead));
		assertSame(under, game.getObject("under"));
		assertNull(game.getObject("dead"));
	}
}
