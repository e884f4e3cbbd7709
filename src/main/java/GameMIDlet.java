import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start: creates the one GameCanvas, makes it current and runs its game thread.
 */
public final class GameMIDlet extends MIDlet {
    private GameCanvas canvas = null;

    protected final void startApp() {
        if (this.canvas == null) {
            this.canvas = new GameCanvas(this);
            Display.getDisplay(this).setCurrent(this.canvas);
            new Thread(this.canvas).start();
        }
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(final boolean unconditional) {
        if (this.canvas != null) {
            this.canvas.running = false;
        }
    }
}
