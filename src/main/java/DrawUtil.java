import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Helpers that the screens share.
 */
final class DrawUtil {
    static Random random = new Random();

    /**
     * Draws the region's part of the image with its top-left corner at x, y, and leaves the clip
     * as it found it.
     */
    static void drawClipped(final Graphics graphics, final Image image, final ClipRegion region, final int x, final int y) {
        final int clipX = graphics.getClipX();
        final int clipY = graphics.getClipY();
        final int clipWidth = graphics.getClipWidth();
        final int clipHeight = graphics.getClipHeight();
        graphics.clipRect(x, y, region.width, region.height);
        graphics.drawImage(image, x - region.x, y - region.y, 0);
        graphics.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    /**
     * Returns a random whole number from low to high, both included.
     */
    static int randomInt(final int low, final int high) {
        return low + random.nextInt(high - low + 1);
    }
}
