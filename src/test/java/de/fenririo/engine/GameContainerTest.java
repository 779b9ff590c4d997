/*
 * Runs real engine loops through the Loop helper and checks pixels of the captured frames. The
 * tests cover the GameManager window's title, scaled canvas size and background, the order of game
 * and object rendering, and camera centring. Game is an empty AbstractGame that tests subclass or
 * fill with objects.
 */
package de.fenririo.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.fenririo.game.Camera;
import de.fenririo.game.GameManager;

import java.awt.Canvas;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class GameContainerTest {
	static final int RED = 0xffff0000, BLUE = 0xff0000ff;
	
	static class Game extends AbstractGame {
		public void initialize(GameContainer gc) {
		}
		public void update(GameContainer gc, float dt) {
		}
		public void render(GameContainer gc, Renderer render) {
		}
	}
	
	@Test
	void windowShowsBackgroundAndFps() throws Exception {
		Loop loop = new Loop(new GameManager());
		BufferedImage frame = loop.frame();
		Canvas canvas = loop.gc.getWindow().getCanvas();
		assertEquals("Engine2D", ((Frame)SwingUtilities.getWindowAncestor(canvas)).getTitle());
		// The canvas size is the game size times the scale, while the captured frame stays in game
		// pixels.
		assertEquals(960, canvas.getWidth());
		assertEquals(720, canvas.getHeight());
		assertEquals(0xffffffff, frame.getRGB(300, 10));
		assertEquals(0xffffffff, frame.getRGB(319, 239));
		// Counts cyan pixels in the top-left 60 by 12 area, where the frame rate text is expected.
		assertTrue(Loop.count(frame, 0xff00ffff, 0, 0, 60, 12) > 0);
	}
	
	@Test
	void renderGameObjectsFirstDrawsThemUnderTheGame() throws Exception {
		Game game = new Game() {
			public void render(GameContainer gc, Renderer render) {
				render.drawFilledRect(0, 0, 40, 40, RED);
			}
		};
		game.registerNewGameObject(new Box("box", 10, 10, 10, BLUE));
		Loop loop = new Loop(game);
		loop.gc.renderGameObjectsFirst(true);
		// The box covers 10..19 on both axes, so (15, 15) lies under both the red square and the
		// blue box, and its color shows which was drawn last.
		assertEquals(RED, loop.frame().getRGB(15, 15));
		loop.gc.renderGameObjectsLast(true);
		assertEquals(BLUE, loop.frame().getRGB(15, 15));
	}
	
	@Test
	void cameraCentresItsTarget() throws Exception {
		Game game = new Game();
		game.registerNewGameObject(new Box("target", 20, 30, 10, RED));
		game.setCamera(new Camera("target"));
		BufferedImage frame = new Loop(game).frame();
		// The camera puts the box centre (25, 35) at the view centre. With a 320 by 240 view the
		// box covers 160..169 by 120..129, and its world spot (25, 35) shows background.
		assertEquals(RED, frame.getRGB(160, 120));
		assertNotEquals(RED, frame.getRGB(25, 35));
	}
}
