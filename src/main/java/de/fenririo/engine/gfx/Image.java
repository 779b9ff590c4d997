/*
 * Loads an image from the classpath once, at construction. A read failure is rethrown unchecked,
 * so callers need no throws clause. A relative path resolves against this class's package.
 */
package de.fenririo.engine.gfx;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;

public class Image {
	private BufferedImage image;
	
	public Image(String path) {
		try {
			image = ImageIO.read(Image.class.getResourceAsStream(path));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public int getWidth() {
		return image.getWidth();
	}
	public int getHeight() {
		return image.getHeight();
	}
	public BufferedImage getImage() {
		return image;
	}
}
