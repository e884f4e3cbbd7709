import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Plays one MIDI resource. A machine without sound leaves it silent.
 */
final class SoundPlayer {
    private final String resource;
    private Player player = null;

    SoundPlayer(final String resource) {
        this.resource = resource;
    }

    /**
     * Starts the music at the given volume, looping when asked. While it plays, a call does
     * nothing.
     */
    final void play(final int volume, final boolean loop) {
        try {
            if (this.player == null) {
                this.player = Manager.createPlayer(getClass().getResourceAsStream(this.resource), "audio/midi");
                this.player.realize();
            }
            if (this.player.getState() != Player.STARTED) {
                this.player.setLoopCount(loop ? -1 : 1);
                this.player.start();
                ((VolumeControl)this.player.getControl("VolumeControl")).setLevel(volume);
            }
        }
        catch (Exception ex) {}
    }

    final void stop() {
        try {
            if (this.player != null) {
                this.player.stop();
            }
        }
        catch (Exception ex) {}
    }
}
