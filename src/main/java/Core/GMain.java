/*
 * Starts the program as a MIDlet whose full-screen canvas passes paint, key, pointer and size
 * events straight to a Config engine. The static instance must be set before the canvas is built,
 * because the canvas constructor reads the app version through GMain.instance. showNotify starts a
 * loop thread that calls engine.update and repaints about every 43 ms. hideNotify pauses the
 * engine and ends that loop, and destroyApp tears the engine down before the MIDlet reports itself
 * destroyed.
 */
package Core;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.Config;

public class GMain extends MIDlet{
    public GameCanvas canvas;
    public static GMain instance = null;

    public GMain() {
	// Set first: the GameCanvas constructor on the next line calls GMain.instance.getAppProperty,
	// which would fail on a null instance.
	instance = this;
	this.canvas = new GameCanvas();
    }

    public void startApp() throws MIDletStateChangeException {
	Display.getDisplay(this).setCurrent(this.canvas);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
	System.out.println("+ DESTROY APP!");
	try {
	    // notifyDestroyed runs only if engine.destroy returns normally; any exception from either
	    // call is dropped.
	    this.canvas.engine.destroy();
            this.notifyDestroyed();
	} catch (Exception error) {
	}
    }

    final class GameCanvas
	    extends Canvas implements Runnable {

	private Config engine = new Config();
	private Thread loopThread = null;
	private boolean running = false;
	private long lastFrameTime;

	public GameCanvas() {
	    System.out.println("+ INIT APP");
	    setFullScreenMode(true);
	    this.engine.init(hasPointerEvents(),
                    System.getProperty("microedition.platform"),
                    getKeyCode(GameCanvas.FIRE),
                    GMain.instance.getAppProperty("MIDlet-Version"),
		    probeKeyNames());
	    this.engine.setScreenSize(getWidth(), getHeight());
	}

	/**
	 * Returns false as soon as getKeyName throws for any key code from 65 through 90, and true if
	 * all 26 codes give a name.
	 */
	private boolean probeKeyNames() {
	    try {
		for (int i = 65; i < 91; i++) {
		    getKeyName(i);
		}
	    } catch (Exception e) {
		return false;
	    }
	    return true;
	}

	public final void sizeChanged(int width, int height) {
	    System.out.println("+ SIZE CHANGE");
	    this.engine.onSizeChanged(width, height);
	}

	public final void paint(Graphics graphics) {
	    this.engine.paint(graphics);
	}

	public final void keyPressed(int key) {
	    this.engine.keyPressed(key);
	}

	public final void keyReleased(int key) {
	    this.engine.keyReleased(key);
	}

	public final void pointerDragged(int x, int y) {
	    this.engine.pointerDragged(x, y);
	}

	public final void pointerPressed(int x, int y) {
	    this.engine.pointerPressed(x, y);
	}

	public final void pointerReleased(int x, int y) {
	    this.engine.pointerReleased(x, y);
	}

	public final void hideNotify() {
	    System.out.println("+ APP PAUSE");
	    this.engine.pause();
	    // Clearing loopThread makes the identity check in run fail, so the old thread exits after
	    // its current frame, and the next showNotify builds a fresh thread.
	    this.loopThread = null;
	    this.running = false;
            System.gc();
	}

	public final void showNotify() {
	    // A second showNotify without a hideNotify in between keeps the running thread and only
	    // resumes the engine.
	    if (this.loopThread == null) {
		this.running = true;
		this.loopThread = new Thread(this);
		this.loopThread.start();
	    }
	    this.engine.resume();
	}

	public final void run() {
	    // A thread that showNotify has replaced stops too, even if running is true again.
	    while (this.running && this.loopThread == Thread.currentThread()) {
		this.lastFrameTime = System.currentTimeMillis();
		this.engine.update();
		repaint();
		serviceRepaints();
		// If the frame took longer than 43 ms the sleep argument is negative, Thread.sleep throws,
		// and the catch skips the wait.
		try {
		    // Sleep for the rest of the 43 ms frame
		    Thread.sleep(43L - (System.currentTimeMillis() - this.lastFrameTime));
		} catch (Exception error) {
		}
	    }
	}
    }
}
