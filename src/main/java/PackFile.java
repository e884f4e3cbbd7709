/*
 * Reads a resource pack made of a table of named entries, then serves images from it. open skips
 * an 8-byte header, reads a count and then, for each entry, an id, a name length, the name bytes,
 * an offset and a length, with every int decoded little-endian by readInt. readEntry reopens the
 * resource, skips to the entry's offset and reads the entry's length in bytes. loadImage uses
 * readEntry for names in the table and otherwise loads a plain resource. Until open succeeds,
 * fileCount is 0, so every lookup misses.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

final class PackFile {
    public final boolean open(String name) {
        try {
            this.fileName = name;
            this.fileStream = getClass().getResourceAsStream(this.fileName);
            // Only a missing resource gives false. An IOException later still returns true, with
            // the tables filled only up to the failure.
            if (this.fileStream == null){
                return false;
            }
            
            // A stream may read or skip fewer bytes than asked, so the header, the names and the
            // entries are read whole.
            new DataInputStream(this.fileStream).readFully(new byte[8]);
            this.fileCount = readInt();
            this.filenameTable = new String[this.fileCount];
            this.idTable = new int[this.fileCount];
            this.offsetTable = new int[this.fileCount];
            this.lengthTable = new int[this.fileCount];
            
            for (int i = 0; i < this.fileCount; ++i) {
                this.idTable[i] = readInt();
                final byte[] buffer = new byte[readInt()];
                new DataInputStream(this.fileStream).readFully(buffer);
                // Builds the name with the platform's default character encoding.
                this.filenameTable[i] = new String(buffer);
                this.offsetTable[i] = readInt();
                this.lengthTable[i] = readInt();
            }
            
            this.fileStream.close();
        }
        catch (IOException ex) {
            System.out.println("Open package file error!");
        }
        return true;
    }
    
    private byte[] readEntry(final String filename) {
        final int index = this.indexOf(filename);
        if (index != -1) {
            final byte[] buffer = new byte[this.lengthTable[index]];
            try {
                // The stream is reopened here, so offsets count from the very start of the
                // resource, header included.
                this.fileStream = getClass().getResourceAsStream(this.fileName);
                for (long left = this.offsetTable[index]; left > 0; ) {
                    final long skipped = this.fileStream.skip(left);
                    // Where skip moves nothing, a read moves one byte, or ends the loop at the end.
                    left -= skipped > 0 ? skipped : this.fileStream.read() < 0 ? left : 1;
                }
                new DataInputStream(this.fileStream).readFully(buffer);
                this.fileStream.close();
            }
            catch (IOException ex) {
                System.out.println("Read FileData [" + filename + "] from stream error!");
            }
            return buffer;
        }
        return null;
    }
    
    public final Image loadImage(final String filename) {
        try {
            if (this.indexOf(filename) == -1) {
                // A name not in the pack is loaded from the resource root, so "pic/menu.png"
                // becomes "/pic/menu.png".
                return Image.createImage("/" + filename);
            }
            final byte[] buffer = this.readEntry(filename);
            return Image.createImage(buffer, 0, buffer.length);
        }
        catch (IOException ex) {
            System.out.println("Load Image [" + filename + "] error!");
            return null;
        }
    }
    
    private int indexOf(final String key) {
        for (int i = 0; i < this.fileCount; ++i) {
            // Compares names exactly and with case, and the first matching entry wins if a name
            // repeats.
            if (this.filenameTable[i].compareTo(key) == 0) {
                return i;
            }
        }
        return -1;
    }
    
    private int readInt() {
        final byte[] buffer = new byte[4];
        try {
            new DataInputStream(this.fileStream).readFully(buffer);
        }
        catch (IOException ex) {
            System.out.println("Read Int from stream error!");
        }
        // Decodes little-endian, so the bytes 01 00 00 00 give 1. After a read error, the unread
        // bytes stay 0.
        return (buffer[3] & 0xFF) << 24 | (buffer[2] & 0xFF) << 16 | (buffer[1] & 0xFF) << 8 | (buffer[0] & 0xFF);
    }
    
    private InputStream fileStream;
    private String fileName;
    private int fileCount;
    private int[] idTable;
    private String[] filenameTable;
    private int[] offsetTable;
    private int[] lengthTable;
}
