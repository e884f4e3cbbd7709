/*
 * Plays whole games by keys through Game's helpers and checks the name keyboard, the stage
 * threshold, both endings, pause with its save, and continue. QuizScreen's private fields are read
 * by reflection, and the rank is read through new ScoreBoards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;

public class QuizTest {
    /** Six best and four worst answers score 34 at difficulty 0; one worst made second, 32. */
    private static final int[] SCORE_34 = {0, 0, 0, 0, 0, 0, 2, 2, 2, 2};
    private static final int[] SCORE_32 = {0, 0, 0, 0, 0, 1, 2, 2, 2, 2};

    /**
     * The first stored score for that name, or -1 when it is not ranked.
     */
    private static int rankOf(final String name) {
        final ScoreBoard rank = new ScoreBoard();
        for (int i = 0; i < rank.count; ++i) {
            if (rank.names[i].equals(name)) {
                return rank.scores[i];
            }
        }
        return -1;
    }

    private static String typed(final QuizScreen quiz) {
        return Game.field(quiz, "nameInput").toString();
    }

    @Test
    public void nameKeyboardTakesFiveLettersAndSignsBackspaceSpaceAndConfirm() {
        final GameCanvas game = Game.menu();
        Game.press(game, Canvas.FIRE);
        final QuizScreen quiz = (QuizScreen)game.current;
        // The same twelve frames newGame waits before it types.
        Game.frames(game, 12);
        // Left from A wraps to the last sign; right from there goes to backspace, then space:
        // space, then backspace, on the empty name.
        Game.press(game, Canvas.LEFT, Canvas.RIGHT, Canvas.RIGHT, Canvas.FIRE, Canvas.LEFT, Canvas.FIRE);
        assertEquals("", typed(quiz));
        // Right from backspace passes space and confirm and wraps to A, which is then typed twice.
        Game.press(game, Canvas.RIGHT, Canvas.RIGHT, Canvas.RIGHT, Canvas.FIRE, Canvas.FIRE);
        // Up from A wraps to the fifth row's first sign.
        Game.press(game, Canvas.UP);
        for (int i = 0; i < 4; ++i) {
            // Four presses add only three signs, because the name stops at five.
            Game.press(game, Canvas.FIRE);
        }
        assertEquals("AA+++", typed(quiz));
        // Down from the fifth row's sign lands on backspace, which removes one sign; right then
        // reaches space.
        Game.press(game, Canvas.DOWN, Canvas.FIRE, Canvas.RIGHT, Canvas.FIRE);
        assertEquals("AA++ ", typed(quiz));
        // Right again is confirm, so the typed name becomes playerName and the phase moves to 1.
        Game.press(game, Canvas.RIGHT, Canvas.FIRE);
        assertEquals("AA++ ", Game.field(quiz, "playerName"));
        assertEquals(1, Game.get(quiz, "phase"));
    }

    @Test
    public void aStageAbove32LeadsToTheNextWithTheMusicOn() {
        final GameCanvas game = Game.menu();
        Game.newGame(game, "PASS");
        // SCORE_34 gives 34 in stage 0, above the threshold.
        final QuizScreen quiz = Game.play(game, 10, SCORE_34);
        // Sound is on by default, so the music is playing.
        assertEquals(Player.STARTED, ((Player)Game.field(Game.field(quiz, "midiPlayer"), "player")).getState());
        assertSame(quiz, game.current);
        assertEquals(1, quiz.stageIndex);
        assertEquals(34, Game.get(quiz, "totalScore"));
        // Passing a stage ranks nothing.
        assertEquals(-1, rankOf("PASS"));
    }

    @Test
    public void aStageOf32EndsTheGameAndRanksTheScore() {
        final GameCanvas game = Game.menu();
        Game.newGame(game, "FAIL");
        // Stops at the last question; the presses below carry it and the screens after it through
        // to game over.
        final QuizScreen quiz = Game.play(game, 9, SCORE_32);
        // Enter through the last answer and the diary: the menu that game over opens stays.
        for (int frame = 0; frame < 2000 && game.current == quiz; ++frame) {
            Game.press(game, Canvas.FIRE);
        }
        Game.frames(game, 1);
        assertTrue(game.current instanceof MenuScreen);
        // 32 is not above the threshold, so the stage ends the game, which ranks the total.
        assertEquals(32, rankOf("FAIL"));
    }

    /**
     * Plays four stages with the same places and returns the colour at 100, 150 as soon as the
     * fourth stage is left.
     */
    private static int ending(final GameCanvas game, final String name, final int[] places) {
        final QuizScreen quiz = Game.newGame(game, name);
        for (int stage = 0; stage < 4; ++stage) {
            Game.play(game, 10, places);
        }
        final int colour = Game.pixel(100, 150);
        // Enter through the ending: the menu it opens stays.
        for (int frame = 0; frame < 2000 && !(game.current instanceof MenuScreen); ++frame) {
            Game.press(game, Canvas.FIRE);
        }
        Game.frames(game, 1);
        assertTrue(game.current instanceof MenuScreen);
        // The music ends with the ending.
        assertEquals(Player.PREFETCHED, ((Player)Game.field(Game.field(quiz, "midiPlayer"), "player")).getState());
        return colour;
    }

    @Test
    public void fourStagesEndHappyFrom150AndSadBelowAndRankTheScore() {
        // All best answers: 4 stages of 10 answers at 5 make 200.
        assertEquals(0xFFF0C8, ending(Game.menu(), "WIN", new int[] {0}));
        // SCORE_34 in each stage passes every stage, but 4 times 34 is 136, below 150.
        assertEquals(0x5A5A6E, ending(Game.menu(), "LOSE", SCORE_34));
        // Either ending ranks the whole game's score.
        assertEquals(200, rankOf("WIN"));
        assertEquals(136, rankOf("LOSE"));
    }

    @Test
    public void pauseResumesOnNoAndSavesAndRanksOnYes() throws Exception {
        final GameCanvas game = Game.menu();
        Game.newGame(game, "SAVE");
        // Three second answers at 3 each make a stage score of 9.
        final QuizScreen quiz = Game.play(game, 3, 1);
        // The right soft key at the prompt answers no, and play resumes where it was.
        Game.pause(game, -7);
        assertSame(quiz, game.current);
        assertEquals(3, Game.get(quiz, "questionIndex"));
        // FIRE answers yes: the game is saved into GameCanvas, ranked, and the menu opens.
        Game.pause(game, game.getKeyCode(Canvas.FIRE));
        assertTrue(game.current instanceof MenuScreen);
        assertEquals("SAVE", game.savedName);
        // saveData keeps the question at index 1 and the stage score at index 3.
        assertEquals(3, game.saveData[1]);
        assertEquals(9, game.saveData[3]);
        assertEquals(9, rankOf("SAVE"));
    }

    @Test
    public void continueResumesTheSaveAndItsResultReplacesTheRankEntry() throws Exception {
        final GameCanvas game = Game.menu();
        final Random inOrder = DrawUtil.random;
        // Each shuffle moves the first question to the end, so stage 1 shows its question 3
        // (23 characters) second, where the unshuffled order has its question 1 (19).
        DrawUtil.random = new Random() {
            public int nextInt(final int bound) {
                return bound == 15 ? 0 : bound - 1;
            }
        };
        try {
            Game.newGame(game, "CONT");
            // Stage 0 scores 34, then stage 1's first question takes the best answer, 5, and play
            // stops as question 1 begins.
            Game.play(game, 10, SCORE_34);
            Game.play(game, 1, 0);
            // Forty frames let charIndex reach the 23-character question's end before the save.
            Game.frames(game, 40);
            assertEquals(23, Game.get(game.current, "charIndex"));
            Game.pause(game, game.getKeyCode(Canvas.FIRE));
        }
        finally {
            DrawUtil.random = inOrder;
        }
        // 34 plus 5.
        assertEquals(39, rankOf("CONT"));
        // Kept to show that the later result replaces CONT's row rather than adding one.
        final int entries = new ScoreBoard().count;
        // Continue draws the shorter question without reading past its end.
        Game.press(game, Canvas.DOWN, Canvas.FIRE);
        final QuizScreen quiz = (QuizScreen)game.current;
        Game.frames(game, 30);
        assertEquals(1, quiz.stageIndex);
        assertEquals(1, Game.get(quiz, "questionIndex"));
        assertEquals(5, Game.get(quiz, "stageScore"));
        assertEquals(34, Game.get(quiz, "totalScore"));
        // Nine worst answers at 1 each bring the stage to 14, which ends the game at 34 plus 14,
        // 48.
        Game.play(game, 10, 2);
        assertTrue(game.current instanceof MenuScreen);
        assertEquals(48, rankOf("CONT"));
        assertEquals(entries, new ScoreBoard().count);
    }
}
