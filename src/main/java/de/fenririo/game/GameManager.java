/*
 * Registers a coding screen, a player and an enemy, then configures the container; main wraps this
 * manager in a GameContainer and starts it, and its own update and render hooks do nothing.
 */
package de.fenririo.game;

import de.fenririo.engine.AbstractGame;
import de.fenririo.engine.GameContainer;
import de.fenririo.engine.Renderer;
import de.fenririo.engine.Save;
import de.fenririo.game.assets.Enemy;
import de.fenririo.game.assets.Player;
import de.fenririo.game.assets.codingscreen.CodingScreen;

public class GameManager extends AbstractGame {

	Save save = new Save();

	@Override
	public void initialize(GameContainer gc) {
		registerNewGameObject(new CodingScreen());
		// The player is kept in a local so the enemy below receives this same instance to follow.
		Player player = new Player(150, 150);
		registerNewGameObject(player);
		registerNewGameObject(new Enemy("E1", 1, 50, 50, player));

		gc.setBackgroundColor(0xFFFFFFFF);
		gc.setExperimentalMode(true);
		gc.setFPSlimit(60);
	}

	@Override
	public void update(GameContainer gc, float dt) {
	}

	@Override
	public void render(GameContainer gc, Renderer render) {
	}

	public static void main(String[] args) {

		GameContainer gc = new GameContainer(new GameManager());
		gc.start();

	}

}
