/*
 * Keeps the rank in two parallel arrays, names and scores, sorted best first, and stores it as one
 * record: a count, then a UTF name and an int score for each entry. The constructor loads that
 * record. insertScore rewrites the whole record after each row it places, and updateScore goes
 * through insertScore. A new ScoreBoard is the way to read back the stored table.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The rank: names with their scores, best first, a screenful at most, kept in record 1 of the
 * record store "rank". As screen 3 it shows the table, and any key returns to the menu.
 */
public final class ScoreBoard extends Screen {
    /**
     * Eight rows drawn 15 pixels apart from y 24 put the last row at 129, inside the 149-pixel
     * fill.
     */
    private static final int SIZE = 8;
    GameCanvas game = null;
    final String[] names = new String[SIZE];
    final int[] scores = new int[SIZE];
    /**
     * Number of rows in use; entries at count and beyond are not read, written or drawn.
     */
    int count = 0;

    ScoreBoard() {
        try {
            final byte[] record = MenuScreen.accessRecord(true, null, "rank");
            if (record != null) {
                final DataInputStream input = new DataInputStream(new ByteArrayInputStream(record));
                // The record's leading int sets how many entries are read. An exception stops the
                // loop, and the catch keeps the rows counted before it.
                for (int total = input.readInt(); this.count < total; ++this.count) {
                    this.names[this.count] = input.readUTF();
                    this.scores[this.count] = input.readInt();
                }
            }
        }
        catch (Exception ex) {}
    }

    /**
     * Adds an entry after those with the same score or more. A score below a full table's last is
     * dropped.
     */
    final void insertScore(final int score, final String name) {
        // place ends at the first score below the new one, so equal scores keep their arrival
        // order: with 50, 30, 30, a new 30 goes to place 3.
        int place = 0;
        while (place < this.count && this.scores[place] >= score) {
            ++place;
        }
        // place can reach SIZE only when the table is full and every score in it is at least this
        // one.
        if (place == SIZE) {
            return;
        }
        // On a full table count stays at SIZE, and the shift below overwrites the last row,
        // dropping it.
        if (this.count < SIZE) {
            ++this.count;
        }
        for (int i = this.count - 1; i > place; --i) {
            this.names[i] = this.names[i - 1];
            this.scores[i] = this.scores[i - 1];
        }
        this.names[place] = name;
        this.scores[place] = score;
        this.save();
    }

    /**
     * Replaces the entry of that name, or adds one when there is none.
     */
    final void updateScore(final int score, final String name) {
        // Only the first row with that name is taken out, by moving the later rows up one, before
        // the score is placed anew.
        for (int place = 0; place < this.count; ++place) {
            if (this.names[place].equals(name)) {
                --this.count;
                for (int i = place; i < this.count; ++i) {
                    this.names[i] = this.names[i + 1];
                    this.scores[i] = this.scores[i + 1];
                }
                break;
            }
        }
        this.insertScore(score, name);
    }

    /**
     * Writes the layout the constructor reads. An exception is ignored, and the arrays keep the
     * change.
     */
    private void save() {
        try {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            final DataOutputStream output = new DataOutputStream(bytes);
            output.writeInt(this.count);
            for (int i = 0; i < this.count; ++i) {
                output.writeUTF(this.names[i]);
                output.writeInt(this.scores[i]);
            }
            MenuScreen.accessRecord(false, bytes.toByteArray(), "rank");
        }
        catch (Exception ex) {}
    }

    final void update() {
        // Any key clears all four inputs before switching, so the same press does not carry over
        // into the menu.
        if (this.game.actionKey != 0 || this.game.confirmKey != 0 || this.game.dirX != 0 || this.game.dirY != 0) {
            this.game.actionKey = 0;
            this.game.confirmKey = 0;
            this.game.dirX = 0;
            this.game.dirY = 0;
            this.game.switchScreen((byte)1);
        }
    }

    final void draw(final Graphics graphics) {
        graphics.setColor(255, 255, 255);
        graphics.fillRect(0, 0, 128, 149);
        graphics.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        graphics.setColor(0, 13, 45);
        graphics.drawString("排行榜", 64, 4, Graphics.TOP | Graphics.HCENTER);
        graphics.setColor(0, 0, 0);
        for (int i = 0; i < this.count; ++i) {
            // Each row is numbered from 1. The name is left-aligned at x 4 and the score
            // right-aligned at x 124.
            graphics.drawString((i + 1) + ". " + this.names[i], 4, 24 + i * 15, Graphics.TOP | Graphics.LEFT);
            graphics.drawString(String.valueOf(this.scores[i]), 124, 24 + i * 15, Graphics.TOP | Graphics.RIGHT);
        }
    }
}
