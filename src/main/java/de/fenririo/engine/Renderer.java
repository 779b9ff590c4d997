/*
 * Draws into the window's off-screen image through one Graphics2D that is created once and reused.
 * Every draw call subtracts the camera offset from world coordinates, so a new camera shifts
 * everything drawn after it. Draw colors are ARGB ints with alpha honoured, while clear() fills
 * the whole image opaquely with the background color.
 */
package de.fenririo.engine;

import de.fenririo.engine.gfx.Image;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class Renderer {
	private BufferedImage image;
	private Graphics2D g;
	private int backgroundcolor = 0xff000000;
	private int camX, camY;
	
	public Renderer(GameContainer gc) {
		image = gc.getWindow().getImage();
		g = image.createGraphics();
		g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 9));
	}
	
	public void clear() {
		g.setColor(new Color(backgroundcolor));
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
	}
	
	public void drawText(String text, int x, int y, int color) {
		g.setColor(new Color(color, true));
		// drawString positions text by its baseline, so adding the ascent makes y the top of the
		// text.
		g.drawString(text, x - camX, y - camY + g.getFontMetrics().getAscent());
	}
	
	public void drawFilledRect(int x, int y, int width, int height, int color) {
		g.setColor(new Color(color, true));
		g.fillRect(x - camX, y - camY, width, height);
	}
	
	public void drawImage(Image img, int x, int y) {
		g.drawImage(img.getImage(), x - camX, y - camY, null);
	}
	
	public void drawPoligon(int x, int y, float[][] points, int color) {
		g.setColor(new Color(color, true));
		// Only consecutive points are joined, so the outline closes only if the last point repeats
		// the first; fewer than two points draw nothing.
		for(int i = 0; i < points.length-1; i++) {
			g.drawLine((int)points[i][0] + x - camX, (int)points[i][1] + y - camY, (int)points[i+1][0] + x - camX, (int)points[i+1][1] + y - camY);
		}
	}
	
	public void setCamera(int camX, int camY) {
		this.camX = camX;
		this.camY = camY;
	}
	
	public int getBackgroundcolor() {
		return backgroundcolor;
	}
	public void setBackgroundcolor(int backgroundcolor) {
		this.backgroundcolor = backgroundcolor;
	}
}
