/*
 * A Swing window for managing groups: it lists the groups the current user owns, the beacons in a
 * chosen group and that group's associates, and lets the user create or rename a group, move a
 * beacon between groups, add an associate found by mobile number, and delete associates. Each of
 * these actions builds a small JSONObject, sends its string through postWrap.get_generic_hook with
 * a numeric endpoint, branches on postWrap.error_code and, on success, parses postWrap.rcv_buff,
 * whose fields hold comma-separated values that are split into index-aligned lists. Those lists
 * are kept in fields and read back by row or combo index when the user picks an entry, so a table
 * must be loaded before any action that reads its lists. Actions that change data end by
 * programmatically clicking the matching load button to refresh the view.
 */
package evmelin;

import genericlib.GenericLib;

import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GROUP_MANAGEMENT extends javax.swing.JFrame {

    /**
     * Taken from Login_Page.qt when the frame is constructed; the handlers read qt.glbObj.usrid
     * and qt.glbObj.username each time they run, so a later change to those values is seen here.
     */
    GenericLib qt = Login_Page.qt;
    /**
     * Reused by every handler for both the outgoing request and the parsed reply, so its content
     * only means something inside the handler that last assigned it.
     */
    private JSONObject jsonObject;

    private List usrid_lstt1 = null;
    private List usrname_lst1 = null;
    private List contact_lst1 = null;
    private List chptrr_lst1 = null;
    private List sp_lst1 = null;
    /**
     * Index-aligned lists parsed from the group reply in jButton4ActionPerformed; after non-owner
     * entries are filtered out, position i in each list matches row i of jTable1, which is how
     * other handlers map a selected row back to a group id, name, vertical, source or owner.
     */
    private List role_lst = null;
    private List groupID_lst = null;
    private List groupName_lst = null;
    private List groupType_lst = null;
    private List owner_lst = null;
    private List source_lst = null;
    /**
     * Beacon lists filled by jButton7ActionPerformed; position i matches row i of jTable2, and
     * jLabel15MouseClicked reads beaconID_lst by the selected beacon row.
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
     * Lists from the user search in jButton6ActionPerformed; entry i is shown at jComboBox1 index
     * i + 1 because index 0 holds the SELECT USER placeholder.
     */
    private List usrid_lstt2 = null;
    private List usrname_lst2 = null;
    private List contact_lst2 = null;
    private List chptrr_lst2 = null;
    private List sp_lst2 = null;

    List setepoch_lst = null;
    List endepoch_lst = null;
    List qtid_lstt = null;
    List distance_lstt = null;
    List usrid_lstt = null;
    List usrname_lstt = null;
    List bcnid_lstt = null;
    List dt_lstt = null;
    List topspd_lstt = null;
    List rtono_lstt = null;
    List contact_lstt = null;
    List DriverName_lst = null;
    List DriverId_lst = null;
    List Utoken_lst = null;
    List skipLoc_lst = null;
    List mobno_lst = null;
    TreeMap<Long, JerksObj> jerksMap = new TreeMap<Long, JerksObj>();
    TreeMap<String, Qtid_Object> qtidMap = new TreeMap<String, Qtid_Object>();
    String mapPath = "";
    /**
     * Id of the group whose row was last clicked in jTable1.
     */
    String grpidd = "";
    /**
     * Source code and vertical of the group whose beacons were last loaded into jTable2;
     * jLabel15MouseClicked requires the destination group to match both before a beacon is moved.
     */
    String old_gsrc = "";
    String old_gvert = "";

    /**
     * Associate lists from jButton8ActionPerformed, aligned with jTable3 rows; the role list
     * decides whether the delete button is shown, and the id list supplies the user removed by
     * jButton9ActionPerformed.
     */
    List associateId_lst = null;
    List associateName_lst = null;
    List associateLnk_lst = null;
    List associateRole_lst = null;
    List associateToken_lst = null;
    List associatemobno_lst = null;

    public GROUP_MANAGEMENT() {
        initComponents();
        // Sizes the window to the whole screen; this runs after initComponents has called pack, so
        // it replaces the packed size.
        this.setSize(Toolkit.getDefaultToolkit().getScreenSize());
        // Must come after initComponents, which sets EXIT_ON_CLOSE; hiding instead of exiting lets
        // a close of this frame leave the JVM and other windows running.
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        // Runs the LOAD GROUPS handler synchronously, so the group table and lists are filled
        // before the constructor returns and the frame is shown.
        jButton4.doClick();
    }

    /**
     * Builds every component with absolute positions inside nested panels, wires each button,
     * label and table to its handler, and ends with pack; the close operation set here is later
     * replaced by the constructor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jButton4 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jSeparator2 = new javax.swing.JSeparator();
        jButton6 = new javax.swing.JButton();
        jTextField4 = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<String>();
        jButton7 = new javax.swing.JButton();
        jScrollPane4 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        jComboBox2 = new javax.swing.JComboBox<String>();
        jLabel4 = new javax.swing.JLabel();
        jTextField5 = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        jTextField6 = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        jComboBox4 = new javax.swing.JComboBox<String>();
        jComboBox5 = new javax.swing.JComboBox<String>();
        jLabel15 = new javax.swing.JLabel();
        jScrollPane5 = new javax.swing.JScrollPane();
        jTable3 = new javax.swing.JTable();
        jButton8 = new javax.swing.JButton();
        jButton9 = new javax.swing.JButton();

        // Overridden by the constructor's HIDE_ON_CLOSE, which runs after this method.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setBackground(new java.awt.Color(102, 102, 255));
        // AbsoluteLayout places each child at the fixed x, y, width and height given in its
        // AbsoluteConstraints; a -1 width or height means the component's preferred size is used.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel2.setBackground(new java.awt.Color(102, 255, 204));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow copy.png"))); // NOI18N
        jLabel7.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel7MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 30));

        jLabel9.setFont(new java.awt.Font("Times New Roman", 1, 24)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(0, 0, 102));
        jLabel9.setText("QRDR CONTROL PANEL");
        jPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 0, -1, 30));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 1420, 30));

        jPanel4.setBackground(new java.awt.Color(255, 255, 255));
        jPanel4.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 102), 2, true));
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel2.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jLabel2.setText("Group Name :");
        jPanel4.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 30, -1, 20));

        jSeparator1.setBackground(new java.awt.Color(0, 0, 0));
        jSeparator1.setForeground(new java.awt.Color(0, 0, 0));
        jSeparator1.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 102), 1, true));
        jPanel4.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(2, 12, 1450, -1));

        jButton4.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jButton4.setText("LOAD GROUPS");
        jButton4.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, -1, 20));

        // Group table; rows are added by jButton4ActionPerformed in the same order as the group
        // lists, and its five columns match the five values each row adds.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "SL NO", "GROUP", "VVERTICAL", "SOURCE", "ROLE"
            }
        ) {
            // All false, so no cell can be edited and the rows stay a read-only view of the lists
            // they were built from.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // A click on a group row fills the rename field and sets the role choices for that group's
        // vertical.
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(jTable1);

        jPanel4.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 630, 160));

        jSeparator2.setBackground(new java.awt.Color(51, 51, 51));
        jSeparator2.setForeground(new java.awt.Color(0, 0, 0));
        jSeparator2.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator2.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 102), 1, true));
        jPanel4.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(648, 20, -1, 870));

        jButton6.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jButton6.setText("Search User");
        jButton6.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 30, -1, 20));

        jTextField4.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jTextField4.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jPanel4.add(jTextField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 30, 90, 20));

        jLabel3.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jLabel3.setText("Enter Group Name :");
        jPanel4.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, 30));

        jComboBox1.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        // Index 0 is a placeholder; jLabel1MouseClicked treats index 0 or below as no selection
        // and otherwise reads usrid_lstt2 at index - 1.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "SELECT USER" }));
        jPanel4.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 30, 200, 20));

        jButton7.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jButton7.setText("LOAD BEACONS");
        jButton7.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, -1, 20));

        // Beacon table with five columns; jButton7ActionPerformed adds six values per row, and
        // DefaultTableModel trims each added row to its column count, so the firmware version is
        // not shown.
        jTable2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "SL NO", "BCNID", "MAC", "BNAME", "TYPE"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane4.setViewportView(jTable2);

        jPanel4.add(jScrollPane4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, 630, 190));

        jLabel1.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/plus.png"))); // NOI18N
        jLabel1.setText(" Associate");
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        jPanel4.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1290, 30, -1, 20));

        jComboBox2.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        // Initial role list; it is replaced as soon as a group row is clicked.
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Select Role", "Manager", "Owner", "Doctor" }));
        jPanel4.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(1150, 30, 130, 20));

        jLabel4.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jLabel4.setText("Associate Mob :");
        jPanel4.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 30, -1, 20));

        jTextField5.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jTextField5.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jPanel4.add(jTextField5, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 60, 380, 30));

        jLabel11.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jLabel11.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/update.png"))); // NOI18N
        jLabel11.setText("Update Group Name");
        jLabel11.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel11MouseClicked(evt);
            }
        });
        jPanel4.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 60, -1, 30));

        jTextField6.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jTextField6.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jPanel4.add(jTextField6, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 30, 90, 20));

        jLabel14.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jLabel14.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/plus.png"))); // NOI18N
        jLabel14.setText("  Add New Group");
        jLabel14.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel14MouseClicked(evt);
            }
        });
        jPanel4.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 30, -1, 20));

        jComboBox4.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        // The chosen item's text is sent as the vertical when a group is created; index 0 is a
        // placeholder rejected by jLabel14MouseClicked.
        jComboBox4.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Select Verticle", "GENERAL", "CLINIC", "RESTAURANT", "EDUCATIONAL", "REAL ESTATE", "COURT" }));
        jPanel4.add(jComboBox4, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 30, 110, 20));

        jComboBox5.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        // Order matters: jLabel14MouseClicked sends the selected index minus one as the source
        // code, so BEACON becomes 0 and QRIN becomes 4, the same codes jButton4ActionPerformed
        // turns back into labels.
        jComboBox5.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Select Source", "BEACON", "QRAT", "QRDR", "QSPD", "QRIN" }));
        jPanel4.add(jComboBox5, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 30, 110, 20));

        jLabel15.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jLabel15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/move.png"))); // NOI18N
        jLabel15.setText(" Move Becon To Other Group");
        jLabel15.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel15MouseClicked(evt);
            }
        });
        jPanel4.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 260, -1, 40));

        // Associate table; its rows line up with the associate lists, and the selected row picks
        // the associate to delete.
        jTable3.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "SL No", "Associate Id", "Associate Name", "Role", "Contact"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Clicking an associate row shows or hides the delete button according to that associate's
        // role.
        jTable3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable3MouseClicked(evt);
            }
        });
        jScrollPane5.setViewportView(jTable3);

        jPanel4.add(jScrollPane5, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 90, 730, 200));

        jButton8.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jButton8.setText("Load Associates");
        jButton8.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 60, -1, 20));

        jButton9.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jButton9.setText("Delete Associates");
        jButton9.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 60, -1, 20));

        jPanel1.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, -1, 890));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(-10, 0, 1420, 820));

        // Sizes the frame to its contents; the constructor then resizes it to the full screen.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens a new Groups_Page and hides this frame rather than disposing it, so its lists and
     * table rows stay in memory.
     */
    private void jLabel7MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel7MouseClicked
        Groups_Page c = new Groups_Page();
        c.setVisible(true);
        this.setVisible(false);
    }//GEN-LAST:event_jLabel7MouseClicked

    /**
     * Reloads jTable1 with the groups the current user owns: posts the user id with key 5 to
     * endpoint 192, splits each comma-separated reply field into a list, drops every entry whose
     * role is not OWNER, and adds one row per remaining group with its source code turned into a
     * label.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        String mobno = "";
        String username = "";
        DefaultTableModel model1 = (DefaultTableModel) jTable1.getModel();

        // Clears existing rows first so a reload after a create or rename does not append
        // duplicates.
        while (model1.getRowCount() > 0) {
            model1.removeRow(0);
        }
        String usrid = "";
        usrid = qt.glbObj.usrid;

        System.out.println("USRID==" + usrid);

        jsonObject = new JSONObject();
        try {
            jsonObject.put("usrids", usrid);
            jsonObject.put("key", "5");
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);
            // Emptied before the call so only text written by this request can be parsed below.
            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 192);
            System.out.println("postWrap.error_code================>>>>" + postWrap.error_code);
            System.out.println("RCV BUFF================>>>>" + postWrap.rcv_buff);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Code 101 is shown as a connection failure and code 2 as an empty result; any other
        // non-zero code stops with a generic error, so parsing below only runs for code 0.
        if (postWrap.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }

        if (postWrap.error_code == 2) {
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

                    // getString throws JSONException when a field is missing; it is caught below,
                    // so a reply lacking any of these six fields adds no rows.
                    String groupID_jstr = jsonObject.getString("id");
                    String groupName_jstr = jsonObject.getString("grpname");
                    String groupType_jstr = jsonObject.getString("vertical");
                    String owner_jstr = jsonObject.getString("owner");
                    String source_jstr = jsonObject.getString("source");
                    String role_jstr = jsonObject.getString("role");

                    // Reset before parsing so a field that comes back empty leaves its list null
                    // rather than holding the previous reload's values.
                    role_lst = null;
                    source_lst = null;
                    owner_lst = null;
                    groupType_lst = null;
                    groupName_lst = null;
                    groupID_lst = null;

                    if (!groupID_jstr.isEmpty()) {
                        // Wrapped in ArrayList because the filter loop below removes elements,
                        // which the fixed-size list returned by Arrays.asList does not allow.
                        groupID_lst = new ArrayList<>(Arrays.asList(groupID_jstr.split(",")));
                    }
                    if (!groupName_jstr.isEmpty()) {
                        groupName_lst = new ArrayList<>(Arrays.asList(groupName_jstr.split(",")));
                    }
                    if (!groupType_jstr.isEmpty()) {
                        groupType_lst = new ArrayList<>(Arrays.asList(groupType_jstr.split(",")));
                    }

                    if (!owner_jstr.isEmpty()) {
                        owner_lst = new ArrayList<>(Arrays.asList(owner_jstr.split(",")));
                    }
                    if (!source_jstr.isEmpty()) {
                        source_lst = new ArrayList<>(Arrays.asList(source_jstr.split(",")));
                    }

                    if (!role_jstr.isEmpty()) {
                        role_lst = new ArrayList<>(Arrays.asList(role_jstr.split(",")));
                    }

                    // Removes entries whose role is not OWNER from all six lists at the same index
                    // so they stay aligned; j steps back after a removal because the next entry
                    // has shifted into slot j. Example: roles OWNER, MEMBER, OWNER: at j = 1
                    // MEMBER is removed, j returns to 1, the second OWNER is kept, and two rows
                    // remain.
                    for (int j = 0; j < role_lst.size(); j++) {
                        if (!role_lst.get(j).toString().equalsIgnoreCase("OWNER")) {
                            groupID_lst.remove(j);
                            groupName_lst.remove(j);
                            groupType_lst.remove(j);
                            owner_lst.remove(j);
                            source_lst.remove(j);
                            role_lst.remove(j);
                            j--;
                        }
                    }

                    // Declared outside the loop, so a source code other than 0 to 4 keeps the
                    // label chosen for the previous row, or stays empty on the first row.
                    String src = "";
                    for (int i = 0; i < groupID_lst.size(); i++) {

                        // Codes 0 to 4 follow the order of the source combo used when creating a
                        // group, e.g. a group created with QRDR has code 2 and shows as QR
                        // DRIVING.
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

                        // SL NO counts from 1 while list indexes start at 0, so table row i shows
                        // list entry i.
                        model1.addRow(new Object[]{(i + 1), groupName_lst.get(i).toString(), groupType_lst.get(i).toString(), src, role_lst.get(i).toString()});
                    }

                    // Reselects the row of the group id held in qt.glbObj.GroupID, located by its
                    // position in the filtered id list.
                    if (!qt.glbObj.GroupID.isEmpty()) {
                        int index = groupID_lst.indexOf(qt.glbObj.GroupID);
                        jTable1.getSelectionModel().addSelectionInterval(index, index);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * The row index is used directly on the group lists, which relies on jTable1 rows being in the
     * order the lists were filled.
     */
    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked

        int row = jTable1.getSelectedRow();
        if (row < 0) {
            return;
        }

        // Pre-fills the rename field with the clicked group's current name.
        jTextField5.setText(groupName_lst.get(row).toString());
        grpidd = groupID_lst.get(row).toString();

        // CLINIC groups also offer Doctor and Receptionist; other verticals get only Owner,
        // Co-Owner and Manager. Index 0 stays a placeholder that jLabel1MouseClicked rejects.
        if (groupType_lst.get(row).toString().equalsIgnoreCase("CLINIC")) {
            jComboBox2.removeAllItems();
            jComboBox2.addItem("Select Role");
            jComboBox2.addItem("Owner");
            jComboBox2.addItem("Co-Owner");
            jComboBox2.addItem("Manager");
            jComboBox2.addItem("Doctor");
            jComboBox2.addItem("Receptionist");
        } else {
            jComboBox2.removeAllItems();
            jComboBox2.addItem("Select Role");
            jComboBox2.addItem("Owner");
            jComboBox2.addItem("Co-Owner");
            jComboBox2.addItem("Manager");

        }

    }//GEN-LAST:event_jTable1MouseClicked

    /**
     * Looks up users by a ten-character mobile number with key 5 at endpoint 134 and lists each
     * match in jComboBox1 as name and contact; when nothing is found it asks for a username,
     * registers the number with key 12 at endpoint 131, then reruns itself to show the new entry.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed

        String mobno = "";
        String username = "";
        // The combo is reset before validation, so a rejected number also clears earlier results.
        jComboBox1.removeAllItems();
        jComboBox1.addItem("SELECT USER");

        mobno = jTextField4.getText().toString().trim();

        // Only the length is checked: any ten characters pass, whether or not they are digits.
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

            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 134);
            System.out.println("postWrap.error_code================>>>>" + postWrap.error_code);
            System.out.println("RCV BUFF================>>>>" + postWrap.rcv_buff);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (postWrap.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }

        // A not-found reply leads into registration instead of stopping; cancelling the input
        // dialog returns null and ends the handler.
        if (postWrap.error_code == 2) {
            JOptionPane.showMessageDialog(null, "NO Data Found");

            username = JOptionPane.showInputDialog(GROUP_MANAGEMENT.this, "Enter Username");
            if (username == null || username.isEmpty()) {
                JOptionPane.showMessageDialog(null, "Please Enter Username");
                return;
            }

            jsonObject = new JSONObject();
            try {

                jsonObject.put("key", "12");
                // The number is sent with a +91 prefix in bcnid and bare in bcnat, with the typed
                // username in usrid.
                jsonObject.put("bcnid", "+91" + mobno);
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
                // doClick runs this handler again at once with the same number still in
                // jTextField4, so the search repeats; the return keeps the outer call from falling
                // through to the checks below.
                jButton6.doClick();
                return;
            }
        }

        // Reached for codes other than 101, 2 and 0 on the first request.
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

                    // All five fields must be present or no user is listed; salesperson and chptr
                    // are parsed but the combo shows only name and contact.
                    String usrid = jsonObject.getString("usrid");
                    String usrname = jsonObject.getString("usrname");
                    String contact = jsonObject.getString("mobno");
                    String salesperson = jsonObject.getString("salesperson");
                    String chptr = jsonObject.getString("chptr");

                    // Cleared so an empty reply field leaves its list null rather than holding
                    // results from a previous search.
                    sp_lst2 = null;
                    chptrr_lst2 = null;
                    contact_lst2 = null;
                    usrname_lst2 = null;
                    usrid_lstt2 = null;

                    if (!usrid.isEmpty()) {
                        // Plain Arrays.asList is enough here because these lists are only read,
                        // never shrunk.
                        usrid_lstt2 = Arrays.asList(usrid.split(","));
                    }
                    if (!usrname.isEmpty()) {
                        usrname_lst2 = Arrays.asList(usrname.split(","));
                    }
                    if (!contact.isEmpty()) {
                        contact_lst2 = Arrays.asList(contact.split(","));
                    }

                    if (!salesperson.isEmpty()) {
                        sp_lst2 = Arrays.asList(salesperson.split(","));
                    }
                    if (!chptr.isEmpty()) {
                        chptrr_lst2 = Arrays.asList(chptr.split(","));
                    }

                    String sp = "";
                    String cp = "";

                    // Entry i becomes combo index i + 1, the offset jLabel1MouseClicked subtracts.
                    for (int i = 0; i < usrid_lstt2.size(); i++) {
                        jComboBox1.addItem(usrname_lst2.get(i).toString() + " - (" + contact_lst2.get(i).toString() + ")");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Loads the beacons of the group selected in jTable1 by posting the user id and group id to
     * endpoint 189, fills jTable2 and the beacon lists from the comma-separated reply, and
     * remembers that group's source and vertical for a later move.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed

        String mobno = "";
        String username = "";
        String grpid = "";
        DefaultTableModel model1 = (DefaultTableModel) jTable2.getModel();

        // Rows are cleared before the selection check, so clicking with no group selected still
        // empties the table.
        while (model1.getRowCount() > 0) {
            model1.removeRow(0);
        }
        String usrid = "";
        usrid = qt.glbObj.usrid;

        int row1 = jTable1.getSelectedRow();
        if (row1 < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Group from Above Table");
            return;
        }

        grpid = groupID_lst.get(row1).toString();
        // Stored as the move origin; jLabel15MouseClicked compares the destination group against
        // these two values.
        old_gsrc = source_lst.get(row1).toString();
        old_gvert = groupType_lst.get(row1).toString();

        System.out.println("gvert===" + old_gvert);
        System.out.println("gsrc===" + old_gsrc);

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

        if (postWrap.error_code == 2) {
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

                    // Eleven fields are read; a missing one throws before any row is added,
                    // leaving the table empty.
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

                    // Reset so empty reply fields leave lists null instead of keeping the previous
                    // group's beacons.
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
                    // Row count follows the MAC list, so the id, name, type and firmware lists are
                    // read at the same indexes and must be at least as long.
                    for (int i = 0; i < mac_lst.size(); i++) {

                        model1.addRow(new Object[]{(i + 1), beaconID_lst.get(i).toString(), mac_lst.get(i).toString(), bname_lst.get(i).toString(), btype_lst.get(i).toString(), FRMVersion_lst.get(i).toString()});
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * Adds the user chosen in jComboBox1 to the group selected in jTable1 with the role chosen in
     * jComboBox2, posting key 19 to endpoint 190, and refreshes the associate table on success.
     */
    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel1MouseClicked

        String role = "";
        String usrid = "";
        String grpid = "";
        String owner = "";
        String usrname = "";
        int ind = jComboBox1.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select User From ComboBox");
            return;
        }
        // Offset by one for the SELECT USER placeholder: a search yielding three users fills
        // indexes 1 to 3, which map to list entries 0 to 2.
        usrid = usrid_lstt2.get(ind - 1).toString();

        if (jComboBox2.getSelectedIndex() <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Role");
            return;
        }
        // The role text itself is sent, not its index, so the labels in jComboBox2 are the values
        // the server receives.
        role = jComboBox2.getSelectedItem().toString().trim();
        usrname = qt.glbObj.username;

        int row1 = jTable1.getSelectedRow();
        if (row1 < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Group from Group Table");
            return;
        }

        grpid = groupID_lst.get(row1).toString();
        owner = owner_lst.get(row1).toString();

        System.out.println("owner==" + owner);
        System.out.println("usrname==" + usrname);

        jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "19");
            jsonObject.put("grpid", grpid);
            jsonObject.put("role", role);
            jsonObject.put("usrid", usrid);

            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);
            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 190);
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
            JOptionPane.showMessageDialog(null, "Role Updated Sucessfully");
            // Clicks Load Associates so jTable3 shows the new member; that reload uses the group
            // still selected in jTable1.
            jButton8.doClick();
            return;
        }

    }//GEN-LAST:event_jLabel1MouseClicked

    /**
     * Renames the selected group to the text in jTextField5, allowed only when the group's owner
     * value equals the current username ignoring case, by posting key 7 with the group id and new
     * name to endpoint 203, then reloads the group table.
     */
    private void jLabel11MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel11MouseClicked

        String grpname = "";
        String usrid = "";
        String grpid = "";
        String owner = "";
        String usrname = "";

        grpname = jTextField5.getText().toString().trim();
        if (grpname.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Enter Group Name");
            return;
        }

        int row1 = jTable1.getSelectedRow();
        if (row1 < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Group from Group Table");
            return;
        }

        grpid = groupID_lst.get(row1).toString();
        owner = owner_lst.get(row1).toString();
        usrname = qt.glbObj.username;

        // The owner value from the group reply is compared with qt.glbObj.username, not with the
        // user id.
        if (!owner.equalsIgnoreCase(usrname)) {
            JOptionPane.showMessageDialog(null, "YOU ARE NOT OWNER");
            return;
        }

        jsonObject = new JSONObject();
        try {
            //   key, grpid, grpname
            jsonObject.put("key", "7");
            jsonObject.put("grpid", grpid);
            jsonObject.put("grpname", grpname);

            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);
            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 203);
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
            JOptionPane.showMessageDialog(null, "Group Name Updated Sucessfully");
            // Reloading rebuilds the group lists, so the renamed entry and its row index are
            // current for later actions.
            jButton4.doClick();
            return;
        }

    }//GEN-LAST:event_jLabel11MouseClicked

    /**
     * Creates a group from the chosen vertical, the name in jTextField6 and the chosen source,
     * posting key 18 with the current user id to endpoint 190, then reloads the group table so the
     * new group appears.
     */
    private void jLabel14MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel14MouseClicked

        String vert = "";
        String grpname = "";
        String grpid = "";
        String source = "";
        String uid = "";

        int ind = jComboBox4.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Verticle From ComboBox");
            return;
        }
        // The vertical is sent as its display text, such as CLINIC, which is the value
        // jTable1MouseClicked later tests to widen the role list.
        vert = jComboBox4.getSelectedItem().toString().trim();

        grpname = jTextField6.getText().toString().trim();
        if (grpname.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Enter Group Name");
            return;
        }

        int ind1 = jComboBox5.getSelectedIndex();
        if (ind1 <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Source");
            return;
        }
        // Combo index minus one gives the numeric source code: selecting QRDR at index 3 sends
        // "2", which jButton4ActionPerformed shows as QR DRIVING.
        source = (ind1 - 1) + "";

        uid = qt.glbObj.usrid;

        jsonObject = new JSONObject();
        try {
            //   key, usrid, source, grpname, vertical
            jsonObject.put("key", "18");
            jsonObject.put("usrid", uid);
            jsonObject.put("source", source);
            jsonObject.put("grpname", grpname);
            jsonObject.put("vertical", vert);

            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);
            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 190);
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
            JOptionPane.showMessageDialog(null, "New Group Created Sucessfully");
            jButton4.doClick();
            return;
        }

    }//GEN-LAST:event_jLabel14MouseClicked

    /**
     * Moves the beacon selected in jTable2 into the group now selected in jTable1, posting key 8
     * with the group id and beacon id to endpoint 203. The stored old_gvert and old_gsrc are
     * compared against the destination first, so the beacons must have been loaded from a group
     * with the same vertical and source. The needed order is: select the origin group, load
     * beacons, select the destination group, pick a beacon, then click this label.
     */
    private void jLabel15MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel15MouseClicked

        String SelectedGrpid = "";
        String BCN_ID = "";
        String vert = "";
        String src = "";
        String gvert = "";
        String gsrc = "";

        int row1 = jTable1.getSelectedRow();
        if (row1 < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Group from Above Table");
            return;
        }

        SelectedGrpid = groupID_lst.get(row1).toString();
        src = source_lst.get(row1).toString();
        vert = groupType_lst.get(row1).toString();
        System.out.println("vert===" + vert);
        System.out.println("src===" + src);

        int row = jTable2.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Beacon from Below Table");
            return;
        }

        // Read from the list filled by the last beacon load, so the row refers to the origin
        // group's beacons even though another group is now selected.
        BCN_ID = beaconID_lst.get(row).toString();

        // Both comparisons ignore case, and the source is compared as the raw code string, not its
        // label.
        if (!old_gvert.equalsIgnoreCase(vert)) {
            JOptionPane.showMessageDialog(null, "Verticle MissMatch");
            return;
        }
        if (!old_gsrc.equalsIgnoreCase(src)) {
            JOptionPane.showMessageDialog(null, "Source MissMatch");
            return;
        }

        jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "8");
            jsonObject.put("grpid", SelectedGrpid);
            jsonObject.put("bcnid", BCN_ID);

            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);
            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 203);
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
            JOptionPane.showMessageDialog(null, "Beacon Moved Sucessfully");
            // Reloads beacons for the group now selected, which is the destination, so the moved
            // beacon shows in its new group's list and the origin values are updated to that
            // group.
            jButton7.doClick();
            return;
        }

    }//GEN-LAST:event_jLabel15MouseClicked

    /**
     * Hides Delete Associates while an Owner row is selected and shows it for any other role,
     * looking the role up in associateRole_lst by the clicked row index.
     */
    private void jTable3MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable3MouseClicked

        String role = "";
        int row = jTable3.getSelectedRow();
        if (row < 0) {
            return;
        }

        role = associateRole_lst.get(row).toString();
        if (role.equalsIgnoreCase("Owner")) {
            jButton9.setVisible(false);
        } else {
            jButton9.setVisible(true);
        }

    }//GEN-LAST:event_jTable3MouseClicked

    /**
     * Lists the associates of the group selected in jTable1 by posting key 29 with its id to
     * endpoint 203 and filling jTable3 and the associate lists from the comma-separated reply
     * fields usrid, usrname, lnk, role, token and mobno.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed

        String grpid = "";
        DefaultTableModel model1 = (DefaultTableModel) jTable3.getModel();

        // Cleared before the selection check, so without a selected group the table is left empty.
        while (model1.getRowCount() > 0) {
            model1.removeRow(0);
        }

        int row1 = jTable1.getSelectedRow();
        if (row1 < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Group from Above Table");
            return;
        }

        grpid = groupID_lst.get(row1).toString();

        jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "29");
            jsonObject.put("grpid", grpid);

            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);
            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 203);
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
            JOptionPane.showMessageDialog(null, "NO Data Found");
            return;
        }

        if (postWrap.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }

        if (postWrap.error_code == 0) {
            System.out.println("RCV BUFF=" + postWrap.rcv_buff);
            String datastr = postWrap.rcv_buff;
            datastr = postWrap.rcv_buff;

            try {
                jsonObject = new JSONObject(datastr);
            } catch (JSONException e) {
                // A reply that is not valid JSON stops here instead of reaching the field reads.
                e.printStackTrace();
                return;
            }

            if (jsonObject != null) {
                try {
                    // All six fields must be present; a missing one throws before any row is
                    // added.
                    String associateId_jstr = jsonObject.getString("usrid");
                    String associateName_jstr = jsonObject.getString("usrname");
                    String associateLnk_jstr = jsonObject.getString("lnk");
                    String associateRole_jstr = jsonObject.getString("role");
                    String associateToken_jstr = jsonObject.getString("token");
                    String associatemobno_jstr = jsonObject.getString("mobno");

                    // Each list is assigned only when its field is non-empty, so an empty field
                    // keeps whatever list an earlier load stored.
                    if (!associateId_jstr.isEmpty()) {
                        associateId_lst = Arrays.asList(associateId_jstr.split(","));
                    }
                    if (!associateName_jstr.isEmpty()) {
                        associateName_lst = Arrays.asList(associateName_jstr.split(","));
                    }
                    if (!associateLnk_jstr.isEmpty()) {
                        associateLnk_lst = Arrays.asList(associateLnk_jstr.split(","));
                    }
                    if (!associateRole_jstr.isEmpty()) {
                        associateRole_lst = Arrays.asList(associateRole_jstr.split(","));
                    }
                    if (!associateToken_jstr.isEmpty()) {
                        associateToken_lst = Arrays.asList(associateToken_jstr.split(","));
                    }
                    if (!associatemobno_jstr.isEmpty()) {
                        associatemobno_lst = Arrays.asList(associatemobno_jstr.split(","));
                    }

                    // Row count follows the id list; names, roles and numbers are read at the same
                    // index, while link and token stay only in their lists.
                    for (int i = 0; i < associateId_lst.size(); i++) {
                        model1.addRow(new Object[]{(i + 1), associateId_lst.get(i).toString(), associateName_lst.get(i).toString(), associateRole_lst.get(i).toString(), associatemobno_lst.get(i).toString()});
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }//GEN-LAST:event_jButton8ActionPerformed

    /**
     * Removes the associate selected in jTable3 from the group selected in jTable1 by posting key
     * 30 with dusrid and grpid to endpoint 203, then reloads the associate table.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        int selectedRowCount = jTable3.getSelectedRowCount();
        // A multi-row selection is refused because getSelectedRow below would only return the
        // first selected row.
        if (selectedRowCount > 1) {
            JOptionPane.showMessageDialog(null, "Please Select Single Entry");
            return;
        }

        String RD_ID = "";
        String grpid = "";
        int row1 = jTable1.getSelectedRow();
        if (row1 < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Group from Above Table");
            return;
        }

        grpid = groupID_lst.get(row1).toString();

        int row2 = jTable3.getSelectedRow();
        if (row2 < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Associate");
            return;
        }

        // Indexing associateId_lst by the table row relies on jTable3 rows being in the order they
        // were added.
        RD_ID = associateId_lst.get(row2).toString();

        jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "30");
            jsonObject.put("dusrid", RD_ID);
            jsonObject.put("grpid", grpid);
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);
            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 203);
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
            JOptionPane.showMessageDialog(null, "Associate Deleted Sucessfully");
            jButton8.doClick();
            return;
        }
    }//GEN-LAST:event_jButton9ActionPerformed

    /**
     * Standalone entry point: tries the Nimbus look and feel, keeps the default if it is missing
     * or fails to load, and builds the frame on the event dispatch thread.
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // The loop stops at the first installed look and feel named Nimbus; if none matches,
            // nothing changes.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(GROUP_MANAGEMENT.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(GROUP_MANAGEMENT.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(GROUP_MANAGEMENT.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(GROUP_MANAGEMENT.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>
        
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new GROUP_MANAGEMENT().setVisible(true);
            }
        });
    }

    /**
     * Posts a fixed userid of 1 to endpoint 219 and only logs the resulting error code and reply;
     * nothing is parsed or returned.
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

    // Reverse-geocodes the given coordinates into a formatted address
    private String get_adress(String lat, String lng) {

        // Stays empty unless the request returns HTTP 200 and the reply holds at least one result,
        // so a caller gets an empty string on any failure.
        String Adress = "";

        JSONObject jsonObject1 = null;
        JSONObject jsonObject2 = null;
        JSONObject jsonObject3 = null;

        // Latitude and longitude are joined into the geocode query as given, separated by a comma.
        String Url = "https://maps.googleapis.com/maps/api/geocode/json?"
                + "latlng=" + lat + "," + lng + "&"
                + "key=YOUR_API_KEY";
        InputStream inputStream = null;

        try {
            URL url = new URL(Url);
            // The https URL makes openConnection return an HttpsURLConnection, so the cast holds;
            // getResponseCode then performs the request.
            HttpURLConnection urlConnection = (HttpsURLConnection) url.openConnection();

            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = new BufferedInputStream(urlConnection.getInputStream());

                System.out.println("inputStream ===" + inputStream.toString());

                String originalString = "";

                // read using try-with-resources
                StringBuilder textBuilder = new StringBuilder();
                // Reads one character at a time through a buffered UTF-8 reader;
                // try-with-resources closes the reader and with it the underlying stream.
                try (Reader reader = new BufferedReader(new InputStreamReader(inputStream,
                        StandardCharsets.UTF_8))) {
                    int c = 0;
                    while ((c = reader.read()) != -1) {
                        textBuilder.append((char) c);
                    }
                }

                originalString = textBuilder.toString();

                try {
                    jsonObject1 = new JSONObject(originalString);

                    JSONArray result = jsonObject1.getJSONArray("results");
                    // Only the first result's formatted_address is used; an empty results array
                    // throws JSONException here, which is logged and leaves the address empty.
                    JSONObject result1 = result.getJSONObject(0);
                    Adress = result1.getString("formatted_address");

                    System.out.println("Adress of selected LATLNG (16.2554072,74.5499956) is ===" + Adress);
                } catch (JSONException ex) {
                    Logger.getLogger(GROUP_MANAGEMENT.class.getName()).log(Level.SEVERE, null, ex);
                }

            }

        } catch (IOException e) {
            e.printStackTrace();

        }

        inputStream = null;

        return Adress;
    }

    /**
     * Asks endpoint 190 with key 6 for the people tied to a beacon MAC and returns, as a string,
     * how many names arg1 holds; every failure path, including no data, shows a dialog and returns
     * "0".
     */
    private String get_already_added_employes(String mac) {

        String cnt = "0";
        String macAddr_str = mac;
        jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "6");
            jsonObject.put("mac", macAddr_str);

            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);
            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 190);
            System.out.println("postWrap.error_code================>>>>" + postWrap.error_code);
            System.out.println("RCV BUFF================>>>>" + postWrap.rcv_buff);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (postWrap.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return "0";
        }

        if (postWrap.error_code == 2) {
            JOptionPane.showMessageDialog(null, "NO Employees/Drivers Found for selected Beacon");
            return "0";
        }

        if (postWrap.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return "0";
        }

        if (postWrap.error_code == 0) {
            System.out.println("RCV BUFF=" + postWrap.rcv_buff);
            String datastr = postWrap.rcv_buff;
            datastr = postWrap.rcv_buff;

            try {
                jsonObject = new JSONObject(datastr);
            } catch (JSONException e) {
                e.printStackTrace();
                return "0";
            }

            if (jsonObject != null) {
                try {

                    String DriverName_jstr = jsonObject.getString("arg1");
                    String DriverId_jstr = jsonObject.getString("arg2");
                    String Utoken_jstr = jsonObject.getString("arg3");
                    String contact_jstr = jsonObject.getString("arg4");
                    String skipLoc_jstr = jsonObject.getString("arg5");
                    // Starts as an empty list because splitting an empty string yields one empty
                    // element, which would count as 1; this local shadows the DriverName_lst
                    // field, which is left untouched.
                    List DriverName_lst = new ArrayList<>();
                    if (!DriverName_jstr.isEmpty()) {
                        DriverName_lst = Arrays.asList(DriverName_jstr.split(","));
                    }
                    // Example: arg1 "A,B,C" splits into three names and returns "3".
                    cnt = DriverName_lst.size() + "";

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        // Stays "0" if a field read fails after the reply parsed as JSON.
        return cnt;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JComboBox<String> jComboBox2;
    private javax.swing.JComboBox<String> jComboBox4;
    private javax.swing.JComboBox<String> jComboBox5;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JTable jTable1;
    private javax.swing.JTable jTable2;
    private javax.swing.JTable jTable3;
    /**
     * Mobile number typed for the user search; read again when jButton6ActionPerformed reruns
     * itself after registration.
     */
    private javax.swing.JTextField jTextField4;
    /**
     * Group name for renaming, pre-filled when a group row is clicked.
     */
    private javax.swing.JTextField jTextField5;
    /**
     * Name for a new group, read by jLabel14MouseClicked.
     */
    private javax.swing.JTextField jTextField6;
    // End of variables declaration//GEN-END:variables
}
