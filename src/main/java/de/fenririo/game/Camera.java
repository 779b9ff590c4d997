package de.fenririo.game;

import de.fenririo.engine.AbstractGame;
import de.fenririo.engine.GameContainer;
import de.fenririo.engine.GameObject;

/**
 * Keeps the object with the given tag in the centre of the view.
 */
public class Camera {
	private String tag;
	
	public Camera(String tag) {
		this.tag = tag;
	}
	
	public void update(GameContainer gc, AbstractGame game, float dt) {
		GameObject target = game.getObject(tag);
		if(target != null) {
			gc.getRenderer().setCamera((int)(target.getPosX() + target.getWidth()/2f - gc.getWidth()/2f), (int)(target.getPosY() + target.getHeight()/2f - gc.getHeight()/2f));
		}
	}
}
