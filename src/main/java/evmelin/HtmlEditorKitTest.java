/*
 * Opens a frame titled with the file path and renders that HTML file read-only in a scroll pane,
 * sized 1000 by 700 and made visible by the constructor itself.
 */
package evmelin;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.text.html.HTMLEditorKit;

/**
 * The report viewer: a window that shows one HTML file. Closing it disposes only this window.
 */
public class HtmlEditorKitTest extends javax.swing.JFrame {

    public HtmlEditorKitTest(String path) throws URISyntaxException {
        super(path);
        JEditorPane jEditorPane1 = new JEditorPane();
        jEditorPane1.setEditable(false);
        jEditorPane1.setEditorKit(new HTMLEditorKit());
        try {
            // The path becomes a file URL, so a relative path is resolved against the working
            // directory. If the file can't be read, the error is logged and the window still
            // opens, but empty.
            jEditorPane1.setPage(new File(path).toURI().toURL());
        } catch (IOException ex) {
            Logger.getLogger(HtmlEditorKitTest.class.getName()).log(Level.SEVERE, null, ex);
        }
        getContentPane().add(new JScrollPane(jEditorPane1));
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(1000, 700);
        setVisible(true);
    }
}
