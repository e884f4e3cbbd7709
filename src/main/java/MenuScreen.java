/*
 * Runs the title menu on a 128 by 149 display. The constructor sets the shared static state to 3
 * when GameCanvas.unlocked is false and to 1 otherwise, reads the "rank" record and loads the menu
 * images. In state 3, update turns directional input into one of six menu slots, and the action
 * key hands that slot's screen number to game.switchScreen. draw shows the background, a badge and
 * that slot's strip of the menu image. In states 0, 1 and 2, update does nothing and draw shows
 * the cover, the notice or nothing. accessRecord is a static record-store helper, used here to
 * read "rank".
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public final class MenuScreen extends Screen {
    private Image selectImage = null;
    private Image backgroundImage = null;
    /**
     * Every action branch in update runs only while pending is 0.
     */
    private byte pending = 0;
    private Image menuImage = null;
    GameCanvas game = null;
    /**
     * Reused for each clipped draw, so its rectangle is set again right before every
     * DrawUtil.drawClipped call.
     */
    private ClipRegion cursor;
    /**
     * Static, so it is shared by all instances and overwritten by each constructor.
     */
    static short state = 0;
    /**
     * After update's wrap it stays in 0..5, one value for each strip of the menu image.
     */
    private int selected = 0;
    
    private MenuScreen(final GameCanvas game, final boolean firstRun) {
        new ScoreBoard();
        if (!GameCanvas.unlocked) {
            MenuScreen.state = 3;
        }
        else {
            MenuScreen.state = 1;
        }
        // loadRank touches only the record store, so running it before game is assigned is
        // harmless.
        this.loadRank();
        this.game = game;
        this.cursor = new ClipRegion(0, 0, 0, 0);
        new ClipRegion(0, 0, 0, 0);
        this.game.resources.loadImage("pic/start.png");
        this.selectImage = this.game.resources.loadImage("pic/select.png");
        this.backgroundImage = this.game.resources.loadImage("pic/fengmian.png");
        this.menuImage = this.game.resources.loadImage("pic/menu.png");
    }
    
    static Screen create(final GameCanvas gameCanvas, final boolean firstRun) {
        return new MenuScreen(gameCanvas, firstRun);
    }
    
    final void update() {
        switch (MenuScreen.state) {
            case 1:
            case 2:
            case 0: {
                break;
            }
            case 3: {
                // Vertical moves step one slot. Horizontal moves add dirX as it is. Each input is
                // cleared once used, so a single press moves the cursor only once.
                if (this.game.dirY == 1) {
                    ++this.selected;
                    this.game.dirY = 0;
                }
                if (this.game.dirY == -1) {
                    --this.selected;
                    this.game.dirY = 0;
                }
                if (this.game.dirX != 0) {
                    this.selected += this.game.dirX;
                    this.game.dirX = 0;
                }
                // Wraps in both directions: from 5, a step down gives 6, which becomes 0; from 0,
                // a step up gives -1, which becomes 5. Any value above 5 resets to 0, not to its
                // remainder.
                if (this.selected > 5) {
                    this.selected = 0;
                }
                if (this.selected < 0) {
                    this.selected = 5;
                }
                // Slots map to screens as 0→2, 1→0, 2→5, 3→4, 4→3 and 5→6, and slot 0 also clears
                // game.started. Each branch clears actionKey before switching, so the same press
                // is not seen again.
                if (this.selected == 0 && this.pending == 0 && this.game.actionKey != 0) {
                    this.game.started = false;
                    this.game.actionKey = 0;
                    this.game.switchScreen((byte)2);
                }
                if (this.selected == 1 && this.pending == 0 && this.game.actionKey != 0) {
                    this.game.actionKey = 0;
                    this.game.switchScreen((byte)0);
                }
                if (this.selected == 4 && this.pending == 0 && this.game.actionKey != 0) {
                    this.game.actionKey = 0;
                    this.game.switchScreen((byte)3);
                }
                if (this.selected == 3 && this.pending == 0 && this.game.actionKey != 0) {
                    this.game.actionKey = 0;
                    this.game.switchScreen((byte)4);
                }
                if (this.selected == 2 && this.pending == 0 && this.game.actionKey != 0) {
                    this.game.actionKey = 0;
                    this.game.switchScreen((byte)5);
                }
                if (this.selected == 5 && this.pending == 0 && this.game.actionKey != 0) {
                    this.game.actionKey = 0;
                    this.game.switchScreen((byte)6);
                    break;
                }
                break;
            }
        }
    }
    
    final void draw(final Graphics graphics) {
        graphics.setColor(255, 255, 255);
        // Whites out the whole 128 by 149 area before any state draws.
        graphics.fillRect(0, 0, 128, 149);
        switch (MenuScreen.state) {
            case 1: {
                this.game.drawCover(graphics);
                break;
            }
            case 2: {
                // Falls through into case 0's break, so state 2 draws only the notice.
                this.game.drawNotice(graphics);
            }
            case 0: {
                break;
            }
            case 3: {
                graphics.drawImage(this.backgroundImage, 0, 0, 0);
                // Loads the badge lazily and keeps it on the game. If loading fails, the badge
                // stays null and is tried again on the next frame.
                if (this.game.badge == null) {
                    try {
                        this.game.badge = Image.createImage("/zifei1.png");
                    }
                    catch (Exception ex) {}
                }
                graphics.setClip(0, 0, 128, 149);
                if (this.game.badge != null) {
                    // The badge's lower-right corner sits at 128,149.
                    graphics.drawImage(this.game.badge, 128, 149, Graphics.BOTTOM | Graphics.RIGHT);
                }
                // Shows the top half of selectImage at 2,121.
                this.cursor.set(0, 0, this.selectImage.getWidth(), this.selectImage.getHeight() / 2);
                DrawUtil.drawClipped(graphics, this.selectImage, this.cursor, 2, 121);
                // The menu image holds six strips, each one sixth of its height, and the source
                // row is selected times 20. For example, slot 3 draws from y 60.
                this.cursor.set(0, this.selected * 20, this.menuImage.getWidth(), this.menuImage.getHeight() / 6);
                DrawUtil.drawClipped(graphics, this.menuImage, this.cursor, 10, 119);
                break;
            }
        }
    }
    
    final Screen dispose() {
        return null;
    }
    
    private void loadRank() {
        // Reads record 1 of the "rank" store, reads one boolean from it and drops the value. Any
        // exception, such as a record that is too short, is ignored.
        final byte[] record = accessRecord(true, null, "rank");
        if (record != null) {
            try {
                final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(record);
                final DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
                dataInputStream.readBoolean();
                byteArrayInputStream.close();
                dataInputStream.close();
            }
            catch (Exception ex) {}
        }
    }
    
    /**
     * With read true, returns record 1, or null if the store is empty. With read false and a
     * non-null record, deletes the store, then adds or overwrites record 1. Any failure is
     * swallowed and gives null.
     */
    static byte[] accessRecord(final boolean read, final byte[] record, final String storeName) {
        byte[] result = null;
        // With read false and a null record, the store is not touched and null is returned.
        if (record != null || read) {
            if (!read) {
                try {
                    // After this delete, the open below creates a fresh store, so getNumRecords is
                    // 0 and the addRecord path runs. The setRecord branch is reached only if the
                    // delete failed.
                    RecordStore.deleteRecordStore(storeName);
                }
                catch (Exception ex) {}
            }
            try {
                final RecordStore store = RecordStore.openRecordStore(storeName, true);
                if (store.getNumRecords() == 0) {
                    if (!read) {
                        // In a newly created store, the first added record gets ID 1, so a later
                        // read of record 1 finds it.
                        store.addRecord(record, 0, record.length);
                    }
                }
                else if (read) {
                    result = store.getRecord(1);
                }
                else {
                    store.setRecord(1, record, 0, record.length);
                }
                store.closeRecordStore();
            }
            catch (Exception ex2) {}
            return result;
        }
        return null;
    }
}
