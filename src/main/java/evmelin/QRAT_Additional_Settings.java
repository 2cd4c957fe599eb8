/*
 * Lets an operator read and change a three-way mode stored for the beacon in qt.glbObj.BCN_ID, and
 * only when qt.glbObj.SRC is "1". The three check boxes act as one exclusive choice because each
 * item listener clears the other two when its own box becomes selected. Load Settings sends
 * {"key":"3","bcid":…} through postWrap.get_generic_hook, parses postWrap.rcv_buff and ticks the
 * box matching the returned opcode. Update QRAT Settings sends {"key":"2","bcid":…,"opcode":…}
 * built from the ticked box and reports only the outcome. Both handlers reuse the jsonObject field
 * and read postWrap's rcv_buff and error_code after each call.
 */
package evmelin;

import genericlib.GenericLib;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class QRAT_Additional_Settings extends javax.swing.JFrame {

    /**
     * Copied from Login_Page.qt when the frame is constructed, while BCN_ID and SRC are read
     * through qt.glbObj at click time, so a beacon chosen after construction is still used.
     */
    GenericLib qt = Login_Page.qt;
    /**
     * Shared by every request method: it holds the outgoing request while that request is built
     * and, after a successful load, the parsed reply.
     */
    private JSONObject jsonObject;
    private List usrid_lstt1 = null;
    private List usrname_lst1 = null;
    private List contact_lst1 = null;
    private List chptrr_lst1 = null;
    private List sp_lst1 = null;
    private List groupID_lst = null;
    private List groupName_lst = null;
    private List groupType_lst = null;
    private List owner_lst = null;
    private List source_lst = null;
    private List role_lst = null;
    private List expiry_dt_lst = null;
    private List emp_cnt_lst = null;
    private List vert_lst1 = null;
    private List mac_lst = null;
    private List btype_lst = null;
    private List bname_lst = null;
    private List model_lst = null;
    private List FRMVersion_lst = null;
    private List FRMLink_lst = null;
    private List CheckSum_lst = null;
    private List beaconID_lst = null;
    private List rtono_lst = null;
    private List source_lst1 = null;

    List qtid_lstt = null;
    List distance_lstt = null;
    List usrid_lstt = null;
    List usrname_lstt = null;
    List bcnid_lstt = null;
    List dt_lstt = null;
    List topspd_lstt = null;
    List rtono_lstt = null;
    List contact_lstt = null;

    TreeMap<Long, JerksObj> jerksMap = new TreeMap<>();

    /**
     * Opcode from the last successful load; it starts empty and keeps its old value when a load
     * stops before the opcode is read.
     */
    private String opcode_jstr = "";
    TreeMap<String, Qtid_Object> qtidMap = new TreeMap<>();
    String mapPath = "";

    public QRAT_Additional_Settings() {

        initComponents();
        // Runs after initComponents, whose pack() already chose a size, so the frame opens filling
        // the screen instead.
        setSize(Toolkit.getDefaultToolkit().getScreenSize());
        // Must follow initComponents, which sets EXIT_ON_CLOSE. In this order closing the window
        // only hides it and the JVM keeps running; the reverse order would let the generated
        // setting win.
        setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);

    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jPanel3 = new JPanel();
        jSeparator6 = new JSeparator();
        jPanel4 = new JPanel();
        jButton2 = new JButton();
        jCheckBox2 = new JCheckBox();
        jCheckBox3 = new JCheckBox();
        jCheckBox1 = new JCheckBox();
        jButton10 = new JButton();

        // The constructor always replaces this with HIDE_ON_CLOSE, since initComponents is only
        // called from there.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setBackground(new Color(102, 102, 255));
        // AbsoluteLayout puts each child at the fixed pixel box in its AbsoluteConstraints, where
        // -1 means the child's preferred width or height; nothing reflows when the frame is
        // stretched to the screen.
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED, new Color(0, 0, 102), new Color(0, 0, 102), new Color(0, 0, 102), new Color(0, 0, 102)));
        jPanel1.setLayout(new AbsoluteLayout());

        jPanel2.setBackground(new Color(102, 255, 204));
        jPanel2.setLayout(new AbsoluteLayout());

        jLabel6.setFont(new Font("Times New Roman", 1, 24)); // NOI18N
        jLabel6.setForeground(new Color(0, 0, 102));
        jLabel6.setText("REPORTS");
        jPanel2.add(jLabel6, new AbsoluteConstraints(690, 0, -1, 30));

        // If the image is not on the classpath, getResource returns null and ImageIcon throws
        // NullPointerException, so the frame cannot be built.
        jLabel7.setIcon(new ImageIcon(getClass().getResource("/img/Back Arrow copy.png"))); // NOI18N
        jLabel7.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel7MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel7, new AbsoluteConstraints(0, 0, -1, 30));

        jPanel1.add(jPanel2, new AbsoluteConstraints(10, 0, 1420, 30));

        jPanel3.setBackground(new Color(0, 204, 204));
        jPanel3.setBorder(BorderFactory.createCompoundBorder(new SoftBevelBorder(SoftBevelBorder.RAISED, Color.magenta, Color.magenta, Color.magenta, Color.magenta), BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.blue, Color.blue, Color.blue, Color.blue)));
        jPanel3.setLayout(new AbsoluteLayout());

        jSeparator6.setOrientation(SwingConstants.VERTICAL);
        jPanel3.add(jSeparator6, new AbsoluteConstraints(0, 50, 10, 750));

        jPanel4.setBackground(new Color(255, 255, 255));
        jPanel4.setLayout(new AbsoluteLayout());

        jButton2.setFont(new Font("Times New Roman", 1, 13)); // NOI18N
        jButton2.setText("Load Settings");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton2, new AbsoluteConstraints(10, 20, -1, -1));

        jCheckBox2.setBackground(new Color(255, 255, 255));
        jCheckBox2.setFont(new Font("Times New Roman", 1, 14)); // NOI18N
        jCheckBox2.setForeground(new Color(0, 0, 102));
        jCheckBox2.setText("Busy Only");
        jCheckBox2.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jCheckBox2ItemStateChanged(evt);
            }
        });
        jPanel4.add(jCheckBox2, new AbsoluteConstraints(30, 80, 110, -1));

        jCheckBox3.setBackground(new Color(255, 255, 255));
        jCheckBox3.setFont(new Font("Times New Roman", 1, 14)); // NOI18N
        jCheckBox3.setForeground(new Color(0, 0, 102));
        jCheckBox3.setText("Att Only");
        jCheckBox3.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jCheckBox3ItemStateChanged(evt);
            }
        });
        jPanel4.add(jCheckBox3, new AbsoluteConstraints(150, 80, 110, -1));

        jCheckBox1.setBackground(new Color(255, 255, 255));
        jCheckBox1.setFont(new Font("Times New Roman", 1, 14)); // NOI18N
        jCheckBox1.setForeground(new Color(0, 0, 102));
        jCheckBox1.setText("Busy + Att");
        jCheckBox1.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jCheckBox1ItemStateChanged(evt);
            }
        });
        jPanel4.add(jCheckBox1, new AbsoluteConstraints(260, 80, 110, -1));

        jButton10.setFont(new Font("Times New Roman", 1, 13)); // NOI18N
        jButton10.setText("Update QRAT Settings");
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton10, new AbsoluteConstraints(130, 20, -1, -1));

        jPanel3.add(jPanel4, new AbsoluteConstraints(20, 20, 500, 430));

        jPanel1.add(jPanel3, new AbsoluteConstraints(10, 30, 1300, 660));

        // With x = -10, children that jPanel1 places at x = 10 end up at x = 0 of the window.
        getContentPane().add(jPanel1, new AbsoluteConstraints(-10, 0, 1420, 820));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Only hides this frame; no other window is shown, and this instance keeps its check-box state
     * for a later setVisible(true).
     */
    private void jLabel7MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jLabel7MouseClicked
        this.setVisible(false);
    }//GEN-LAST:event_jLabel7MouseClicked

    /**
     * Fetches the stored mode for the current beacon and mirrors it in the check boxes; no request
     * is sent unless SRC is "1".
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        String bcnid = "";
        String src = "";
        bcnid = qt.glbObj.BCN_ID;
        src = qt.glbObj.SRC;
        System.out.println("src==" + src);
        // SRC must be non-null, because equalsIgnoreCase is called on it.
        if (src.equalsIgnoreCase("1")) {
            //do nothing
        } else {
            JOptionPane.showMessageDialog(null, "Only Attendance QRCode allowed for additional Settings");
            return;
        }


        jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "3");
            jsonObject.put("bcid", bcnid);

            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);
            // Cleared first so that, if the call leaves the buffer untouched, the parse below sees
            // "" rather than an earlier reply; new JSONObject("") throws and is shown as a
            // connection failure.
            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 200);

            System.out.println("postWrap.error_code================>>>>" + postWrap.error_code);
            System.out.println("RCV BUFF================>>>>" + postWrap.rcv_buff);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only error_code 0 continues. For example, 101 shows the connection message, 2 shows no
        // data, and 5 or -1 get the generic message; each of these returns with the boxes
        // unchanged.
        if (postWrap.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        } else if (postWrap.error_code == 2) {
            JOptionPane.showMessageDialog(null, "NO Data Found");
            return;
        } else if (postWrap.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        System.out.println("RCV BUFF=" + postWrap.rcv_buff);
        String datastr = postWrap.rcv_buff;

        try {
            // Any reply that is not a JSON object, including an empty buffer, is reported as no
            // connection rather than as bad data.
            jsonObject = new JSONObject(datastr);
        } catch (JSONException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }

        if (jsonObject != null) {
            try {
                // A reply without opcode makes getString throw, which the catch below reports as
                // the generic error.
                opcode_jstr = jsonObject.getString("opcode");
                System.out.println("opcode_jstr===" + opcode_jstr);

                // Opcode "1" ticks Busy Only, "2" ticks Att Only and "3" ticks Busy + Att; any
                // other value, e.g. "0" or "4", leaves every box as it was. Each setSelected call
                // also fires the item listeners, which keep the same single choice.
                if (opcode_jstr.equalsIgnoreCase("1")) {
                    jCheckBox2.setSelected(true);
                    jCheckBox3.setSelected(false);
                    jCheckBox1.setSelected(false);
                } else if (opcode_jstr.equalsIgnoreCase("2")) {
                    jCheckBox2.setSelected(false);
                    jCheckBox3.setSelected(true);
                    jCheckBox1.setSelected(false);
                } else if (opcode_jstr.equalsIgnoreCase("3")) {
                    jCheckBox2.setSelected(false);
                    jCheckBox3.setSelected(false);
                    jCheckBox1.setSelected(true);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Something Went Wrong");
            }
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * When this box becomes selected, it clears the other two. Clearing them fires their
     * listeners, but their boxes are then unselected, so they do nothing. setSelected(true) on an
     * already selected box fires no event, so the listeners never loop. Deselecting a box changes
     * nothing, so all three boxes can end up clear.
     */
    private void jCheckBox2ItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_jCheckBox2ItemStateChanged
        if (jCheckBox2.isSelected()) {
            jCheckBox2.setSelected(true);
            jCheckBox3.setSelected(false);
            jCheckBox1.setSelected(false);
        }
    }//GEN-LAST:event_jCheckBox2ItemStateChanged

    /**
     * The same exclusive-choice rule, applied from the Att Only box.
     */
    private void jCheckBox3ItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_jCheckBox3ItemStateChanged
        if (jCheckBox3.isSelected()) {
            jCheckBox2.setSelected(false);
            jCheckBox3.setSelected(true);
            jCheckBox1.setSelected(false);
        }
    }//GEN-LAST:event_jCheckBox3ItemStateChanged

    /**
     * The same rule for Busy + Att. Unticking it by hand can leave no box selected, which Update
     * QRAT Settings then rejects.
     */
    private void jCheckBox1ItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_jCheckBox1ItemStateChanged
        if (jCheckBox1.isSelected()) {
            jCheckBox2.setSelected(false);
            jCheckBox3.setSelected(false);
            jCheckBox1.setSelected(true);
        }
    }//GEN-LAST:event_jCheckBox1ItemStateChanged

    /**
     * Sends the mode chosen in the check boxes for the current beacon. The reply body is never
     * parsed; only error_code decides the message.
     */
    private void jButton10ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        String opcode = "";
        String bcnid = "";
        // Later checks overwrite opcode, so if several boxes were selected, Busy + Att ("3") would
        // beat Att Only ("2"), which beats Busy Only ("1").
        if (jCheckBox2.isSelected()) {
            opcode = "1";
        }
        if (jCheckBox3.isSelected()) {
            opcode = "2";
        }
        if (jCheckBox1.isSelected()) {
            opcode = "3";
        }
        // Reached when all three boxes are clear, for example after unticking the selected one; no
        // request is sent.
        if (opcode.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Select Settings Checkbox");
            return;
        }

        bcnid = qt.glbObj.BCN_ID;
        // Unlike Load Settings, the check-box test comes first here, so with no box ticked the
        // user sees that prompt whatever SRC is. SRC must be non-null.
        if (!qt.glbObj.SRC.equalsIgnoreCase("1")) {
            JOptionPane.showMessageDialog(null, "Select Beacon is Not QRAT");
            return;
        }

        jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "2");
            jsonObject.put("bcid", bcnid);
            jsonObject.put("opcode", opcode);

            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);
            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 200);

            System.out.println("postWrap.error_code================>>>>" + postWrap.error_code);
            System.out.println("RCV BUFF================>>>>" + postWrap.rcv_buff);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only 0 counts as success. Code 101 gets the connection message, and every other code,
        // including 2, gets the generic one.
        if (postWrap.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;

        } else if (postWrap.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        } else if (postWrap.error_code == 0) {
            JOptionPane.showMessageDialog(null, "Settings Updated Sucessfully");
            return;

        }


    }//GEN-LAST:event_jButton10ActionPerformed

    /**
     * Standalone start: uses Nimbus when it is installed, otherwise keeps the default look and
     * only logs the failure, then builds and shows the frame on the event dispatch thread.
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
            Logger.getLogger(QRAT_Additional_Settings.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(QRAT_Additional_Settings.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(QRAT_Additional_Settings.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(QRAT_Additional_Settings.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new QRAT_Additional_Settings().setVisible(true);
            }
        });
    }

    /**
     * Sends {"userid":"1"} with 219 through get_generic_hook and only prints error_code and
     * rcv_buff; nothing is parsed or shown, and jsonObject is left holding the request.
     */
    private void Snap() {


        jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "1");

            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);
            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 219);

            System.out.println("postWrap.error_code================>>>>" + postWrap.error_code);
            System.out.println("RCV BUFF================>>>>" + postWrap.rcv_buff);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reverse-geocodes a latitude and longitude with the Google Maps Geocoding web service and
     * returns the first result's formatted_address. Both values go into the query string as given.
     * The method returns "" for an HTTP status other than 200, on an IOException, or when parsing
     * the reply throws.
     */
    private String get_adress(String lat, String lng) {
        String Adress = "";
        JSONObject jsonObject1 = null;
        JSONObject jsonObject2 = null;
        JSONObject jsonObject3 = null;

        String Url = "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + lat + "," + lng + "&key=YOUR_API_KEY";

        InputStream inputStream = null;
        try {
            URL url = new URL(Url);
            HttpsURLConnection urlConnection = null;
            urlConnection = (HttpsURLConnection) url.openConnection();



            if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                inputStream = new BufferedInputStream(urlConnection.getInputStream());
                System.out.println("inputStream ===" + inputStream.toString());

                String originalString = "";
                StringBuilder textBuilder = new StringBuilder();
                // Reads the body as UTF-8 one char at a time; try-with-resources closes the
                // reader, and with it the wrapped stream, even if a read fails.
                try (Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                    int c = 0;
                    while ((c = reader.read()) != -1) {
                        textBuilder.append((char) c);
                    }
                }
                originalString = textBuilder.toString();

                try {
                    jsonObject1 = new JSONObject(originalString);
                    JSONArray result = jsonObject1.getJSONArray("results");
                    // Index 0 is the first result. A reply with no results throws
                    // JSONException, which is logged, and the method returns "".
                    JSONObject result1 = result.getJSONObject(0);
                    Adress = result1.getString("formatted_address");
                    System.out.println("Adress of selected LATLNG (12.3456789,65.4321098) is ===" + Adress.toString());
                } catch (JSONException ex) {

                    Logger.getLogger(QRAT_Additional_Settings.class.getName()).log(Level.SEVERE, null, ex);
                }


            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Only drops the local reference; when the body was read, the try-with-resources above
            // had already closed the stream.
            inputStream = null;

        }
        return Adress;
    }

    /**
     * Copies the elements of asListt, in order, into a new ArrayList that shares the same element
     * objects. An empty list yields null, not an empty list: clone([]) is null, while clone([a,
     * b]) is a new [a, b]. A null argument throws NullPointerException at size().
     */
    private List clone(List asListt) {
        List l1 = null;
        for (int i = 0; i < asListt.size(); i++) {
            if (l1 == null) {
                l1 = new ArrayList();
            }
            l1.add(asListt.get(i));
        }
        return l1;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton10;
    private JButton jButton2;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JSeparator jSeparator6;
    // End of variables declaration//GEN-END:variables
}
