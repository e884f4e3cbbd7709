import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import javax.sound.midi.MidiSystem;

import org.junit.Test;

public class ResourceTest {
    private static void assertSize(final PackFile pack, final String name, final int width, final int height) {
        final Image image = pack.loadImage(name);
        assertEquals(name, width, image.getWidth());
        assertEquals(name, height, image.getHeight());
    }

    @Test
    public void everyImageLoadsFromThePackAtItsSizeAndTheMusicIsMidi() throws Exception {
        final PackFile pack = Game.menu().resources;
        assertSize(pack, "pic/start.png", 128, 149);
        assertSize(pack, "pic/fengmian.png", 128, 149);
        assertSize(pack, "pic/select.png", 8, 16);
        assertSize(pack, "pic/menu.png", 108, 120);
        assertSize(pack, "pic/beijin2.png", 128, 149);
        assertSize(pack, "pic/head.png", 32, 24);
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
        assertTrue(MidiSystem.getSequence(getClass().getResourceAsStream("/MTM_011.mid")).getTickLength() > 0);
    }

    @Test
    public void aNameOutsideThePackOrAMissingPackFallsBackToItsOwnResource() {
        assertSize(Game.menu().resources, "zifei1.png", 40, 12);
        final PackFile missing = new PackFile();
        assertFalse(missing.open("/missing.pak"));
        assertSize(missing, "zifei1.png", 40, 12);
        assertNull(missing.loadImage("pic/menu.png"));
    }
}
