package de.fenririo.engine;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

/**
 * Test helper: runs a game in the real GameContainer loop on a daemon thread, hands it AWT events
 * on its canvas and, from the loop's own update step, copies the last finished frame.
 */
public class Loop extends GameObject {
	public final GameContainer gc;
	private volatile BufferedImage frame;
	
	public Loop(AbstractGame game) throws InterruptedException {
		tag = "loop";
		game.registerNewGameObject(this);
		gc = new GameContainer(game);
		Thread thread = new Thread(gc::start);
		thread.setDaemon(true);
		thread.start();
		frame();
	}
	
	/**
	 * A frame drawn at least 200 ms after the call.
	 */
	public BufferedImage frame() throws InterruptedException {
		Thread.sleep(200);
		frame = null;
		for(int i = 0; frame == null; i++) {
			assertTrue(i < 1000, "the loop draws no frame");
			Thread.sleep(10);
		}
		return frame;
	}
	
	public void key(int id, int keyCode) {
		Canvas canvas = gc.getWindow().getCanvas();
		canvas.dispatchEvent(new KeyEvent(canvas, id, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}
	
	/**
	 * x and y are game pixels.
	 */
	public void mouse(int id, int x, int y) {
		Canvas canvas = gc.getWindow().getCanvas();
		canvas.dispatchEvent(new MouseEvent(canvas, id, System.currentTimeMillis(), 0, (int)(x*gc.getScale()), (int)(y*gc.getScale()), 1, false, MouseEvent.BUTTON1));
	}
	
	public static int count(BufferedImage image, int color, int x, int y, int width, int height) {
		int n = 0;
		for(int i = x; i < x+width; i++) {
			for(int j = y; j < y+height; j++) {
				if(image.getRGB(i, j) == color) {
					n++;
				}
			}
		}
		return n;
	}
	
	@Override
	public void update(GameContainer gc, float dt) {
		BufferedImage image = gc.getWindow().getImage();
		BufferedImage copy = new BufferedImage(image.getWidth(), image.getHeight(), image.getType());
		image.copyData(copy.getRaster());
		frame = copy;
	}
	
	@Override
	public void render(GameContainer gc, Renderer render) {
	}
	
	@Override
	public void collision(GameContainer gc, GameObject go) {
	}
	
	@Override
	public boolean clicked(GameContainer gc, Input in) {
		return true;
	}
}
