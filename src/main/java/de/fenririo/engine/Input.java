/*
 * Collects keyboard and mouse state from the window's canvas. Held keys sit in a concurrent set
 * that AWT events change directly, and each key press is also forwarded to the game at once. Mouse
 * button presses are buffered and show through isButtonDown only after update() swaps them in.
 * Mouse coordinates are divided by the scale, so they are in game pixels.
 */
package de.fenririo.engine;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Input extends MouseAdapter implements KeyListener {
	private GameContainer gc;
	private Set<Integer> keys = ConcurrentHashMap.newKeySet();
	// Presses wait in buttonsPressed until update() hands them to the next update step.
	private Set<Integer> buttonsPressed = new HashSet<Integer>();
	private Set<Integer> buttonsDown = new HashSet<Integer>();
	private int mouseX, mouseY;
	
	public Input(GameContainer gc) {
		this.gc = gc;
		gc.getWindow().getCanvas().addKeyListener(this);
		gc.getWindow().getCanvas().addMouseListener(this);
		gc.getWindow().getCanvas().addMouseMotionListener(this);
	}
	
	/**
	 * The sets are swapped rather than copied, so presses arriving after this call land in a fresh
	 * set and each press counts for a single update step.
	 */
	public synchronized void update() {
		buttonsDown = buttonsPressed;
		buttonsPressed = new HashSet<Integer>();
	}
	
	public boolean isKey(int keyCode) {
		return keys.contains(keyCode);
	}
	public synchronized boolean isButtonDown(int button) {
		return buttonsDown.contains(button);
	}
	public int getMouseX() {
		return mouseX;
	}
	public int getMouseY() {
		return mouseY;
	}
	
	@Override
	public void keyPressed(KeyEvent e) {
		keys.add(e.getKeyCode());
		gc.getGame().keyInEvent(e.getKeyCode());
	}
	@Override
	public void keyReleased(KeyEvent e) {
		keys.remove(e.getKeyCode());
	}
	@Override
	public void keyTyped(KeyEvent e) {
	}
	
	@Override
	public synchronized void mousePressed(MouseEvent e) {
		// Taking the position first locates a click correctly even when no motion event came
		// before it.
		mouseMoved(e);
		buttonsPressed.add(e.getButton());
	}
	@Override
	public void mouseMoved(MouseEvent e) {
		// For example, with scale 3 a canvas x of 492 becomes game x 164.
		mouseX = (int)(e.getX() / gc.getScale());
		mouseY = (int)(e.getY() / gc.getScale());
	}
	@Override
	public void mouseDragged(MouseEvent e) {
		mouseMoved(e);
	}
}
