/*
 * Opens a URL through the MIDlet after filling in placeholders, and reads one line of a bundled
 * text resource. openUrl swaps the first "%lc" for the launch count and the first "%pm" for the
 * phone model, passes the result to platformRequest and then ends the MIDlet; any exception is
 * only printed. readLink picks a line of "/links.txt" by its zero-based index by counting
 * newlines.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.midlet.MIDlet;

import org.fenromex.shtrafy.LaunchCounter;

public final class Links {

    /**
     * Open browser with specified url
     * @param url Url to open
     */
    public static void openUrl(String url) {
        try {
            MIDlet midlet = MainApp.midlet;
            int idx = url.indexOf("%lc");

            // The test is idx > 0, so only the first occurrence is replaced, and only when it does
            // not start the string. Example: "x?n=%lc" with a count of 7 becomes "x?n=7".
            if (idx > 0) {
                // Substitute the %lc placeholder
                url = url.substring(0, idx) + LaunchCounter.getLaunchCount() +
                        url.substring(idx + 3, url.length());
            }

            idx = url.indexOf("%pm");

            if (idx > 0) {
                String model = MainApp.getPhoneModel();

                // A model such as "ABC123/05.10" is cut to "ABC123"; a slash at index 0 leaves the
                // model whole.
                if (model.indexOf('/') > 0) {
                    // Get root phone model name.
                    model = model.substring(0, model.indexOf('/'));
                }

                // Substitute phone model into url.
                url = url.substring(0, idx) + model + url.substring(idx + 3, url.length());
            }
            midlet.platformRequest(url);
            midlet.notifyDestroyed();
        } catch (Exception ioe) {
            ioe.printStackTrace();
        }
    }


    public static String readLink(final int offset) {
        String link = "";
        try {
            InputStream is = link.getClass().getResourceAsStream("/links.txt");
            final DataInputStream dis = new DataInputStream(is);
            final StringBuffer sb = new StringBuffer();
            int ch;
            int cnt = offset;
            while ((ch = dis.read()) != -1 && cnt >= 0) {
                if ('\r' == ch) {
                    continue;
                } else if ('\n' == ch) {
                    --cnt;
                } else if (0 == cnt) {
                    // Bytes below 0xC0 become chars unchanged; higher bytes are shifted up by 848,
                    // so byte 0xC0 (192) becomes char 1040.
                    if( ch < 0xc0 )
                        sb.append((char)ch);
                    else
                        sb.append((char)(ch + 848));
                }
            }
            dis.close();
            link = sb.toString();
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        return link;
    }

}
