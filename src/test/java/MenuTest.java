/*
 * Drives a fresh menu by keys, one frame per key, and checks which screen each item opens, the
 * cursor's wrap, the help page, continue without a save, and exit.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {
    @Test
    public void arrowsMoveAndWrapAndTheActionKeyOpensTheItem() {
        final GameCanvas game = Game.menu();
        // From the first item, up then left wrap round to the rank.
        Game.press(game, Canvas.UP, Canvas.LEFT, Canvas.FIRE);
        assertTrue(game.current instanceof ScoreBoard);
        Game.press(game, Canvas.FIRE, Canvas.RIGHT, Canvas.DOWN, Canvas.FIRE);
        assertTrue(game.current instanceof OptionsScreen);
        // The right soft key leaves the options for the menu.
        Game.key(game, -7);
        for (int i = 0; i < 6; ++i) {
            Game.press(game, Canvas.DOWN);
        }
        Game.press(game, Canvas.FIRE);
        assertTrue(game.current instanceof QuizScreen);
    }

    @Test
    public void rankHelpContinueAndExit() {
        final GameCanvas game = Game.menu();
        // Written straight to the store; the rank screen reads it back through a board of its own.
        new ScoreBoard().insertScore(40, "ANN");
        for (int i = 0; i < 4; ++i) {
            Game.press(game, Canvas.DOWN);
        }
        Game.press(game, Canvas.FIRE);
        assertEquals("ANN", ((ScoreBoard)game.current).names[0]);
        Game.press(game, Canvas.DOWN);
        final Screen menu = game.current;
        assertTrue(menu instanceof MenuScreen);
        for (int i = 0; i < 3; ++i) {
            Game.press(game, Canvas.DOWN);
        }
        Game.press(game, Canvas.FIRE);
        // Help is only a state of the menu, drawn over it while current stays the menu.
        assertEquals(2, MenuScreen.state);
        assertEquals(0xFFFFFF, Game.pixel(60, 60));
        // Any key on help is taken by keyPressed, which sets state 3 before the key reaches the
        // menu.
        Game.press(game, Canvas.FIRE);
        assertEquals(3, MenuScreen.state);
        // Continue before any save leaves the menu where it is.
        Game.press(game, Canvas.UP, Canvas.UP, Canvas.FIRE);
        // switchScreen(0) does nothing while savedName is null.
        assertSame(menu, game.current);
        // Exit calls destroyApp and notifyDestroyed, so the bridge stops reporting this MIDlet.
        Game.press(game, Canvas.UP, Canvas.UP, Canvas.FIRE);
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof GameMIDlet);
    }
}
