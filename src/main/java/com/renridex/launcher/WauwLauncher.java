package com.renridex.launcher;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * This MIDlet displays a splash screen and then opens a web site through the platform.
 *
 */
public final class WauwLauncher extends MIDlet implements Runnable {

	protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
		notifyDestroyed();
	}

	protected void pauseApp() {
		// If paused, just exit.
		notifyDestroyed();
	}

	protected void startApp() throws MIDletStateChangeException {
		Display.getDisplay(this).setCurrent(new SplashCanvas());
		// Start a thread to open the URL.
		new Thread(this).start();
	}

	/**
	 * Runs on its own thread so startApp returns and the splash can paint during the two-second
	 * sleep.
	 */
	public void run() {
		try {
			// Delay first so that the splash screen is displayed.
			Thread.sleep(2000);
			// Open the URL and destroy self.
			platformRequest("http://www.launcher-site.example?referal=601");
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		// Reached whether or not the request succeeded, so the MIDlet always exits.
		notifyDestroyed();
	}

}
