/*
 * Checks the resource pack through PackFile: each image's size, the MIDI resource, the fallback
 * for names outside the pack or for a missing pack, and that the pack reads the same when its
 * stream moves only a few bytes a call.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.microedition.lcdui.Image;
import javax.sound.midi.MidiSystem;

import org.junit.Test;

public class ResourceTest {
    /**
     * The name is the assertion message, so a failure shows which image.
     */
    private static void assertSize(final PackFile pack, final String name, final int width, final int height) {
        final Image image = pack.loadImage(name);
        assertEquals(name, width, image.getWidth());
        assertEquals(name, height, image.getHeight());
    }

    @Test
    public void everyImageLoadsFromThePackAtItsSizeAndTheMusicIsMidi() throws Exception {
        // The canvas's own PackFile, already opened on /res.pak by its constructor.
        final PackFile pack = Game.menu().resources;
        assertSize(pack, "pic/start.png", 128, 149);
        assertSize(pack, "pic/fengmian.png", 128, 149);
        assertSize(pack, "pic/select.png", 8, 16);
        assertSize(pack, "pic/menu.png", 108, 120);
        assertSize(pack, "pic/beijin2.png", 128, 149);
        assertSize(pack, "pic/head.png", 32, 24);
        // Each of the four stages has a ground, cloth and pan image, and four 12-pixel sprites.
        for (int stage = 1; stage <= 4; ++stage) {
            assertSize(pack, "pic/gound" + stage + ".png", 128, 128);
            assertSize(pack, "pic/cloth" + stage + ".png", 40, 56);
            assertSize(pack, "pic/pan" + stage + ".png", 12, 36);
            for (int sprite = 1; sprite <= 4; ++sprite) {
                assertSize(pack, "pic/p" + stage + "/stage" + stage + "_" + sprite + ".png", 12, 12);
            }
        }
        for (int i = 0; i < 3; ++i) {
            assertSize(pack, "pic/pgy" + i + ".png", 12, 12);
        }
        final String[] endings = {"pic/rain.png", "pic/rain2.png", "pic/lose.png", "pic/lose2.png", "pic/win.png"};
        for (int i = 0; i < endings.length; ++i) {
            assertSize(pack, endings[i], 128, 160);
        }
        // The music is read from the classpath with the JDK's own MIDI parser, not through the
        // pack.
        assertTrue(MidiSystem.getSequence(getClass().getResourceAsStream("/MTM_011.mid")).getTickLength() > 0);
    }

    @Test
    public void aNameOutsideThePackOrAMissingPackFallsBackToItsOwnResource() {
        // A name outside the pack loads from the classpath, even on an opened pack.
        assertSize(Game.menu().resources, "zifei1.png", 40, 12);
        final PackFile missing = new PackFile();
        // open reports false when the pack resource does not exist.
        assertFalse(missing.open("/missing.pak"));
        assertSize(missing, "zifei1.png", 40, 12);
        // An image that exists only in the pack comes back null.
        assertNull(missing.loadImage("pic/menu.png"));
    }

    /** A jar's stream may read and skip fewer bytes a call than asked: here, seven at most. */
    @Test
    public void aPackStreamThatMovesAFewBytesACallLoadsTheSameImage() throws Exception {
        // Reference pixels, read through the normal stream.
        final Image whole = Game.menu().resources.loadImage("pic/menu.png");
        // Defines PackFile itself and hands every other class to the parent, so resource lookups
        // made through PackFile's class come to this loader.
        final ClassLoader fewBytes = new ClassLoader(getClass().getClassLoader()) {
            protected Class<?> loadClass(final String name, final boolean resolve) throws ClassNotFoundException {
                if (!name.equals("PackFile")) {
                    return super.loadClass(name, resolve);
                }
                try {
                    // The bytes of the already compiled class, defined again under this loader.
                    final byte[] code = Files.readAllBytes(Paths.get(getParent().getResource("PackFile.class").toURI()));
                    return defineClass(name, code, 0, code.length);
                }
                catch (Exception ex) {
                    throw new ClassNotFoundException(name, ex);
                }
            }

            public InputStream getResourceAsStream(final String name) {
                return new FilterInputStream(getParent().getResourceAsStream(name)) {
                    public int read(final byte[] buffer, final int offset, final int length) throws IOException {
                        // Caps every bulk read and skip at seven bytes, so the same image comes
                        // out only if the pack keeps reading until it has the bytes it asked for.
                        return super.read(buffer, offset, Math.min(length, 7));
                    }

                    public long skip(final long count) throws IOException {
                        return super.skip(Math.min(count, 7));
                    }
                };
            }
        };
        // Reflection is needed because this PackFile is a different class from the one the test is
        // compiled against.
        final Class<?> type = fewBytes.loadClass("PackFile");
        final Constructor<?> create = type.getDeclaredConstructor();
        create.setAccessible(true);
        final Object pack = create.newInstance();
        final Method open = type.getMethod("open", String.class);
        final Method loadImage = type.getMethod("loadImage", String.class);
        open.setAccessible(true);
        loadImage.setAccessible(true);
        // open must still succeed through the capped stream.
        assertTrue(((Boolean)open.invoke(pack, "/res.pak")).booleanValue());
        final Image image = (Image)loadImage.invoke(pack, "pic/menu.png");
        final int[] pixels = new int[108 * 120];
        final int[] expected = new int[108 * 120];
        image.getRGB(pixels, 0, 108, 0, 0, 108, 120);
        whole.getRGB(expected, 0, 108, 0, 0, 108, 120);
        // Every pixel of the 108 by 120 menu image must match the reference.
        assertArrayEquals(expected, pixels);
    }
}
