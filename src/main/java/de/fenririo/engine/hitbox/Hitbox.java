/*
 * Keeps a polygon of points relative to an anchor, tests whether a world position lies inside it
 * and can draw it. update() sets the anchor to the given position minus the changeX/changeY
 * offset. Both the tests and the drawing use that anchor, so update must run first for them to use
 * current positions.
 */
package de.fenririo.engine.hitbox;

import de.fenririo.engine.GameContainer;
import de.fenririo.engine.GameObject;
import de.fenririo.engine.Renderer;

import java.util.ArrayList;

public class Hitbox {
	public static String HITBOX_SQUARE = "SQARE";
	public static String HITBOX_RECT = "RECT";
	public static String HITBOX_CIRCLE = "CIRCLE";
	
	private GameObject gObj;
	
	private boolean isGameObject = false;
	private boolean isVisible = false;
	private int color = 0xff005500;
	
	private int pWidth,pHeight;
	
	private float pX,pY, changeX, changeY, hPosX,hPosY;
	
	private ArrayList<Float[]> hitboxPoints = new ArrayList<Float[]>();
	
	public Hitbox(GameObject gObj) {
		if(gObj != null) {
			this.gObj = gObj;
			pWidth = gObj.getWidth();
			pHeight = gObj.getHeight();
			pX = gObj.getPosX();
			pY = gObj.getPosY();
			isGameObject = true;
		}
	}
	
	public void setHitbox(Default def) {
		
	}
	
	public void update(GameContainer gc, float dt, float pX, float pY) {
		this.pX = pX;
		this.pY = pY;
		
		hPosX = pX - changeX;
		hPosY = pY - changeY;
	}
	
	public void render(GameContainer gc, Renderer render) {
		if(isVisible) {
			render.drawPoligon((int)hPosX, (int)hPosY, getPoints(), color);
		}
	}
	
	/**
	 * Edges are consecutive point pairs, and t starts at -1 and flips sign at each crossing, so an
	 * odd count gives 1 (inside); an on-edge result of 0 also counts as inside. With fewer than
	 * two points no edge is tested and the result is false.
	 */
	public boolean isInHitbox(float posX, float posY) {
		int t = -1;
		
		for(int i = 0; i < hitboxPoints.size()-1; i++) {
			t *= crossProdTest(posX, posY, hitboxPoints.get(i), hitboxPoints.get(i+1));
			if(t == 0) {
				break;
			}
		}
		if(t>=0) {
			return true;
		}
		return false;
	}
	
	// ray-crossing test of one polygon edge: -1 crossing, 0 on the edge, 1 no crossing
	private int crossProdTest(float posX, float posY, Float[] pB, Float[] pC) {
		int res = 0;
		if(posY == pB[1] + hPosY && posY == pC[1] + hPosY) {
			if(pB[0]+hPosX <= posX && posX <= pC[0]+hPosX || pC[0]+hPosX <= posX && posX <= pB[0]+hPosX) {
				res = 0;
			} else {
				res = 1;
			}
		} else if(posY == pB[1] + hPosY && posX == pB[0] + hPosX) {
			res = 0;
		}else {
			// Orders the edge so pB is the lower-y end; the range check below leaves out pB's y
			// and includes pC's, so a vertex shared by two edges is counted once.
			if(pB[1]+hPosY > pC[1]+hPosY) {
				Float[] temp = pC;
				pC = pB;
				pB = temp;
			}
			if(posY <= pB[1]+hPosY || posY > pC[1]+hPosY) {
				res = 1;
			} else {
				// The sign of the cross product tells which side of the edge the point is on: with
				// no offset, pB=(0,0), pC=(0,10) and point (-5,5), delta = 5*5 - (-5)*5 = 50 > 0,
				// which counts as a crossing.
				float delta = (pB[0]+hPosX - posX) * (pC[1]+hPosY - posY) - (pB[1]+hPosY - posY) * (pC[0]+hPosX - posX);
				if(delta > 0) {
					res = -1;
				} else if(delta < 0) {
					res = 1;
				} else {
					res = 0;
				}
			}
		}
		return res;
	}
	
	private float[][] getPoints() {
		float[][] points = new float[hitboxPoints.size()][2];
		for(int i = 0; i < hitboxPoints.size(); i++) {
			points[i][0] = hitboxPoints.get(i)[0];
			points[i][1] = hitboxPoints.get(i)[1];
		}
		return points;
	}
	/**
	 * Copies the first two values of each row into new boxed pairs, while the list overload below
	 * keeps the caller's list itself.
	 */
	public void setPoints(float[][] in) {
		ArrayList<Float[]> temp = new ArrayList<Float[]>();
		for(int i = 0; i < in.length; i++) {
			Float[] temp2 = new Float[2];
			temp2[0] = in[i][0];
			temp2[1] = in[i][1];
			temp.add(temp2);
		}
		hitboxPoints = temp;
	}
	
	public void setPoints(ArrayList<Float[]> in) {
		hitboxPoints = in;
	}
	
	public void setVisible(boolean vis) {
		isVisible = vis;
	}
	
	public int getColor() {
		return color;
	}
	
	public void setColor(int color) {
		this.color = color;
	}
	
	
	public float getChangeX() {
		return changeX;
	}
	
	public void setChangeX(float changeX) {
		this.changeX = changeX;
	}
	
	
	public float getChangeY() {
		return changeY;
	}
	
	public void setChangeY(float changeY) {
		this.changeY = changeY;
	}
}
