package com.renridex.launcher;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This is the canvas that displays the splash screen while the web site is being opened.
 * 
 */
public final class SplashCanvas extends Canvas {

	/**
	 * The splash screen image. It is centered horizontally, with its bottom edge at the middle of the screen.
	 */
	private final Image image;

	public SplashCanvas() {
		// This makes this canvas full-screen.
		setFullScreenMode(true);
		// A local is used so the final field is assigned exactly once; it stays null if the
		// resource is missing or unreadable.
		Image image = null;
		try {
			image = Image.createImage("/splash.png");
		} catch (IOException ex) {
			// No image
		}
		this.image = image;
	}

	protected void paint(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());
		// Without an image, only the white background shows.
		if (image != null) {
			g.drawImage(image, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BOTTOM);
		}
	}
}
