/*
 * Opens the options from a new canvas and checks that either arrow toggles each of the two rows.
 * The choices are read from GameCanvas's bestAnswerScore and soundChoice. It also checks that both
 * soft keys return, and how the choices act on a played game.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class OptionsTest {
    private static GameCanvas options() {
        final GameCanvas game = Game.menu();
        Game.press(game, Canvas.DOWN, Canvas.DOWN, Canvas.FIRE);
        assertTrue(game.current instanceof OptionsScreen);
        return game;
    }

    @Test
    public void bothRowsToggleEitherWayAndBothSoftKeysReturn() {
        final GameCanvas game = options();
        // Each test gets a new canvas, so both settings start at their field defaults.
        assertEquals(5, game.bestAnswerScore);
        assertEquals(0, game.soundChoice);
        Game.press(game, Canvas.RIGHT);
        assertEquals(4, game.bestAnswerScore);
        // A second press the same way toggles back, so the row holds only two values.
        Game.press(game, Canvas.RIGHT);
        assertEquals(5, game.bestAnswerScore);
        Game.press(game, Canvas.LEFT);
        assertEquals(4, game.bestAnswerScore);
        // Up moves to the sound row, and left turns the sound off without touching the difficulty.
        Game.press(game, Canvas.UP, Canvas.LEFT);
        assertEquals(1, game.soundChoice);
        assertEquals(4, game.bestAnswerScore);
        Game.key(game, -6);
        assertTrue(game.current instanceof MenuScreen);
        Game.press(game, Canvas.DOWN, Canvas.DOWN, Canvas.FIRE);
        Game.key(game, -7);
        assertTrue(game.current instanceof MenuScreen);
    }

    @Test
    public void hardScoresFourForTheBestAnswerAndSoundOffKeepsTheMusicSilent() {
        final GameCanvas game = options();
        // Hard, then down to the sound row, then sound off.
        Game.press(game, Canvas.RIGHT, Canvas.DOWN, Canvas.RIGHT);
        Game.key(game, -6);
        final QuizScreen quiz = Game.newGame(game, "HARD");
        Game.play(game, 10, 1);
        // With the sound off the player is never created, so it stays null.
        assertNull(Game.field(Game.field(quiz, "midiPlayer"), "player"));
        // Ten second answers score 4 - 2 each on hard, too few for the next stage.
        final ScoreBoard rank = new ScoreBoard();
        assertEquals("HARD", rank.names[0]);
        assertEquals(20, rank.scores[0]);
    }
}
