/*
 * Keeps one int in a record store and also offers a static image scaler. The constructor opens the
 * named store, creating it if needed, and leaves store null on failure. readValue decodes the
 * first four bytes of record 1 as an int. writeValue replaces record 1, or adds a record when none
 * exists yet. Both report failure in their return value: Integer.MIN_VALUE for reads, false for
 * writes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class SettingsStore {

    private String storeName;
    private RecordStore store;
    private int recordSize;

    public SettingsStore() {
    }

    /** Helper method for scaling an Image */
    public static Image scaleImage(Image source, int targetWidth, int targetHeight) {
        Image target = null;
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        if (targetWidth == sourceWidth && targetHeight == sourceHeight) {
            target = source;
        } else {
            int[] rgbSource = new int[sourceWidth];
            int[] rgbTarget = new int[targetWidth * targetHeight];

            // Source pixels per target pixel in 16.16 form. Scaling a width of 100 to 50 gives
            // 131072 (2.0). The shift stays within int range for source sizes up to 32767.
            int x = (sourceWidth << 16) / targetWidth;
            int y = (sourceHeight << 16) / targetHeight;
            // Starting half a step in samples the middle of each source span. In the 100-to-50
            // case xd starts at 65536, so source columns 1, 3, 5, … are taken.
            int yd = y / 2;
            int xd = x / 2;

            for (int j = 0; j < targetHeight; j++) {
                int i = 0, yp = (yd >> 16);
                // Fetches only the one source row needed for this target row.
                source.getRGB(rgbSource, 0, sourceWidth, 0, yp, sourceWidth, 1);
                for (i = 0; i < targetWidth; i++) {
                    int xp = xd >> 16;
                    int idx = i + (j * targetWidth);
                    // Guards the writes so that rounding in xp cannot index past either array.
                    if (idx >= 0 && idx < rgbTarget.length && xp < rgbSource.length) {
                        rgbTarget[idx] = rgbSource[xp];
                    }
                    xd += x;
                }
                yd += y;
                // Each target row starts again at the half step.
                xd = x / 2;
            }
            // Passing true keeps the alpha channel of the source pixels.
            target = Image.createRGBImage(rgbTarget, targetWidth, targetHeight, true);
        }
        return target;
    }

    /**
     * The defaults are overwritten at once by the given name. recordSize fixes how many bytes
     * readValue decodes.
     */
    public SettingsStore(String aStoreName) {
        store = null;
        storeName = "appData";
        recordSize = 4; // 4 bytes, int

        try {
            store = null;
            storeName = aStoreName;
            store = RecordStore.openRecordStore(storeName, true); // create if necessary
        } catch (RecordStoreFullException e) {
            store = null;
        } catch (RecordStoreNotOpenException e) {
            store = null;
        } catch (RecordStoreException e) {
            store = null;
        }
    }

    public int readValue(int recordId) {
        if (store != null) {
            try {
                byte[] b = store.getRecord(1); // always 1, there's only one record

                // A record shorter than four bytes hits end of stream in readInt, and the
                // IOException handler then returns Integer.MIN_VALUE.
                ByteArrayInputStream bais = new ByteArrayInputStream(b, 0, recordSize);
                DataInputStream dis = new DataInputStream(bais);
                int ret = dis.readInt(); // assume contents are integer
                return ret;
            } catch (IOException e) {
                return Integer.MIN_VALUE;
            } catch (RecordStoreException e) {
                return Integer.MIN_VALUE;
            }
        } else {
            return Integer.MIN_VALUE;
        }
    }

    public boolean writeValue(int recordId, int value) {
        if (store != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            try {
                // writeInt produces four big-endian bytes, matching the four that readValue
                // decodes.
                dos.writeInt(value);
                store.setRecord(1, baos.toByteArray(), 0, baos.toByteArray().length); // one record only
            } catch (IOException e) {
                return false;
            } catch (InvalidRecordIDException e1) {
                // create new record
                try {
                    store.addRecord(baos.toByteArray(), 0, baos.toByteArray().length); // one record only
                } catch (RecordStoreException e2) {
                    return false;
                }
            } catch (RecordStoreException e) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }
}
