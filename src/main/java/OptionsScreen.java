/*
 * Runs a settings screen with two rows, difficulty and sound, each with two choices. update moves
 * the row with dirY and the current row's choice with dirX, wraps all three values to 0..1, and
 * writes the choices into game on every frame. Either confirmKey or actionKey sets game.firstRun
 * and switches to screen 1. draw prints the labels and boxes the chosen option on each row.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class OptionsScreen extends Screen {
    GameCanvas game = null;
    /**
     * Row 0 is difficulty and row 1 is sound.
     */
    private int row;
    private int difficulty;
    private int sound;
    private Image backgroundImage;
    
    private OptionsScreen(final GameCanvas game) {
        this.game = game;
        this.backgroundImage = this.game.resources.loadImage("pic/beijin2.png");
    }
    
    static Screen create(final GameCanvas gameCanvas) {
        return new OptionsScreen(gameCanvas);
    }
    
    final void update() {
        // Both keys do the same thing, and the rest of update still runs in the frame that
        // switches screens.
        if (this.game.confirmKey != 0) {
            this.game.firstRun = true;
            this.game.confirmKey = 0;
            this.game.switchScreen((byte)1);
        }
        if (this.game.actionKey != 0) {
            this.game.firstRun = true;
            this.game.actionKey = 0;
            this.game.switchScreen((byte)1);
        }
        if (this.game.dirY != 0) {
            this.row += this.game.dirY;
            this.game.dirY = 0;
        }
        // The row is not wrapped yet at this point. For example, from row 1 a down press gives row
        // 2, so dirX is neither applied nor cleared this frame, and the row then wraps to 0.
        if (this.game.dirX != 0 && this.row == 0) {
            this.difficulty += this.game.dirX;
            this.game.dirX = 0;
        }
        if (this.game.dirX != 0 && this.row == 1) {
            this.sound += this.game.dirX;
            this.game.dirX = 0;
        }
        // Each value wraps within 0..1; for example, difficulty 1 plus 1 gives 2, which becomes 0.
        if (this.difficulty > 1) {
            this.difficulty = 0;
        }
        if (this.difficulty < 0) {
            this.difficulty = 1;
        }
        if (this.sound > 1) {
            this.sound = 0;
        }
        if (this.sound < 0) {
            this.sound = 1;
        }
        if (this.row > 1) {
            this.row = 0;
        }
        if (this.row < 0) {
            this.row = 1;
        }
        // Difficulty 0 gives bestAnswerScore 5 and difficulty 1 gives 4. The sound choice is copied
        // into soundChoice on every frame.
        this.game.bestAnswerScore = 5 - this.difficulty;
        this.game.soundChoice = this.sound;
    }
    
    final void draw(final Graphics graphics) {
        graphics.drawImage(this.backgroundImage, 0, 0, 0);
        graphics.setColor(0);
        graphics.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        graphics.setColor(0, 13, 45);
        graphics.drawString("游戏设置", 64, 10, Graphics.TOP | Graphics.HCENTER);
        graphics.setColor(0, 0, 0);
        graphics.drawString("难度:", 0, 40, 0);
        graphics.drawString("普通", 50, 40, 0);
        graphics.drawString("困难", 90, 40, 0);
        graphics.drawString("声音:", 0, 60, 0);
        graphics.drawString("开启", 50, 60, 0);
        graphics.drawString("关闭", 90, 60, 0);
        graphics.setColor(0, 0, 0);
        // The box x is 45 plus 40 times the choice, giving 45 or 85, five pixels left of the
        // option labels at 50 and 90.
        graphics.drawRect(45 + this.difficulty * 40, 39, 31, 14);
        graphics.drawRect(45 + this.sound * 40, 59, 31, 14);
        // The two labels sit at opposite edges, one font height above y 149.
        graphics.drawString("确定", 0, 128 - graphics.getFont().getHeight() + 21, Graphics.TOP | Graphics.LEFT);
        graphics.drawString("返回", 128, 128 - graphics.getFont().getHeight() + 21, Graphics.TOP | Graphics.RIGHT);
    }
}
