/*
 * Opens a fixed-size window whose canvas is the game size times the scale. The game draws into a
 * game-size image, and update() stretches that image over the canvas through a double-buffered
 * strategy and then shows it.
 */
package de.fenririo.engine;

import javax.swing.JFrame;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;

public class Window {
	private JFrame frame;
	private Canvas canvas;
	private BufferedImage image;
	private BufferStrategy bs;
	private Graphics g;
	
	public Window(GameContainer gc) {
		image = new BufferedImage(gc.getWidth(), gc.getHeight(), BufferedImage.TYPE_INT_RGB);
		canvas = new Canvas();
		canvas.setPreferredSize(new Dimension((int)(gc.getWidth()*gc.getScale()), (int)(gc.getHeight()*gc.getScale())));
		
		frame = new JFrame(gc.getTitle());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(canvas);
		frame.pack();
		frame.setResizable(false);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		// Focus on the canvas lets it receive the key events that Input listens for.
		canvas.requestFocus();
		
		// The strategy is created only after the frame is visible, because a canvas that is not
		// displayable cannot create one.
		canvas.createBufferStrategy(2);
		bs = canvas.getBufferStrategy();
		// The draw graphics is fetched once and reused for every frame.
		g = bs.getDrawGraphics();
	}
	
	public void update() {
		g.drawImage(image, 0, 0, canvas.getWidth(), canvas.getHeight(), null);
		bs.show();
	}
	
	public void setTitle(String title) {
		frame.setTitle(title);
	}
	
	public Canvas getCanvas() {
		return canvas;
	}
	public BufferedImage getImage() {
		return image;
	}
}
