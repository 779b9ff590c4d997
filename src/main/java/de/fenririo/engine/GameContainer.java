/*
 * Runs a fixed-step game loop. start() creates the window, renderer and input, then run() calls
 * the game's initialize once and loops until stop(), updating at 60 steps per second and rendering
 * when the render accumulator allows. Each update step runs object updates, the game's update, the
 * input update and collision checks in that order. Each render clears the screen, draws game
 * objects before or after the game's own render, overlays the FPS and shows the window. Leaving
 * the loop exits the JVM.
 */
package de.fenririo.engine;

public class GameContainer implements Runnable{
	private Thread thread;
	private Window window;
	private Renderer renderer;
	private Input input;
	private AbstractGame game;
	
	private boolean running = false;
	private final double UPDATE_CAP = 1.0/60.0;
	private boolean experimentalMode = false;
	private double RENDER_CAP = 1.0/60.0;
	
	private boolean renderObjFirst = false;
	private boolean renderObjLast = true;
	
	private int width = 320;
	private int height = 240;
	private float scale = 3f;
	private String title = "Engine2D";
	
	public GameContainer(AbstractGame game) {
		this.game = game;
	}
	
	public void start() {
		window = new Window(this);
		renderer = new Renderer(this);
		input = new Input(this);
		
		thread = new Thread(this);
		thread.run();   // runs the loop on the calling thread
		Runtime.getRuntime().addShutdownHook(new Thread(this) {
			public void run() {
				dispose();
			}
		});
	}
	
	public void stop() {
		running = false;
	}
	
	/**
	 * Elapsed seconds feed both accumulators: with 0.04 s passed, the update loop runs twice
	 * (0.04, then 0.0233, then 0.0067) and carries 0.0067 into the next pass.
	 */
	public void run() {
		running = true;
		
		boolean render = false;
		double firsttime = 0;
		double lasttime = System.nanoTime() / 1000000000.0;
		double passedtime = 0;
		double unprocessedtime = 0;
		double unprocessedtimeRender = 0;
		double frametime = 0;
		int frames = 0;
		int fps = 0;
		
		game.initialize(this);
		renderer.clear();
		
		while(running) {
			render = false;
			
			firsttime = System.nanoTime() / 1000000000.0;
			passedtime = firsttime - lasttime;
			lasttime = firsttime;
			
			unprocessedtimeRender += passedtime;
			unprocessedtime += passedtime;
			frametime += passedtime;
			
			if(experimentalMode == true) {  //if active: Frames per update, if unactive: updates per frame 
				if(unprocessedtimeRender >= RENDER_CAP) {
					unprocessedtimeRender -= RENDER_CAP;
					render = true;
				}
			}
			// In the default mode the render check sits inside this loop, so a frame is drawn only
			// on passes that ran at least one update step.
			while(unprocessedtime >= UPDATE_CAP) {
				unprocessedtime -= UPDATE_CAP;
				if(experimentalMode == false) {  //vice versa
					if(unprocessedtimeRender >= RENDER_CAP) {
							unprocessedtimeRender -= RENDER_CAP;
							render = true;
					}
				}
				
				game.updateObj(this, (float)UPDATE_CAP);
				
				game.update(this, (float)UPDATE_CAP);
				// Called only after game.updateObj and game.update have read input for this step.
				input.update();
				game.collisionListener(this);
				
				// Counts the frames drawn over about one second; the reset drops any time past 1
				// s, and the check runs only on passes that do an update.
				if(frametime >= 1) {
					frametime = 0;
					fps = frames;
					frames = 0;
				}
			}
			if(render) {
				renderer.clear();
				if(renderObjFirst) {
					game.renderObj(this, renderer);
				}
				
				game.render(this, renderer);
				if(renderObjLast) {
					game.renderObj(this, renderer);
				}
				
				renderer.drawText("FPS: " + fps, 0, 0, 0xff00ffff);
				window.update();
				frames++;
			} else {
				try {
					Thread.sleep(1);  // hands over to other programms
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached after stop() clears running; dispose() then ends the process.
		dispose();
	}
	private void dispose() {
		System.exit(0);
	}
	
	/**
	 * Needs the renderer made by start(), so call it from initialize() or later; setTitle likewise
	 * needs the window.
	 */
	public void setBackgroundColor(int color) {
		renderer.setBackgroundcolor(color);
	}
	public int getBackgroundColor() {
		return renderer.getBackgroundcolor();
	}
	
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	
	public float getScale() {
		return scale;
	}
	public void setScale(float scale) {
		this.scale = scale;
	}
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
		window.setTitle(this.title);
	}
	
	public Window getWindow() {
		return window;
	}
	public Input getInput() {
		return input;
	}
	
	public AbstractGame getGame() {
		return game;
	}
	
	/**
	 * true draws objects before game.render and false stops drawing them; the two methods below
	 * instead choose before or after, and false picks the other position.
	 */
	public void renderGameObjects(boolean data) {
		if(data==true) {
			renderObjFirst = true;
			renderObjLast = false;
		} else {
			renderObjFirst = false;
			renderObjLast = false;
		}
	}
	public void renderGameObjectsFirst(boolean data) {
		if(data==true) {
			renderObjFirst = true;
			renderObjLast = false;
		} else {
			renderObjFirst = false;
			renderObjLast = true;
		}
	}
	public void renderGameObjectsLast(boolean data) {
		if(data==true) {
			renderObjFirst = false;
			renderObjLast = true;
		} else {
			renderObjFirst = true;
			renderObjLast = false;
		}
	}
	
	public void setExperimentalMode(boolean data) {
		this.experimentalMode = data;
	}
	
	/**
	 * Sets the seconds per rendered frame, so 30 gives about 0.0333 s; getFPSlimit returns the
	 * reciprocal.
	 */
	public void setFPSlimit(int data) {
		this.RENDER_CAP = 1.0/data;
	}
	public double getFPSlimit() {
		return 1.0/RENDER_CAP;
	}
	
	public Renderer getRenderer() {
		return this.renderer;
	}
}
