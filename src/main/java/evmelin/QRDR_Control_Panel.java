/*
 * Runs a Swing control panel for one selected group and beacon/QR. It loads and manages the
 * drivers attached to the beacon's MAC address, finds or registers users by mobile number, and
 * builds speed-violation, group and tracking reports as HTML files that it then opens. Requests to
 * the application's server go through postWrap: a handler writes a JSON request into the shared
 * jsonObject field, empties postWrap.rcv_buff, calls get_generic_hook with a request number, and
 * most handlers then branch on postWrap.error_code before parsing rcv_buff. Replies carry each
 * column as one comma-joined string, which is split into parallel lists where index i of every
 * list is row i. The speed-violation load fills jTable3 and the qtid_lstt family of fields that
 * the print and tracking reports read, and the driver load fills jTable4 and DriverId_lst that the
 * delete reads, so each of those needs its load first.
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
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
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
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One window instance keeps the loaded lists in its fields between clicks, so a report always
 * reads whatever the last load on this same instance left. Every handler and every address lookup
 * runs on the Swing event thread inside the click that started it.
 */
public class QRDR_Control_Panel extends javax.swing.JFrame {
    /**
     * Read once when the frame is constructed, so Login_Page.qt must already be set by then.
     * qt.glbObj supplies the group, beacon, MAC address, driver limit, expiry date, source and
     * mode, and it also receives the driver lists loaded here.
     */
    GenericLib qt=Login_Page.qt;

    /**
     * Shared scratch object: each handler first fills it with its request and then replaces it
     * with the parsed reply. Its content only means something inside the handler that set it last.
     */
    private JSONObject jsonObject; 
    private List usrid_lstt1=null;
    private List usrname_lst1=null;
    private List contact_lst1=null;
    private List chptrr_lst1=null;
    private List sp_lst1=null;
    private List groupID_lst = null;
    private List groupName_lst = null;
    private List groupType_lst =null;
    private List owner_lst =null;
    private List source_lst =null;
    private List vert_lst1 = null;
    private List mac_lst = null;
    private List btype_lst = null;
    private List bname_lst = null;
    private List model_lst =null;
    private List FRMVersion_lst = null;
    private List FRMLink_lst = null;
    private List CheckSum_lst =null;
    private List beaconID_lst = null;
    private List rtono_lst = null; 
    private List source_lst1 = null;
    private List usrid_lstt2=null;
    private List usrname_lst2=null;
    private List contact_lst2=null;
    private List chptrr_lst2=null;
    private List sp_lst2=null;
    /**
     * These two lists and the *_lstt lists below hold the last speed-violation load as parallel
     * columns, entry i of each belonging to row i of jTable3. The print report and the tracking
     * report both read them.
     */
    List setepoch_lst=null;
    List endepoch_lst=null;
    
    /**
     * Trip ids of the last load, in the order the rows were added to jTable3. The tracking report
     * turns selected table rows into trip ids through this list.
     */
    List qtid_lstt=null;
    List distance_lstt=null;
    List usrid_lstt=null;
    List usrname_lstt=null;
    List bcnid_lstt=null;
    List dt_lstt=null;
    List topspd_lstt=null;
    List rtono_lstt=null;
    List contact_lstt=null;
    
    /**
     * Driver columns from the last driver load, with entry i matching row i of jTable4. The delete
     * handler finds the selected driver's id through DriverId_lst.
     */
    List DriverName_lst=null;
    List DriverId_lst=null;
    List Utoken_lst=null;
    List skipLoc_lst=null;
    List mobno_lst=null;
    /**
     * Emptied at the start of each tracking report. The per-trip samples themselves are kept in
     * each Qtid_Object's own jerksMap.
     */
    TreeMap<Long,JerksObj> jerksMap=new TreeMap<>();
    /**
     * Trips of the last tracking report, keyed by trip id. As a TreeMap it yields trips in string
     * order of the id, so "10" comes before "9".
     */
    TreeMap<String,Qtid_Object> qtidMap=new TreeMap<>();
     String mapPath="";
    /**
     * Builds the widgets, copies the group, vertical, beacon and limit values from qt.glbObj into
     * the header labels, and starts the driver load so the driver table is filled when the window
     * first appears.
     */
    public QRDR_Control_Panel() {
        initComponents();
        // Set after the pack() at the end of initComponents, so the frame ends up covering the
        // whole screen rather than keeping its packed size.
        setSize(Toolkit.getDefaultToolkit().getScreenSize());
        // Replaces the EXIT_ON_CLOSE set inside initComponents. Closing this panel only hides it
        // and leaves the rest of the application running.
        this.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
    jLabel22.setText("Max Drivers Limit : "+qt.glbObj.Emp_cnt);
    jLabel12.setText("Selected Group : "+qt.glbObj.Grp_Name);
    jLabel6.setText("Group vertical: "+qt.glbObj.Grp_Vert);
  jLabel17.setText("Selected Beacon: "+qt.glbObj.Bcn_Name);
     jLabel18.setText("Selected BCNID: "+qt.glbObj.BCN_ID);
    // doClick runs jButton8ActionPerformed before the constructor returns, so any dialog raised by
    // that load appears while the window is still being built.
    jButton8.doClick();
    }

   
    /**
     * Layout of the window: every component is placed at fixed pixel coordinates, and each
     * listener only forwards its event to the matching handler method further down.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jSeparator6 = new javax.swing.JSeparator();
        jPanel4 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable3 = new javax.swing.JTable();
        jTextField1 = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jDate2 = new com.toedter.calendar.JDateChooser();
        jDate1 = new com.toedter.calendar.JDateChooser();
        jLabel8 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        jLabel15 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jButton6 = new javax.swing.JButton();
        jComboBox1 = new javax.swing.JComboBox<>();
        jLabel16 = new javax.swing.JLabel();
        jButton9 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        jScrollPane5 = new javax.swing.JScrollPane();
        jTable4 = new javax.swing.JTable();
        jLabel17 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        jButton10 = new javax.swing.JButton();
        jButton11 = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setBackground(new java.awt.Color(102, 102, 255));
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

        jPanel3.setBackground(new java.awt.Color(0, 204, 204));
        jPanel3.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED, java.awt.Color.magenta, java.awt.Color.magenta, java.awt.Color.magenta, java.awt.Color.magenta), javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, java.awt.Color.blue, java.awt.Color.blue, java.awt.Color.blue, java.awt.Color.blue)));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jSeparator6.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator6, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 10, 750));

        jPanel4.setBackground(new java.awt.Color(204, 204, 255));
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Ten read-only columns. jButton1ActionPerformed adds its rows in exactly this column
        // order, so a column added or reordered here must be changed there too.
        jTable3.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "SL NO","TRIP ID","DATE","S_TIME","E_TIME","DRIVER NAME","CONTACT NO","RTO NO","TOTAL TRAVELED","SPEED"
            }
        ) {
            // One flag per column. The array length must equal the column count, or isCellEditable
            // throws for any column past its end.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane1.setViewportView(jTable3);

        jPanel4.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 670, 380));
        // Speed box read by the LOAD button next to the "Enter Speed" label; leaving it blank
        // sends "10000" in its place.
        jPanel4.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 90, 70, 30));

        jLabel1.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 102));
        jLabel1.setText("TO :");
        jPanel4.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 40, -1, 30));

        jButton1.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton1.setText("LOAD ");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 90, 90, 30));

        jLabel4.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(0, 0, 102));
        jLabel4.setText("Enter Speed :");
        jPanel4.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, -1, 30));

        jLabel5.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/pdf.png"))); // NOI18N
        jLabel5.setText("PRINT REPORT");
        jLabel5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel5MouseClicked(evt);
            }
        });
        jPanel4.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 90, 130, 30));

        jDate2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 51)));
        // Both choosers show dates as yyyy-MM-dd, the same pattern the handlers use when they
        // format the chosen dates for a request.
        jDate2.setDateFormatString("yyyy-MM-dd");
        jDate2.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        // jDate2 sits beside the FROM label and is read as the start date, while jDate1, beside
        // the TO label, is read as the end date.
        jPanel4.add(jDate2, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 40, 160, 30));

        jDate1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 51)));
        jDate1.setDateFormatString("yyyy-MM-dd");
        jDate1.setFont(new java.awt.Font("Times New Roman", 1, 13)); // NOI18N
        jPanel4.add(jDate1, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 40, 160, 30));

        jLabel8.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(0, 0, 102));
        jLabel8.setText("km/h");
        jPanel4.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 90, -1, 30));

        jLabel11.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(0, 0, 102));
        jLabel11.setText("FROM :");
        jPanel4.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 40, -1, 30));

        jLabel14.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel14.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/pdf.png"))); // NOI18N
        jLabel14.setText("OVERALL REPORTS");
        jLabel14.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel14MouseClicked(evt);
            }
        });
        jPanel4.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 520, 160, 30));

        jLabel10.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/pdf.png"))); // NOI18N
        jLabel10.setText("Each Vehicle Report Of Group");
        jLabel10.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel10MouseClicked(evt);
            }
        });
        jPanel4.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 90, 220, -1));

        jLabel2.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/pdf.png"))); // NOI18N
        jLabel2.setText("VEHICLE NOT SET TODAY- GROUPWISE");
        jLabel2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel2MouseClicked(evt);
            }
        });
        jPanel4.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 520, 300, 30));

        jLabel19.setFont(new java.awt.Font("Felix Titling", 1, 16)); // NOI18N
        jLabel19.setForeground(new java.awt.Color(0, 0, 102));
        jLabel19.setText("SPEED VIOLATION NFO TABLE");
        jPanel4.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 40, -1, 30));

        jLabel13.setFont(new java.awt.Font("Times New Roman", 1, 24)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(0, 0, 102));
        jLabel13.setText("GROUPWISE REPORTS");
        jPanel4.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 10, -1, 20));

        jPanel3.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 10, 690, 580));

        jPanel5.setBackground(new java.awt.Color(204, 255, 255));
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel15.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jLabel15.setText("Associate Mob :");
        jPanel5.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(2, 40, 90, 20));

        jTextField4.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jTextField4.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jPanel5.add(jTextField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 40, 90, 20));

        jButton6.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jButton6.setText("Search User");
        jButton6.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 40, -1, 20));

        jComboBox1.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        // Index 0 is the placeholder "SELECT USER". The search handler adds it back first every
        // time, and the add handler treats index 0 as no choice and shifts every other index down
        // by one.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECT USER" }));
        jPanel5.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 40, 200, 20));

        jLabel16.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jLabel16.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/plus.png"))); // NOI18N
        jLabel16.setText("Add User");
        jLabel16.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel16MouseClicked(evt);
            }
        });
        jPanel5.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 40, -1, 20));

        jButton9.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jButton9.setText("Delete");
        jButton9.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 70, 100, 20));

        jButton8.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jButton8.setText("Load ");
        jButton8.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 70, 90, 20));

        // Four columns matching the rows added by the driver load: serial number, driver id,
        // driver name, and the logged-in user type in the Role column.
        jTable4.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "SL No", "User Id", "User Name", "Role"
            }
        ));
        jTable4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable4MouseClicked(evt);
            }
        });
        jScrollPane5.setViewportView(jTable4);

        jPanel5.add(jScrollPane5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 550, 400));

        jLabel17.setFont(new java.awt.Font("Times New Roman", 1, 13)); // NOI18N
        jLabel17.setForeground(new java.awt.Color(0, 0, 102));
        jLabel17.setText("...");
        jPanel5.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 10, 250, 20));

        jLabel18.setFont(new java.awt.Font("Times New Roman", 1, 13)); // NOI18N
        jLabel18.setForeground(new java.awt.Color(0, 0, 102));
        jLabel18.setText("...");
        jPanel5.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 250, 20));

        jLabel21.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel21.setForeground(new java.awt.Color(0, 0, 102));
        jLabel21.setText("...");
        jLabel21.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel21MouseClicked(evt);
            }
        });
        jPanel5.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 130, 190, 20));

        jLabel22.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel22.setForeground(new java.awt.Color(0, 0, 102));
        jLabel22.setText("...");
        jLabel22.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel22MouseClicked(evt);
            }
        });
        jPanel5.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 210, 20));

        jLabel23.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel23.setForeground(new java.awt.Color(0, 0, 102));
        jLabel23.setText("...");
        jLabel23.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel23MouseClicked(evt);
            }
        });
        jPanel5.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 130, 140, 20));

        jButton10.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jButton10.setText("Additional Settings");
        jButton10.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 100, 130, 20));

        jButton11.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jButton11.setText("Individual Reports");
        jButton11.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 120, 20));

        jLabel3.setFont(new java.awt.Font("Times New Roman", 1, 13)); // NOI18N
        jLabel3.setText("Search Element");
        jPanel5.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, 20));

        // The box starts with a single space. The driver load trims it, so an untouched box still
        // counts as empty and asks for the full list with key "6".
        jTextField2.setText(" ");
        jPanel5.add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, 150, -1));

        jPanel3.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 570, 580));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 1290, 620));

        jLabel6.setFont(new java.awt.Font("Times New Roman", 1, 13)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(0, 0, 102));
        jLabel6.setText("...");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 40, 430, 20));

        jLabel12.setFont(new java.awt.Font("Times New Roman", 1, 13)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(0, 0, 102));
        jLabel12.setText("...");
        jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 430, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(-10, 0, 1420, 820));

        pack();
    }// </editor-fold>                        

    /**
     * Hides rather than disposes, so this instance and all of its loaded lists stay alive and the
     * window can be shown again by whoever holds it.
     */
    private void jLabel7MouseClicked(java.awt.event.MouseEvent evt) {                                     
       this.setVisible(false);
    }                                    

    /**
     * Builds the group report of vehicles whose profile was not set today. It sends request 215
     * with key "1" and the group id, splits the returned columns, writes one HTML row per beacon
     * with RTO number, driver name and contact, saves the page and opens it through
     * HtmlEditorKitTest.
     */
    private void jLabel2MouseClicked(java.awt.event.MouseEvent evt) {                                     
     
        jsonObject = new JSONObject();
        try{
            jsonObject.put("key", "1"); 
            jsonObject.put("grpid", qt.glbObj.GroupID);
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>"+tlvStr);
            // rcv_buff is emptied before the call so that text left by an earlier request cannot
            // be read as this reply.
            postWrap.rcv_buff="";
            postWrap.get_generic_hook(tlvStr,215);
            System.out.println("postWrap.error_code================>>>>"+postWrap.error_code);
            System.out.println("RCV BUFF================>>>>"+postWrap.rcv_buff);
        }catch(JSONException e){
            e.printStackTrace();
        }
        // The codes are checked in this order: 101 and 2 get their own messages and any other
        // non-zero code gets a generic one. Past these checks error_code is 0, so the == 0 test
        // further down always passes.
        if((postWrap.error_code)==101){
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if((postWrap.error_code)==2){
            JOptionPane.showMessageDialog(null, "No Data Found");
            return;
        }
        if((postWrap.error_code)!=0){
            JOptionPane.showMessageDialog(null, "Something Went Wrong ");
            return;
        }
        // mac_lst and rtono_lst here shadow the fields of the same names; only these locals are
        // filled, and the field lists are left as they were.
        List bcnid_lst=null;
        List mac_lst=null;
        List usrid_lst=null;
        List usrname_lst=null;
        List rtono_lst=null;
        List contact_lst=null;

        if((postWrap.error_code)==0){
        String bcnid="";
        String mac="";
        String usrid="";
        String usrname="";
        String rtono="";
        String contact="";



           // When the reply is not valid JSON, jsonObject still holds the request built above, so
           // the null test passes and the first getString throws JSONException, which ends the
           // handler without any report.
           try{
               jsonObject = new JSONObject(postWrap.rcv_buff);
           }catch(JSONException e){
                 e.printStackTrace();
           }
           if(jsonObject!=null){
               try {
                   bcnid=jsonObject.getString("bcnid");
                   mac=jsonObject.getString("mac");
                   usrid=jsonObject.getString("usrid");
                   usrname=jsonObject.getString("usrname");
                   rtono=jsonObject.getString("rtono");
                   contact=jsonObject.getString("contact");
                   // An empty column leaves its list null instead of a list holding one empty
                   // entry, because "".split(",") would give a one-element array containing "".
                   if(!bcnid.isEmpty()){
                       bcnid_lst = Arrays.asList(bcnid.split(","));
                   }
                   if(!mac.isEmpty()){
                       mac_lst = Arrays.asList(mac.split(","));  
                   }
                   if(!usrid.isEmpty()){
                       usrid_lst = Arrays.asList(usrid.split(","));  
                   }

                    if(!usrname.isEmpty()){
                       usrname_lst = Arrays.asList(usrname.split(","));  
                   }
                     if(!rtono.isEmpty()){
                       rtono_lst = Arrays.asList(rtono.split(",")); 
                     }
                     if(!contact.isEmpty()){
                       contact_lst = Arrays.asList(contact.split(",")); 
                   }


               } catch (JSONException e) {
                     e.printStackTrace();
                     return;
               }

        }
        }
        String tableStr ="<br><br><center><b><h1> PROFILE NOT SET TODAY "+"</b></h1></center><table align=\"center\"  style=\"width:75%\" border=\"1\">";
                      tableStr = tableStr+"\n"+"<tr>";
                      tableStr = tableStr+"\n"+"<th>SL NO</th>";
                       tableStr = tableStr+"\n"+"<th>RTO NUMBER</th>";
                       tableStr = tableStr+"\n"+"<th>DRIVER NAME</th>";
                       tableStr = tableStr+"\n"+"<th>CONTACT</th>";
                       tableStr = tableStr+"\n"+"  </tr>";
          int c=0;      
          // Rows are driven by the beacon-id list, and the RTO, name and contact lists are read at
          // the same index. c numbers the rows from 1.
          for(int i=0;i<bcnid_lst.size();i++){
              c++;
                         // Every server value is passed through escapeHtml before it enters the
                         // markup, so a name holding "<" or "&" shows as text rather than as a
                         // tag.
                         tableStr = tableStr+"<tr><td>"+c+"</td>"+"<td>"+escapeHtml(rtono_lst.get(i).toString())+"</td>";
                          tableStr = tableStr+"<td>"+escapeHtml(usrname_lst.get(i).toString())+"</td>";
                                      tableStr = tableStr+"<td>"+escapeHtml(contact_lst.get(i).toString())+"</td></tr>";


          }
            // The same fixed name is handed to createReport and then joined to qt.glbObj.filepath
            // with "/" to form the path the viewer opens.
            String fileName="profile_not_set.html";
              qt.createReport(tableStr, fileName);
               try {
                   new HtmlEditorKitTest(qt.glbObj.filepath+"/"+fileName);
               } catch (URISyntaxException ex) {
                   // A path that cannot be turned into a URI is only logged; the user sees no
                   // dialog saying that the report did not open.
                   Logger.getLogger(Home_Page.class.getName()).log(Level.SEVERE, null, ex);
               }
    }                                    

    /**
     * Turns the rows of the last speed-violation load into a printable HTML report. It reads the
     * field lists rather than jTable3 and repeats the conversions the table uses for distance and
     * times.
     */
    private void jLabel5MouseClicked(java.awt.event.MouseEvent evt) {                                     
 // A null qtid_lstt means the last load did not fill the table.
 if(qtid_lstt==null){
      JOptionPane.showMessageDialog(null, "Please Load Data In Table");
         return;
   }
String tableStr ="<br><br><center><b><h1> SPEED VIOLATION REPORTS "+"</b></h1></center><table align=\"center\"  style=\"width:75%\" border=\"1\">";
              tableStr = tableStr+"\n"+"<tr>";
              tableStr = tableStr+"\n"+"<th>SL NO</th>";
               tableStr = tableStr+"\n"+"<th>DATE</th>";
               tableStr = tableStr+"\n"+"<th>SET TIME</th>";
               tableStr = tableStr+"\n"+"<th>UN-SET TIME</th>";
               tableStr = tableStr+"\n"+"<th>DRIVER NAME</th>";
                 tableStr = tableStr+"\n"+"<th>CONTACT</th>";
               tableStr = tableStr+"\n"+"<th>RTO NO</th>";
               tableStr = tableStr+"\n"+"<th>TOTAL TRAVELED</th>";
             tableStr = tableStr+"\n"+"<th>TOP SPEED</th>";
               tableStr = tableStr+"\n"+"  </tr>";
  int c=0;
   // Each distance is divided by 1000 and printed with at most two decimals and the unit " Km":
   // "2500" becomes 2.5 and then "2.5 Km".
   DecimalFormat df = new DecimalFormat();
   df.setMaximumFractionDigits(2);
   // hh:mm aa is a 12-hour clock with an AM/PM marker, formatted in the JVM's default time zone.
   DateFormat format = new SimpleDateFormat("hh:mm aa");
  for(int i=0;i<qtid_lstt.size();i++){
      c++;
      
          float dist=Float.parseFloat(distance_lstt.get(i).toString())/1000;
          String distt=df.format(dist)+" Km";
           // Set and end times arrive as epoch seconds. Multiplying by 1000 gives the milliseconds
           // that Date expects, so 90 becomes 90000.
           long millis1 = Long.parseLong(setepoch_lst.get(i).toString());
           millis1=millis1*1000;
           Date date = new Date(millis1);
           long millis2 = Long.parseLong(endepoch_lst.get(i).toString());
           millis2=millis2*1000;
           Date date2 = new Date(millis2);
           String formatted1 = format.format(date);
           String formatted2 = format.format(date2);
         // The times and the distance are built in this method and added as they are, while every
         // value taken from the server goes through escapeHtml.
         tableStr = tableStr+"<tr><td>"+c+"</td>"+"<td>"+escapeHtml(dt_lstt.get(i).toString())+"</td>"+"<td>"+formatted1+"</td>"+"<td>"+formatted2+"</td>";
              tableStr = tableStr+"<td>"+escapeHtml(usrname_lstt.get(i).toString())+"</td>";
              tableStr = tableStr+"<td>"+escapeHtml(contact_lstt.get(i).toString())+"</td>";
               tableStr = tableStr+"<td>"+escapeHtml(rtono_lstt.get(i).toString())+"</td>";
               tableStr = tableStr+"<td>"+distt+"</td>";
                                   
               tableStr = tableStr+"<td>"+escapeHtml(topspd_lstt.get(i).toString())+" km/p </td></tr>";

}
tableStr = tableStr + "</table>";
                        String fileName="speed_violation_report.html";
                          qt.createReport(tableStr, fileName);
                          try {
                         new HtmlEditorKitTest(qt.glbObj.filepath+"/"+fileName);
           } catch (URISyntaxException ex) {
               Logger.getLogger(Home_Page.class.getName()).log(Level.SEVERE, null, ex);
           }


    }                                    

    /**
     * Loads the trips of the group between the two chosen dates for the typed speed, using request
     * 214. It fills jTable3 and keeps every returned column in the field lists that the print and
     * tracking reports read.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
          DefaultTableModel model=(DefaultTableModel) jTable3.getModel();
          // The old rows are removed first, even when the load below then fails, so the table
          // never mixes rows from two loads.
          while(model.getRowCount() > 0) {
             model.removeRow(0);
          }
          // Cleared here, before any check can return, so every exit path below that does not
          // refill it leaves qtid_lstt null.
          qtid_lstt=null;
       Date sdat=null;
       Date edat=null;
    String fltr="";
    String sdate="";
    String edate="";
    String speed="";

    String grpid="";
       SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  
       sdat=jDate2.getDate();
        // Both dates must be chosen; a missing one stops the load with a dialog before anything is
        // sent.
        if(sdat==null){
          JOptionPane.showMessageDialog(null, "Please Enter Start Date");
          return;
      }
  
      sdate=sdf.format(sdat);
       edat=jDate1.getDate();
        if(edat==null){
          JOptionPane.showMessageDialog(null, "Please Enter End Date");
          return;
      }

      edate=sdf.format(edat);
         grpid=qt.glbObj.GroupID;
         
        speed=jTextField1.getText().trim().toString();
         // A blank box sends the speed "10000" instead of an empty string.
         if(speed.isEmpty()){
             speed="10000";
         }
         
         
         jsonObject = new JSONObject();
        try{
            // The request carries the group id, both dates as yyyy-MM-dd and the speed as text.
            jsonObject.put("key", "1"); 
            jsonObject.put("grpid",grpid); 
            jsonObject.put("sdate",sdate); 
            jsonObject.put("edate",edate); 
            jsonObject.put("speed", speed); 
            
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>"+tlvStr);
            postWrap.rcv_buff="";
            postWrap.get_generic_hook(tlvStr,214);
            System.out.println("postWrap.error_code================>>>>"+postWrap.error_code);
            System.out.println("RCV BUFF================>>>>"+postWrap.rcv_buff);
        }catch(JSONException e){
            e.printStackTrace();
        }
        if((postWrap.error_code)==101){
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if((postWrap.error_code)==2){
            JOptionPane.showMessageDialog(null, "No Data Found");
            return;
        }
        if((postWrap.error_code)!=0){
            JOptionPane.showMessageDialog(null, "Something Went Wrong ");
            return;
        }
        if((postWrap.error_code)==0){
        String qtid="";
        String usrid="";
        String usrname="";
        String bcnid="";
        String dt="";
        String topspd="";
        String rtono="";
        String contact="";
               
                            String distance="";
                            String setepoch="";
                            String endepoch="";
                            
                           try{
               jsonObject = new JSONObject(postWrap.rcv_buff);
           }catch(JSONException e){
                 e.printStackTrace();
           }
           if(jsonObject!=null){
               try {
                   qtid=jsonObject.getString("qtid");
                   usrid=jsonObject.getString("usrid");
                   usrname=jsonObject.getString("usrname");
                   bcnid=jsonObject.getString("bcnid");
                   dt=jsonObject.getString("dt");
                   topspd=jsonObject.getString("topspd");
                   rtono=jsonObject.getString("rtono");
                   contact=jsonObject.getString("contact");
                                      
                              distance=jsonObject.getString("distance");
                              setepoch=jsonObject.getString("setepoch");
                             endepoch=jsonObject.getString("endepoch");
                          
                             
                             // The old results are cleared only after every key was read. If a key
                             // is missing, the JSONException skips this and the previous lists
                             // stay as they were; the print report refuses them, as qtid_lstt was
                             // cleared with the table.
                             contact_lstt=null;
                             rtono_lstt=null;
                             topspd_lstt=null;
                             dt_lstt=null;
                             bcnid_lstt=null;
                             usrname_lstt=null;
                             usrid_lstt=null;
                             qtid_lstt=null;
                             distance_lstt=null;
                             endepoch_lst=null;
                             setepoch_lst=null;

                   // Each non-empty column becomes a fixed-size list view over its split array; a
                   // list made by Arrays.asList cannot grow or shrink.
                   if(!qtid.isEmpty()){
                       qtid_lstt = Arrays.asList(qtid.split(","));
                   }
                   if(!usrid.isEmpty()){
                       usrid_lstt = Arrays.asList(usrid.split(","));  
                   }

                    if(!usrname.isEmpty()){
                       usrname_lstt = Arrays.asList(usrname.split(","));  
                   }
                     if(!bcnid.isEmpty()){
                       bcnid_lstt = Arrays.asList(bcnid.split(",")); 
                     }
                     if(!dt.isEmpty()){
                       dt_lstt = Arrays.asList(dt.split(",")); 
                   }
                      if(!topspd.isEmpty()){
                       topspd_lstt = Arrays.asList(topspd.split(",")); 
                   }
                       if(!rtono.isEmpty()){
                       rtono_lstt = Arrays.asList(rtono.split(",")); 
                   }
                        if(!contact.isEmpty()){
                       contact_lstt = Arrays.asList(contact.split(",")); 
                   }
                         if(!distance.isEmpty()){
                       distance_lstt = Arrays.asList(distance.split(",")); 
                   }
                        if(!setepoch.isEmpty()){
                       setepoch_lst = Arrays.asList(setepoch.split(",")); 
                   }
                         if(!endepoch.isEmpty()){
                       endepoch_lst = Arrays.asList(endepoch.split(",")); 
                   }

                   

                        DecimalFormat df = new DecimalFormat();
                        df.setMaximumFractionDigits(2);
                         DateFormat format = new SimpleDateFormat("hh:mm aa");
                         // The row count follows qtid_lstt, and every other list is read at the
                         // same index, so all columns of the reply must have the same number of
                         // comma-separated entries.
                         for(int i=0;i<qtid_lstt.size();i++){
          float dist=Float.parseFloat(distance_lstt.get(i).toString())/1000;
          String distt=df.format(dist)+" KM";
           // The same seconds-to-milliseconds step as in the print report turns each set and end
           // epoch into a Date for the 12-hour format.
           long millis1 = Long.parseLong(setepoch_lst.get(i).toString());
           millis1=millis1*1000;
           Date date = new Date(millis1);
           long millis2 = Long.parseLong(endepoch_lst.get(i).toString());
           millis2=millis2*1000;
           Date date2 = new Date(millis2);
           String formatted1 = format.format(date);
           String formatted2 = format.format(date2);
           // Serial numbers start at 1, and the values follow the order of the ten headers set in
           // initComponents.
           model.addRow(new Object[] { i+1,qtid_lstt.get(i).toString(), dt_lstt.get(i).toString(),formatted1,formatted2,usrname_lstt.get(i).toString(),contact_lstt.get(i).toString(),rtono_lstt.get(i).toString(),distt,topspd_lstt.get(i).toString()});
    }


               } catch (JSONException e) {
                     // A missing key lands here after the table was already emptied, so the table
                     // stays empty and no dialog appears.
                     e.printStackTrace();
               }

           }
        }
       
    }                                        

    /**
     * Builds the vehicle tracking report for the trips selected in jTable3. Request 216 returns
     * the speed, shock and summary columns of each trip and request 217 returns its stops; both
     * are merged by trip id and epoch second into qtidMap, then rendered as HTML with address
     * lookups and one chart per trip, and finally Snap() sends one more request.
     */
    private void jLabel14MouseClicked(java.awt.event.MouseEvent evt) {                                      
   mapPath="";
  String qtids="";
   int row_val=0;
    int cnt=0;
  // Selected row indexes are used directly as indexes into qtid_lstt. That holds because jTable3
  // has no row sorter set and its rows were added in qtid_lstt order.
  int[] rows=jTable3.getSelectedRows();
   row_val=jTable3.getSelectedRow();
        cnt=jTable3.getSelectedRowCount();
        
        if(cnt <=0){
           JOptionPane.showMessageDialog(null, "Please Select Entry from Above Table");
            return;
        }
        
          // Joins the selected trip ids with commas, the last one without a trailing comma:
          // selected rows 0 and 2 over the ids "17", "18", "23" give "17,23".
          for(int i=0;i<cnt;i++){
                 String qtidd=qtid_lstt.get(rows[i]).toString();
                 
                 if(i==(cnt-1)){
                     qtids=qtids+""+qtid_lstt.get(rows[i]).toString();
                 }else{
                     qtids=qtids+qtid_lstt.get(rows[i]).toString()+",";
                 }
            }
          
          
          jsonObject = new JSONObject();
        try{
            jsonObject.put("key", "1"); 
            jsonObject.put("qtid",qtids); 
            // The first request also sends qt.glbObj.SRC; the second request further down sends
            // only the joined trip ids.
            jsonObject.put("src",qt.glbObj.SRC); 
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>"+tlvStr);
            postWrap.rcv_buff="";
            postWrap.get_generic_hook(tlvStr,216);
            System.out.println("postWrap.error_code================>>>>"+postWrap.error_code);
            System.out.println("RCV BUFF================>>>>"+postWrap.rcv_buff);
        }catch(JSONException e){
            e.printStackTrace();
        }
        if((postWrap.error_code)==101){
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if((postWrap.error_code)==2){
            JOptionPane.showMessageDialog(null, "No Data Found");
            return;
        }
        if((postWrap.error_code)!=0){
            JOptionPane.showMessageDialog(null, "Something Went Wrong ");
            return;
        }
        // Lists for the first reply. At the comma level there is one entry per returned row;
        // inside an entry "#" separates that row's samples, and "NA" marks a row or sample with no
        // data.
        List shocklat_lst=null;
        List shocklng_lst=null;
        List shockspeed_lst=null;
        List id_lst=null;
        List qtid_lst=null;
         List lats_lst=null;
         List lngs_lst=null;
        List epochs_lst=null;
        List spds_lst=null;
        List dates_lst=null;
        
        List shocks_epochs_lst=null;
        List shocks_lst=null;
        
          List shk_place_lst=new ArrayList<>();
        List stop_lst=new ArrayList<>();
        
       List setepoch_Lst=null;
         List endepoch_Lst=null;
         List usrid_Lst=null;
         List usrname_Lst=null;
         List topspeed_Lst=null;
         List rtono_Lst=null;
         List contactno_Lst=null;
         List distance_Lst=null;
         List startlat_Lst=null;
         List startlang_Lst=null;
         List endlat_Lst=null;
         List endlang_Lst=null;


        if((postWrap.error_code)==0){
        String id="";
        String qtid="";
         String shocklat="";
        String shocklng="";
        String shockspeed="";
        String lats="";
        String lngs="";
        String epochs="";
        String dates="";
            String shocks_epochs="";
            String shocks="";
             String spds="";
             
             String usrid="";
             String usrname="";
             String topspeed="";
             String rtono="";
             String contactno="";
             String distance="";
             String startlat="";
             String startlang="";
             String endlat="";
             String endlang="";
             String setepoch="";
             String endepoch="";
       try{
               jsonObject = new JSONObject(postWrap.rcv_buff);
           }catch(JSONException e){
                 e.printStackTrace();
           }
           if(jsonObject!=null){
               try {
                 id=jsonObject.getString("id");
                 qtid=jsonObject.getString("qtid");
                 lats=jsonObject.getString("lats");
                 lngs=jsonObject.getString("lngs");
                  epochs=jsonObject.getString("epochs");
                  spds=jsonObject.getString("spds");
                  dates=jsonObject.getString("dates");
                  shocks_epochs=jsonObject.getString("shocks_epochs");
                  shocks=jsonObject.getString("shocks");
                  
             shocklat=jsonObject.getString("shocklat");
            shocklng=jsonObject.getString("shocklng");
             shockspeed=jsonObject.getString("shockspeed");
          usrid=jsonObject.getString("usrid");
        usrname=jsonObject.getString("usrname");
             topspeed=jsonObject.getString("topspeed");
             rtono=jsonObject.getString("rtono");
            contactno=jsonObject.getString("contactno");
            distance=jsonObject.getString("distance");
            startlat=jsonObject.getString("startlat");
           startlang=jsonObject.getString("startlang");
             endlat=jsonObject.getString("endlat");
             endlang=jsonObject.getString("endlang");
             setepoch=jsonObject.getString("setepoch");
             endepoch=jsonObject.getString("endepoch");
                  
                 List xx=null;
                 List xx1=null;
                   if(!id.isEmpty()){
                       id_lst = Arrays.asList(id.split(","));
                   }
                   if(!qtid.isEmpty()){
                       qtid_lst = Arrays.asList(qtid.split(","));
                   }
                   if(!lats.isEmpty()){
                       lats_lst = Arrays.asList(lats.split(","));  
                   }

                    if(!lngs.isEmpty()){
                       lngs_lst = Arrays.asList(lngs.split(","));  
                   }
                     if(!epochs.isEmpty()){
                       epochs_lst = Arrays.asList(epochs.split(",")); 
                     }
                     if(!spds.isEmpty()){
                       spds_lst = Arrays.asList(spds.split(",")); 
                   }
                      if(!dates.isEmpty()){
                       dates_lst = Arrays.asList(dates.split(",")); 
                   }
                       if(!shocks_epochs.isEmpty()){
                       shocks_epochs_lst = Arrays.asList(shocks_epochs.split(",")); 
                   }
                        if(!shocks.isEmpty()){
                       shocks_lst = Arrays.asList(shocks.split(",")); 
                   }
                         if(!shocklat.isEmpty()){
                       shocklat_lst = Arrays.asList(shocklat.split(",")); 
                   }
                        if(!shocklng.isEmpty()){
                       shocklng_lst = Arrays.asList(shocklng.split(",")); 
                   }
                         if(!shockspeed.isEmpty()){
                       shockspeed_lst = Arrays.asList(shockspeed.split(",")); 
                   }
                        if(!usrid.isEmpty()){
                       usrid_Lst = Arrays.asList(usrid.split(",")); 
                   }
                         if(!usrname.isEmpty()){
                       usrname_Lst = Arrays.asList(usrname.split(",")); 
                   }
                         if(!topspeed.isEmpty()){
                       topspeed_Lst = Arrays.asList(topspeed.split(",")); 
                   }

                         if(!rtono.isEmpty()){
                       rtono_Lst = Arrays.asList(rtono.split(",")); 
                   }
                         if(!contactno.isEmpty()){
                       contactno_Lst = Arrays.asList(contactno.split(",")); 
                   }
                         if(!distance.isEmpty()){
                       distance_Lst = Arrays.asList(distance.split(",")); 
                   }
                         if(!startlat.isEmpty()){
                       startlat_Lst = Arrays.asList(startlat.split(",")); 
                   }
                         if(!startlang.isEmpty()){
                       startlang_Lst = Arrays.asList(startlang.split(",")); 
                   }
                         if(!endlat.isEmpty()){
                       endlat_Lst = Arrays.asList(endlat.split(",")); 
                   }
                         if(!endlang.isEmpty()){
                       endlang_Lst = Arrays.asList(endlang.split(",")); 
                   }
                         if(!setepoch.isEmpty()){
                       setepoch_Lst = Arrays.asList(setepoch.split(",")); 
                   }
                         if(!endepoch.isEmpty()){
                       endepoch_Lst = Arrays.asList(endepoch.split(",")); 
                   }
                    } catch (JSONException e) {
                     e.printStackTrace();
                     return;
               }

           }
        }
        
        
        // The first reply has already been split into locals before this second request overwrites
        // postWrap.rcv_buff and error_code, which is why the two exchanges must stay in this
        // order.
        jsonObject = new JSONObject();
        try{
            jsonObject.put("key", "1"); 
            jsonObject.put("qtid",qtids); 
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>"+tlvStr);
            postWrap.rcv_buff="";
            postWrap.get_generic_hook(tlvStr,217);
            System.out.println("postWrap.error_code================>>>>"+postWrap.error_code);
            System.out.println("RCV BUFF================>>>>"+postWrap.rcv_buff);
        }catch(JSONException e){
            e.printStackTrace();
        }
        // Any failure of the second request ends the report, even though the first reply was
        // already parsed.
        if((postWrap.error_code)==101){
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if((postWrap.error_code)==2){
            JOptionPane.showMessageDialog(null, "No Data Found");
            return;
        }
        if((postWrap.error_code)!=0){
            JOptionPane.showMessageDialog(null, "Something Went Wrong ");
            return;
        }
        List stopid_lst=null;
        List stopqtid_lst=null;
        List stop_lats_lst=null;
         List stop_lngs_lst=null;
        List stop_epochs_lst=null;
        List stop_date_lst=null;
        
        if((postWrap.error_code)==0){
        String stopid="";
        String stopqtid="";
        String slats="";
        String slngs="";
        String sepochs="";
        String sdates ="";
      try{
               jsonObject = new JSONObject(postWrap.rcv_buff);
           }catch(JSONException e){
                 e.printStackTrace();
           }
           if(jsonObject!=null){
               try {
                 stopid=jsonObject.getString("stopid");
                 // This reply reuses the key names lats, lngs, epochs, dates and qtid, so its
                 // values go into separate stop locals and do not overwrite the first reply's
                 // lists.
                 slats=jsonObject.getString("lats");
                 slngs=jsonObject.getString("lngs");
                 sepochs=jsonObject.getString("epochs");
                 sdates=jsonObject.getString("dates");
                 stopqtid=jsonObject.getString("qtid");
                 
                   if(!stopid.isEmpty()){
                       stopid_lst = Arrays.asList(stopid.split(","));
                      
                   }
                   if(!slats.isEmpty()){
                       stop_lats_lst = Arrays.asList(slats.split(","));  
                   }

                    if(!slngs.isEmpty()){
                       stop_lngs_lst = Arrays.asList(slngs.split(","));  
                   }
                     if(!sepochs.isEmpty()){
                       stop_epochs_lst = Arrays.asList(sepochs.split(",")); 
                     }
                     if(!sdates.isEmpty()){
                       stop_date_lst = Arrays.asList(sdates.split(",")); 
                   }
                       if(!stopqtid.isEmpty()){
                       stopqtid_lst = Arrays.asList(stopqtid.split(","));
                   }
                    } catch (JSONException e) {
                     e.printStackTrace();
                     return;
               }

           }
        }
 
// Both maps are emptied so the report shows only the trips selected this time and not those of an
// earlier click.
jerksMap.clear();
qtidMap.clear();
List epochs_lstt1=new ArrayList();
long speed_epoch=0;

  // Walks the first reply row by row. Rows that share a trip id merge into one Qtid_Object, so a
  // trip returned in two rows gets two entries in each summary list and the samples of both rows
  // in its jerksMap.
  for(int ii=0;ii<qtid_lst.size();ii++){
      String qtid=qtid_lst.get(ii).toString();
      
      
      
      Qtid_Object qtidObj=qtidMap.get(qtid);
      if(qtidObj==null){
           qtidObj=new Qtid_Object();
      }
      // The summary columns are read at the same index ii as qtid_lst, so every column of this
      // reply must have at least as many entries as qtid_lst.
      String Usrid=usrid_Lst.get(ii).toString();
      String Usrname=usrname_Lst.get(ii).toString();
      String Topspeed=topspeed_Lst.get(ii).toString();
      String Rtono=rtono_Lst.get(ii).toString();
      String Contactno=contactno_Lst.get(ii).toString();
      String Distance=distance_Lst.get(ii).toString();
      String Startlat=startlat_Lst.get(ii).toString();
      String Startlang=startlang_Lst.get(ii).toString();
      String Endlat=endlat_Lst.get(ii).toString();
      String Endlang=endlang_Lst.get(ii).toString();
      String Date=dates_lst.get(ii).toString();
      
      
      
    
    //shock_ONLY
     if(!shocks_epochs_lst.get(ii).toString().equalsIgnoreCase("NA")){
                 // An entry of "NA" means the row has no shocks and is skipped whole. Otherwise
                 // each of the five strings holds the row's shocks separated by "#", so
                 // "1200#1260" yields two samples.
                 String shk_epc=shocks_epochs_lst.get(ii).toString();
                 List shocks_epochs_lst1=Arrays.asList(shk_epc.split("#"));
                 String shk=shocks_lst.get(ii).toString();
                  List shocks_lst1=Arrays.asList(shk.split("#"));
                  String shk_lat=shocklat_lst.get(ii).toString();
                  List shocklat_lst1=Arrays.asList(shk_lat.split("#"));
                  String shk_lag=shocklng_lst.get(ii).toString();
                  List shocklng_lst1=Arrays.asList(shk_lag.split("#"));
                  String shk_spd=shockspeed_lst.get(ii).toString();
                  List shockspeed_lst1=Arrays.asList(shk_spd.split("#"));
                   // The loop runs up to the shortest of the five lists, so extra samples in a
                   // longer list are dropped.
                   for(int j=0;(shocklat_lst1!=null&&shocklng_lst1!=null&&shockspeed_lst1!=null&&shocks_epochs_lst1!=null&&shocks_lst1!=null)&&(j<shocklat_lst1.size()&&j<shocklng_lst1.size()&&j<shocks_lst1.size()&&j<shockspeed_lst1.size()&&j<shocks_epochs_lst1.size());j++){
                      // A single "NA" inside the list skips only that sample and keeps the rest of
                      // the row.
                      if(!shocks_epochs_lst1.get(j).toString().equalsIgnoreCase("NA")){
                      long ep=Long.parseLong(shocks_epochs_lst1.get(j).toString());
                      String shock=shocks_lst1.get(j).toString();
                      String shk_latt=shocklat_lst1.get(j).toString();
                      String shk_lngg=shocklng_lst1.get(j).toString();
                      String shk_spdd=shockspeed_lst1.get(j).toString();
                      
                      // Samples are keyed by epoch second. A shock and a speed sample of the same
                      // second share one JerksObj and are appended to its lists one after the
                      // other.
                      JerksObj jerksObj=qtidObj.jerksMap.get(ep);
                     if(jerksObj==null){
                       jerksObj=new JerksObj();
                   }
                     
                      
                   jerksObj.jrk_Frc_Lst.add(shock);
                   jerksObj.lat_Lst.add(shk_latt);
                   jerksObj.lang_Lst.add(shk_lngg);
                   jerksObj.speed_Lst.add(shk_spdd);
                      
                   qtidObj.jerksMap.put(ep, jerksObj);
                   }
                 }
      
                }          
                  
                  
                  
                  
      //speed_only
                        if(!epochs_lst.get(ii).toString().equalsIgnoreCase("NA")){
                    // Speed samples come as four "#"-separated lists for speed, latitude,
                    // longitude and epoch, read in step; the loop below stops at the shortest of
                    // them.
                    String spdd=spds_lst.get(ii).toString();
                   List spds_lst1=Arrays.asList(spdd.split("#"));
                  String latt=lats_lst.get(ii).toString();
                  List lats_lst1=Arrays.asList(latt.split("#"));
                  String lngg=lngs_lst.get(ii).toString();
                  List lngs_lst1=Arrays.asList(lngg.split("#"));
                  
                  
                  String spd_epc=epochs_lst.get(ii).toString();
                 List epochs_lst1=Arrays.asList(spd_epc.split("#"));
                 
                  for(int i=0;(spds_lst1!=null&&i<spds_lst1.size())&&(lngs_lst1!=null&&i<lngs_lst1.size())&&(lats_lst1!=null&&i<lats_lst1.size())&&(epochs_lst1!=null&&i<epochs_lst1.size());i++){
                      
                      
                      if(!epochs_lst1.get(i).toString().equalsIgnoreCase("NA")){
                     // speed_epoch is declared for the whole method but is assigned before each
                     // use, so it carries nothing from one sample to the next.
                     speed_epoch=Long.parseLong(epochs_lst1.get(i).toString());
                  String lat=lats_lst1.get(i).toString();
                  String lng=lngs_lst1.get(i).toString();
                  String speed=spds_lst1.get(i).toString();
                  JerksObj jerksObj=qtidObj.jerksMap.get(speed_epoch);
                  if(jerksObj==null){
                       jerksObj=new JerksObj();
                   }
                   // A speed sample adds no jerk value, so in a JerksObj shared with a shock the
                   // jerk list can be shorter than the speed and position lists.
                   jerksObj.lat_Lst.add(lat);
                   jerksObj.lang_Lst.add(lng);
                   jerksObj.speed_Lst.add(speed);
                   qtidObj.jerksMap.put(speed_epoch, jerksObj);
                }
                        }
                }
            // The summary values are appended once per reply row, after that row's samples have
            // been merged.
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
            
            // put is needed for a newly created object; for one already in the map it stores the
            // same reference again.
            qtidMap.put(qtid, qtidObj);
  }
  
   
  // Stops merge into the same map. A trip id that appears only in the stops reply gets a new
  // Qtid_Object whose summary lists stay empty.
  for(int ii=0;ii<stopqtid_lst.size();ii++){
      String qtid=stopqtid_lst.get(ii).toString();
      Qtid_Object qtidObj=qtidMap.get(qtid);
      if(qtidObj==null){
           qtidObj=new Qtid_Object();
      }
      
      
    
      
     if(!stop_epochs_lst.get(ii).toString().equalsIgnoreCase("NA")){
                 String stp_epc=stop_epochs_lst.get(ii).toString();
                 List stop_epochs_lst1=Arrays.asList(stp_epc.split("#"));

                  String stp_lngg=stop_lngs_lst.get(ii).toString();
                  List stop_lngs_lst1=Arrays.asList(stp_lngg.split("#"));
                  String stp_latt=stop_lats_lst.get(ii).toString();
                  List stop_lats_lst1=Arrays.asList(stp_latt.split("#"));
                  // Walks the stop samples up to the shortest of the epoch, latitude and longitude
                  // lists.
                  for(int k=0;(stop_epochs_lst1!=null&&stop_lngs_lst1!=null&&k<stop_lngs_lst1.size())&&(stop_lats_lst1!=null&&k<stop_lats_lst1.size())&&(k<stop_epochs_lst1.size());k++){
                      if(!stop_epochs_lst1.get(k).toString().equalsIgnoreCase("NA")){
                      long ep=Long.parseLong(stop_epochs_lst1.get(k).toString());
                      String slat=stop_lats_lst1.get(k).toString();
                      String slng=stop_lngs_lst1.get(k).toString();
                      
                      
                      JerksObj jerksObj=qtidObj.jerksMap.get(ep);
                     if(jerksObj==null){
                       jerksObj=new JerksObj();
                   }
                   jerksObj.lat_Lst.add(slat);
                   jerksObj.lang_Lst.add(slng);
                   // "1" marks a stop at this second; the rendering below replaces it with a
                   // running stop number for the trip.
                   jerksObj.stop_Count_Lst.add("1");
                   qtidObj.jerksMap.put(ep, jerksObj);
                   }
                 }
      
                }          
                
            qtidMap.put(qtid, qtidObj);
  }
  
        // The four chart lists are reused for every trip and cleared at its start. Only the time
        // and speed lists are handed to the chart call.
        List chart_timeLst=new ArrayList<>();
        List chart_speedLst=new ArrayList<>();
        List chart_jrkLst=new ArrayList<>();
        List chart_stopLst=new ArrayList<>();

        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        String tableStr ="<br><br><center><b><h1> VEHICLE TRACKING REPORT "+"</b></h1></center>";
       // Trips come out in qtidMap's string order of trip id, and each produces a summary table, a
       // sample table and a chart.
       for(Map.Entry<String,Qtid_Object> et : qtidMap.entrySet()){
                            // incr is 0 at every read in this body, so the summary rows show the
                            // first row that was appended for this trip.
                            int incr=0;
                            String QTID=et.getKey();
                            Qtid_Object qtidObj=et.getValue();
                            chart_timeLst.clear();
                            chart_speedLst.clear();
                            chart_jrkLst.clear();
                            chart_stopLst.clear();
                             // HH:mm:ss is a 24-hour clock in the JVM's default time zone, unlike
                             // the 12-hour times used by the other reports.
                             DateFormat format = new SimpleDateFormat("HH:mm:ss");
                             
              float dist=Float.parseFloat(qtidObj.Distance_Lst.get(incr).toString())/1000;
          String distt=df.format(dist)+" Km";
          // The raw "lat,lng" text is the fallback. It is replaced by a looked-up address only
          // when both parts are non-empty and not "NA".
          String address=qtidObj.Startlat_Lst.get(incr).toString()+","+qtidObj.Startlang_Lst.get(incr).toString();
          String address2=qtidObj.Endlat_Lst.get(incr).toString()+","+qtidObj.Endlang_Lst.get(incr).toString();
          
          if(!qtidObj.Startlat_Lst.get(incr).toString().isEmpty()&&!qtidObj.Startlat_Lst.get(incr).toString().equalsIgnoreCase("NA")&&!qtidObj.Startlang_Lst.get(incr).toString().isEmpty()&&!qtidObj.Startlang_Lst.get(incr).toString().equalsIgnoreCase("NA")){
              // Each lookup is a blocking HTTP call; a failed lookup returns "", and the cell then
              // shows an empty link text.
              address=get_adress(qtidObj.Startlat_Lst.get(incr).toString(), qtidObj.Startlang_Lst.get(incr).toString());
              }
          if(!qtidObj.Endlat_Lst.get(incr).toString().isEmpty()&&!qtidObj.Endlat_Lst.get(incr).toString().equalsIgnoreCase("NA")&&!qtidObj.Endlang_Lst.get(incr).toString().isEmpty()&&!qtidObj.Endlang_Lst.get(incr).toString().equalsIgnoreCase("NA")){
              address2=get_adress(qtidObj.Endlat_Lst.get(incr).toString(), qtidObj.Endlang_Lst.get(incr).toString());
              }
         // The summary is one table of two header-and-value row pairs: date, RTO number, driver,
         // contact and distance, then top speed and the start and end places as map links.
         tableStr = tableStr +"<br><table align=\"center\"  style=\"width:75%\" border=\"1\">";
                      tableStr = tableStr+"\n"+"<tr>";
                      tableStr = tableStr+"<th>DATE</th>";
                       tableStr = tableStr+"\n"+"<th>R.T.O NUMBER</th>";
                       tableStr = tableStr+"\n"+"<th>DRIVER NAME</th>";
                       tableStr = tableStr+"\n"+"<th>CONTACT NO</th>";
                       tableStr = tableStr+"\n"+"<th>DISTANCE TRAVELED</th></tr>";
                       
                       tableStr = tableStr+"\n"+"<tr><td>"+escapeHtml(qtidObj.Date_Lst.get(incr).toString())+"</td>";
                        tableStr = tableStr+"\n"+"<td>"+escapeHtml(qtidObj.Rtono_Lst.get(incr).toString())+"</td>";
                         tableStr = tableStr+"\n"+"<td>"+escapeHtml(qtidObj.Usrname_Lst.get(incr).toString())+"</td>";
                         tableStr = tableStr+"\n"+"<td>"+escapeHtml(qtidObj.Contactno_Lst.get(incr).toString())+"</td>";
                         tableStr = tableStr+"\n"+"<td>"+distt+"</td></tr>";
                         
                            tableStr = tableStr+"\n"+"<tr><th>TOP SPEED</th>";
                       tableStr = tableStr+"\n"+"<th colspan=\"2\">START LOCATION</th>";
                       tableStr = tableStr+"\n"+"<th colspan=\"2\">END LOCATION</th></tr>";
                       
                       tableStr = tableStr+"\n"+"<tr><td>"+escapeHtml(qtidObj.Topspeed_Lst.get(incr).toString())+"</td>";
                        // The coordinates are escaped for the href attribute, and the looked-up
                        // address is escaped for the link text.
                        tableStr = tableStr+"\n"+"<td colspan=\"2\"><a href=\"https://www.google.com/maps/place/"+escapeHtml(qtidObj.Startlat_Lst.get(incr).toString())+","+escapeHtml(qtidObj.Startlang_Lst.get(incr).toString())+"\">"+escapeHtml(address)+"</td>";
                         tableStr = tableStr+"\n"+"<td colspan=\"2\"><a href=\"https://www.google.com/maps/place/"+escapeHtml(qtidObj.Endlat_Lst.get(incr).toString())+","+escapeHtml(qtidObj.Endlang_Lst.get(incr).toString())+"\">"+escapeHtml(address2)+"</td>\n</tr></table>";
                         
                         
                    
        // The second table of the trip holds one row per sample, ordered by epoch second through
        // the per-trip TreeMap.
        tableStr = tableStr +"<table align=\"center\"  style=\"width:75%\" border=\"1\">";
                      tableStr = tableStr+"\n"+"<tr>";
                      tableStr = tableStr+"\n"+"<th style=\"width:10%\">SL NO</th>";
                       tableStr = tableStr+"\n"+"<th style=\"width:14%\">TIME</th>";
                       tableStr = tableStr+"\n"+"<th style=\"width:17%\">ADRESS</th>";
                       tableStr = tableStr+"\n"+"<th style=\"width:10%\">SPEED (Km/h)</th>";
                       tableStr = tableStr+"\n"+"<th style=\"width:10%\">JERK FORCE (N)</th>";
                       tableStr = tableStr+"\n"+"<th style=\"width:12%\">STOPS</th>";
                       tableStr = tableStr+"\n"+"<th style=\"width:12%\">View MAp</th>";
                               tableStr = tableStr+"\n"+"  </tr>";
                       // c numbers the sample rows from 1 and count numbers the stops; both start
                       // afresh for each trip.
                       int c=1;
                       int count=0;
         for(Map.Entry<Long,JerksObj> et1 : qtidObj.jerksMap.entrySet()){
                             
                                  Long DATE=et1.getKey();
                                  JerksObj jerksObj=et1.getValue();
                                  // One second can hold several samples. The number of rows for
                                  // that second is the longest of its speed, jerk and stop lists,
                                  // and each column shows its i-th entry or "-" when its list is
                                  // shorter.
                                  for(int i=0;i<jerksObj.speed_Lst.size()||i<jerksObj.jrk_Frc_Lst.size()||i<jerksObj.stop_Count_Lst.size();i++){
                                 // Every row of the same second shows the same time, taken from
                                 // the map key multiplied by 1000.
                                 long millis = DATE;
                                 millis=millis*1000;
                                 Date date = new Date(millis);
                                 String formatted = format.format(date);
                                 String jerk="-";
                                 String lat="-";
                                 String lngg="-";
                                 String speed="-";
                                 String stop="-";
                                
                              if(jerksObj.lat_Lst!=null&&i<jerksObj.lat_Lst.size())
                                 lat=jerksObj.lat_Lst.get(i).toString();
                             if(jerksObj.lang_Lst!=null&&i<jerksObj.lang_Lst.size())
                                    lngg=jerksObj.lang_Lst.get(i).toString();
                                if(jerksObj.speed_Lst!=null&&i<jerksObj.speed_Lst.size())
                                speed=jerksObj.speed_Lst.get(i).toString();
                          if(jerksObj.jrk_Frc_Lst!=null&&i<jerksObj.jrk_Frc_Lst.size())
                                jerk=jerksObj.jrk_Frc_Lst.get(i).toString();
                         if(jerksObj.stop_Count_Lst!=null&&i<jerksObj.stop_Count_Lst.size()){
                             stop=jerksObj.stop_Count_Lst.get(i).toString();
                             // Each stop marker becomes the next stop number of this trip: the
                             // first stop shows 1 and the second shows 2.
                             if(stop.equalsIgnoreCase("1")){
                                 count++;
                                 stop=count+"";
                                 
                             }
                         }
                
                    
                        String tdStr="";
                          // A row without a position shows "-" in the address cell and makes no
                          // lookup.
                          if(lat.equalsIgnoreCase("-")||lngg.equalsIgnoreCase("-")){
                              
                                tdStr="<td align =\"right\">"+"-"+"</td>";
                          }else{
                              String address3=escapeHtml(get_adress(lat, lngg));
                              String latEsc=escapeHtml(lat);
                              String lngEsc=escapeHtml(lngg);
                                tdStr="<td><a href=\"https://www.google.com/maps/place/"+latEsc+","+lngEsc+"\">"+address3+"</a></td>"; 
                          }
                          // url stays empty for rows without usable coordinates, which leaves an
                          // empty link in the last column.
                          String url="";
                              // mapPath gathers every point with coordinates across all rows and
                              // trips of this report, joined by "|", for example
                              // "lat1,lng1|lat2,lng2". Each row's link carries the whole path up
                              // to that row. It is reset only at the top of jLabel14MouseClicked.
                              if(!lat.equalsIgnoreCase("NA")&&!lngg.equalsIgnoreCase("NA")&&!lngg.isEmpty()&&!lat.isEmpty()){
                                  if(mapPath.isEmpty()){
                                       mapPath=""+lat+","+lngg;
                                  }else{
                                         mapPath=mapPath+"|"+lat+","+lngg;
                                  }
                               
                                   url="https://developers-dot-devsite-v2-prod.appspot.com/maps/documentation/roads/full/inspector_with_api_key/#"+mapPath;
                              }
                              
                          // The chart lists are cleared at the top of each trip, so each chart
                          // holds only the points of its own trip.
                          chart_timeLst.add(formatted);
                          chart_speedLst.add(speed);
                          chart_jrkLst.add(jerk);
                          chart_stopLst.add(stop);
                                // The time and address cells were built above; the server-supplied
                                // speed, jerk, stop and the url are escaped here as they are
                                // added.
                                tableStr = tableStr+"<tr><td align =\"right\">"+c+"</td>";
                                tableStr = tableStr+"<td align =\"right\">"+formatted+"</td>"+tdStr;
                                    tableStr = tableStr+"<td align =\"right\">"+escapeHtml(speed)+"</td>";
                                     tableStr = tableStr+"<td align =\"right\">"+escapeHtml(jerk)+"</td>";
                                     tableStr = tableStr+"<td align =\"right\">"+escapeHtml(stop)+"</td>";
                                    tableStr = tableStr+"<td align =\"right\">"+"<a href=\""+escapeHtml(url)+"\">"+"LINK"+"</a></td>";
                                 
                                 tableStr = tableStr+"</tr>";
                                 c++;
                             }
         }
         
         count=0;
                                 
     incr++;
     System.out.println("chart_timeLst==="+chart_timeLst);
      // The chart's container id and function name include the trip id, so several charts on one
      // page do not clash: trip "17" uses chart_div17 and drawMultSeries17.
      String div="chart_div"+QTID;
    String fn="drawMultSeries"+QTID;
    // The height passed to the chart grows by 40 per point, so 25 points give 1000.
    int ht=40*chart_timeLst.size();
    // get_2d_bar1 receives only the time and speed lists; the jerk and stop lists are filled but
    // not charted.
    String js=qt.get_2d_bar1(chart_timeLst, chart_speedLst, "Speed Variation Graph", "Time", "Speed",fn,div,ht);
    tableStr = tableStr+"</table><br>";
    tableStr = tableStr + js+"\n <div id=\""+div+"\" ></center></tr></div> ";
    System.out.println("js======\n"+js);
       }
            String fileName="speed_tracking.html";
              qt.createReport(tableStr, fileName);
               try {
                   new HtmlEditorKitTest(qt.glbObj.filepath+"/"+fileName);
               } catch (URISyntaxException ex) {
                   Logger.getLogger(Home_Page.class.getName()).log(Level.SEVERE, null, ex);
               }
    // Snap runs after the report has been saved and opened. Its reply is not checked, and it
    // overwrites postWrap's buffer and code once more.
    Snap();
    }                                     

    /**
     * Builds the per-vehicle group report for the chosen date range with request 215 and key "2",
     * writes one row per returned entry with date, RTO number, driver, maximum speed, distance and
     * profile source, and opens groupwise_report.html.
     */
    private void jLabel10MouseClicked(java.awt.event.MouseEvent evt) {                                      
        
       String grpid="";
       grpid=qt.glbObj.GroupID;
        Date sdat=null;
       Date edat=null;
    String fltr="";
    String sdate="";
    String edate="";
    String speed="";
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  
       sdat=jDate2.getDate();
        if(sdat==null){
          JOptionPane.showMessageDialog(null, "Please Enter Start Date");
          return;
      }
  
      sdate=sdf.format(sdat);
       edat=jDate1.getDate();
        if(edat==null){
          JOptionPane.showMessageDialog(null, "Please Enter End Date");
          return;
      }

      edate=sdf.format(edat);
   
         jsonObject = new JSONObject();
        try{
            // The same request number as the no-profile report, but key "2" together with the
            // group id and both dates.
            jsonObject.put("key", "2"); 
            jsonObject.put("grpid", grpid);
            jsonObject.put("sdate", sdate);
            jsonObject.put("edate", edate);
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>"+tlvStr);
            postWrap.rcv_buff="";
            postWrap.get_generic_hook(tlvStr,215);
            System.out.println("postWrap.error_code================>>>>"+postWrap.error_code);
            System.out.println("RCV BUFF================>>>>"+postWrap.rcv_buff);
        }catch(JSONException e){
            e.printStackTrace();
        }
        if((postWrap.error_code)==101){
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if((postWrap.error_code)==2){
            JOptionPane.showMessageDialog(null, "No Data Found");
            return;
        }
        if((postWrap.error_code)!=0){
            JOptionPane.showMessageDialog(null, "Something Went Wrong ");
            return;
        }
        List bcnid_lst=null;
        List usrname_lst=null;
        List usrid_lst=null;
        List rtono_lst=null;
        List maxspd_lst=null;
         List distance_lst=null;
        List dt_lst=null;
        List source_lst=null;

        if((postWrap.error_code)==0){
        String bcnid="";
        String usrname="";
        String usrid="";
        String rtono="";
        String maxspd="";
String distance="";
        String dt="";
        
        String source="";

           try{
               jsonObject = new JSONObject(postWrap.rcv_buff);
           }catch(JSONException e){
                 e.printStackTrace();
           }
           if(jsonObject!=null){
               try {
                   bcnid=jsonObject.getString("bcnid");
                   usrname=jsonObject.getString("mac");
                   usrid=jsonObject.getString("usrid");
                   rtono=jsonObject.getString("usrname");
                   maxspd=jsonObject.getString("rtono");
                   distance=jsonObject.getString("contact");
                   dt=jsonObject.getString("dt");
                  
                   source=jsonObject.getString("source");

                   
                   if(!bcnid.isEmpty()){
                       bcnid_lst = Arrays.asList(bcnid.split(","));
                   }
                   if(!usrname.isEmpty()){
                       usrname_lst = Arrays.asList(usrname.split(","));  
                   }

                    if(!usrid.isEmpty()){
                       usrid_lst = Arrays.asList(usrid.split(","));  
                   }
                     if(!rtono.isEmpty()){
                       rtono_lst = Arrays.asList(rtono.split(",")); 
                     }
                     if(!maxspd.isEmpty()){
                       maxspd_lst = Arrays.asList(maxspd.split(",")); 
                   }
                        if(!distance.isEmpty()){
                       distance_lst = Arrays.asList(distance.split(",")); 
                   }
                       if(!dt.isEmpty()){
                       dt_lst = Arrays.asList(dt.split(",")); 
                   }
                       if(!source.isEmpty()){
                       source_lst = Arrays.asList(source.split(",")); 
                   }


               } catch (JSONException e) {
                     e.printStackTrace();
                     return;
               }

        }
        }
        
        // The chosen dates appear in the report heading exactly as sent, in yyyy-MM-dd form.
        String tableStr ="<br><br><center><b><h1> Each Vehicle Report Of Group Between "+sdate+" And "+edate+"</b></h1></center><table align=\"center\"  style=\"width:75%\" border=\"1\">";
                      tableStr = tableStr+"\n"+"<tr>";
                      tableStr = tableStr+"\n"+"<th>SL NO</th>";
                       tableStr = tableStr+"\n"+"<th>DATE</th>";
                       tableStr = tableStr+"\n"+"<th>RTO NUMBER</th>";
                       tableStr = tableStr+"\n"+"<th>DRIVER NAME</th>";
                       tableStr = tableStr+"\n"+"<th>MAX SPEED</th>";
                       tableStr = tableStr+"\n"+"<th>TOTAL DISTANCE</th>";
                       tableStr = tableStr+"\n"+"<th>PROFILE SET SOURCE</th>";
                       
                       tableStr = tableStr+"\n"+"  </tr>";
       int c=0;   
       String src="-";
          // The row count follows the bcnid list, and every other list is read at the same index.
          for(int i=0;i<bcnid_lst.size();i++){
              c++;
              // src is reset for each row, so any source code other than "2" or "3" shows "-".
              src="-";
              if(source_lst.get(i).toString().equalsIgnoreCase("2")){
                  src="QRCode Set";
              }
              
                if(source_lst.get(i).toString().equalsIgnoreCase("3")){
                  src="Speed Set";
              }
              
               tableStr = tableStr+"<tr><td>"+c+"</td>"+"<td>"+escapeHtml(dt_lst.get(i).toString())+"</td>";
               tableStr = tableStr+"<td>"+escapeHtml(rtono_lst.get(i).toString())+"</td>";
                tableStr = tableStr+"<td>"+escapeHtml(usrname_lst.get(i).toString())+"</td>";
               // The units " Km/h" and " Km" are appended here; the server values are printed as
               // they come.
               tableStr = tableStr+"<td>"+escapeHtml(maxspd_lst.get(i).toString())+" Km/h</td>";
               tableStr = tableStr+"<td>"+escapeHtml(distance_lst.get(i).toString())+" Km</td>";
               tableStr = tableStr+"<td>"+src+"</td>";
               
                tableStr = tableStr+"</tr>";
          }
           String fileName="groupwise_report.html";
              qt.createReport(tableStr, fileName);
               try {
                   new HtmlEditorKitTest(qt.glbObj.filepath+"/"+fileName);
               } catch (URISyntaxException ex) {
                   Logger.getLogger(Home_Page.class.getName()).log(Level.SEVERE, null, ex);
               }
    }                                     

    /**
     * Finds users by a ten-character mobile number with request 134 and key "5". When none exists
     * it asks for a username, registers the number under it with request 131, and then runs the
     * search again.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {                                         
          String mobno="";
          String username="";
          // The combo is reset to its placeholder before the number is checked, so a rejected
          // number also clears the earlier results.
          jComboBox1.removeAllItems();
          jComboBox1.addItem("SELECT USER");
           mobno=jTextField4.getText().toString().trim();
       // The check is on length only: exactly 10 characters after trimming.
       if(mobno.isEmpty()||mobno.length()!=10){
           JOptionPane.showMessageDialog(null, "Please Enetr Valid Mobile Number");
             return;
       }else{
          jsonObject = new JSONObject();
        try{
            jsonObject.put("key", "5"); 
            jsonObject.put("mobno", mobno); 
            
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>"+tlvStr);
            postWrap.rcv_buff="";
            postWrap.get_generic_hook(tlvStr,134);
            System.out.println("postWrap.error_code================>>>>"+postWrap.error_code);
            System.out.println("RCV BUFF================>>>>"+postWrap.rcv_buff);
        }catch(JSONException e){
            e.printStackTrace();
        }
        if((postWrap.error_code)==101){
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
         // Code 2 means no user matched; the handler then asks for a username and registers the
         // number under it. Cancelling or leaving the prompt empty ends here.
         if((postWrap.error_code)==2){
           JOptionPane.showMessageDialog(null, "NO Data Found");
            username=JOptionPane.showInputDialog(this, "Enter Username");
           if(username==null||username.isEmpty()){
               JOptionPane.showMessageDialog(null, "Please Enter Username");
               return;
          }
              jsonObject = new JSONObject();
        try{
            jsonObject.put("key", "12"); 
            // The number is sent twice: with "+91" in front of it as bcnid, and as typed as bcnat.
            jsonObject.put("bcnid", "+91"+mobno); 
            jsonObject.put("usrid", username); 
            jsonObject.put("bcnat", mobno); 
            
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>"+tlvStr);
            postWrap.rcv_buff="";
            postWrap.get_generic_hook(tlvStr,131);
            System.out.println("postWrap.error_code================>>>>"+postWrap.error_code);
            System.out.println("RCV BUFF================>>>>"+postWrap.rcv_buff);
        }catch(JSONException e){
            e.printStackTrace();
        }
        if((postWrap.error_code)==101){
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
         if((postWrap.error_code)!=0){
              JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
         }
         if((postWrap.error_code)==0){
            // doClick runs this handler again synchronously to search the newly added user.
            jButton6.doClick();
            return;
         }
    
    
    }
         
        // Reached only when the first search did not return code 2; any other non-zero code ends
        // the search here.
        if((postWrap.error_code)!=0){
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
          return;
        }
        if((postWrap.error_code)==0){
          String usrid="";
            String usrname="";
            String contact="";
            String salesperson="";
            String chptr="";
      
        
           try{
               jsonObject = new JSONObject(postWrap.rcv_buff);
           }catch(JSONException e){
                 e.printStackTrace();
           }
           if(jsonObject!=null){
               try {
                    usrid=jsonObject.getString("usrid");
                   usrname=jsonObject.getString("usrname");
                   contact=jsonObject.getString("mobno");
                   salesperson=jsonObject.getString("salesperson");
                   chptr=jsonObject.getString("chptr");
                
                    // The previous search's lists are dropped only after all five keys were read,
                    // so a reply missing a key keeps the old lists while the combo shows just its
                    // placeholder.
                    sp_lst2=null;
                    chptrr_lst2=null;
                    contact_lst2=null;
                    usrname_lst2=null;
                    usrid_lstt2=null;
              
                   if(!usrid.isEmpty()){
                       usrid_lstt2 = Arrays.asList(usrid.split(","));
                   }
                   if(!usrname.isEmpty()){
                       usrname_lst2 = Arrays.asList(usrname.split(","));
                   }
                    if(!contact.isEmpty()){
                       contact_lst2 = Arrays.asList(contact.split(","));  
                   }

                   if(!salesperson.isEmpty()){
                       sp_lst2 = Arrays.asList(salesperson.split(","));  
                   }
                     if(!chptr.isEmpty()){
                       chptrr_lst2 = Arrays.asList(chptr.split(",")); 
                     }
                  
                    String sp="";
                    String cp="";
                       // Each user appears as name, " - (", contact and ")", for example "A -
                       // (1234567890)", one entry per returned user id.
                       for(int i=0;i<usrid_lstt2.size();i++){     
                         jComboBox1.addItem(usrname_lst2.get(i).toString()+" - ("+contact_lst2.get(i).toString()+")");
                     }
                       // With several matches the placeholder stays selected so the user has to
                       // choose one; a single match is selected directly at index 1.
                       if(usrid_lstt2.size()>1){
                           JOptionPane.showMessageDialog(null, "Multiple Users Found");
                           jComboBox1.setSelectedIndex(0);
                       }else{
                            jComboBox1.setSelectedIndex(1);
                       }

               } catch (JSONException e) {
                     e.printStackTrace();
               }
               
           }
       }
       }
    }                                        

    /**
     * Adds the user chosen in the combo as a driver of the current beacon/QR with request 190 and
     * key "1". It first checks the selection, the expiry date, the driver limit and that source
     * and mode are known, and reloads the driver table on success.
     */
    private void jLabel16MouseClicked(java.awt.event.MouseEvent evt) {                                      
       
         String macAddr_str="";
         String usrid="";
         String grpid="";
         String owner="";
         String usrname="";
         String emp_cnt="";
         String expiry="";
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  
         
       
          int ind=jComboBox1.getSelectedIndex();
          if(ind<=0){
              JOptionPane.showMessageDialog(null, "Please Select User From ComboBox");
              return;
          }
        
      
          // Combo index ind maps to list index ind-1 because index 0 is the placeholder; the list
          // is the one filled by the last search.
          usrid=usrid_lstt2.get(ind-1).toString();
         
            macAddr_str=qt.glbObj.Mac_Adrs;
         // A limit of "NA" counts as "0", as set_employee stores it after a load.
         emp_cnt=qt.glbObj.Emp_cnt.equalsIgnoreCase("NA")?"0":qt.glbObj.Emp_cnt;
         expiry=qt.glbObj.Expiry;
         
          try {
              // The expiry parses to midnight at the start of that day, so a beacon expiring today
              // already counts as expired once that day has begun.
              Date date1 = sdf.parse(expiry);
              Date cur_date=new Date();
              
              if(date1.before(cur_date)){
                   JOptionPane.showMessageDialog(null, "Beacon / QR Expired");
                                   return;
              }
          } catch (ParseException ex) {
              // An expiry that fails to parse is only logged, and the add goes on without the
              // expiry check.
              Logger.getLogger(QRDR_Control_Panel.class.getName()).log(Level.SEVERE, null, ex);
          }
          
          
         
        // The helper returns null on every failure path, and the add stops.
        String Exist_cnt=get_already_added_employes(macAddr_str);
        if(Exist_cnt==null){
            return;
        }
        int exit_emp_count=0;
        exit_emp_count=Integer.parseInt(Exist_cnt);
   
        if(exit_emp_count==-1){
           
        }else{
            // The add is refused once the current count has reached the limit: with a limit of 5,
            // five drivers give "Limit Exeeded" while four let the add go on.
            if(exit_emp_count>=Integer.parseInt(emp_cnt)){
                JOptionPane.showMessageDialog(null, "Limit Exeeded");
                return;
            }
        }
          
     if(exit_emp_count==-1){
         if(Integer.parseInt(emp_cnt)<=0){
             JOptionPane.showMessageDialog(null, "Employee Count is Zero(0)");
               return;
         }
     }   
          
       // SRC and MODE must both be non-empty, because they go into the request next to the user id
       // and MAC address.
       if(qt.glbObj.SRC.isEmpty()||qt.glbObj.MODE.isEmpty()){
             JOptionPane.showMessageDialog(null, "Source OR Mode not Found");
               return;
       }
        
          jsonObject = new JSONObject();
        try{
            jsonObject.put("key", "1"); 
            jsonObject.put("usrid", usrid); 
            jsonObject.put("mac", macAddr_str); 
             jsonObject.put("source", qt.glbObj.SRC); 
            jsonObject.put("mode", qt.glbObj.MODE); 
            
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>"+tlvStr);
            postWrap.rcv_buff="";
            postWrap.get_generic_hook(tlvStr,190);
            System.out.println("postWrap.error_code================>>>>"+postWrap.error_code);
            System.out.println("RCV BUFF================>>>>"+postWrap.rcv_buff);
        }catch(JSONException e){
            e.printStackTrace();
        }
        if((postWrap.error_code)==101){
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        // Code 8 gets its own message, telling the user the driver is already assigned to this
        // beacon/QR.
        if((postWrap.error_code)==8){
            JOptionPane.showMessageDialog(null, "Duplicate Entry - Driver Alredy Assigned for Selected Beacon/QR");
            return;
        }
         if((postWrap.error_code)!=0){
             JOptionPane.showMessageDialog(null, "Something Went Wrong");
                return;
         }
         if((postWrap.error_code)==0){
              JOptionPane.showMessageDialog(null, "Role Added Sucessfully");
           
              // The table is reloaded through the Load button so that the new driver and the
              // updated counts appear.
              jButton8.doClick();
              return;
         }
          
    }                                      

    /**
     * Removes the driver selected in jTable4 from the beacon/QR with request 190 and key "3",
     * after a confirmation, and reloads the driver table on success.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {                                         
      String Selected_Driver="";
         String grpid="";
         String macAddr_str="";
           macAddr_str=qt.glbObj.Mac_Adrs;
          
      int dialogButton = JOptionPane.YES_NO_OPTION;
         // Any answer other than Yes, closing the dialog included, cancels the delete.
         int dialogResult = JOptionPane.showConfirmDialog (this, "Do you really want to Delete ?","DELETE Driver",dialogButton);
          if(dialogResult == JOptionPane.YES_OPTION){
           
         }else{
             return;
         }
         
         if(qt.glbObj.SRC.isEmpty()||qt.glbObj.MODE.isEmpty()){
             JOptionPane.showMessageDialog(null, "Source OR Mode not Found");
               return;
       }
         
          // Checked after the confirmation, so with no row selected the user confirms first and is
          // then asked to select one.
          int row2=jTable4.getSelectedRow();
          if(row2<0){
              JOptionPane.showMessageDialog(null, "Please Select User From Below Table");
                return;
          }
          // The row index maps straight into DriverId_lst, which the last driver load filled in
          // table order.
          Selected_Driver=DriverId_lst.get(row2).toString();
          
          jsonObject = new JSONObject();
        try{
            jsonObject.put("key", "3"); 
            jsonObject.put("mac", macAddr_str); 
            jsonObject.put("usrid", Selected_Driver); 
            jsonObject.put("source", qt.glbObj.SRC); 
            jsonObject.put("mode", qt.glbObj.MODE); 
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>"+tlvStr);
            postWrap.rcv_buff="";
            postWrap.get_generic_hook(tlvStr,190);
            System.out.println("postWrap.error_code================>>>>"+postWrap.error_code);
            System.out.println("RCV BUFF================>>>>"+postWrap.rcv_buff);
        }catch(JSONException e){
            e.printStackTrace();
        }
        if((postWrap.error_code)==101){
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
         if((postWrap.error_code)!=0){
             JOptionPane.showMessageDialog(null, "Something Went Wrong");
                return;
         }
         if((postWrap.error_code)==0){
              JOptionPane.showMessageDialog(null, "User Deleted Sucessfully");
           jButton8.doClick();
              return;
         }
         
    }                                        

    /**
     * Loads the drivers attached to the current MAC address into jTable4, stores the returned
     * columns in the fields and in qt.glbObj, and refreshes the count labels.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {                                         
       String macAddr_str="";
        String Search_ele="";
        String key="";
     
          // Rows are removed before any request, so a failed load leaves the driver table empty.
          DefaultTableModel model1=(DefaultTableModel) jTable4.getModel();
      while(model1.getRowCount() > 0) {
         model1.removeRow(0);
      }
         
         macAddr_str=qt.glbObj.Mac_Adrs;
           Search_ele=jTextField2.getText().toString().trim();
       
           // The key switches between "6" and "6a" on whether jTextField2 is blank.
           if(Search_ele.isEmpty()){
               key="6";
           }else{
               key="6a";
           }
          
          jsonObject = new JSONObject();
        try{
            jsonObject.put("key", key); 
            // Search_ele is sent with both keys; under "6" it is the empty string.
            jsonObject.put("mac", macAddr_str); 
            jsonObject.put("Search_ele", Search_ele); 
            
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>"+tlvStr);
            postWrap.rcv_buff="";
            postWrap.get_generic_hook(tlvStr,190);
            System.out.println("postWrap.error_code================>>>>"+postWrap.error_code);
            System.out.println("RCV BUFF================>>>>"+postWrap.rcv_buff);
        }catch(JSONException e){
            e.printStackTrace();
        }
        if((postWrap.error_code)==101){
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
         // Code 2 returns before set_employee runs, so the count labels keep their previous
         // values.
         if((postWrap.error_code)==2){
           JOptionPane.showMessageDialog(null, "NO Employees/Drivers Found for selected Beacon");
            return;
         }
         if((postWrap.error_code)!=0){
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
         }
         if((postWrap.error_code)==0){
           
             System.out.println("RCV BUFF="+postWrap.rcv_buff);
               String datastr ="";
        datastr =postWrap.rcv_buff;
        datastr =postWrap.rcv_buff;
           try{
               // Unlike the report handlers, a reply that is not valid JSON ends this handler at
               // once.
               jsonObject = new JSONObject(datastr);
           }catch(JSONException e){
                 e.printStackTrace();
                 return;
           }
           
           if(jsonObject!=null){
               try {
                    String DriverName_jstr=jsonObject.getString("arg1");
                   String DriverId_jstr=jsonObject.getString("arg2");
                   String Utoken_jstr=jsonObject.getString("arg3");
                   String skipLoc_jstr=jsonObject.getString("arg4");
                   String mobno_jstr=jsonObject.getString("arg5");
               System.out.println("skipLoc_jstr="+skipLoc_jstr);
                   mobno_lst=null;
                   skipLoc_lst=null;
                   Utoken_lst=null;
                  DriverId_lst=null;
                  DriverName_lst=null;
                   // The chained assignment sets all five shared lists on qt.glbObj to null in one
                   // statement before the new values are stored.
                   qt.glbObj.DriverName_lst=qt.glbObj.DriverId_lst=qt.glbObj.Utoken_lst=qt.glbObj.skipLoc_lst=qt.glbObj.mobno_lst=null;
                   if(!DriverName_jstr.isEmpty()){
                       // Each non-empty column is stored in the field and in qt.glbObj as one and
                       // the same list object.
                       qt.glbObj.DriverName_lst =DriverName_lst = Arrays.asList(DriverName_jstr.split(","));
                   }
                   if(!DriverId_jstr.isEmpty()){
                       qt.glbObj.DriverId_lst =DriverId_lst = Arrays.asList(DriverId_jstr.split(","));
                   }
                    if(!Utoken_jstr.isEmpty()){
                       qt.glbObj.Utoken_lst =Utoken_lst = Arrays.asList(Utoken_jstr.split(","));  
                   }
                     if(!skipLoc_jstr.isEmpty()){
                       qt.glbObj.skipLoc_lst =skipLoc_lst = Arrays.asList(skipLoc_jstr.split(",")); 
                     }
                       if(!mobno_jstr.isEmpty()){
                       qt.glbObj.mobno_lst =mobno_lst = Arrays.asList(mobno_jstr.split(",")); 
                   }
                           // Rows follow the name list. The Role column shows qt.glbObj.usertype
                           // on every row rather than a value per driver.
                           for(int i=0;i<DriverName_lst.size();i++){  
                           model1.addRow(new Object[] { i+1,DriverId_lst.get(i).toString(), DriverName_lst.get(i).toString(),qt.glbObj.usertype});
                    }
               // Called only after the name list was filled, since set_employee reads its size.
               set_employee();
       }
       catch(JSONException e){
       e.printStackTrace();
      }
    }  
         }
    }                                        

    private void jTable4MouseClicked(java.awt.event.MouseEvent evt) {                                     
        
    }                                    

    private void jLabel21MouseClicked(java.awt.event.MouseEvent evt) {                                      
      
    }                                     

    private void jLabel22MouseClicked(java.awt.event.MouseEvent evt) {                                      
       
    }                                     

    private void jLabel23MouseClicked(java.awt.event.MouseEvent evt) {                                      
       
    }                                     

    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {                                          
         // A new settings window is created on every click; earlier ones are not reused.
         QRAT_Additional_Settings c=new QRAT_Additional_Settings();
          c.setVisible(true);
    }                                         

    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        // A new reports window is created on every click; earlier ones are not reused.
        Individual_Reports c=new Individual_Reports();
        c.setVisible(true);
    }                                         

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Picks Nimbus when it is installed; otherwise the default look and feel stays, and
            // any failure is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(QRDR_Control_Panel.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(QRDR_Control_Panel.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(QRDR_Control_Panel.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(QRDR_Control_Panel.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The frame is built on the event thread, which also runs the driver load started
                // from the constructor.
                new QRDR_Control_Panel().setVisible(true);
            }
        });
    }
/**
 * Sends {"userid":"1"} as request 219 and prints the reply code and buffer. Nothing reads the
 * result and no dialog is shown.
 */
private void Snap(){
 jsonObject = new JSONObject();
        try{
            jsonObject.put("userid", "1"); 
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>"+tlvStr);
            postWrap.rcv_buff="";
            postWrap.get_generic_hook(tlvStr,219);
            System.out.println("postWrap.error_code================>>>>"+postWrap.error_code);
            System.out.println("RCV BUFF================>>>>"+postWrap.rcv_buff);
        }catch(JSONException e){
            e.printStackTrace();
        }  
}

/**
 * Looks up one coordinate pair through the geocoding web service and returns the first result's
 * formatted address. It returns "" when the reply is not HTTP 200, when an I/O error occurs, or
 * when the body lacks the expected fields.
 */
private String get_adress(String lat,String lng){
    String Adress="";
    
     JSONObject jsonObject1 = null;
     JSONObject jsonObject2 = null;
     JSONObject jsonObject3 = null;

        
        // lat and lng are put into the query as given, without encoding, so they must already be
        // plain decimal text.
        String Url="https://maps.googleapis.com/maps/api/geocode/json?latlng="+lat+","+lng+"&key=YOUR_API_KEY";
    InputStream inputStream = null;
        try {
          
         URL url  = new URL(Url);
         // The cast needs an HTTPS URL, which the fixed scheme above provides.
         HttpURLConnection urlConnection = (HttpsURLConnection) url.openConnection();

    // Any status other than 200 skips the reading, and the empty address is returned.
    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
        inputStream =  new BufferedInputStream(urlConnection.getInputStream());
        System.out.println("inputStream ==="+inputStream.toString());
              String originalString = "";
              StringBuilder textBuilder = new StringBuilder();
              try (Reader reader = new BufferedReader(new InputStreamReader
                        (inputStream, StandardCharsets.UTF_8))) {
                        // Reads the body one character at a time through a buffered UTF-8 reader;
                        // try-with-resources closes the reader and the stream under it.
                        int c = 0;
                        while ((c = reader.read()) != -1) {
                            textBuilder.append((char) c);
                        }
               }
               originalString = textBuilder.toString();
               try{
                  jsonObject1 = new JSONObject(originalString);   
                  JSONArray result = jsonObject1.getJSONArray("results");  
                  // This takes the first entry of "results" (index 0). A response with no
                  // results throws JSONException, which is logged, and "" is returned.
                  JSONObject result1 = result.getJSONObject(0);    
                  Adress = result1.getString("formatted_address");     
                  
                  System.out.println("Adress of selected LATLNG (12.0000000,77.0000000) is ===" + Adress);

               }catch (JSONException ex) {
            Logger.getLogger(QRDR_Control_Panel.class.getName()).log(Level.SEVERE, null, ex);
                }
        }

        } catch (IOException e) {
           e.printStackTrace();
       }
        
        inputStream = null;
        
        return Adress;
}

    // Variables declaration - do not modify                     
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JComboBox<String> jComboBox1;
    private com.toedter.calendar.JDateChooser jDate1;
    private com.toedter.calendar.JDateChooser jDate2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JTable jTable3;
    private javax.swing.JTable jTable4;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField4;
    // End of variables declaration                   

    private String get_already_added_employes(String mac) {
    
        // The count is returned as a String for the caller to parse. null comes back on every
        // request or parse failure.
        String cnt=null;
      // Asks for the driver list with the same key "6" request as an unfiltered driver load, but
      // only the name column is used, and its entry count is the result.
      String macAddr_str="";
   
        macAddr_str=mac;
        
          jsonObject = new JSONObject();
        try{
            jsonObject.put("key", "6"); 
            jsonObject.put("mac", macAddr_str); 
           
            
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>"+tlvStr);
            postWrap.rcv_buff="";
            postWrap.get_generic_hook(tlvStr,190);
            System.out.println("postWrap.error_code================>>>>"+postWrap.error_code);
            System.out.println("RCV BUFF================>>>>"+postWrap.rcv_buff);
        }catch(JSONException e){
            e.printStackTrace();
        }
        if((postWrap.error_code)==101){
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return null;
        }
         // Code 2 shows the no-drivers dialog and still returns "0", which lets a first driver be
         // added.
         if((postWrap.error_code)==2){
           JOptionPane.showMessageDialog(null, "NO Employees/Drivers Found for selected Beacon");
            return "0";
         }
         if((postWrap.error_code)!=0){
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return null;
         }
         if((postWrap.error_code)==0){
           
             System.out.println("RCV BUFF="+postWrap.rcv_buff);
               String datastr ="";
        datastr =postWrap.rcv_buff;
        datastr =postWrap.rcv_buff;
           try{
               jsonObject = new JSONObject(datastr);
           }catch(JSONException e){
                 e.printStackTrace();
                 return null;
           }
           
           if(jsonObject!=null){
               try {
                    String DriverName_jstr=jsonObject.getString("arg1");
                   String DriverId_jstr=jsonObject.getString("arg2");
                   String Utoken_jstr=jsonObject.getString("arg3");
                   String skipLoc_jstr=jsonObject.getString("arg4");
                   String mobno_jstr=jsonObject.getString("arg5");
             
                   List DriverName_lst=new ArrayList<>();
                      if(!DriverName_jstr.isEmpty()){
                       DriverName_lst =Arrays.asList(DriverName_jstr.split(","));
                   }
                 // Counts the comma-separated names: "a,b,c" gives "3", and an empty column leaves
                 // the empty list and gives "0".
                 cnt=DriverName_lst.size()+"";
               }
               catch(JSONException e){
                   // A missing key lands here with cnt still null, and the caller then stops the
                   // add.
                   e.printStackTrace();
               }
           }
         } 
           
            return cnt;
       
    }

    /**
     * Shows the current driver count and the room left under the limit. DriverName_lst must be
     * non-null, which the driver load ensures before calling.
     */
    private void set_employee() {
       jLabel21.setText("Curr Drivers Count : "+DriverName_lst.size());
               // "NA" is replaced by "0" in qt.glbObj itself, so every later reader of Emp_cnt
               // sees "0".
               if(qt.glbObj.Emp_cnt.equalsIgnoreCase("NA")){
                   qt.glbObj.Emp_cnt="0";
               }
        int maxemp=Integer.parseInt(qt.glbObj.Emp_cnt);
        // rem goes negative when more drivers exist than the limit allows: a limit of 2 with 3
        // drivers shows -1.
        int rem=maxemp-DriverName_lst.size();
        jLabel23.setText("Rem Count : "+rem);
    }

    /**
     * Escapes the five HTML-special characters so values are kept as text in both element bodies
     * and quoted attributes. a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. Null gives "".
     */
    private static String escapeHtml(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(s.length());
        // Characters other than the five pass through unchanged, so text without any of them comes
        // back equal to the input.
        for (char ch : s.toCharArray()) {
            switch (ch) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }

}
