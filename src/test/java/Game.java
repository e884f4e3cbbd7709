import java.lang.reflect.Field;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game in MicroEmulator's headless host once a JVM, and gives each test a GameCanvas
 * of its own whose frames the test runs, update then paint, as GameCanvas.run does.
 */
final class Game {
    static GameMIDlet midlet = null;
    static Image screen = null;

    static synchronized GameMIDlet start() {
        if (midlet == null) {
            Headless.main(new String[] {"--appclassloader", "system", "GameMIDlet"});
            midlet = (GameMIDlet)MIDletBridge.getCurrentMIDlet();
            screen = Image.createImage(176, 208);
            // The highest draw every time leaves each shuffle in order, so an answer's place on
            // screen is its own place.
            DrawUtil.random = new Random() {
                public int nextInt(final int bound) {
                    return bound - 1;
                }
            };
            try {
                RecordStore.deleteRecordStore("rank");
            }
            catch (Exception ex) {}
        }
        return midlet;
    }

    /** A new canvas, past its cover, on the menu. */
    static GameCanvas menu() {
        start();
        final GameCanvas game = new GameCanvas(midlet);
        press(game, Canvas.FIRE);
        return game;
    }

    /** Presses these keys in turn, a frame each. */
    static void press(final GameCanvas game, final int... gameActions) {
        for (int i = 0; i < gameActions.length; ++i) {
            key(game, game.getKeyCode(gameActions[i]));
        }
    }

    static void key(final GameCanvas game, final int keyCode) {
        game.keyPressed(keyCode);
        frames(game, 1);
    }

    static void frames(final GameCanvas game, final int count) {
        for (int i = 0; i < count; ++i) {
            game.current.update();
            game.paint(screen.getGraphics());
        }
    }

    static int pixel(final int x, final int y) {
        final int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    /** Opens a new game from the menu's first item and types a name of capitals on its keyboard. */
    static QuizScreen newGame(final GameCanvas game, final String name) {
        press(game, Canvas.FIRE);
        frames(game, 12);
        int cursor = 0;
        for (int i = 0; i < name.length(); ++i) {
            final int letter = name.charAt(i) - 'A';
            for (; cursor < letter; ++cursor) {
                press(game, Canvas.RIGHT);
            }
            for (; cursor > letter; --cursor) {
                press(game, Canvas.LEFT);
            }
            press(game, Canvas.FIRE);
        }
        // Right from the last sign goes to backspace, then space, then confirm.
        for (; cursor < 47; ++cursor) {
            press(game, Canvas.RIGHT);
        }
        press(game, Canvas.FIRE);
        return (QuizScreen)game.current;
    }

    /**
     * Answers the current stage's questions with the answers at these places on screen (the
     * last place serves the rest), until that question is reached, or with 10, until the stage
     * is left.
     */
    static QuizScreen play(final GameCanvas game, final int until, final int... places) {
        final QuizScreen quiz = (QuizScreen)game.current;
        final int stage = quiz.stageIndex;
        // A failed stage moves the stage on too, and ends the game on the next frame.
        for (int frame = 0; frame < 10000 && game.current == quiz && (quiz.stageIndex == stage || get(quiz, "phase") == 3); ++frame) {
            final int question = get(quiz, "questionIndex");
            if (question == until && get(quiz, "subStage") == 1) {
                break;
            }
            if (get(quiz, "choiceIndex") != places[Math.min(question, places.length - 1)]) {
                press(game, Canvas.DOWN);
            }
            else if (!((Boolean)field(quiz, "answered")).booleanValue()) {
                press(game, Canvas.FIRE);
            }
            else {
                frames(game, 1);
            }
        }
        return quiz;
    }

    /** Sends the right soft key to pause, and then the given key at the prompt. */
    static void pause(final GameCanvas game, final int answerKey) throws InterruptedException {
        game.keyPressed(-7);
        final Screen quiz = game.current;
        final Thread frame = new Thread() {
            public void run() {
                quiz.update();
            }
        };
        frame.start();
        frame.join(300);
        if (!frame.isAlive()) {
            throw new AssertionError("the pause did not wait at its prompt");
        }
        game.keyPressed(answerKey);
        frame.join(5000);
    }

    static int get(final Object owner, final String name) {
        return ((Integer)field(owner, name)).intValue();
    }

    static Object field(final Object owner, final String name) {
        try {
            final Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        }
        catch (Exception ex) {
            throw new AssertionError(ex);
        }
    }
}
