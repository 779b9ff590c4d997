package de.fenririo.game.assets;

import de.fenririo.engine.GameContainer;
import de.fenririo.engine.GameObject;
import de.fenririo.engine.Input;
import de.fenririo.engine.Renderer;

public class Enemy extends GameObject {

	private Player p;
	private float speed;
	private float playerX, playerY;

	public Enemy(String tag, float speed, float posX, float posY, Player p) {
		this.p = p;
		this.tag = tag;
		this.speed = speed * 10;
		this.posX = posX;
		this.posY = posY;

		width = 8;
		height = 8;
	}

	@Override
	public void update(GameContainer gc, float dt) {
		updateFollow(posX, posY, p.getPosX(), p.getPosY(), dt);
	}

	@Override
	public void render(GameContainer gc, Renderer render) {
		render.drawFilledRect((int) posX, (int) posY, width, height, 0xFF00FF00);
	}

	@Override
	public void collision(GameContainer gc, GameObject go) {
		
	}
	
	float m = 0;
	double b = 0;
	// moves speed * dt along the line through (x1, y1) and (x2, y2), y = m * x + b
	public void updateFollow(float x1, float y1, float x2, float y2, float dt) {
		// Float division: equal x values give an infinite or NaN slope, so that case steps along y.
		m = (y2 - y1) / (x2 - x1);

		// Intercept b = y2 - m * x2, e.g. from (0, 0) to (4, 2): m = 0.5 and b = 0.
		b = y2 -(m* x2);
		// x part of a step of speed * dt along the line
		float stepX = (float) (speed * dt / Math.hypot(1, m));

		if (x1 == x2) {
			posY += Math.signum(y2 - y1) * speed * dt;
		} else if (x1 < x2) {
		
			// The break means each loop body runs at most once.
			for (float x = x1; x <= x2; x++) {
				posX += stepX;
				posY += m * stepX;
				break;
			}

		} else {
			
			for (float x = x1; x >=  x2; x--) {
			posX -= stepX;
			posY += m * -stepX;
				break;
			}

		}

	}

	@Override
	public boolean clicked(GameContainer gc, Input in) {
		System.out.println("EnemyClicked");
		
		return false;
	}

}
