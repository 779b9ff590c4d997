/*
 * Shows a code listing that appears as keys are pressed: fullText holds 40 target lines, ten
 * repeats of the same four, and showText holds one line per target at the same index, each
 * starting empty. keyIn extends the earliest unfinished shown line by one character, and render
 * draws every shown line at the object's position, 10 pixels apart, so only revealed text is
 * visible.
 */
package de.fenririo.game.assets.codingscreen;

import de.fenririo.engine.GameContainer;
import de.fenririo.engine.GameObject;
import de.fenririo.engine.Input;
import de.fenririo.engine.Renderer;
import de.fenririo.engine.gfx.Image;

import java.util.ArrayList;

public class CodingScreen extends GameObject {

	private Image screen;
	private int show = 0;
	/**
	 * Must match fullText in size and order, because keyIn walks showText's indices and reads
	 * fullText at each one.
	 */
	private ArrayList<String> showText;
	private ArrayList<String> fullText;

	public CodingScreen() {
		tag = "screen";
		show = 5;
		posX = 20;
		posY = 20;
		
		showText = new ArrayList<String>();
		fullText = new ArrayList<String>();
		// Each target is paired with an empty shown line; a shown line without a target would make
		// keyIn fail, and a target without one would never appear.
		fullText.add("public class HelloWorld() ");
		showText.add("");
		fullText.add("private int test;");
		showText.add("");
		fullText.add("public testbsp() ");
		showText.add("");
		fullText.add("System.out.println(\"HelloWorld\")");
		showText.add("");
		fullText.add("public class HelloWorld() ");
		showText.add("");
		fullText.add("private int test;");
		showText.add("");
		fullText.add("public testbsp() ");
		showText.add("");
		fullText.add("System.out.println(\"HelloWorld\")");
		showText.add("");
		fullText.add("public class HelloWorld() ");
		showText.add("");
		fullText.add("private int test;");
		showText.add("");
		fullText.add("public testbsp() ");
		showText.add("");
		fullText.add("System.out.println(\"HelloWorld\")");
		showText.add("");
		fullText.add("public class HelloWorld() ");
		showText.add("");
		fullText.add("private int test;");
		showText.add("");
		fullText.add("public testbsp() ");
		showText.add("");
		fullText.add("System.out.println(\"HelloWorld\")");
		showText.add("");
		fullText.add("public class HelloWorld() ");
		showText.add("");
		fullText.add("private int test;");
		showText.add("");
		fullText.add("public testbsp() ");
		showText.add("");
		fullText.add("System.out.println(\"HelloWorld\")");
		showText.add("");
		fullText.add("public class HelloWorld() ");
		showText.add("");
		fullText.add("private int test;");
		showText.add("");
		fullText.add("public testbsp() ");
		showText.add("");
		fullText.add("System.out.println(\"HelloWorld\")");
		showText.add("");
		fullText.add("public class HelloWorld() ");
		showText.add("");
		fullText.add("private int test;");
		showText.add("");
		fullText.add("public testbsp() ");
		showText.add("");
		fullText.add("System.out.println(\"HelloWorld\")");
		showText.add("");
		fullText.add("public class HelloWorld() ");
		showText.add("");
		fullText.add("private int test;");
		showText.add("");
		fullText.add("public testbsp() ");
		showText.add("");
		fullText.add("System.out.println(\"HelloWorld\")");
		showText.add("");
		fullText.add("public class HelloWorld() ");
		showText.add("");
		fullText.add("private int test;");
		showText.add("");
		fullText.add("public testbsp() ");
		showText.add("");
		fullText.add("System.out.println(\"HelloWorld\")");
		showText.add("");
		fullText.add("public class HelloWorld() ");
		showText.add("");
		fullText.add("private int test;");
		showText.add("");
		fullText.add("public testbsp() ");
		showText.add("");
		fullText.add("System.out.println(\"HelloWorld\")");
		showText.add("");
	
	}

	@Override
	public void update(GameContainer gc, float dt) {
	}

	@Override
	public void render(GameContainer gc, Renderer render) {
		for (int i= 0; i<showText.size();i++){
			// Lines go 10 pixels apart downward from posY.
			render.drawText(showText.get(i), (int) posX, (int) posY+i*10, 0xFF000000);
		}
	}

	@Override
	public void collision(GameContainer gc, GameObject go) {

	}

	@Override
	public void keyIn(int key) {
		// each key press reveals the next character of the first unfinished line
		show++;
			for (int i = 0; i < showText.size(); i++) {
				// A shown line is always a prefix of its target, so it stays shorter until it
				// matches and charAt at its length stays in range; once every line matches, a
				// press changes nothing.
				if (!showText.get(i).equalsIgnoreCase(fullText.get(i))) {
					String unEqualLine = showText.get(i);
					// Example: the first target has 26 characters, so presses 1 to 26 build it up
					// starting from "p", and press 27 puts "p" on the second line.
					unEqualLine += fullText.get(i).charAt(unEqualLine.length());
					showText.set(i, unEqualLine);
					break;
				}
			}
		
	}

	@Override
	public boolean clicked(GameContainer gc, Input in) {
		return false;
	}

}
