import javax.microedition.lcdui.Graphics;

/**
 * One screen of the game. GameCanvas calls update and then draw once a frame on the current
 * screen.
 */
abstract class Screen {
    abstract void update();

    abstract void draw(final Graphics graphics);

    Screen dispose() {
        return null;
    }
}
