/*
 * Shows a fixed-layout reports menu with a title, a back arrow and two clickable labels. Each
 * click builds a fresh frame, shows it and then hides this one, so moving between screens always
 * creates new instances and never brings back an earlier window. Closing this window ends the
 * application, because its close operation stays EXIT_ON_CLOSE.
 */
package evmelin;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.LineBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class Reports_Home extends javax.swing.JFrame {

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JSeparator jSeparator1;

    /**
     * Only builds the components; unlike QRAT_Additional_Settings, it keeps the size that pack()
     * chose and leaves EXIT_ON_CLOSE in place.
     */
    public Reports_Home() {
        initComponents();
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        jSeparator1 = new JSeparator();
        jLabel1 = new JLabel();
        jLabel7 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();

        setDefaultCloseOperation(EXIT_ON_CLOSE);
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setLayout(new AbsoluteLayout());

        // The black rounded LineBorder draws the rule under the title across the full 1320 px
        // panel width.
        jSeparator1.setBackground(new Color(0, 0, 0));
        jSeparator1.setForeground(new Color(0, 0, 0));
        jSeparator1.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jPanel1.add(jSeparator1, new AbsoluteConstraints(0, 50, 1320, -1));

        jLabel1.setFont(new Font("Times New Roman", 1, 36)); // NOI18N
        jLabel1.setText("REPORTS");
        jPanel1.add(jLabel1, new AbsoluteConstraints(640, 2, -1, 50));

        // If this image is not on the classpath, getResource returns null, ImageIcon throws, and
        // the frame cannot be built.
        jLabel7.setIcon(new ImageIcon(getClass().getResource("/img/Back Arrow copy.png"))); // NOI18N
        jLabel7.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel7MouseClicked(evt);
            }
        });
        jPanel1.add(jLabel7, new AbsoluteConstraints(0, 10, -1, 30));

        jLabel2.setFont(new Font("Times New Roman", 1, 18)); // NOI18N
        jLabel2.setForeground(new Color(0, 0, 102));
        jLabel2.setText("INDIVIDUAL REPORTS");
        jLabel2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel2MouseClicked(evt);
            }
        });
        // INDIVIDUAL REPORTS sits at x = 500 and GROUPWISE REPORTS at x = 110, so on screen the
        // group-wise entry is the left one even though it is created second.
        jPanel1.add(jLabel2, new AbsoluteConstraints(500, 100, -1, -1));

        jLabel3.setFont(new Font("Times New Roman", 1, 18)); // NOI18N
        jLabel3.setForeground(new Color(0, 0, 102));
        jLabel3.setText("GROUPWISE REPORTS");
        jLabel3.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel3MouseClicked(evt);
            }
        });
        jPanel1.add(jLabel3, new AbsoluteConstraints(110, 100, -1, -1));

        getContentPane().add(jPanel1, new AbsoluteConstraints(0, 0, 1320, 800));

        pack();
    }

    /**
     * Opens a new Home_Page rather than returning to an earlier one; this frame is only hidden,
     * not disposed.
     */
    private void jLabel7MouseClicked(MouseEvent evt) {
        Home_Page c = new Home_Page();
        c.setVisible(true);
        this.setVisible(false);
    }

    /**
     * The GROUPWISE REPORTS label opens a newly constructed frame, which is shown before this one
     * is hidden, so a window stays on screen throughout.
     */
    private void jLabel3MouseClicked(MouseEvent evt) {
        KSRTC_REPORTS c = new KSRTC_REPORTS();
        c.setVisible(true);
        this.setVisible(false);
    }

    /**
     * The INDIVIDUAL REPORTS label follows the same order: it builds and shows a new
     * Individual_Reports, then hides this frame.
     */
    private void jLabel2MouseClicked(MouseEvent evt) {
        Individual_Reports c = new Individual_Reports();
        c.setVisible(true);
        this.setVisible(false);
    }

    /**
     * Standalone start: uses Nimbus when it is installed and only logs a failure, then builds and
     * shows the menu on the event dispatch thread.
     */
    public static void main(String args[]) {
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Reports_Home.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Reports_Home.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Reports_Home.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Reports_Home.class.getName()).log(Level.SEVERE, null, ex);
        }
       
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Reports_Home().setVisible(true);
            }
        });
    }

}
