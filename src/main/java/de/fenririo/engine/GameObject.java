/*
 * Abstract base for scene objects. Subclasses set tag, position and size, and implement the
 * per-frame update, render, collision and click hooks, each of which receives the GameContainer.
 */
package de.fenririo.engine;

import de.fenririo.engine.hitbox.Hitbox;

public abstract class GameObject {
	protected String tag;
	protected float posX, posY;
	protected int width, height;
	protected float moveX, moveY;
	/**
	 * The hitbox is created during field initialization, which runs before any subclass
	 * constructor has set the position or size.
	 */
	protected Hitbox hitbox = new Hitbox(this);
	
	public abstract void update(GameContainer gc, float dt);
	public abstract void render(GameContainer gc, Renderer render);
	public abstract void collision(GameContainer gc, GameObject go);
	public abstract boolean clicked(GameContainer gc, Input in);
	
	public void keyIn(int key) {
	}
	
	public String getTag() {
		return tag;
	}
	public float getPosX() {
		return posX;
	}
	public float getPosY() {
		return posY;
	}
	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}
	/**
	 * By default every object stays alive and is drawn; subclasses override these methods to
	 * change that.
	 */
	public boolean isDead() {
		return false;
	}
	public boolean getIsRender() {
		return true;
	}
}
