/*
 * Base class for a game: it keeps the game objects and an optional camera, and gives
 * GameContainer's loop per-tick helpers for updating, click dispatch, collision callbacks and
 * drawing. All of them share the list order, so objects registered later are drawn on top and get
 * clicks first.
 */
package de.fenririo.engine;

import de.fenririo.game.Camera;

import java.awt.event.MouseEvent;
import java.util.ArrayList;

public abstract class AbstractGame {
	protected ArrayList<GameObject> objects = new ArrayList<GameObject>();
	protected Camera CAMERA_MAIN;
	
	public abstract void initialize(GameContainer gc);
	public abstract void update(GameContainer gc, float dt);
	public abstract void render(GameContainer gc, Renderer render);
	/**
	 * Updates objects in list order and removes a dead one at once, stepping i back so the next
	 * one is not skipped: with [A,B,C] and B dead at i=1, C moves to index 1 and is updated next.
	 */
	public void updateObj(GameContainer gc, float dt) {
		for(int i = 0; i < objects.size(); i++) {
			objects.get(i).update(gc, dt);
			if(objects.get(i).isDead()) {
				objects.remove(i);
				i--;
			}
		}
		if(CAMERA_MAIN != null) {
			CAMERA_MAIN.update(gc, this, dt);
		}
		if(gc.getInput().isButtonDown(MouseEvent.BUTTON1)) {
			int mousePosX = gc.getInput().getMouseX();
			int mousePosY = gc.getInput().getMouseY();
			// topmost object first; an object whose clicked() returns true lets the click pass through
			for(int i = objects.size(); i --> 0;) {
				GameObject obj = objects.get(i);
				// The comparisons are strict, so a click exactly on an object's border misses it.
				if(obj.getPosX()<mousePosX && obj.getPosY()<mousePosY && obj.getPosX()+obj.getWidth()>mousePosX && obj.getPosY()+obj.getHeight()>mousePosY) {
					if(!obj.clicked(gc, gc.getInput())) {
						return;
					}
				}
			}
		}
	}
	
	public void renderObj(GameContainer gc, Renderer render) {
		for(GameObject obj:objects) {
			if(obj.getIsRender()) {
				obj.render(gc, render);
			}
		}
	}
	
	public void collisionListener(GameContainer gc) {
		for(GameObject obj:objects) {
			obj.hitbox.update(gc, 0, obj.getPosX(), obj.getPosY());
		}
		for(GameObject obj:objects) {
			for(GameObject other:objects) {
				// Every ordered pair is tested, so obj and other can both get collision(), and
				// only other's position point is checked against obj's hitbox.
				if(obj != other && obj.hitbox.isInHitbox(other.getPosX(), other.getPosY())) {
					obj.collision(gc, other);
				}
			}
		}
	}
	
	public void keyInEvent(int key) {
		for(GameObject obj:objects) {
			obj.keyIn(key);
		}
	}
	
	public GameObject getObject(String tag) {
		for(GameObject obj:objects) {
			// The first case-insensitive match wins, and null means no tag matched.
			if(obj.getTag().equalsIgnoreCase(tag)) {
				return obj;
			}
		}
		return null;
	}
	
	public ArrayList<GameObject> getObjects() {
		return objects;
	}
	
	public void registerNewGameObject(GameObject obj) {
		objects.add(obj);
	}
	
	public void setCamera(Camera camera) {
		CAMERA_MAIN = camera;
	}
}
