/*
 * Starts the MIDlet, then checks the cover, the move to the menu on a key, and that the running
 * game thread picks up the next key.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.Test;

public class LaunchTest {
    @Test
    public void startShowsTheCoverThenAKeyShowsTheMenu() throws Exception {
        final Display display = Display.getDisplay(Game.start());
        // Waits up to five seconds for startApp to make the canvas current.
        for (int wait = 0; wait < 100 && display.getCurrent() == null; ++wait) {
            Thread.sleep(50L);
        }
        final GameCanvas game = (GameCanvas)display.getCurrent();
        game.paint(Game.screen.getGraphics());
        assertEquals(0xFFB6C1, Game.pixel(60, 60));
        // A key on the cover only sets state 3; current is still the menu the constructor made.
        game.keyPressed(game.getKeyCode(Canvas.FIRE));
        assertTrue(game.current instanceof MenuScreen);
        assertEquals(3, MenuScreen.state);
        game.paint(Game.screen.getGraphics());
        assertEquals(0xFFE4E1, Game.pixel(60, 60));
        // The game thread takes the next key.
        game.keyPressed(game.getKeyCode(Canvas.DOWN));
        // Nothing here clears dirY, so it can return to zero only through frames on the game
        // thread, within five seconds.
        for (int wait = 0; wait < 100 && game.dirY != 0; ++wait) {
            Thread.sleep(50L);
        }
        assertEquals(0, game.dirY);
    }
}
