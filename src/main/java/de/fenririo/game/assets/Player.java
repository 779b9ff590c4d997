/*
 * Moves the player with WASD or, after a click toggles dragging, with the mouse, and updates that
 * are not dragging add dt to the score. Render draws the score, the image, a 10-pixel black bar
 * along its top edge, the hitbox and a touch message while a collision has been reported.
 */
package de.fenririo.game.assets;

import de.fenririo.engine.GameContainer;
import de.fenririo.engine.GameObject;
import de.fenririo.engine.Input;
import de.fenririo.engine.Renderer;
import de.fenririo.engine.gfx.Image;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

public class Player extends GameObject {
	Image playermodel;
	private float speed = 2F;
	/**
	 * Cleared at the start of each update and set by collision, so the message only reflects
	 * collisions reported after the latest update.
	 */
	private boolean touchtemp = false;
	private float score = 0;
	private boolean dragged = false;
	/**
	 * Offset from the player's position to the mouse at the click, kept so dragging moves the
	 * player without snapping its corner to the cursor.
	 */
	private int pdragX, pdragY;
	
	public Player(float posX, float posY) {
		this.posX = posX;
		this.posY = posY;
		
		ArrayList<Float[]>p = new ArrayList<Float[]>();
		Float[]p1 = {0f, 0f};
		Float[]p2 = {-10f, 10f};
		Float[]p3 = {10f, 10f};
		Float[]p4 = {10f, -10f};
		p.add(p1);
		p.add(p2);
		p.add(p3);
		p.add(p4);
		hitbox.setPoints(p);
		playermodel = new Image("/textures/playermodel.png");
		width =playermodel.getWidth();
		height = playermodel.getHeight();
		
		
		tag = "Player";
	}

	@Override
	public void update(GameContainer gc, float dt) {
		moveX = 0;
		moveY = 0;
		touchtemp = false;
		if(dragged){
			posX = gc.getInput().getMouseX()-pdragX;
			posY = gc.getInput().getMouseY()-pdragY;
		}else{
			// slower when moving diagonally
			if(gc.getInput().isKey(KeyEvent.VK_W) && gc.getInput().isKey(KeyEvent.VK_D) && !gc.getInput().isKey(KeyEvent.VK_A) || gc.getInput().isKey(KeyEvent.VK_W) && gc.getInput().isKey(KeyEvent.VK_A) && !gc.getInput().isKey(KeyEvent.VK_D) || gc.getInput().isKey(KeyEvent.VK_A) && gc.getInput().isKey(KeyEvent.VK_S) && !gc.getInput().isKey(KeyEvent.VK_D) || gc.getInput().isKey(KeyEvent.VK_S) && gc.getInput().isKey(KeyEvent.VK_D) && !gc.getInput().isKey(KeyEvent.VK_A))
				speed = 1.5F;
			else
				speed = 3F;
			
			// Steps are applied per update without dt; with W and D held speed is 1.5, so the step
			// is (+1.5, -1.5), about 2.12 long, against 3 for a single key.
			if (gc.getInput().isKey(KeyEvent.VK_W))
				posY -= speed;
			if (gc.getInput().isKey(KeyEvent.VK_A))
				posX -= speed;
			if (gc.getInput().isKey(KeyEvent.VK_S))
				posY += speed;
			if (gc.getInput().isKey(KeyEvent.VK_D))
				posX += speed;
			// Score grows only on updates where the player is not being dragged, and render shows
			// it truncated to an int.
			score+= 1*dt;
		}
	}

	@Override
	public void render(GameContainer gc, Renderer render) {
		render.drawText("SCORE: "+(int)score, 20, 20, 0xFF000000);
		render.drawImage(playermodel, (int)posX, (int)posY);
		render.drawFilledRect((int)posX, (int)posY, width, 10, 0xff000000);
		if (touchtemp)
			render.drawText("Player touches E1", 50, 50, 0xFF000000);
		hitbox.render(gc, render);
	}

	@Override
	public void collision(GameContainer gc, GameObject go) {
		touchtemp = true;
	}

	@Override
	public boolean clicked(GameContainer gc, Input in) {

		dragged = !dragged;
		pdragX = in.getMouseX()-(int)posX;
		pdragY = in.getMouseY()-(int)posY;
		return false;
	}
	@Override
	public float getPosX() {
		return posX;
	}
	@Override
	public float getPosY() {
		return posY;
	}
}
