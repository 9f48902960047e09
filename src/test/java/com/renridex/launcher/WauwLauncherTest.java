/*
 * Tests WauwLauncher by starting it in headless MicroEmulator, then checking the splash screen's
 * pixels and the emulator log. Log messages go into one shared buffer that the tests poll for
 * expected text, and each test waits for the run to finish before it ends.
 */
package com.renridex.launcher;

import static org.junit.Assert.*;

import javax.microedition.lcdui.*;

import org.junit.*;
import org.microemu.*;
import org.microemu.app.Headless;
import org.microemu.log.Logger;

/**
 * Runs WauwLauncher in MicroEmulator, as a phone does.
 */
public final class WauwLauncherTest {

	private final StringBuffer log = new StringBuffer();

	/**
	 * Polls up to 500 times at 10 ms, about 5 seconds, until the MIDlet has set a screen; it does
	 * not fail when that time runs out.
	 */
	private MIDletAccess start() throws Exception {
		Logger.removeAllAppenders();
		Logger.addAppender(event -> log.append(event.getMessage() + "\n"));
		Headless.main(new String[] { WauwLauncher.class.getName() });
		Display display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
		for (int i = 0; i < 500 && display.getCurrent() == null; i++) {
			Thread.sleep(10);
		}
		return MIDletBridge.getMIDletAccess();
	}

	/**
	 * Uses the same 5-second polling on the log, then fails with the missing text as the message.
	 */
	private void await(String text) throws Exception {
		for (int i = 0; i < 500 && log.indexOf(text) < 0; i++) {
			Thread.sleep(10);
		}
		assertTrue(text, log.indexOf(text) >= 0);
	}

	@After
	public void awaitEnd() throws Exception {
		await("thread(s) finished");
	}

	@Test
	public void showsImageCentredWithBottomAtMiddle() throws Exception {
		DisplayAccess display = start().getDisplayAccess();
		Displayable screen = display.getCurrent();
		assertEquals(SplashCanvas.class.getName(), screen.getClass().getName());
		assertTrue(display.isFullScreenMode());
		int x = screen.getWidth() / 2, y = screen.getHeight() / 2;
		Image image = Image.createImage(2 * x, 2 * y);
		display.paint(image.getGraphics());
		int[] p = new int[4 * x * y];
		image.getRGB(p, 0, 2 * x, 0, 0, 2 * x, 2 * y);
		// This is the index of column x in row y-1, just above the middle line. Gray from x-32 to
		// x+31 means the image is 64 pixels wide and its bottom edge ends on that row, with white
		// on both sides and below it.
		int above = x * (2 * y - 1);
		assertArrayEquals(new int[] { -1, -1, 0xff808080, 0xff808080, -1, -1 },
				new int[] { p[0], p[above - 33], p[above - 32], p[above + 31], p[above + 32], p[above + 2 * x] });
	}

	@Test
	public void opensSiteAfterDelayThenExits() throws Exception {
		long started = System.currentTimeMillis();
		start();
		await("URL: http://www.launcher-site.example?referal=601\n");
		assertTrue(System.currentTimeMillis() - started >= 2000);
		await("notifyDestroyed");
	}

	@Test
	public void exitsWhenPaused() throws Exception {
		start().pauseApp();
		// Checked with no wait, so pauseApp must log the exit before it returns.
		assertTrue(log.indexOf("notifyDestroyed") >= 0);
	}
}
