import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The engine. Holds what the screens share, turns keys into dirX, dirY, actionKey and
 * confirmKey, and runs the current screen on its own thread.
 */
public final class GameCanvas extends Canvas implements Runnable {
    /** Nothing in the game unlocks anything, so this stays false. */
    static boolean unlocked = false;
    PackFile resources = new PackFile();
    int dirX = 0;
    int dirY = 0;
    /** Written by the key events and read by the quiz's pause loop on the game thread. */
    volatile int actionKey = 0;
    volatile int confirmKey = 0;
    boolean started = false;
    boolean firstRun = false;
    /** The score of a question's best answer: 5 for difficulty 0, 4 for difficulty 1. */
    int bestAnswerScore = 5;
    /** The sound choice: 0 on, 1 off. */
    int soundChoice = 0;
    /** The paused game: stage part, question, character, stage score, total score, stage. */
    int[] saveData = new int[6];
    String savedName = null;
    Image badge = null;
    volatile boolean running = true;
    volatile Screen current = null;
    private final GameMIDlet midlet;
    private final Image cover;

    GameCanvas(final GameMIDlet midlet) {
        this.midlet = midlet;
        this.setFullScreenMode(true);
        this.resources.open("/res.pak");
        this.cover = this.resources.loadImage("pic/start.png");
        this.switchScreen((byte)1);
        MenuScreen.state = 1;
    }

    public final void run() {
        while (this.running) {
            this.current.update();
            this.repaint();
            this.serviceRepaints();
            try {
                Thread.sleep(50L);
            }
            catch (InterruptedException ex) {}
        }
    }

    protected final void paint(final Graphics graphics) {
        graphics.setColor(0);
        graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
        this.current.draw(graphics);
    }

    protected final void keyPressed(final int keyCode) {
        // The cover and the help page leave for the menu on any key.
        if (MenuScreen.state == 1 || MenuScreen.state == 2) {
            MenuScreen.state = 3;
            return;
        }
        // -6 and -7 are the left and right soft keys.
        if (keyCode == -6) {
            this.actionKey = 1;
            return;
        }
        if (keyCode == -7) {
            this.confirmKey = 1;
            return;
        }
        switch (this.getGameAction(keyCode)) {
            case UP: {
                this.dirY = -1;
                break;
            }
            case DOWN: {
                this.dirY = 1;
                break;
            }
            case LEFT: {
                this.dirX = -1;
                break;
            }
            case RIGHT: {
                this.dirX = 1;
                break;
            }
            case FIRE: {
                this.actionKey = 1;
                break;
            }
        }
    }

    /**
     * 0 continues the saved game, 1 opens the menu, 2 a new game, 3 the rank, 4 the help page,
     * 5 the options, and 6 ends the MIDlet.
     */
    final void switchScreen(final byte id) {
        switch (id) {
            case 0: {
                if (this.savedName != null) {
                    this.current = QuizScreen.createGame(this, this.saveData, true, this.savedName);
                }
                break;
            }
            case 1: {
                this.current = MenuScreen.create(this, this.firstRun);
                break;
            }
            case 2: {
                this.current = QuizScreen.createGame(this, this.saveData, false, null);
                break;
            }
            case 3: {
                final ScoreBoard scoreBoard = new ScoreBoard();
                scoreBoard.game = this;
                this.current = scoreBoard;
                break;
            }
            case 4: {
                MenuScreen.state = 2;
                break;
            }
            case 5: {
                this.current = OptionsScreen.create(this);
                break;
            }
            case 6: {
                this.midlet.destroyApp(true);
                this.midlet.notifyDestroyed();
                break;
            }
        }
    }

    final void drawCover(final Graphics graphics) {
        graphics.drawImage(this.cover, 0, 0, 0);
    }

    final void drawNotice(final Graphics graphics) {
        graphics.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        graphics.setColor(0, 13, 45);
        graphics.drawString("游戏帮助", 64, 10, Graphics.TOP | Graphics.HCENTER);
        graphics.setColor(0, 0, 0);
        graphics.drawString("方向键: 移动", 0, 40, 0);
        graphics.drawString("确定/左软键: 选择", 0, 60, 0);
        graphics.drawString("右软键: 暂停/返回", 0, 80, 0);
        graphics.drawString("按任意键返回", 64, 128 - graphics.getFont().getHeight() + 21, Graphics.TOP | Graphics.HCENTER);
    }
}
