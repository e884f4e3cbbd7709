/**
 * A rectangle of an image, given by its top-left corner and its size.
 */
final class ClipRegion {
    int x;
    int y;
    int width;
    int height;

    ClipRegion(final int x, final int y, final int width, final int height) {
        this.set(x, y, width, height);
    }

    final void set(final int x, final int y, final int width, final int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
