/*
 * Runs a Swing report screen where an operator looks up a user by mobile number, picks one of that
 * user's groups, and then loads beacons or speed-violation trips or opens HTML reports for that
 * group. Each handler builds a JSON request, passes it to postWrap.get_generic_hook with a numeric
 * code, and then reads postWrap.error_code and postWrap.rcv_buff. Each reply field the handlers
 * read is a comma-joined string, which they split into index-aligned lists. Those lists stay in
 * fields so that a later handler can turn a selected table row back into an id. The clicks
 * therefore have to follow a set order: search the user, load groups, then load beacons, trips or
 * reports. The report handlers build HTML strings, pass them to qt.createReport and open the
 * result in HtmlEditorKitTest.
 */
package evmelin;

import com.toedter.calendar.JDateChooser;

import genericlib.GenericLib;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The frame holds every control and the data of the last load of each table in its own fields.
 * Reloading one table replaces only that table's lists and leaves the others as they were.
 */
public class KSRTC_REPORTS extends javax.swing.JFrame {

    /**
     * The initializer copies the reference once, when the frame is built. Login_Page.qt must
     * therefore be set before construction, and a later change to Login_Page.qt is not seen by
     * this frame.
     */
    GenericLib qt = Login_Page.qt;
    /**
     * Every handler uses this field, first for the outgoing request and then for the parsed reply.
     * Each handler overwrites it, so its value only means something inside the handler that last
     * set it.
     */
    private JSONObject jsonObject;
    /**
     * The user search fills these from one reply. Entry i of each list belongs to row i of
     * jTable4, and the group and beacon loaders read usrid_lstt1 at the selected row index. A list
     * stays null when its reply field is empty.
     */
    private List usrid_lstt1 = null;
    private List usrname_lst1 = null;
    private List contact_lst1 = null;
    private List chptrr_lst1 = null;
    private List sp_lst1 = null;

    /**
     * LOAD GROUPS fills these. Row i of jTable1 is entry i here, and the beacon, trip and report
     * handlers read groupID_lst at the selected jTable1 row to get the group id they send.
     */
    private List groupID_lst = null;
    private List groupName_lst = null;
    private List groupType_lst = null;
    private List owner_lst = null;
    private List source_lst = null;

    /**
     * LOAD BEACONS fills these from one reply. Every list is index-aligned with the rows of
     * jTable2, and each new load nulls all of them before refilling.
     */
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

    /**
     * LOAD fills these trip lists for the speed-violation table, and row i of jTable3 is entry i
     * of each list. PRINT REPORT reuses them unchanged, and OVERALL REPORTS maps the selected rows
     * back to ids through qtid_lstt.
     */
    List qtid_lstt = null;
    List distance_lstt = null;
    List usrid_lstt = null;
    List usrname_lstt = null;
    List bcnid_lstt = null;
    List dt_lstt = null;
    List topspd_lstt = null;
    List rtono_lstt = null;
    List contact_lstt = null;

    /**
     * qtidMap keys trips by qtid string. TreeMap orders them by string comparison, so trip "10"
     * is rendered before trip "9".
     */
    TreeMap<Long, JerksObj> jerksMap = new TreeMap<>();
    /**
     * Both maps are cleared and rebuilt on each OVERALL REPORTS click. Each qtidMap value gathers
     * every record of one trip, together with its own epoch-keyed sample map.
     */
    TreeMap<String, Qtid_Object> qtidMap = new TreeMap<>();
    /**
     * Holds the '|'-joined lat,lng points of the tracking report being built. It is reset only at
     * the start of each OVERALL REPORTS click and grows across every trip in that report, so after
     * two points it reads "a,b|c,d".
     */
    String mapPath="";

    public KSRTC_REPORTS() {
        initComponents();
        // This runs after the pack() at the end of initComponents. The frame therefore ends up the
        // size of the whole screen, not its packed size.
        setSize(Toolkit.getDefaultToolkit().getScreenSize()); 
        // This overrides the EXIT_ON_CLOSE set inside initComponents. Swapping the two calls would
        // make closing this report window end the whole program instead of hiding the window.
        setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);

    }

    /**
     * Every component is placed in an AbsoluteLayout at fixed pixel positions. Moving or resizing
     * a control means editing its AbsoluteConstraints (x, y, width, height), where -1 keeps the
     * preferred size. The anonymous listeners only forward to the handler methods further down.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jPanel3 = new JPanel();
        jSeparator6 = new JSeparator();
        jLabel9 = new JLabel();
        jTextField3 = new JTextField();
        jButton5 = new JButton();
        jScrollPane3 = new JScrollPane();
        jTable4 = new JTable();
        jButton4 = new JButton();
        jScrollPane2 = new JScrollPane();
        jTable1 = new JTable();
        jButton7 = new JButton();
        jScrollPane4 = new JScrollPane();
        jTable2 = new JTable();
        jLabel2 = new JLabel();
        jPanel4 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable3 = new JTable();
        jTextField1 = new JTextField();
        jLabel1 = new JLabel();
        jButton1 = new JButton();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel3 = new JLabel();
        jDate2 = new JDateChooser();
        jDate1 = new JDateChooser();
        jLabel8 = new JLabel();
        jLabel11 = new JLabel();
        jLabel14 = new JLabel();
        jLabel10 = new JLabel();
        jButton2 = new JButton();

        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setBackground(new Color(102, 102, 255));
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED, new Color(0, 0, 102), new Color(0, 0, 102), new Color(0, 0, 102), new Color(0, 0, 102)));
        jPanel1.setLayout(new AbsoluteLayout());

        jPanel2.setBackground(new Color(102, 255, 204));
        jPanel2.setLayout(new AbsoluteLayout());

        jLabel6.setFont(new Font("Times New Roman", 1, 24)); 
        jLabel6.setForeground(new Color(0, 0, 102));
        jLabel6.setText("REPORTS");
        jPanel2.add(jLabel6, new AbsoluteConstraints(690, 0, -1, 30));

        // getResource returns null when the image is missing from the classpath, and new ImageIcon
        // then throws. Each icon path in this method must exist among the built resources, or the
        // frame cannot be constructed.
        jLabel7.setIcon(new ImageIcon(getClass().getResource("/img/Back Arrow copy.png"))); 
        jLabel7.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel7MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel7, new AbsoluteConstraints(0, 0, -1, 30));

        jPanel1.add(jPanel2, new AbsoluteConstraints(10, 0, 1420, 30));

        jPanel3.setBackground(new Color(0, 204, 204));
        jPanel3.setBorder(BorderFactory.createCompoundBorder(new SoftBevelBorder(BevelBorder.RAISED, Color.magenta, Color.magenta, Color.magenta, Color.magenta), BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.blue, Color.blue, Color.blue, Color.blue)));
        jPanel3.setLayout(new AbsoluteLayout());

        jSeparator6.setOrientation(SwingConstants.VERTICAL);
        jPanel3.add(jSeparator6, new AbsoluteConstraints(0, 50, 10, 750));

        jLabel9.setFont(new Font("Times New Roman", 1, 12)); 
        jLabel9.setText("Enter Mobile Number :");
        jPanel3.add(jLabel9, new AbsoluteConstraints(10, 10, -1, 20));

        jTextField3.setFont(new Font("Times New Roman", 1, 12)); 
        jTextField3.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED, new Color(0, 0, 102), new Color(0, 0, 102)));
        jPanel3.add(jTextField3, new AbsoluteConstraints(140, 10, 130, 20));

        jButton5.setFont(new Font("Times New Roman", 1, 12)); 
        jButton5.setText("Search User");
        jButton5.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED, new Color(0, 0, 102), new Color(0, 0, 102)));
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton5, new AbsoluteConstraints(280, 10, -1, 20));

        // isCellEditable returns canEdit[column], so every cell is read-only. canEdit needs one
        // entry per header name; a table given an extra column without an extra entry would throw
        // ArrayIndexOutOfBoundsException on the editability check.
        jTable4.setModel(new DefaultTableModel(
                new Object[][]{}, new String[]{"SL NO", "USERID", "NAME", "CONTACT NUMBER"}) {
            boolean[] canEdit = new boolean[]{false, false, false, false};

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jScrollPane3.setViewportView(jTable4);

        jPanel3.add(jScrollPane3, new AbsoluteConstraints(10, 40, 570, 60));

        jButton4.setFont(new Font("Times New Roman", 1, 12)); 
        jButton4.setText("LOAD GROUPS");
        jButton4.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED, new Color(0, 0, 102), new Color(0, 0, 102), new Color(0, 0, 102), new Color(0, 0, 102)));
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton4, new AbsoluteConstraints(10, 110, -1, 20));

        // The rows of this table mirror groupID_lst in order. No row sorter is installed, so the
        // view index from getSelectedRow() can be used directly as a list index.
        jTable1.setModel(new DefaultTableModel(
                new Object[][]{}, new String[]{"SL NO", "GROUP", "VVERTICAL", "SOURCE", "ROLE"}) {
            boolean[] canEdit = new boolean[]{false, false, false, false, false};

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jTable1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(jTable1);

        jPanel3.add(jScrollPane2, new AbsoluteConstraints(10, 140, 570, 160));

        jButton7.setFont(new Font("Times New Roman", 1, 12)); 
        jButton7.setText("LOAD BEACONS");
        jButton7.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED, new Color(0, 0, 102), new Color(0, 0, 102), new Color(0, 0, 102), new Color(0, 0, 102)));
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton7, new AbsoluteConstraints(10, 310, -1, 20));

        jTable2.setModel(new DefaultTableModel(
                new Object[][]{}, new String[]{"SL NO", "BCNID", "MAC", "BNAME", "TYPE"}) {
            boolean[] canEdit = new boolean[]{false, false, false, false, false};

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jScrollPane4.setViewportView(jTable2);

        jPanel3.add(jScrollPane4, new AbsoluteConstraints(10, 340, 570, 260));

        jLabel2.setFont(new Font("Times New Roman", 1, 14)); 
        jLabel2.setIcon(new ImageIcon(getClass().getResource("/img/pdf.png"))); 
        jLabel2.setText("VEHICLE NOT SET TODAY- GROUPWISE");
        // A label with a mouse listener acts as a button here: a click anywhere on its icon or
        // text runs the report handler. Unlike a JButton, it has no disabled state and cannot be
        // reached by keyboard focus.
        jLabel2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel2MouseClicked(evt);
            }
        });
        jPanel3.add(jLabel2, new AbsoluteConstraints(600, 440, 300, -1));

        jPanel4.setBackground(new Color(204, 204, 255));
        jPanel4.setLayout(new AbsoluteLayout());

        // JTable allows multi-row selection by default. OVERALL REPORTS relies on this and builds
        // one section for each selected trip row.
        jTable3.setModel(new DefaultTableModel(
                new Object[][]{}, new String[]{"SL NO", "TRIP ID", "DATE", "DRIVER NAME", "CONTACT NO", "RTO NO", "TOTAL TRAVELED", "SPEED"}) {
            boolean[] canEdit = new boolean[]{false, false, false, false, false, false, false, false};

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jScrollPane1.setViewportView(jTable3);

        jPanel4.add(jScrollPane1, new AbsoluteConstraints(0, 130, 680, 230));
        // This is the speed field next to "Enter Speed :". LOAD reads it and accepts only a
        // non-negative whole number.
        jPanel4.add(jTextField1, new AbsoluteConstraints(100, 60, 70, 30));

        jLabel1.setFont(new Font("Times New Roman", 1, 14)); 
        jLabel1.setForeground(new Color(0, 0, 102));
        jLabel1.setText("TO :");
        jPanel4.add(jLabel1, new AbsoluteConstraints(220, 10, -1, 30));

        jButton1.setFont(new Font("Times New Roman", 1, 14)); 
        jButton1.setText("LOAD ");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton1, new AbsoluteConstraints(220, 60, 90, 30));

        jLabel4.setFont(new Font("Times New Roman", 1, 14)); 
        jLabel4.setForeground(new Color(0, 0, 102));
        jLabel4.setText("Enter Speed :");
        jPanel4.add(jLabel4, new AbsoluteConstraints(10, 60, -1, 30));

        jLabel5.setFont(new Font("Times New Roman", 1, 14)); 
        jLabel5.setIcon(new ImageIcon(getClass().getResource("/img/pdf.png"))); 
        jLabel5.setText("PRINT REPORT");
        jLabel5.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel5MouseClicked(evt);
            }
        });
        jPanel4.add(jLabel5, new AbsoluteConstraints(320, 60, 130, 30));

        jLabel3.setFont(new Font("Felix Titling", 1, 16)); 
        jLabel3.setForeground(new Color(0, 0, 102));
        jLabel3.setText("SPEED VIOLATION NFO TABLE");
        jPanel4.add(jLabel3, new AbsoluteConstraints(420, 10, -1, 30));

        jDate2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 51)));
        jDate2.setDateFormatString("yyyy-MM-dd");
        jDate2.setFont(new Font("Times New Roman", 1, 14)); 
        // jDate2 sits after the "FROM :" label and jDate1 after the "TO :" label. The handlers
        // read jDate2 as the start date and jDate1 as the end date.
        jPanel4.add(jDate2, new AbsoluteConstraints(50, 10, 160, 30));

        jDate1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 51)));
        jDate1.setDateFormatString("yyyy-MM-dd");
        jDate1.setFont(new Font("Times New Roman", 1, 13)); 
        jPanel4.add(jDate1, new AbsoluteConstraints(250, 10, 160, 30));

        jLabel8.setFont(new Font("Times New Roman", 1, 14)); 
        jLabel8.setForeground(new Color(0, 0, 102));
        jLabel8.setText("km/h");
        jPanel4.add(jLabel8, new AbsoluteConstraints(170, 60, -1, 30));

        jLabel11.setFont(new Font("Times New Roman", 1, 14)); 
        jLabel11.setForeground(new Color(0, 0, 102));
        jLabel11.setText("FROM :");
        jPanel4.add(jLabel11, new AbsoluteConstraints(0, 10, -1, 30));

        jLabel14.setFont(new Font("Times New Roman", 1, 14)); 
        jLabel14.setIcon(new ImageIcon(getClass().getResource("/img/pdf.png"))); 
        jLabel14.setText("OVERALL REPORTS");
        jLabel14.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel14MouseClicked(evt);
            }
        });
        jPanel4.add(jLabel14, new AbsoluteConstraints(10, 360, 160, 30));

        jLabel10.setFont(new Font("Times New Roman", 1, 14)); 
        jLabel10.setIcon(new ImageIcon(getClass().getResource("/img/pdf.png"))); 
        jLabel10.setText("Each Vehicle Report Of Group");
        jLabel10.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel10MouseClicked(evt);
            }
        });
        jPanel4.add(jLabel10, new AbsoluteConstraints(10, 100, 220, -1));

        jButton2.setText("jButton2");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton2, new AbsoluteConstraints(510, 80, -1, -1));

        // jPanel4 holds the date choosers, the speed field, jTable3 and the trip report labels. It
        // is nested inside jPanel3, to the right of the user, group and beacon tables.
        jPanel3.add(jPanel4, new AbsoluteConstraints(590, 10, 690, 410));

        jPanel1.add(jPanel3, new AbsoluteConstraints(20, 60, 1290, 630));

        getContentPane().add(jPanel1, new AbsoluteConstraints(-10, 0, 1420, 820));

        pack();
    }

    /**
     * Shows a new Reports_Home and hides this frame instead of disposing of it.
     */
    private void jLabel7MouseClicked(MouseEvent evt) {
        Reports_Home c = new Reports_Home();
        c.setVisible(true);
        this.setVisible(false);
    }

    /**
     * Clears jTable4, checks the entered number, and asks the server for the users with that
     * number. Error code 2 starts a registration step followed by a repeat search. On success,
     * each comma-separated entry of usrid, usrname and mobno becomes one row. The salesperson and
     * chptr fields are split as well but are not shown.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
        String mobno = "";
        String username = "";

        DefaultTableModel model1 = (DefaultTableModel) jTable4.getModel();

        // Clearing the table by removing row 0 until it is empty happens before any check. A
        // rejected or failed search therefore leaves the table blank, while usrid_lstt1 keeps the
        // lists of the last successful search.
        while (model1.getRowCount() > 0) {
            model1.removeRow(0);
        }
        mobno = jTextField3.getText().toString().trim();
        // Only the length is checked: the trimmed text must be exactly 10 characters. "12345" or a
        // number with a country prefix typed in front of it is rejected.
        if (mobno.isEmpty() || mobno.length() != 10) {
            JOptionPane.showMessageDialog(null, "Please Enetr Valid Mobile Number");
            return;
        }
        jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "5");
               jsonObject.put("mobno", mobno);
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);

            // Clears the shared reply buffer before the call. The code below parses whatever the
            // buffer holds after get_generic_hook returns.
            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 134);

            System.out.println("postWrap.error_code================>>>>" + postWrap.error_code);
            System.out.println("RCV BUFF================>>>>" + postWrap.rcv_buff);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The codes are tested in this order: 101 shows the connection message, 2 is handled next,
        // and any other non-zero code shows "Something Went Wrong". Only 0 reaches the parsing
        // further down.
        if (postWrap.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }

        // Unknown number: register it under the entered username, then search again
        if ( postWrap.error_code == 2) {
            JOptionPane.showMessageDialog(null, "NO Data Found");
            
            // showInputDialog returns null on Cancel, so both Cancel and an empty entry stop here.
            // The text that is entered is sent untrimmed.
            username = JOptionPane.showInputDialog(this, "Enter Username");
            if (username == null || username.isEmpty()) {
              
               JOptionPane.showMessageDialog(null, "Please Enter Username");
               return;
          
            }
            
            
            
            jsonObject = new JSONObject();
            try {

                // The registration request carries the same number twice: with "+91" in front as
                // bcnid and unchanged as bcnat. For example, 1234567890 gives a bcnid of
                // +911234567890.
                jsonObject.put("key", "12");
                jsonObject.put("bcnid", "+91"+mobno);
                jsonObject.put("usrid", username);
                jsonObject.put("bcnat", mobno);

                
                String tlvStr = jsonObject.toString();
                System.out.println("tlvStr=========>" + tlvStr);

                postWrap.rcv_buff = "";
                postWrap.get_generic_hook(tlvStr, 131);

                System.out.println("postWrap.error_code================>>>>" + postWrap.error_code);
                System.out.println("RCV BUFF================>>>>" + postWrap.rcv_buff);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (postWrap.error_code == 101) {
                JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
                return;
            }

            if (postWrap.error_code != 0) {
                JOptionPane.showMessageDialog(null, "Something Went Wrong");
                return;
            }
            
            if (postWrap.error_code == 0) {
                
               // doClick re-enters this handler from the top, so the newly registered user is
               // searched for and listed. If that search returns code 2 again, the username prompt
               // appears again.
               jButton5.doClick();
               return;
            }
        }

        if (postWrap.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }

        if ( postWrap.error_code == 0) {

            try {
                // If parsing fails, jsonObject still holds the request built above. The null check
                // then passes, and the first getString throws a JSONException, which is caught and
                // printed, so the table stays empty.
                jsonObject = new JSONObject(postWrap.rcv_buff);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonObject != null) {
                try {
                    String usrid = jsonObject.getString("usrid");
                    String usrname = jsonObject.getString("usrname");
                    String contact = jsonObject.getString("mobno");
                    String salesperson = jsonObject.getString("salesperson");
                    String chptr = jsonObject.getString("chptr");

                    // The lists are nulled before refilling so that an empty field in this reply
                    // cannot leave entries from an earlier search in place.
                    sp_lst1 = null;
                    chptrr_lst1 = null;
                    contact_lst1 = null;
                    usrname_lst1 = null;
                    usrid_lstt1 = null;

                    // split drops trailing empty strings, and Arrays.asList wraps the array as a
                    // fixed-size list. "u1,u2" gives [u1, u2], and "u1,," gives [u1]. All the
                    // lists must come back the same length, because the loop below reads each of
                    // them at the same index.
                    if (!usrid.isEmpty()) {
                        usrid_lstt1 = Arrays.asList(usrid.split(","));
                    }
                    if (!usrname.isEmpty()) {
                        usrname_lst1 = Arrays.asList(usrname.split(","));
                    }
                    if (!contact.isEmpty()) {
                        contact_lst1 = Arrays.asList(contact.split(","));
                    }
                    if (!salesperson.isEmpty()) {
                        sp_lst1 = Arrays.asList(salesperson.split(","));
                    }
                    if (!chptr.isEmpty()) {
                        chptrr_lst1 = Arrays.asList(chptr.split(","));
                    }

                    // Row i is built from entry i of three lists, so SL NO is always the index
                    // plus one. The row's position in jTable4 equals the list index that the group
                    // and beacon loaders later read.
                    for (int i = 0; i < usrid_lstt1.size(); i++) {

                        model1.addRow(new Object[]{i + 1,
                            usrid_lstt1.get(i).toString(),
                            usrname_lst1.get(i).toString(),
                            contact_lst1.get(i).toString()
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }
    }

    /**
     * Loads the groups of the user selected in jTable4, lists them in jTable1, and turns each
     * numeric source code into a label.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        String mobno = "";
        String username = "";

        DefaultTableModel model1 = (DefaultTableModel) jTable1.getModel();

        while (model1.getRowCount() > 0) {
            model1.removeRow(0);
        }

        String usrid = "";
        // The selected view row is used directly as an index into usrid_lstt1. This works only
        // because jTable4 has no sorter and its rows were added in list order.
        int row1 = jTable4.getSelectedRow();
        if (row1 < 0) {
            JOptionPane.showMessageDialog(null, "Please Select User from Above Table");
            return;
        }
        usrid = usrid_lstt1.get(row1).toString();
        System.out.println("USRID=="+usrid);

        jsonObject = new JSONObject();
        try {
            jsonObject.put("usrids", usrid);
            jsonObject.put("key", "5");
             
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);

            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 192);

            System.out.println("postWrap.error_code================>>>>" + postWrap.error_code);
            System.out.println("RCV BUFF================>>>>" + postWrap.rcv_buff);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (postWrap.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }


        // Code 2 means the user has no groups. The table has already been cleared, while
        // groupID_lst still holds the previous user's groups.
        if ( postWrap.error_code == 2) {
            JOptionPane.showMessageDialog(null, "NO Data Found");

            return;
        }

        if (postWrap.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }

        if (postWrap.error_code == 0) {

            try {
                jsonObject = new JSONObject(postWrap.rcv_buff);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonObject != null) {
                try {
                    String groupID_jstr = jsonObject.getString("id");
                    String groupName_jstr = jsonObject.getString("grpname");
                    String groupType_jstr = jsonObject.getString("vertical");
                    String owner_jstr = jsonObject.getString("owner");
                    String source_jstr = jsonObject.getString("source");
                    // Nulling all five lists first ensures that a field which comes back empty
                    // does not keep the values of an earlier load.
                    source_lst = null;
                    owner_lst = null;
                    groupType_lst = null;
                    groupName_lst = null;
                    groupID_lst = null;

                    if (!groupID_jstr.isEmpty()) {
                        groupID_lst = Arrays.asList(groupID_jstr.split(","));
                    }
                    if (!groupName_jstr.isEmpty()) {
                        groupName_lst = Arrays.asList(groupName_jstr.split(","));
                    }
                    if (!groupType_jstr.isEmpty()) {
                        groupType_lst = Arrays.asList(groupType_jstr.split(","));
                    }
                    if (!owner_jstr.isEmpty()) {
                        owner_lst = Arrays.asList(owner_jstr.split(","));
                    }
                    if (!source_jstr.isEmpty()) {
                        source_lst = Arrays.asList(source_jstr.split(","));
                    }
                    // The source code picks the label shown in the SOURCE column: 0 is BEACON, 1
                    // QR WORK, 2 QR DRIVING, 3 SPEED SET and 4 QR INFOPEDIA. For example, a source
                    // entry of "2" shows QR DRIVING.
                    String src = "";
                    for (int i = 0; i < groupID_lst.size(); i++) {
                        if (source_lst.get(i).toString().equalsIgnoreCase("0")) {
                            src = "BEACON";
                        }
                        if (source_lst.get(i).toString().equalsIgnoreCase("1")) {
                            src = "QR WORK";
                        }
                        if (source_lst.get(i).toString().equalsIgnoreCase("2")) {
                            src = "QR DRIVING";
                        }
                        if (source_lst.get(i).toString().equalsIgnoreCase("3")) {
                            src = "SPEED SET";
                        }
                        if (source_lst.get(i).toString().equalsIgnoreCase("4")) {
                            src = "QR INFOPEDIA";
                        }

                        // The ROLE column shows the owner field as it arrives. The group id is not
                        // shown; it stays in groupID_lst at the same index.
                        model1.addRow(new Object[]{i + 1,
                            groupName_lst.get(i).toString(),
                            groupType_lst.get(i).toString(),
                            src,
                            owner_lst.get(i).toString(),});
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }

    }

    private void jTable1MouseClicked(MouseEvent evt) {
    }

    /**
     * Needs both a user row in jTable4 and a group row in jTable1. It sends both ids and fills
     * jTable2 from eleven comma-joined reply fields.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {
        String mobno = "";
        String username = "";
        String grpid = "";

        DefaultTableModel model1 = (DefaultTableModel) jTable2.getModel();
        while (model1.getRowCount() > 0) {
            model1.removeRow(0);
        }

        String usrid = "";
        int row = jTable4.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select User from Above Table");
            return;
        }

        usrid = usrid_lstt1.get(row).toString();

        // The group comes from jTable1, which only LOAD GROUPS refreshes. If the user selection in
        // jTable4 changed after that, the group list still belongs to the earlier user.
        int row1 = jTable1.getSelectedRow();
        if (row1 < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Group from Above Table");
            return;
        }

        grpid = groupID_lst.get(row1).toString();

        jsonObject = new JSONObject();
        try {
            jsonObject.put("usrids", usrid);
            jsonObject.put("grpid", grpid);
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);

            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 189);

            System.out.println("postWrap.error_code================>>>>" + postWrap.error_code);
            System.out.println("RCV BUFF================>>>>" + postWrap.rcv_buff);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (postWrap.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }

        
        if ( postWrap.error_code == 2) {
            JOptionPane.showMessageDialog(null, "NO Data Found");

            return;
        }

        if (postWrap.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }

        if (postWrap.error_code == 0) {

            try {
                jsonObject = new JSONObject(postWrap.rcv_buff);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonObject != null) {
                try {
                    String mac_jstr = jsonObject.getString("macstr");
                    String btype_jstr = jsonObject.getString("btypestr");
                    String bname_jstr = jsonObject.getString("namestr");
                    String model_jstr = jsonObject.getString("model");
                    String FRMVersion_jstr = jsonObject.getString("frmver");
                    String FRMLink_jstr = jsonObject.getString("frmlnk");
                    String checksum_jstr = jsonObject.getString("csum");
                    String beaconID_jstr = jsonObject.getString("bcnid");
                    String rtono_jstr = jsonObject.getString("rtono");
                    String source_jstr = jsonObject.getString("source");
                    String vertical_jstr = jsonObject.getString("vertical");

                    // All eleven lists are nulled before refilling, so a field that comes back
                    // empty leaves its list null instead of stale.
                    source_lst1 = null;
                    rtono_lst = null;
                    beaconID_lst = null;
                    CheckSum_lst = null;
                    FRMLink_lst = null;
                    FRMVersion_lst = null;
                    model_lst = null;
                    bname_lst = null;
                    btype_lst = null;
                    mac_lst = null;
                    vert_lst1 = null;

                    if (!mac_jstr.isEmpty()) {
                        mac_lst = Arrays.asList(mac_jstr.split(","));
                    }
                    if (!btype_jstr.isEmpty()) {
                        btype_lst = Arrays.asList(btype_jstr.split(","));
                    }
                    if (!bname_jstr.isEmpty()) {
                        bname_lst = Arrays.asList(bname_jstr.split(","));
                    }
                    if (!model_jstr.isEmpty()) {
                        model_lst = Arrays.asList(model_jstr.split(","));
                    }
                    if (!FRMVersion_jstr.isEmpty()) {
                        FRMVersion_lst = Arrays.asList(FRMVersion_jstr.split(","));
                    }
                    if (!FRMLink_jstr.isEmpty()) {
                        FRMLink_lst = Arrays.asList(FRMLink_jstr.split(","));
                    }
                    if (!checksum_jstr.isEmpty()) {
                        CheckSum_lst = Arrays.asList(checksum_jstr.split(","));
                    }
                    if (!beaconID_jstr.isEmpty()) {
                        beaconID_lst = Arrays.asList(beaconID_jstr.split(","));
                    }
                    if (!rtono_jstr.isEmpty()) {
                        rtono_lst = Arrays.asList(rtono_jstr.split(","));
                    }
                    if (!source_jstr.isEmpty()) {
                        source_lst1 = Arrays.asList(source_jstr.split(","));
                    }
                    if (!vertical_jstr.isEmpty()) {
                        vert_lst1 = Arrays.asList(vertical_jstr.split(","));
                    }
                    String src = "";
                    // mac_lst sets the row count. The beacon id, name, type and firmware lists are
                    // read at the same index, so each must have at least as many entries as
                    // mac_lst.
                    for (int i = 0; i < mac_lst.size(); i++) {

                        model1.addRow(new Object[]{i + 1,
                            beaconID_lst.get(i).toString(),
                            mac_lst.get(i).toString(),
                            bname_lst.get(i).toString(),
                            btype_lst.get(i).toString(),
                            FRMVersion_lst.get(i).toString(),});
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the "profile not set today" HTML report for the group selected in jTable1. It makes
     * one request with key "1", splits six comma-joined fields, and writes one table row per bcnid
     * with its RTO number, name and contact.
     */
    private void jLabel2MouseClicked(MouseEvent evt) {
        List bcnid_lst = null;
        List mac_lst = null;
        List usrid_lst = null;
        List usrname_lst = null;
        List rtono_lst = null;
        List contact_lst = null;

        String grpid = "";

        int row1 = jTable1.getSelectedRow();
        if (row1 < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Group from Above Table");
            return;
        }

        grpid = groupID_lst.get(row1).toString();

        jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "1");
            jsonObject.put("grpid", grpid);

            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);

            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 215);

            System.out.println("postWrap.error_code================>>>>" + postWrap.error_code);
            System.out.println("RCV BUFF================>>>>" + postWrap.rcv_buff);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The same checks on the error code are made as in the loaders: 101, then 2, then any
        // other non-zero value, and each ends the handler before a report is written.
        if (postWrap.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");

            return;
        }

        if (postWrap.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Data Found");
            return;
        }

        if (postWrap.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong ");
            return;
        }

        if (postWrap.error_code == 0) {

            try {
                jsonObject = new JSONObject(postWrap.rcv_buff);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonObject != null) {
                try {
                    String bcnid = jsonObject.getString("bcnid");
                    String mac = jsonObject.getString("mac");
                    String usrid = jsonObject.getString("usrid");
                    String usrname = jsonObject.getString("usrname");
                    String rtono = jsonObject.getString("rtono");
                    String contact = jsonObject.getString("contact");

                    // bcnid, mac and usrid are split as well, but of these only the number of
                    // bcnid entries feeds the report. The other three columns come from rtono,
                    // usrname and contact.
                    if (!bcnid.isEmpty()) {
                        bcnid_lst = Arrays.asList(bcnid.split(","));
                    }
                    if (!mac.isEmpty()) {
                        mac_lst = Arrays.asList(mac.split(","));
                    }
                    if (!usrid.isEmpty()) {
                        usrid_lst = Arrays.asList(usrid.split(","));
                    }
                    if (!usrname.isEmpty()) {
                        usrname_lst = Arrays.asList(usrname.split(","));
                    }
                    if (!rtono.isEmpty()) {
                        rtono_lst = Arrays.asList(rtono.split(","));
                    }

                    if (!contact.isEmpty()) {
                        contact_lst = Arrays.asList(contact.split(","));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing reply field ends the handler here, before any HTML is built or
                    // written.
                    return;
                }
            }
        }

        String tableStr = "<br><br><center><b><h1> PROFILE NOT SET TODAY </b></h1></center>"
                + "<table align=\"center\"  style=\"width:75%\" border=\"1\">\n<tr>\n<th>SL NO</th>\n<th>RTO NUMBER</th>\n<th>DRIVER NAME</th>\n<th>CONTACT</th>\n  </tr>";

        int c = 0;

        // bcnid_lst sets the number of rows, and the other three lists are read at the same index:
        // the third bcnid pairs with the third RTO number, name and contact. escapeHtml keeps
        // server text from changing the markup.
        for (int i = 0; i < bcnid_lst.size(); i++) {
            c++;
            tableStr = tableStr + "<tr><td>" + c + "</td>"
                    + "<td>" + escapeHtml(rtono_lst.get(i).toString()) + "</td>"
                    + "<td>" + escapeHtml(usrname_lst.get(i).toString()) + "</td>"
                    + "<td>" + escapeHtml(contact_lst.get(i).toString()) + "</td></tr>";
        }

        String fileName = "profile_not_set.html";

        qt.createReport(tableStr, fileName);

        try {

            // The viewer opens qt.glbObj.filepath joined with the file name.
            new HtmlEditorKitTest(qt.glbObj.filepath + "/" + fileName);

        } catch (URISyntaxException ex) {
            Logger.getLogger(Home_Page.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Makes no request of its own. The rows come from the lists of the last LOAD, in the same
     * order as jTable3.
     */
    private void jLabel5MouseClicked(MouseEvent evt) {
        // qtid_lstt is null unless the last load returned trips.
        if (qtid_lstt == null) {
            JOptionPane.showMessageDialog(null, "Please Load Data In Table");
            return;
        }

        String tableStr = "<br><br><center><b><h1> SPEED VIOLATION REPORTS </b></h1></center>"
                + "<table align=\"center\"  style=\"width:75%\" border=\"1\">\n<tr>\n<th>SL NO</th>\n<th>DATE</th>\n<th>DRIVER NAME</th>\n<th>CONTACT</th>\n<th>RTO NO</th>\n<th>TOTAL TRAVELED</th>\n<th>TOP SPEED</th>\n  </tr>";

        int c = 0;

        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);

        for (int i = 0; i < qtid_lstt.size(); i++) {
            c++;
            // The distance text is divided by 1000 and shown with at most two decimals, so "1234"
            // prints as 1.23 Km. A non-numeric entry throws NumberFormatException, which this
            // handler does not catch.
            float dist = (Float.parseFloat(distance_lstt.get(i).toString())) / 1000;
            String distt = df.format(dist) + " Km";
            tableStr = tableStr + "<tr><td>" + c + "</td>"
                    + "<td>" + escapeHtml(dt_lstt.get(i).toString()) + "</td>"
                    + "<td>" + escapeHtml(usrname_lstt.get(i).toString()) + "</td>"
                    + "<td>" + escapeHtml(contact_lstt.get(i).toString()) + "</td>"
                    + "<td>" + escapeHtml(rtono_lstt.get(i).toString()) + "</td>"
                    + "<td>" + distt + "</td>"
                    + "<td>" + escapeHtml(topspd_lstt.get(i).toString()) + " km/p </td></tr>";
        }

        // The table is closed after the last row, before the markup is handed to createReport.
        tableStr = tableStr + "</table>";

        String fileName = "speed_violation_report.html";

        qt.createReport(tableStr, fileName);

        try {

            new HtmlEditorKitTest(qt.glbObj.filepath + "/" + fileName);

        } catch (URISyntaxException ex) {
            Logger.getLogger(Home_Page.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Sends the selected group, the date range and the entered speed with key "1" under code 214.
     * It then lists the returned trips in jTable3, one row per qtid, with the distance converted
     * as in PRINT REPORT.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {

        DefaultTableModel model1 = (DefaultTableModel) jTable3.getModel();

        while (model1.getRowCount() > 0) {
            model1.removeRow(0);
        }
        // qtid_lstt is cleared before any check. After any load that fails or is cancelled, PRINT
        // REPORT refuses to run until a load succeeds.
        qtid_lstt = null;

        Date sdat = null;
        Date edat = null;
        String fltr = "";
        String sdate = "";
        String edate = "";
        String speed = "";
        String grpid = "";

        // Only the date part is sent, in yyyy-MM-dd form; any time of day the chooser holds is
        // dropped by the format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdat = jDate2.getDate();
        if (sdat == null) {
            JOptionPane.showMessageDialog(null, "Please Enter Start Date");
            return;
        }
        sdate = sdf.format(sdat);

        edat = jDate1.getDate();
        if (edat == null) {
            JOptionPane.showMessageDialog(null, "Please Enter End Date");
            return;
        }
        edate = sdf.format(edat);

        // The group id comes from the jTable1 selection, so LOAD GROUPS must have run for the
        // current user first.
        int row1 = jTable1.getSelectedRow();
        if (row1 < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Group from Above Table");
            return;
        }

        grpid = groupID_lst.get(row1).toString();

        speed = jTextField1.getText().trim().toString();
        boolean validSpeed;
        try {
            // Accepts only a non-negative whole number: "80" and "0" pass, and "-5" fails the >= 0
            // test. "80.5", "abc" and values beyond int range throw NumberFormatException, which
            // counts as invalid. The text is then sent as typed, so "080" goes out unchanged.
            validSpeed = !speed.isEmpty() && Integer.parseInt(speed) >= 0;
        } catch (NumberFormatException e) {
            validSpeed = false;
        }
        if (!validSpeed) {
            JOptionPane.showMessageDialog(null, "Please Eneter Valid Speed Limit");
            return;
        }

        jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "1");
            jsonObject.put("grpid", grpid);
            jsonObject.put("sdate", sdate);
            jsonObject.put("edate", edate);
            jsonObject.put("speed", speed);
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);

            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 214);

            System.out.println("postWrap.error_code================>>>>" + postWrap.error_code);
            System.out.println("RCV BUFF================>>>>" + postWrap.rcv_buff);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same order of checks as the other handlers: 101 means no connection, 2 means no trips,
        // and any other non-zero code is a generic failure.
        if (postWrap.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");

            return;
        }

        if (postWrap.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Data Found");
            return;
        }

        if (postWrap.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong ");
            return;
        }

        if (postWrap.error_code == 0) {

            try {
                jsonObject = new JSONObject(postWrap.rcv_buff);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonObject != null) {
                try {
                    // Nine comma-joined fields arrive, with one entry per trip. usrid and bcnid
                    // are kept in lists but are not shown in jTable3.
                    String qtid = jsonObject.getString("qtid");
                    String usrid = jsonObject.getString("usrid");
                    String usrname = jsonObject.getString("usrname");
                    String bcnid = jsonObject.getString("bcnid");
                    String dt = jsonObject.getString("dt");
                    String topspd = jsonObject.getString("topspd");
                    String rtono = jsonObject.getString("rtono");
                    String contact = jsonObject.getString("contact");
                    String distance = jsonObject.getString("distance");

                    // Every trip list is nulled before refilling, so qtid_lstt is non-null only
                    // when this reply carried trip ids.
                    contact_lstt = null;
                    rtono_lstt = null;
                    topspd_lstt = null;
                    dt_lstt = null;
                    bcnid_lstt = null;
                    usrname_lstt = null;
                    usrid_lstt = null;
                    qtid_lstt = null;
                    distance_lstt = null;

                    if (!qtid.isEmpty()) {
                        qtid_lstt = Arrays.asList(qtid.split(","));
                    }
                    if (!usrid.isEmpty()) {
                        usrid_lstt = Arrays.asList(usrid.split(","));
                    }
                    if (!usrname.isEmpty()) {
                        usrname_lstt = Arrays.asList(usrname.split(","));
                    }
                    if (!bcnid.isEmpty()) {
                        bcnid_lstt = Arrays.asList(bcnid.split(","));
                    }
                    if (!dt.isEmpty()) {
                        dt_lstt = Arrays.asList(dt.split(","));
                    }
                    if (!topspd.isEmpty()) {
                        topspd_lstt = Arrays.asList(topspd.split(","));
                    }
                    if (!rtono.isEmpty()) {
                        rtono_lstt = Arrays.asList(rtono.split(","));
                    }

                    if (!contact.isEmpty()) {
                        contact_lstt = Arrays.asList(contact.split(","));
                    }
                    if (!distance.isEmpty()) {
                        distance_lstt = Arrays.asList(distance.split(","));
                    }

                    DecimalFormat df = new DecimalFormat();
                    df.setMaximumFractionDigits(2);

                    // Each row shows its trip id, and its position matches the list index. This
                    // lets OVERALL REPORTS turn a selected jTable3 row back into the qtid at the
                    // same index of qtid_lstt.
                    for (int i = 0; i < qtid_lstt.size(); i++) {

                        float dist = (Float.parseFloat(distance_lstt.get(i).toString())) / 1000;
                        String distt = df.format(dist) + " KM";

                        model1.addRow(new Object[]{i + 1,
                            qtid_lstt.get(i).toString(),
                            dt_lstt.get(i).toString(),
                            usrname_lstt.get(i).toString(),
                            contact_lstt.get(i).toString(),
                            rtono_lstt.get(i).toString(),
                            distt,
                            topspd_lstt.get(i).toString(),
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the vehicle tracking report for every trip selected in jTable3. Two requests (codes
     * 216 and 217) fetch the trips' samples and their stop points. The samples are grouped per
     * trip and per epoch second, and each trip is rendered as a header table, one row per sample
     * and a speed chart. The handler ends by calling Snap.
     */
    private void jLabel14MouseClicked(MouseEvent evt) {
         // mapPath is reset only here, not per trip. In a report with several trips, the path
         // links of later trips therefore also carry the points of earlier ones.
         mapPath="";
        String qtids = "";
        int cnt = 0;
        // getSelectedRows returns the selected view indices in ascending order. They equal list
        // indices because jTable3 has no sorter.
        int[] rows = jTable3.getSelectedRows();

        int row1 = jTable3.getSelectedRow();

        cnt = jTable3.getSelectedRowCount();

        if (cnt <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Entry from Above Table");
            return;
        }
        
        // Joins the selected trips' qtids with commas and no trailing comma. Selecting rows 0 and
        // 2 when qtid_lstt is [11, 12, 13] gives "11,13".
        for (int i = 0; i < cnt; i++) {
            String q = qtid_lstt.get(rows[i]).toString();
            if (i == (cnt - 1)) {
                qtids = qtids + "" + qtid_lstt.get(rows[i]).toString();
            } else {
                qtids = qtids + qtid_lstt.get(rows[i]).toString() + ",";
            }
        }

        jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "1");
            jsonObject.put("qtid", qtids);
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);

            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 216);
            System.out.println("postWrap.error_code================>>>>" + postWrap.error_code);
            System.out.println("RCV BUFF================>>>>" + postWrap.rcv_buff);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (postWrap.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");

            return;
        }

        if (postWrap.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Data Found");
            return;
        }

        if (postWrap.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong ");
            return;
        }

        List shocklat_lst = null;
        List shocklng_lst = null;
        List shockspeed_lst = null;
        List id_lst = null;
        List qtid_lst = null;
        List lats_lst = null;
        List lngs_lst = null;
        List epochs_lst = null;
        List spds_lst = null;
        List dates_lst = null;
        List shocks_epochs_lst = null;
        List shocks_lst = null;
        // Only stop_lat_lst and stop_lng_lst start as empty lists. Every other list stays null
        // unless its reply field is non-empty.
        List stop_lat_lst = new ArrayList<>();
        List stop_lng_lst = new ArrayList<>();
        List usrid_Lst = null;
        List usrname_Lst = null;
        List topspeed_Lst = null;
        List rtono_Lst = null;
        List contactno_Lst = null;
        List distance_Lst = null;
        List startlat_Lst = null;
        List startlang_Lst = null;
        List endlat_Lst = null;
        List endlang_Lst = null;

        if (postWrap.error_code == 0) {

            try {
                jsonObject = new JSONObject(postWrap.rcv_buff);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonObject != null) {
                try {

                    // Each field holds one comma-separated entry per record. Inside an entry, the
                    // per-sample fields (lats, lngs, epochs, spds and the five shock fields) are
                    // '#'-joined sequences, with "NA" for a record that has none. For example,
                    // epochs "100#101,NA" gives the first record samples at 100 and 101 and the
                    // second record none.
                    String id = jsonObject.getString("id");
                    String qtid = jsonObject.getString("qtid");
                    String lats = jsonObject.getString("lats");
                    String lngs = jsonObject.getString("lngs");
                    String epochs = jsonObject.getString("epochs");
                    String spds = jsonObject.getString("spds");
                    String dates = jsonObject.getString("dates");
                    String shocks_epochs = jsonObject.getString("shocks_epochs");
                    String shocks = jsonObject.getString("shocks");
                    String shocklat = jsonObject.getString("shocklat");
                    String shocklng = jsonObject.getString("shocklng");
                    String shockspeed = jsonObject.getString("shockspeed");
                    String usrid = jsonObject.getString("usrid");
                    String usrname = jsonObject.getString("usrname");
                    String topspeed = jsonObject.getString("topspeed");
                    String rtono = jsonObject.getString("rtono");
                    String contactno = jsonObject.getString("contactno");
                    String distance = jsonObject.getString("distance");
                    String startlat = jsonObject.getString("startlat");
                    String startlang = jsonObject.getString("startlang");
                    String endlat = jsonObject.getString("endlat");
                    String endlang = jsonObject.getString("endlang");

                    List l1 = null;
                    List l2 = null;

                    if (!id.isEmpty()) {
                        id_lst = Arrays.asList(id.split(","));
                    }
                    if (!qtid.isEmpty()) {
                        qtid_lst = Arrays.asList(qtid.split(","));
                    }
                    if (!lats.isEmpty()) {
                        lats_lst = Arrays.asList(lats.split(","));
                    }

                    if (!lngs.isEmpty()) {
                        lngs_lst = Arrays.asList(lngs.split(","));
                    }
                    if (!epochs.isEmpty()) {
                        epochs_lst = Arrays.asList(epochs.split(","));
                    }
                    if (!spds.isEmpty()) {
                        spds_lst = Arrays.asList(spds.split(","));
                    }
                    if (!dates.isEmpty()) {
                        dates_lst = Arrays.asList(dates.split(","));
                    }
                    if (!shocks_epochs.isEmpty()) {
                        shocks_epochs_lst = Arrays.asList(shocks_epochs.split(","));
                    }
                    if (!shocks.isEmpty()) {
                        shocks_lst = Arrays.asList(shocks.split(","));
                    }
                    if (!shocklat.isEmpty()) {
                        shocklat_lst = Arrays.asList(shocklat.split(","));
                    }
                    if (!shocklng.isEmpty()) {
                        shocklng_lst = Arrays.asList(shocklng.split(","));
                    }
                    if (!shockspeed.isEmpty()) {
                        shockspeed_lst = Arrays.asList(shockspeed.split(","));
                    }

                    if (!usrid.isEmpty()) {
                        usrid_Lst = Arrays.asList(usrid.split(","));
                    }
                    if (!usrname.isEmpty()) {
                        usrname_Lst = Arrays.asList(usrname.split(","));
                    }
                    if (!topspeed.isEmpty()) {
                        topspeed_Lst = Arrays.asList(topspeed.split(","));
                    }
                    if (!rtono.isEmpty()) {
                        rtono_Lst = Arrays.asList(rtono.split(","));
                    }
                    if (!contactno.isEmpty()) {
                        contactno_Lst = Arrays.asList(contactno.split(","));
                    }
                    if (!distance.isEmpty()) {
                        distance_Lst = Arrays.asList(distance.split(","));
                    }
                    if (!startlat.isEmpty()) {
                        startlat_Lst = Arrays.asList(startlat.split(","));
                    }
                    if (!startlang.isEmpty()) {
                        startlang_Lst = Arrays.asList(startlang.split(","));
                    }
                    if (!endlat.isEmpty()) {
                        endlat_Lst = Arrays.asList(endlat.split(","));
                    }
                    if (!endlang.isEmpty()) {
                        endlang_Lst = Arrays.asList(endlang.split(","));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing field ends the handler here, so the second request is never sent.
                    return;
                }
            }
        }

      

        // The second request repeats the same qtid list. Its reply uses the same comma and '#'
        // layout and gives the stop points of each record.
        jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "1");
            jsonObject.put("qtid", qtids);
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);

            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 217);
            System.out.println("postWrap.error_code================>>>>" + postWrap.error_code);
            System.out.println("RCV BUFF================>>>>" + postWrap.rcv_buff);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (postWrap.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");

            return;
        }

        if (postWrap.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Data Found");
            return;
        }

        if (postWrap.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong ");
            return;
        }

        List stopid_lst = null;
        List stopqtid_lst = null;
        List stop_lats_lst = null;
        List stop_lngs_lst = null;
        List stop_epochs_lst = null;
        List stop_date_lst = null;

        if (postWrap.error_code == 0) {

            try {
                jsonObject = new JSONObject(postWrap.rcv_buff);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonObject != null) {
                try {

                    // stopid is split but not used below. The stop loop reads only the qtid,
                    // epoch, latitude and longitude entries.
                    String stopid = jsonObject.getString("stopid");
                    String slats = jsonObject.getString("lats");
                    String slngs = jsonObject.getString("lngs");
                    String sepochs = jsonObject.getString("epochs");
                    String sdates = jsonObject.getString("dates");
                    String stopqtid = jsonObject.getString("qtid");

                    if (!stopid.isEmpty()) {
                        stopid_lst = Arrays.asList(stopid.split(","));
                    }
                    if (!slats.isEmpty()) {
                        stop_lats_lst = Arrays.asList(slats.split(","));
                    }

                    if (!slngs.isEmpty()) {
                        stop_lngs_lst = Arrays.asList(slngs.split(","));
                    }
                    if (!sepochs.isEmpty()) {
                        stop_epochs_lst = Arrays.asList(sepochs.split(","));
                    }
                    if (!sdates.isEmpty()) {
                        stop_date_lst = Arrays.asList(sdates.split(","));
                    }

                    if (!stopqtid.isEmpty()) {
                        stopqtid_lst = Arrays.asList(stopqtid.split(","));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
        // The frame-level jerksMap is cleared too, but the samples below go into the jerksMap of
        // each Qtid_Object.
        jerksMap.clear();
        qtidMap.clear();

        ArrayList<Qtid_Object> sm = new ArrayList<Qtid_Object>();

        long shocks_epoch = 0;
        long speed_epoch = 0;
        long max_shock_epoch = 0;
        long min_shock_epoch = 0;

        // Group shocks and speed samples per trip, keyed by epoch second
        for (int ii = 0; ii < qtid_lst.size(); ii++) {

            // Records that share a qtid share one Qtid_Object. Their samples merge into the same
            // epoch map, and their header values are appended to the same lists.
            String qtid = qtid_lst.get(ii).toString();

            Qtid_Object qtidObj = qtidMap.get(qtid);

            if (qtidObj == null) {
                qtidObj = new Qtid_Object();

            }

            
            // Header values are read at index ii from lists that run parallel to qtid_lst. Each
            // per-record list therefore needs at least qtid_lst.size() entries.
            String Usrid = usrid_Lst.get(ii).toString();
            String Usrname = usrname_Lst.get(ii).toString();
            String Topspeed = topspeed_Lst.get(ii).toString();
            String Rtono = rtono_Lst.get(ii).toString();
            String Contactno = contactno_Lst.get(ii).toString();
            String Distance = distance_Lst.get(ii).toString();
            String Startlat = startlat_Lst.get(ii).toString();
            String Startlang = startlang_Lst.get(ii).toString();
            String Endlat = endlat_Lst.get(ii).toString();
            String Endlang = endlang_Lst.get(ii).toString();
            String Date = dates_lst.get(ii).toString();
            
            
            // A record whose shock-epoch entry is "NA" skips shock parsing. Otherwise its five '#'
            // sequences are walked together.
            if (!shocks_epochs_lst.get(ii).toString().equalsIgnoreCase("NA")) {

                String shk_epc = shocks_epochs_lst.get(ii).toString();
                List shocks_epochs_lst1 = Arrays.asList(shk_epc.split("#"));

                String shk = shocks_lst.get(ii).toString();
                List shocks_lst1 = Arrays.asList(shk.split("#"));

                String shk_lat = shocklat_lst.get(ii).toString();
                List shocklat_lst1 = Arrays.asList(shk_lat.split("#"));

                String shk_lag = shocklng_lst.get(ii).toString();
                List shocklng_lst1 = Arrays.asList(shk_lag.split("#"));

                String shk_spd = shockspeed_lst.get(ii).toString();
                List shockspeed_lst1 = Arrays.asList(shk_spd.split("#"));

                // The loop stops at the shortest of the five sequences and ignores any extra
                // entries in longer ones. For example, three epochs with only two latitudes give
                // two shock samples.
                for (int j = 0; ((shocklat_lst1 != null && shocklng_lst1 != null && shockspeed_lst1 != null
                        && shocks_epochs_lst1 != null && shocks_lst1 != null)
                        && (j < shocklat_lst1.size()
                        && j < shocklng_lst1.size()
                        && j < shocks_lst1.size()
                        && j < shockspeed_lst1.size()
                        && j < shocks_epochs_lst1.size())); j++) {

                    // A single "NA" inside a sequence is skipped. Any other non-number makes
                    // parseLong throw NumberFormatException, which this handler does not catch.
                    if (!shocks_epochs_lst1.get(j).toString().equalsIgnoreCase("NA")) {
                        long ep = Long.parseLong(shocks_epochs_lst1.get(j).toString());
                        String shock = shocks_lst1.get(j).toString();
                        String shk_latt = shocklat_lst1.get(j).toString();
                        String shk_lngg = shocklng_lst1.get(j).toString();
                        String shk_spdd = shockspeed_lst1.get(j).toString();

                        // Shocks in the same second share one JerksObj. Each shock appends one
                        // entry to all four lists, so entry i of jrk_Frc_Lst, lat_Lst, lang_Lst
                        // and speed_Lst all describe the same shock.
                        JerksObj jerksObj = qtidObj.jerksMap.get(ep);

                        if (jerksObj == null) {
                            jerksObj = new JerksObj();

                        }
                        jerksObj.jrk_Frc_Lst.add(shock);
                        jerksObj.lat_Lst.add(shk_latt);
                        jerksObj.lang_Lst.add(shk_lngg);
                        jerksObj.speed_Lst.add(shk_spdd);
                        qtidObj.jerksMap.put(ep, jerksObj);

                    }
                }

            }
            // Speed samples are skipped for a record whose epochs entry is "NA". Otherwise spds,
            // lats, lngs and epochs are walked together, up to the shortest of the four sequences.
            if (!epochs_lst.get(ii).toString().equalsIgnoreCase("NA")) {

                String spdd = spds_lst.get(ii).toString();
                List spds_lst1 = Arrays.asList(spdd.split("#"));

                String latt = lats_lst.get(ii).toString();
                List lats_lst1 = Arrays.asList(latt.split("#"));

                String lngg = lngs_lst.get(ii).toString();
                List lngs_lst1 = Arrays.asList(lngg.split("#"));

                String spd_epc = epochs_lst.get(ii).toString();
                List epochs_lst1 = Arrays.asList(spd_epc.split("#"));

                for (int i = 0; ((spds_lst1 != null && i < spds_lst1.size() && lngs_lst1 != null && i < lngs_lst1.size()
                        && lats_lst1 != null && i < lats_lst1.size() && epochs_lst1 != null && i < epochs_lst1.size())); i++) {

                     if (!epochs_lst1.get(i).toString().equalsIgnoreCase("NA")) {
                speed_epoch = (Long.parseLong(epochs_lst1.get(i).toString()));

                String lat = lats_lst1.get(i).toString();
                String lng = lngs_lst1.get(i).toString();
                String speed = spds_lst1.get(i).toString();

                // A speed sample at an epoch that already holds shocks is appended after them but
                // adds no jerk entry. For an epoch with one shock and one sample, lat_Lst is
                // [shock lat, sample lat] and jrk_Frc_Lst is [shock]. When rendered, row 0 shows
                // the shock and row 1 shows the sample with jerk "-".
                JerksObj jerksObj = qtidObj.jerksMap.get(speed_epoch);

                if (jerksObj == null) {
                    jerksObj = new JerksObj();

                }

                jerksObj.lat_Lst.add(lat);
                jerksObj.lang_Lst.add(lng);
                jerksObj.speed_Lst.add(speed);
                qtidObj.jerksMap.put(speed_epoch, jerksObj);
            }
                }
            }
            

            // The header values of every record are appended, but rendering reads index 0 only. A
            // trip spread over two records therefore shows the first record's driver, distance and
            // locations.
            qtidObj.Usrid_Lst.add(Usrid);
            qtidObj.Usrname_Lst.add(Usrname);
            qtidObj.Topspeed_Lst.add(Topspeed);
            qtidObj.Rtono_Lst.add(Rtono);
            qtidObj.Contactno_Lst.add(Contactno);
            qtidObj.Distance_Lst.add(Distance);
            qtidObj.Startlat_Lst.add(Startlat);
            qtidObj.Startlang_Lst.add(Startlang);
            qtidObj.Endlat_Lst.add(Endlat);
            qtidObj.Endlang_Lst.add(Endlang);
            qtidObj.Date_Lst.add(Date);
            // Stored back on every pass because qtidObj may have been created just above.
            qtidMap.put(qtid, qtidObj);

            
        }

        // Add stop points to the same per-trip epoch map
        for (int ii = 0; ii < stopqtid_lst.size(); ii++) {

            String qtid = stopqtid_lst.get(ii).toString();

            // A stop whose qtid did not appear in the sample reply gets a new Qtid_Object whose
            // header lists are empty.
            Qtid_Object qtidObj = qtidMap.get(qtid);

            if (qtidObj == null) {
                qtidObj = new Qtid_Object();

            }

           

            if (!stop_epochs_lst.get(ii).toString().equalsIgnoreCase("NA")) {
                String stp_epc = stop_epochs_lst.get(ii).toString();
                List stop_epochs_lst1 = Arrays.asList(stp_epc.split("#"));

                String stp_lngg = stop_lngs_lst.get(ii).toString();
                List stop_lngs_lst1 = Arrays.asList(stp_lngg.split("#"));

                String stp_latt = stop_lats_lst.get(ii).toString();
                List stop_lats_lst1 = Arrays.asList(stp_latt.split("#"));

                for (int k = 0; (stop_epochs_lst1 != null && stop_lngs_lst1 != null && k < stop_lngs_lst1.size()
                        && stop_lats_lst1 != null && k < stop_lats_lst1.size() && k < stop_epochs_lst1.size()); k++) {

                    // Each valid stop epoch appends its coordinates and a "1" marker. The renderer
                    // turns that marker into the trip's running stop number.
                    if (!stop_epochs_lst1.get(k).toString().equalsIgnoreCase("NA")) {
                        long ep = Long.parseLong(stop_epochs_lst1.get(k).toString());

                        String slat = stop_lats_lst1.get(k).toString();
                        String slng = stop_lngs_lst1.get(k).toString();

                        JerksObj jerksObj = qtidObj.jerksMap.get(ep);

                        if (jerksObj == null) {
                            jerksObj = new JerksObj();

                        }
                        jerksObj.lat_Lst.add(slat);
                        jerksObj.lang_Lst.add(slng);
                        jerksObj.stop_Count_Lst.add("1");

                        qtidObj.jerksMap.put(ep, jerksObj);
                    }
                }
            }

            qtidMap.put(qtid, qtidObj);

        }

        // Chart series, one entry per rendered row of the trip being rendered.
        List chart_timeLst = new ArrayList<>();
        List chart_speedLst = new ArrayList<>();
        List chart_jrkLst = new ArrayList<>();
        List chart_stopLst = new ArrayList<>();

        // tableStr grows by concatenation across every trip, so the whole report is held in one
        // string until createReport receives it.
        String tableStr = "<br><br><center><b><h1> VEHICLE TRACKING REPORT </b></h1></center>";
           

            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(2);

            // Trips appear in qtidMap key order, which is string order of qtid.
            for (Map.Entry<String, Qtid_Object> et : qtidMap.entrySet()) {
                // incr starts at 0 for each trip, so each header below reads the first entry of
                // the trip's lists.
                int incr = 0;
                String QTID = et.getKey();
                Qtid_Object qtidObj = et.getValue();
                // The chart lists are shared and cleared for each trip, so each chart shows only
                // the rows of its own trip.
                chart_timeLst.clear();
                chart_speedLst.clear();
                chart_jrkLst.clear();
                chart_stopLst.clear();

                // Times are formatted in the JVM's default time zone. The epoch keys are in
                // seconds and are multiplied by 1000 below, so key 3661 prints as 01:01:01 when
                // the zone is UTC.
                DateFormat format = new SimpleDateFormat("HH:mm:ss");

                float dist = (Float.parseFloat(qtidObj.Distance_Lst.get(incr).toString())) / 1000;
                String distt = df.format(dist) + " Km";
                
                // The location cell falls back to the raw "lat,lng" text. get_adress replaces it
                // only when both parts are non-empty and not "NA", and a failed lookup then puts
                // an empty string in its place.
                String address = qtidObj.Startlat_Lst.get(incr).toString()+ "," +qtidObj.Startlang_Lst.get(incr).toString();
                String address2 = qtidObj.Endlat_Lst.get(incr).toString()+ "," +qtidObj.Endlang_Lst.get(incr).toString();
                
                if(!(qtidObj.Startlat_Lst.get(incr).toString().isEmpty()) && !(qtidObj.Startlat_Lst.get(incr).toString().equalsIgnoreCase("NA")) && !(qtidObj.Startlang_Lst.get(incr).toString().isEmpty()) && !(qtidObj.Startlang_Lst.get(incr).toString().equalsIgnoreCase("NA"))){
                address= get_adress(qtidObj.Startlat_Lst.get(incr).toString(), qtidObj.Startlang_Lst.get(incr).toString());
                }
                if(!(qtidObj.Endlat_Lst.get(incr).toString().isEmpty()) && !(qtidObj.Endlat_Lst.get(incr).toString().equalsIgnoreCase("NA")) && !(qtidObj.Endlang_Lst.get(incr).toString().isEmpty()) && !(qtidObj.Endlang_Lst.get(incr).toString().equalsIgnoreCase("NA"))){
                address2= get_adress(qtidObj.Endlat_Lst.get(incr).toString(), qtidObj.Endlang_Lst.get(incr).toString());
                }
                
                 // Each trip gets a two-part header: date, RTO, driver, contact and distance, then
                 // top speed and the start and end locations as links built from the raw
                 // coordinates.
                 tableStr = tableStr +
                            "<br><table align=\"center\"  style=\"width:75%\" border=\"1\">\n<tr>"
                            + "<th>DATE</th>\n<th>R.T.O NUMBER</th>\n<th>DRIVER NAME</th>"
                            + "\n<th>CONTACT NO</th>\n<th>DISTANCE TRAVELED</th></tr>\n<tr><td>"+escapeHtml(qtidObj.Date_Lst.get(incr).toString())+"</td>"
                            + "\n<td>"+escapeHtml(qtidObj.Rtono_Lst.get(incr).toString())+"</td>"
                            + "\n<td>"+escapeHtml(qtidObj.Usrname_Lst.get(incr).toString())+"</td>"
                            + "\n<td>"+escapeHtml(qtidObj.Contactno_Lst.get(incr).toString())+"</td>"
                            + "\n<td>"+distt+"</td></tr>\n<tr><th>TOP SPEED</th>\n"
                            + "<th colspan=\"2\">START LOCATION</th>\n"
                            + "<th colspan=\"2\">END LOCATION</th></tr>"
                            + "\n<tr><td>"+escapeHtml(qtidObj.Topspeed_Lst.get(incr).toString())+"</td>"
                            + "\n<td colspan=\"2\"><a href=\"https://www.google.com/maps/place/"+escapeHtml(qtidObj.Startlat_Lst.get(incr).toString())+","+escapeHtml(qtidObj.Startlang_Lst.get(incr).toString())+"\">"+escapeHtml(address)+"</td>"
                            + "\n<td colspan=\"2\"><a href=\"https://www.google.com/maps/place/"+escapeHtml(qtidObj.Endlat_Lst.get(incr).toString())+","+escapeHtml(qtidObj.Endlang_Lst.get(incr).toString())+"\">"+escapeHtml(address2)+"</td>"
                            + "\n</tr></table>";

                tableStr = tableStr
                        + "<table align=\"center\"  style=\"width:75%\" border=\"1\">\n<tr>\n<th style=\"width:10%\">SL NO</th>\n"
                        + "<th style=\"width:14%\">TIME</th>"
                        + "\n<th style=\"width:17%\">ADRESS</th>\n"
                        + "<th style=\"width:10%\">SPEED (Km/h)</th>"
                        + "\n<th style=\"width:10%\">JERK FORCE (N)</th>"
                        + "\n<th style=\"width:12%\">STOPS</th>\n"
                        + "<th style=\"width:12%\">View MAp</th>\n"
                        + "  </tr>";

                int c = 1;
                int count = 0;

                // Each epoch key yields as many rows as the longest of its speed, jerk and stop
                // lists, and a cell past the end of a shorter list shows "-". For example, an
                // epoch with two speed entries and one jerk gives two rows, the second with jerk
                // "-".
                for (Map.Entry<Long, JerksObj> et1 : qtidObj.jerksMap.entrySet()) {
                    Long DATE = et1.getKey();
                    JerksObj jerksObj = et1.getValue();

                    for (int i = 0; i < jerksObj.speed_Lst.size() || i < jerksObj.jrk_Frc_Lst.size() || i < jerksObj.stop_Count_Lst.size(); i++) {

                        // The key is in seconds; multiplying by 1000 gives the milliseconds that
                        // Date expects. The long variable keeps large epochs from overflowing.
                        long millis = DATE;
                        millis = millis * 1000;

                        Date date = new Date(millis);
                        String formatted = format.format(date);

                        String jerk = "-";
                        String lat = "-";
                        String lngg = "-";
                        String speed = "-";
                        String stop = "-";

                         if ((jerksObj.lat_Lst != null) && (i < jerksObj.lat_Lst.size())) {
                            lat = jerksObj.lat_Lst.get(i).toString();
                        }

                        if ((jerksObj.lang_Lst != null) && (i < jerksObj.lang_Lst.size())) {
                            lngg = jerksObj.lang_Lst.get(i).toString();
                        }

                        if ((jerksObj.speed_Lst != null) && (i < jerksObj.speed_Lst.size())) {
                            speed = jerksObj.speed_Lst.get(i).toString();
                        }

                        if ((jerksObj.jrk_Frc_Lst != null) && (i < jerksObj.jrk_Frc_Lst.size())) {
                            jerk = jerksObj.jrk_Frc_Lst.get(i).toString();
                        }

                        // Each "1" marker becomes the running stop number within this trip, so the
                        // first stop shows 1 and the third shows 3. Other stop text is shown
                        // unchanged.
                        if ((jerksObj.stop_Count_Lst != null) && (i < jerksObj.stop_Count_Lst.size())) {
                            stop = jerksObj.stop_Count_Lst.get(i).toString();
                            if (stop.equalsIgnoreCase("1")) {
                                count++;
                                stop = count + "";
                            }
                        }

                       

                        
                        String tdStr = "";
                        // Every row with both coordinates gets an address cell. get_adress sends
                        // one network request for each such row, so a long trip means many
                        // lookups.
                        if (!lat.equalsIgnoreCase("-") && !lngg.equalsIgnoreCase("-")) {

                            String address3 = get_adress(lat, lngg);
                            tdStr = "<td><a href=\"https://www.google.com/maps/place/" + escapeHtml(lat) + "," + escapeHtml(lngg) + "\">" + escapeHtml(address3) + "</a></td>";
                        } else {
                            tdStr = "<td align =\"right\">-</td>";
                        }
                        
                         String url = "";
                       // Accumulates the path of points for the roads inspector link
                       if(!(lat.equalsIgnoreCase("NA")) && !(lngg.equalsIgnoreCase("NA")) && !(lngg.isEmpty())  && !(lat.isEmpty())){
                  
                           
                            // Points are joined with '|'. After rows at a,b and c,d, mapPath is
                            // "a,b|c,d", and each row's link carries the path up to and including
                            // its own point. Rows that fail the check above get an empty url.
                            if (mapPath.isEmpty()) {
                                mapPath = lat + "," + lngg;
                                
                            } else {
                               
                                 mapPath = mapPath + "|" + lat + "," + lngg;
                            }
                            url = "https://developers-dot-devsite-v2-prod.appspot.com/maps/documentation/roads/full/inspector_with_api_key/#"+mapPath;
                } 

                        // The chart series get one entry per rendered row, with "-" where the row
                        // has no speed.
                        chart_timeLst.add(formatted);
                        chart_speedLst.add(speed);
                        chart_jrkLst.add(jerk);
                        chart_stopLst.add(stop);

                        tableStr = tableStr + "<tr><td align =\"right\">" + c + "</td>"
                                + "<td align =\"right\">" + formatted + "</td>" + tdStr
                                + "<td align =\"right\">" + escapeHtml(speed) + "</td>"
                                + "<td align =\"right\">" + escapeHtml(jerk) + "</td>"
                                + "<td align =\"right\">" + escapeHtml(stop) + "</td>"
                                
                                + "<td align =\"right\"><a href=\"" + escapeHtml(url) + "\">LINK</a></td></tr>";

                        c++;
                    }

                }
                count =0;
                incr++;
                 System.out.println("chart_timeLst==="+chart_timeLst);
                // The div id and the function name both include the qtid, so charts for several
                // trips in one file get separate element ids and script function names.
                String div = "chart_div" + QTID;
                String fn = "drawMultSeries" + QTID;

                // The chart height is 40 per row, so 25 rows give 1000. The script returned by
                // get_2d_bar1 is followed by the div it refers to.
                int ht = 40 * chart_timeLst.size();
                String js = qt.get_2d_bar1(chart_timeLst, chart_speedLst, "Speed Variation Graph", "Time", "Speed", fn, div, ht);
                tableStr = tableStr + "</table><br>";
                tableStr = tableStr + js + "\n <div id=\"" + div + "\" ></center></tr></div> ";
                
                System.out.println("js======\n"+js);
            }

        String fileName = "speed_tracking.html";
        qt.createReport(tableStr, fileName);

        try {

            new HtmlEditorKitTest(qt.glbObj.filepath + "/" + fileName);

        } catch (URISyntaxException ex) {
            Logger.getLogger(Home_Page.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Snap runs after the report has been opened; its reply is not read here.
        Snap();

    }

    /**
     * Builds a report of each vehicle in the selected group between the two chosen dates. It sends
     * key "2" under code 215, the code the profile report uses with key "1", and writes one row
     * per bcnid.
     */
    private void jLabel10MouseClicked(MouseEvent evt) {
        String grpid = "";

        int row1 = jTable1.getSelectedRow();
        if (row1 < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Group from Above Table");
            return;
        }

        grpid = groupID_lst.get(row1).toString();

        Date sdat = null;
        Date edat = null;
        String fltr = "";
        String sdate = "";
        String edate = "";
        String speed = "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdat = jDate2.getDate();
        if (sdat == null) {
            JOptionPane.showMessageDialog(null, "Please Enter Start Date");
            return;
        }
        sdate = sdf.format(sdat);

        edat = jDate1.getDate();
        if (edat == null) {
            JOptionPane.showMessageDialog(null, "Please Enter End Date");
            return;
        }
        edate = sdf.format(edat);

        jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "2");
            jsonObject.put("grpid", grpid);
            jsonObject.put("sdate", sdate);
            jsonObject.put("edate", edate);

            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);

            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 215);

            System.out.println("postWrap.error_code================>>>>" + postWrap.error_code);
            System.out.println("RCV BUFF================>>>>" + postWrap.rcv_buff);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (postWrap.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");

            return;
        }

        if (postWrap.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Data Found");
            return;
        }

        if (postWrap.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong ");
            return;
        }

        if (postWrap.error_code == 0) {

            try {
                jsonObject = new JSONObject(postWrap.rcv_buff);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonObject != null) {
                try {
                    String bcnid = jsonObject.getString("bcnid");
                    String usrname = jsonObject.getString("mac");
                    String usrid = jsonObject.getString("usrid");
                    String rtono = jsonObject.getString("usrname");
                    String maxspd = jsonObject.getString("rtono");
                    String distance = jsonObject.getString("contact");
                    String dt = jsonObject.getString("dt");
                    String source = jsonObject.getString("source");

                    List bcnid_lst = null;
                    List usrname_lst = null;
                    List usrid_lst = null;
                    List rtono_lst = null;
                    List maxspd_lst = null;
                    List distance_lst = null;
                    List dt_lst = null;
                    List source_lst = null;
                    if (!bcnid.isEmpty()) {
                        bcnid_lst = Arrays.asList(bcnid.split(","));
                    }
                    if (!usrname.isEmpty()) {
                        usrname_lst = Arrays.asList(usrname.split(","));
                    }
                    if (!usrid.isEmpty()) {
                        usrid_lst = Arrays.asList(usrid.split(","));
                    }
                    if (!rtono.isEmpty()) {
                        rtono_lst = Arrays.asList(rtono.split(","));
                    }
                    if (!maxspd.isEmpty()) {
                        maxspd_lst = Arrays.asList(maxspd.split(","));
                    }

                    if (!distance.isEmpty()) {
                        distance_lst = Arrays.asList(distance.split(","));
                    }
                    if (!dt.isEmpty()) {
                        dt_lst = Arrays.asList(dt.split(","));
                    }
                    if (!source.isEmpty()) {
                        source_lst = Arrays.asList(source.split(","));
                    }

                    // The title repeats the chosen dates in the same yyyy-MM-dd form that was
                    // sent.
                    String tableStr = "<br><br><center><b><h1> Each Vehicle Report Of Group Between " + sdate + " And " + edate + "</b></h1></center>"
                            + "<table align=\"center\"  style=\"width:75%\" border=\"1\">\n<tr>\n"
                            + "<th>SL NO</th>\n<th>DATE</th>\n<th>RTO NUMBER</th>\n<th>DRIVER NAME</th>"
                            + "\n<th>MAX SPEED</th>\n<th>TOTAL DISTANCE</th>\n<th>PROFILE SET SOURCE</th>\n  </tr>";

                    int c = 0;
                    String src = "-";
                    // bcnid_lst sets the number of rows. The date, RTO, name, speed, distance and
                    // source lists are read at the same index, so each must be at least as long.
                    for (int i = 0; i < bcnid_lst.size(); i++) {
                        c++;
                        src = "-";

                        // Codes 2 and 3 set the label. Any other code prints "-".
                        if (source_lst.get(i).toString().equalsIgnoreCase("2")) {
                            src = "QRCode Set";
                        }

                        if (source_lst.get(i).toString().equalsIgnoreCase("3")) {
                            src = "Speed Set";
                        }

                        tableStr = tableStr + "<tr><td>" + c + "</td>"
                                + "<td>" + escapeHtml(dt_lst.get(i).toString()) + "</td>"
                                + "<td>" + escapeHtml(rtono_lst.get(i).toString()) + "</td>"
                                + "<td>" + escapeHtml(usrname_lst.get(i).toString()) + "</td>"
                                + "<td>" + escapeHtml(maxspd_lst.get(i).toString()) + " Km/h</td>"
                                + "<td>" + escapeHtml(distance_lst.get(i).toString()) + " Km</td>"
                                + "<td>" + src + "</td></tr>";
                    }

                    String fileName = "groupwise_report.html";

                    qt.createReport(tableStr, fileName);

                    try {

                        new HtmlEditorKitTest(qt.glbObj.filepath + "/" + fileName);

                    } catch (URISyntaxException ex) {
                        Logger.getLogger(Home_Page.class.getName()).log(Level.SEVERE, null, ex);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Makes a single address lookup for fixed coordinates and discards the result.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
       get_adress("12.3456789","76.5432109");
    }

    /**
     * Switches to the Nimbus look and feel when it is installed; if it is absent or fails to load,
     * the default look and feel stays. The frame is then created on the event dispatch thread
     * through invokeLater.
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
            Logger.getLogger(KSRTC_REPORTS.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(KSRTC_REPORTS.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(KSRTC_REPORTS.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(KSRTC_REPORTS.class.getName()).log(Level.SEVERE, null, ex);
        }

        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new KSRTC_REPORTS().setVisible(true);
            }
        });
    }

    /**
     * Sends a request with userid "1" under code 219. The error code and reply are only printed.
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

  // Reverse-geocodes the coordinates into a formatted address; empty on failure
  private String get_adress(String lat, String lng) {
        // Returns the empty string when the status is not 200, when reading fails, or when the
        // reply has no usable first result.
        String Adress = "";
        JSONObject jsonObject1 = null;
        JSONObject jsonObject2 = null;
        JSONObject jsonObject3 = null;
        // The coordinates go into the latlng query parameter as "lat,lng", in the form the callers
        // pass them.
        String Url = "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + lat + "," + lng + "&key=YOUR_API_KEY";
        InputStream inputStream = null;
        try {
            URL url = new URL(Url);
            // The cast to HttpsURLConnection matches the https URL above. getResponseCode sends
            // the request, and any status other than 200 returns the empty string without reading
            // a body.
            HttpURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                inputStream = new BufferedInputStream(urlConnection.getInputStream());
                System.out.println("inputStream ===" + inputStream.toString());
                String originalString = "";

                StringBuilder textBuilder = new StringBuilder();
                // Reads one character at a time from a buffered UTF-8 reader. Try-with-resources
                // closes the reader and, with it, the connection's input stream.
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
                    // Takes the first, most precise entry of "results". A reply with no results
                    // throws JSONException, which is logged, and the address stays empty.
                    JSONObject result1 = result.getJSONObject(0);
                    Adress = result1.getString("formatted_address");
                    System.out.println("Adress of selected LATLNG (12.3456789,76.5432109) is ===" + Adress);
                } catch (JSONException ex) {
                    Logger.getLogger(KSRTC_REPORTS.class.getName()).log(Level.SEVERE, null, ex);
                }

            }
        } catch (IOException e) {
            // An I/O failure prints its stack trace, and the empty address is returned. Callers
            // insert that empty string into the report as it is.
            e.printStackTrace();
        } finally {
            inputStream = null;
        }
        return Adress;
    }

    /**
     * Escapes the five HTML-special characters so server text cannot break the report markup or an
     * href. For example, A&B "x" becomes A&amp;B &quot;x&quot;. s must not be null, because
     * s.length() is called first.
     */
    private static String escapeHtml(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (char ch : s.toCharArray()) {
            switch (ch) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                // The single quote becomes the numeric reference &#39;, so values inside
                // single-quoted or double-quoted attributes are both covered.
                case '\'': sb.append("&#39;"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * The handlers rely on four of these tables: jTable4 holds users, jTable1 groups, jTable2
     * beacons and jTable3 trips. jDate2 and jDate1 give the start and end dates.
     */
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton7;
    private JDateChooser jDate1;
    private JDateChooser jDate2;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel14;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JSeparator jSeparator6;
    private JTable jTable1;
    private JTable jTable2;
    private JTable jTable3;
    private JTable jTable4;
    private JTextField jTextField1;
    private JTextField jTextField3;

}
