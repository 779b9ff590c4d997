/*
 * A minimal object for engine tests: it stays still, draws itself as a square in its color, counts
 * its clicks, and lets a test choose whether a click passes on and when the object dies.
 */
package de.fenririo.engine;

/**
 * Test helper: a filled square that counts its clicks.
 */
public class Box extends GameObject {
	public int clicks;
	public boolean passClick, dead;
	private int color;
	
	public Box(String tag, float posX, float posY, int size, int color) {
		this.tag = tag;
		this.posX = posX;
		this.posY = posY;
		width = size;
		height = size;
		this.color = color;
	}
	
	@Override
	public void update(GameContainer gc, float dt) {
	}
	
	@Override
	public void render(GameContainer gc, Renderer render) {
		render.drawFilledRect((int)posX, (int)posY, width, height, color);
	}
	
	@Override
	public void collision(GameContainer gc, GameObject go) {
	}
	
	@Override
	public boolean clicked(GameContainer gc, Input in) {
		clicks++;
		// Returning passClick lets a test decide whether the click reaches objects below this one.
		return passClick;
	}
	
	@Override
	public boolean isDead() {
		return dead;
	}
}
