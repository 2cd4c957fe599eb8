/*
 * Swing control panel for the beacon or QR chosen earlier, whose MAC address, employee limit and
 * expiry it reads from qt.glbObj. It lists the employees linked to that MAC address, finds or
 * registers a user by mobile number, adds or deletes an employee, toggles an employee's
 * skip-location flag, and builds four group reports and a work-status report as HTML. Each action
 * fills the shared jsonObject field, passes its text to postWrap.get_generic_hook, branches on
 * postWrap.error_code and then reads postWrap.rcv_buff, whose fields are comma-separated strings
 * split into parallel lists that share an index. Add, delete and toggle end by clicking Load,
 * which rebuilds the table, the count labels and the lists in qt.glbObj. A search has to fill the
 * combo before Add User can pick a user, and a load has to fill DriverId_lst and skipLoc_lst
 * before Delete, the toggle or a row click can read them; the constructor runs one load.
 */
package evmelin;

import genericlib.GenericLib;

import java.awt.Color;
import java.awt.Component;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QRAT_Control_Panel extends javax.swing.JFrame {

    /**
     * Copies the reference held in Login_Page.qt at the moment this frame is built. All qt.glbObj
     * values used below, such as Mac_Adrs, Emp_cnt, Expiry, SRC, MODE, BCN_ID and the employee
     * lists, are reached through it. The load handler and set_employee write into those same
     * values, so later reads through the same reference see what this frame last loaded.
     */
    GenericLib qt = Login_Page.qt;
    private JSONObject jsonObject;//Json Request to Server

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
     * Parallel lists from the mobile-number search: entry i of each describes the same user, and
     * combo index i + 1 maps to entry i because index 0 holds the SELECT USER placeholder. They
     * are set to null before each parse, so an empty field in the reply leaves its list null.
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
    //Employee Deatails Report 1
    List DriverName_lst = null;
    /**
     * DriverId_lst, Utoken_lst, skipLoc_lst and mobno_lst, together with DriverName_lst above, are
     * the parallel lists from the last successful load. Row i of jTable4 was built from entry i of
     * each, which is how Delete and the skip-location toggle turn a selected row into a user id
     * and a flag. The load handler also stores the same list objects into the matching qt.glbObj
     * lists.
     */
    List DriverId_lst = null;
    List Utoken_lst = null;
    List skipLoc_lst = null;
    List mobno_lst = null;
    TreeMap<Long, JerksObj> jerksMap = new TreeMap<Long, JerksObj>();
    TreeMap<String, Qtid_Object> qtidMap = new TreeMap<String, Qtid_Object>();
    String mapPath = "";
    /**
     * Chooses which group report get_report1 requests and which heading print_html writes: 0 is
     * Attendance Not Given, 1 Closed Attendance, 2 Work Status Not Uploaded, 3 Attendance Given.
     * It stays -1 until one of the four report labels is clicked; the View Work Status label
     * leaves it as it was, and get_report2 does not read it.
     */
    int REPORT_KEY = -1;

    /**
     * Raw reply strings and their split lists for get_report1 and print_html. Mobno_lst, with a
     * capital M, is separate from the mobno_lst filled by the load. isactivelst stays null when
     * the reply has no isactive field, and print_html uses that null to drop the Active Status
     * column.
     */
    String mobno_jstr = "";
    String uname_jstr = "";
    String isactive_jstr = "";
    String token_jstr = "";
    List Mobno_lst = null;
    List uname_lst = null;
    List isactivelst = null;
    List token_lst = null;

    /**
     * Reply strings and split lists for the work-status report built by get_report2 and
     * print_html1. Isactivelst and Endepoch_lst, with capitals, are distinct from isactivelst
     * above and from endepoch_lst declared earlier; get_report2 writes only the capitalised ones.
     */
    String completed_jstr = "";
    String progress_jstr = "";
    String plan_jstr = "";
    String Token_jstr = "";
    String date_jstr = "";
    String usrname_jstr = "";
    String estimate_jstr = "";
    String Isactive_jstr = "";
    String stepoch_jstr = "";
    String endepoch_jstr = "";

    List estimate_lst = null;
    List completed_lst = null;
    List progress_lst = null;
    List plan_lst = null;
    List Token_lst = null;
    List date_lst = null;
    List usrname_lst = null;
    List Isactivelst = null;
    List stepoch_lst = null;
    List Endepoch_lst = null;

    /**
     * Builds the form, stretches the frame to the full screen size, fills the header labels from
     * qt.glbObj, and then loads the employee table at once by clicking Load.
     */
    public QRAT_Control_Panel() {
        initComponents();
        setSize(Toolkit.getDefaultToolkit().getScreenSize());
        // This runs after initComponents, so it replaces the EXIT_ON_CLOSE set there; closing the
        // window hides the frame and leaves the program running.
        setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
        // Emp_cnt is shown as it stands, so a value of NA appears here as NA. set_employee turns
        // it into 0 during the load that follows, but this label is not refreshed afterwards.
        jLabel3.setText("Max Employee Limit : " + qt.glbObj.Emp_cnt);
        jLabel12.setText("Selected Group : " + qt.glbObj.Grp_Name);
        jLabel6.setText("Group vertical: " + qt.glbObj.Grp_Vert);

        jLabel17.setText("Selected Beacon: " + qt.glbObj.Bcn_Name);
        jLabel18.setText("Selected BCNID: " + qt.glbObj.BCN_ID);
        // doClick calls jButton8ActionPerformed directly on the calling thread. The constructor
        // therefore returns only after the load request has finished, and any error dialog from
        // that load appears while the frame is still being built.
        jButton8.doClick();

    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jSeparator6 = new javax.swing.JSeparator();
        jPanel4 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jDate2 = new com.toedter.calendar.JDateChooser();
        jDate1 = new com.toedter.calendar.JDateChooser();
        jLabel11 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        jLabel15 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jButton6 = new javax.swing.JButton();
        jComboBox1 = new javax.swing.JComboBox<>();
        jLabel16 = new javax.swing.JLabel();
        jButton9 = new javax.swing.JButton();
        jScrollPane5 = new javax.swing.JScrollPane();
        jTable4 = new javax.swing.JTable();
        jLabel17 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jButton8 = new javax.swing.JButton();
        jTextField1 = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        jButton10 = new javax.swing.JButton();
        jButton11 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();

        // Replaced by HIDE_ON_CLOSE in the constructor, which runs after this method.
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
        jLabel9.setText("QRAT CONTROL PANEL");
        jPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 0, -1, 30));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 1420, 30));

        jPanel3.setBackground(new java.awt.Color(0, 204, 204));
        jPanel3.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED, java.awt.Color.magenta, java.awt.Color.magenta, java.awt.Color.magenta, java.awt.Color.magenta), javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, java.awt.Color.blue, java.awt.Color.blue, java.awt.Color.blue, java.awt.Color.blue)));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jSeparator6.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator6, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 10, 750));

        jPanel4.setBackground(new java.awt.Color(204, 204, 255));
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 102));
        jLabel1.setText("TO :");
        jPanel4.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 40, -1, 30));

        jDate2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 51)));
        // Both choosers display yyyy-MM-dd, the same pattern the report handlers use with
        // SimpleDateFormat.
        jDate2.setDateFormatString("yyyy-MM-dd");
        jDate2.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        // jDate2 sits beside the FROM label and jDate1 beside TO. The report handlers therefore
        // read the start date from jDate2 and the end date from jDate1, against the order of the
        // names.
        jPanel4.add(jDate2, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 40, 160, 30));

        jDate1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 51)));
        jDate1.setDateFormatString("yyyy-MM-dd");
        jDate1.setFont(new java.awt.Font("Times New Roman", 1, 13)); // NOI18N
        jPanel4.add(jDate1, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 40, 160, 30));

        jLabel11.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(0, 0, 102));
        jLabel11.setText("FROM :");
        jPanel4.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, -1, 30));

        jLabel13.setFont(new java.awt.Font("Times New Roman", 1, 24)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(0, 0, 102));
        jLabel13.setText("GROUPWISE REPORTS");
        jPanel4.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, -1, 20));

        jLabel8.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/pdf.png"))); // NOI18N
        jLabel8.setText("Attendance Close Report");
        jLabel8.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel8MouseClicked(evt);
            }
        });
        jPanel4.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 120, 190, 30));

        jLabel10.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/pdf.png"))); // NOI18N
        jLabel10.setText("Attendance Given ");
        jLabel10.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel10MouseClicked(evt);
            }
        });
        jPanel4.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 80, 190, 30));

        jLabel19.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel19.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/pdf.png"))); // NOI18N
        jLabel19.setText("View Work Status");
        jLabel19.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel19MouseClicked(evt);
            }
        });
        jPanel4.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 190, 30));

        jLabel20.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel20.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/pdf.png"))); // NOI18N
        jLabel20.setText("Work Status Not Uploaded");
        jLabel20.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel20MouseClicked(evt);
            }
        });
        jPanel4.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 120, 190, 30));

        jLabel14.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel14.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/pdf.png"))); // NOI18N
        jLabel14.setText("Attendance Not Given ");
        jLabel14.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel14MouseClicked(evt);
            }
        });
        jPanel4.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 190, 30));

        jPanel3.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 10, 480, 580));

        jPanel5.setBackground(new java.awt.Color(204, 255, 255));
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel15.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jLabel15.setText("Associate Mob :");
        jPanel5.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, 20));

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
        // Index 0 is a placeholder that Add User refuses. Search results are added after it, so
        // combo index n refers to search entry n - 1.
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
        jPanel5.add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 70, 60, 20));

        // Six read-only columns that the load handler fills in this order. The column 0 renderer
        // reads column 4 (Loc Stat) of the same row to pick the serial-number cell's colour.
        jTable4.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "SL No", "User Id", "User Name", "MOBILE", "Loc Stat", "Role"
            }
        ) {
            // Every entry is false, so isCellEditable refuses edits in all six columns. A new
            // column needs a matching entry here, or the lookup by columnIndex runs past the
            // array.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable4MouseClicked(evt);
            }
        });
        jScrollPane5.setViewportView(jTable4);

        jPanel5.add(jScrollPane5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 730, 430));

        jLabel17.setFont(new java.awt.Font("Times New Roman", 1, 13)); // NOI18N
        jLabel17.setForeground(new java.awt.Color(0, 0, 102));
        jLabel17.setText("...");
        jPanel5.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 10, 250, 20));

        jLabel18.setFont(new java.awt.Font("Times New Roman", 1, 13)); // NOI18N
        jLabel18.setForeground(new java.awt.Color(0, 0, 102));
        jLabel18.setText("...");
        jPanel5.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 250, 20));

        jButton8.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jButton8.setText("Load ");
        jButton8.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 70, 50, 20));

        // The field starts with a single space. The load handler trims it, so until something is
        // typed it counts as empty and the load sends key 6 rather than 6a.
        jTextField1.setText(" ");
        jPanel5.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, 130, -1));

        jLabel2.setFont(new java.awt.Font("Times New Roman", 1, 13)); // NOI18N
        jLabel2.setText("Search Element");
        jPanel5.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, 20));

        jLabel22.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel22.setForeground(new java.awt.Color(0, 0, 102));
        jLabel22.setText("...");
        jLabel22.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel22MouseClicked(evt);
            }
        });
        jPanel5.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 100, 180, 20));

        jButton10.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jButton10.setText("Skip Location");
        jButton10.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 70, 110, 20));

        jButton11.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jButton11.setText("Additional Settings");
        jButton11.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 70, 110, 20));

        jButton12.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jButton12.setText("Individual Reports");
        jButton12.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 70, 110, 20));

        jLabel3.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel3.setText("...");
        jPanel5.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 250, 20));

        jLabel23.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel23.setForeground(new java.awt.Color(0, 0, 102));
        jLabel23.setText("...");
        jLabel23.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel23MouseClicked(evt);
            }
        });
        jPanel5.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 100, 270, 20));

        jPanel3.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 760, 580));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 1290, 600));

        jLabel6.setFont(new java.awt.Font("Times New Roman", 1, 13)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(0, 0, 102));
        jLabel6.setText("...");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 430, 20));

        jLabel12.setFont(new java.awt.Font("Times New Roman", 1, 13)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(0, 0, 102));
        jLabel12.setText("...");
        jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 430, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(-10, 0, 1420, 820));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The back arrow only hides this frame. Its fields and table stay as they are.
     */
    private void jLabel7MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel7MouseClicked
        setVisible(false);
    }//GEN-LAST:event_jLabel7MouseClicked

    /**
     * Looks up users by a ten-digit mobile number and lists each match in jComboBox1 as name -
     * (mobile). When the lookup reports no data, it asks for a username, registers the number
     * under it and repeats the search, so the new user lands in the combo. The user lists filled
     * here are what the Add User label reads afterwards.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        String mobno = "";
        String username = "";
        // The combo is reset before validation, so a rejected number also clears the previous
        // matches, and with them any choice Add User could act on.
        jComboBox1.removeAllItems();
        jComboBox1.addItem("SELECT USER");
        mobno = jTextField4.getText().toString().trim();
        // Only the trimmed length is checked. 9876543210 passes, while a nine-digit number or
        // +919876543210 (thirteen characters) is refused.
        if (mobno.isEmpty() || mobno.length() != 10) {
            JOptionPane.showMessageDialog(null, "Please Enetr Valid Mobile Number");
            return;
        }

        jsonObject = new JSONObject();
        try {

            // Key 5, sent with 134 as the hook's second argument, is the lookup. The reply is read
            // as one JSON object with comma-separated usrid, usrname, mobno, salesperson and chptr
            // strings.
            jsonObject.put("key", "5");
            jsonObject.put("mobno", mobno);

            // convert JSONObject to JSON to String
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);
            // Like the other postWrap requests in the handlers, this one empties rcv_buff, calls
            // get_generic_hook with the JSON text and a number, and then decides everything from
            // error_code before reading rcv_buff.
            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 134);
            System.out.println("postWrap.error_code================>>>>" + postWrap.error_code);
            System.out.println("RCV BUFF================>>>>" + postWrap.rcv_buff);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Code 101 is reported as a missing connection. Code 2 sends the flow into the
        // registration below, and any other non-zero code ends with the generic message.
        if (postWrap.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if (postWrap.error_code == 2) {
            JOptionPane.showMessageDialog(null, "NO Data Found");

            // Cancelling the dialog returns null, and confirming it empty returns an empty string.
            // Both stop here without registering.
            username = JOptionPane.showInputDialog(QRAT_Control_Panel.this, "Enter Username");

            if (username == null || username.isEmpty()) {
                JOptionPane.showMessageDialog(null, "Please Enter Username");
                return;
            }

            jsonObject = new JSONObject();
            try {
                jsonObject.put("key", "12");
                // The registration sends the number with a +91 prefix as bcnid and the bare number
                // as bcnat: entering 9876543210 gives bcnid +919876543210. The typed username goes
                // in usrid, and the request uses key 12 with 131 as the second argument.
                jsonObject.put("bcnid", "+91" + mobno);
                jsonObject.put("usrid", username);
                jsonObject.put("bcnat", mobno);

                // convert JSONObject to JSON to String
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
            // A failed registration leaves the combo holding only SELECT USER.
            if (postWrap.error_code != 0) {
                JOptionPane.showMessageDialog(null, "Something Went Wrong");
                return;
            }
            if (postWrap.error_code == 0) {
                // On a successful registration the search is re-run by clicking this same button,
                // which runs the whole handler again on this thread and fills the combo.
                jButton6.doClick();
                return;
            }

        }
        // Reached only when the lookup returned neither 0 nor 2. The branch above returns on every
        // path, so code 2 does not get this far.
        if (postWrap.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }

        if (postWrap.error_code == 0) {

            try {
                // If the reply doesn't parse, jsonObject still holds the request built above. Its
                // missing usrid key then throws, the exception is caught below, and the combo
                // keeps only its placeholder.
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

                    // Each list is cleared before it is refilled, so a field that came back empty
                    // leaves its list null instead of keeping the previous search's entries.
                    sp_lst2 = null;
                    chptrr_lst2 = null;
                    contact_lst2 = null;
                    usrname_lst2 = null;
                    usrid_lstt2 = null;

                    if (!usrid.isEmpty()) {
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
                    // The loop bound comes from the usrid list, and each label uses the usrname
                    // and mobno lists at the same index. The reply's three strings must therefore
                    // hold the same number of comma-separated entries. Two matches give the items
                    // SELECT USER, NAME1 - (MOB1), NAME2 - (MOB2).
                    for (int i = 0; i < usrid_lstt2.size(); i++) {
                        jComboBox1.addItem(usrname_lst2.get(i).toString() + " - (" + contact_lst2.get(i).toString() + ")");

                    }
                    // A single match is selected straight away at index 1. With several, the
                    // placeholder stays selected so the user has to choose, and Add User refuses
                    // index 0.
                    if (usrid_lstt2.size() > 1) {
                        JOptionPane.showMessageDialog(null, "Multiple Users Found");
                        jComboBox1.setSelectedIndex(0);
                    } else {
                        jComboBox1.setSelectedIndex(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Links the user chosen in jComboBox1 to the current MAC address after checks in this order: a
     * user is selected, the expiry date has not passed, the current employee count is below
     * Emp_cnt, and SRC and MODE are known. A success reloads the table.
     */
    private void jLabel16MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel16MouseClicked
        String macAddr_str = "";
        String usrid = "";
        String grpid = "";
        String owner = "";
        String usrname = "";
        String emp_cnt = "";
        String expiry = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int ind = jComboBox1.getSelectedIndex();
        // getSelectedIndex gives -1 for an empty combo and 0 for the placeholder, and this one
        // test stops both.
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select User From ComboBox");
            return;
        }
        // Relies on the last search: combo index ind matches entry ind - 1 of usrid_lstt2, which
        // that search filled in the same order.
        usrid = usrid_lstt2.get(ind - 1).toString();
        macAddr_str = qt.glbObj.Mac_Adrs;

        // A limit of "NA" counts as "0", as set_employee stores it after a load.
        emp_cnt = qt.glbObj.Emp_cnt.equalsIgnoreCase("NA") ? "0" : qt.glbObj.Emp_cnt;
        expiry = qt.glbObj.Expiry;

        try {
            // Expiry parses to midnight at the start of that day, so during the expiry day itself
            // the beacon already counts as expired. If Expiry doesn't parse as yyyy-MM-dd, the
            // exception is logged and the add carries on without the expiry check.
            Date date1 = sdf.parse(expiry);
            Date cur_date = new Date();
            if (date1.before(cur_date)) {
                JOptionPane.showMessageDialog(null, "Beacon / QR Expired");
                return;
            }
        } catch (ParseException ex) {
            Logger.getLogger(QRAT_Control_Panel.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The helper repeats the load request and overwrites jsonObject and the postWrap buffers.
        // After any failure it answers null, having already shown its own message.
        String Exist_cnt = get_already_added_employes(macAddr_str);
        if (Exist_cnt == null) {
            return;
        }
        int exit_emp_count = 0;
        // With a limit of 0 and no employees yet, the helper returns 0, and the check below
        // refuses the add with Limit Exeeded, since 0 >= 0.
        exit_emp_count = Integer.parseInt(Exist_cnt);
        if (exit_emp_count != -1) {
            // Adding is refused once the current count reaches the limit; with Emp_cnt "5", five
            // existing employees block a sixth.
            if (exit_emp_count >= Integer.parseInt(emp_cnt)) {
                JOptionPane.showMessageDialog(null, "Limit Exeeded");
                return;
            }

        } else {
            if (Integer.parseInt(emp_cnt) <= 0) {
                JOptionPane.showMessageDialog(null, "Employee Count is Zero(0)");
                return;
            }

        }
        // SRC and MODE come from qt.glbObj and are sent with the add and delete requests. An empty
        // one stops the action before the add request is made.
        if (qt.glbObj.SRC.isEmpty() || qt.glbObj.MODE.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Source OR Mode not Found");
            return;
        }

        jsonObject = new JSONObject();
        try {

            // Key 1 sends the chosen user id, the MAC address, SRC and MODE with 190 as the second
            // argument, the same number the load and delete requests use.
            jsonObject.put("key", "1");
            jsonObject.put("usrid", usrid);
            jsonObject.put("mac", macAddr_str);
            jsonObject.put("source", qt.glbObj.SRC);
            jsonObject.put("mode", qt.glbObj.MODE);

            // convert JSONObject to JSON to String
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
        // Code 8 is reported as a duplicate entry for this user and beacon, with its own message
        // instead of the generic failure.
        if (postWrap.error_code == 8) {
            JOptionPane.showMessageDialog(null, "Duplicate Entry - Driver Alredy Assigned for Selected Beacon/QR");
            return;
        }
        if (postWrap.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }

        if (postWrap.error_code == 0) {
            JOptionPane.showMessageDialog(null, "Role Added Sucessfully");
            // Clicking Load refreshes the table, the count labels and the qt.glbObj lists, so the
            // new employee appears at once and Rem Count drops by one.
            jButton8.doClick();

        }

    }//GEN-LAST:event_jLabel16MouseClicked

    /**
     * Deletes the employee in the selected table row from the current MAC address after a
     * confirmation, then reloads the table.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        String Selected_Driver = "";
        String grpid = "";
        String macAddr_str = "";
        macAddr_str = qt.glbObj.Mac_Adrs;
        int dialogButton = JOptionPane.YES_NO_OPTION;
        // The confirmation comes first, so the question is asked even when no row is selected.
        // Answering No or closing the dialog ends the action.
        int dialogResult = JOptionPane.showConfirmDialog(QRAT_Control_Panel.this, "Do you really want to Delete ?", "DELETE Employee", dialogButton);
        if (dialogResult != JOptionPane.YES_OPTION) {
            return;
        }
        if (qt.glbObj.SRC.isEmpty() || qt.glbObj.MODE.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Source OR Mode not Found");
            return;
        }

        int row2 = jTable4.getSelectedRow();
        if (row2 < 0) {
            JOptionPane.showMessageDialog(null, "Please Select User From Below Table");
            return;
        }
        // The row index maps straight to DriverId_lst, which the last successful load built in
        // table order. A failed load leaves the table empty, so getSelectedRow is then below 0 and
        // the check above stops the action.
        Selected_Driver = DriverId_lst.get(row2).toString();
        jsonObject = new JSONObject();
        try {
            // Key 3 is the delete request. Like the add, it sends the MAC address, the user id,
            // SRC and MODE with 190 as the second argument.
            jsonObject.put("key", "3");
            jsonObject.put("mac", macAddr_str);
            jsonObject.put("usrid", Selected_Driver);
            jsonObject.put("source", qt.glbObj.SRC);
            jsonObject.put("mode", qt.glbObj.MODE);

            // convert JSONObject to JSON to String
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
            JOptionPane.showMessageDialog(null, "User Deleted Sucessfully");
            // The reload renumbers SL No from 1 and recomputes Employee Count and Rem Count
            // without the deleted user.
            jButton8.doClick();

        }

    }//GEN-LAST:event_jButton9ActionPerformed

    /**
     * Loads the employees of the current MAC address, optionally filtered by the search text, into
     * jTable4. It then publishes the parallel lists to qt.glbObj, updates the count labels and
     * installs the colour renderer for column 0.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        String macAddr_str = "";
        String Search_ele = "";
        String key = "";
        DefaultTableModel model1 = (DefaultTableModel) jTable4.getModel();
        // Rows are removed before the request, so any failure below leaves the table empty instead
        // of showing stale rows. The list fields keep their old contents until a successful reply
        // replaces them.
        while (model1.getRowCount() > 0) {
            model1.removeRow(0);
        }
        macAddr_str = qt.glbObj.Mac_Adrs;
        Search_ele = jTextField1.getText().toString().trim();
        // An empty search field sends key 6 for all employees of the MAC address, and any text
        // sends key 6a. Search_ele is sent with key 6 as well, as an empty string.
        if (Search_ele.isEmpty()) {
            key = "6";
        } else {
            key = "6a";
        }

        jsonObject = new JSONObject();
        try {
            jsonObject.put("key", key);
            jsonObject.put("mac", macAddr_str);
            jsonObject.put("Search_ele", Search_ele);

            // convert JSONObject to JSON to String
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
        // Code 2 means no employees matched. The count labels keep their earlier values because
        // set_employee is not reached.
        if (postWrap.error_code == 2) {
            JOptionPane.showMessageDialog(null, "NO Employees/Drivers Found for selected Beacon");
            return;
        }
        if (postWrap.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }

        if (postWrap.error_code == 0) {
            System.out.println("RCV BUFF=" + postWrap.rcv_buff);
            String datastr = postWrap.rcv_buff;
            String DriverName_jstr = "";
            String DriverId_jstr = "";
            String Utoken_jstr = "";
            String skipLoc_jstr = "";
            // These locals shadow the report fields of the same names, such as mobno_jstr, so a
            // load leaves the data kept for get_report1 untouched.
            String mobno_jstr = "";
            datastr = postWrap.rcv_buff;
            try {
                // If the reply doesn't parse, the handler stops with the table already cleared.
                jsonObject = new JSONObject(datastr);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            if (jsonObject != null) {
                try {
                    // All five fields, arg1 to arg5, must be present. A missing one throws
                    // JSONException, which is caught at the end; the lists stay as they were and
                    // the table stays empty.
                    DriverName_jstr = jsonObject.getString("arg1");
                    DriverId_jstr = jsonObject.getString("arg2");
                    Utoken_jstr = jsonObject.getString("arg3");
                    skipLoc_jstr = jsonObject.getString("arg4");
                    mobno_jstr = jsonObject.getString("arg5");
                    System.out.println("skipLoc_jstr=" + skipLoc_jstr);
                    // The fields and the qt.glbObj lists are cleared together and then point to
                    // the same list objects, so an empty reply field leaves both null.
                    mobno_lst = null;
                    skipLoc_lst = null;
                    Utoken_lst = null;
                    DriverId_lst = null;
                    DriverName_lst = null;

                    qt.glbObj.mobno_lst = qt.glbObj.skipLoc_lst = qt.glbObj.Utoken_lst = qt.glbObj.DriverId_lst = qt.glbObj.DriverName_lst = null;

                    if (!DriverName_jstr.isEmpty()) {
                        DriverName_lst = Arrays.asList(DriverName_jstr.split(","));
                        qt.glbObj.DriverName_lst = DriverName_lst;
                    }

                    if (!DriverId_jstr.isEmpty()) {
                        DriverId_lst = Arrays.asList(DriverId_jstr.split(","));
                        qt.glbObj.DriverId_lst = DriverId_lst;
                    }
                    if (!Utoken_jstr.isEmpty()) {
                        Utoken_lst = Arrays.asList(Utoken_jstr.split(","));
                        qt.glbObj.Utoken_lst = Utoken_lst;
                    }
                    if (!skipLoc_jstr.isEmpty()) {
                        skipLoc_lst = Arrays.asList(skipLoc_jstr.split(","));
                        qt.glbObj.skipLoc_lst = skipLoc_lst;
                    }
                    if (!mobno_jstr.isEmpty()) {
                        mobno_lst = Arrays.asList(mobno_jstr.split(","));
                        qt.glbObj.mobno_lst = mobno_lst;
                    }

                    String skip_loc = "";
                    // One row is built per name: the loop runs over DriverName_lst and reads the
                    // id, mobile and flag lists at the same index. arg1, arg2, arg4 and arg5
                    // therefore need equal entry counts.
                    for (int i = 0; i < DriverName_lst.size(); i++) {

                        // Flag 0 is shown as Strict Location and flag 1 as Skip Location in column
                        // 4.
                        if (qt.glbObj.skipLoc_lst.get(i).toString().equalsIgnoreCase("0")) {
                            skip_loc = "Strict Location";
                        } else if (qt.glbObj.skipLoc_lst.get(i).toString().equalsIgnoreCase("1")) {
                            skip_loc = "Skip Location";
                        }
                        // Column 0 is the 1-based serial number. The Role column shows
                        // qt.glbObj.usertype, the same value on every row.
                        model1.addRow(new Object[]{i + 1, DriverId_lst.get(i).toString(),
                            DriverName_lst.get(i).toString(), qt.glbObj.mobno_lst.get(i).toString(), skip_loc, qt.glbObj.usertype});
                    }
                    // Runs after the rows are added and before the renderer loop. It uses the
                    // DriverName_lst built above for the employee count.
                    set_employee();

                    // Each pass installs a new renderer on column 0 and replaces the one before
                    // it. The renderer left in place is the one from the last pass; it reads each
                    // row's own flag from skipLoc_lst.
                    for (int j = 0; j < DriverId_lst.size(); j++) {

                        jTable4.getColumnModel().getColumn(0).setCellRenderer(new DefaultTableCellRenderer() {
                            @Override
                            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

                                Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                                String skp_loc = table.getValueAt(row, 4).toString();

                                Date date = null;

                                if (!(skp_loc.equalsIgnoreCase("NA"))) {
                                    // A cell keeps the default background when its row shows
                                    // "Strict Location" or its own flag is "0"; otherwise the
                                    // serial-number cell turns magenta. This runs after super, so
                                    // it also replaces the selection colour in this column.
                                    if ((skp_loc.equalsIgnoreCase("Strict Location")) || skipLoc_lst.get(row).toString().equalsIgnoreCase("0")) {

                                        c.setBackground(null);

                                    } // you can use c.setForeground as well to change the text color
                                    else {
                                        c.setBackground(Color.MAGENTA);
                                    }

                                } else {
                                    c.setBackground(null);
                                }

                                return c;
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }//GEN-LAST:event_jButton8ActionPerformed

    /**
     * Sets jButton10's caption to the action a click would take for the selected row: a flag of 0
     * offers Skip Location, and a flag of 1 offers Strict Location. The caption is only a hint;
     * jButton10ActionPerformed works out the new value from the flag itself.
     */
    private void jTable4MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable4MouseClicked
        int i = jTable4.getSelectedRow();
        if (i < 0) {
            return;
        }
        if (qt.glbObj.skipLoc_lst.get(i).toString().equalsIgnoreCase("0")) {
            jButton10.setText("Skip Location");
        } else if (qt.glbObj.skipLoc_lst.get(i).toString().equalsIgnoreCase("1")) {

            jButton10.setText("Strict Location");
        }

    }//GEN-LAST:event_jTable4MouseClicked

    /**
     * Requests the Closed Attendance report for the two chosen dates: REPORT_KEY 1, which
     * get_report1 sends as key 7.
     */
    private void jLabel8MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel8MouseClicked
        REPORT_KEY = 1;
        Date sdat = null;
        Date edat = null;
        String fltr = "";

        String sdate = "";
        String edate = "";

        String speed = "";
        String grpid = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The start date comes from jDate2 (FROM) and the end date from jDate1 (TO). If either is
        // empty, the handler stops with a message.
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

        // REPORT_KEY has to be set before this call, because get_report1 picks the request key
        // from it and print_html picks the heading from it.
        get_report1(sdat, edat);
    }//GEN-LAST:event_jLabel8MouseClicked

    /**
     * Attendance Given report: REPORT_KEY 3, sent as key 5a.
     */
    private void jLabel10MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel10MouseClicked
        REPORT_KEY = 3;
        Date sdat = null;
        Date edat = null;
        String fltr = "";

        String sdate = "";
        String edate = "";

        String speed = "";
        String grpid = "";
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

        get_report1(sdat, edat);

    }//GEN-LAST:event_jLabel10MouseClicked

    /**
     * Work-status report for the chosen dates. It goes through get_report2 and print_html1, and
     * REPORT_KEY is not involved.
     */
    private void jLabel19MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel19MouseClicked
        Date sdat = null;
        Date edat = null;
        String fltr = "";

        String sdate = "";
        String edate = "";

        String speed = "";
        String grpid = "";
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

        get_report2(sdat, edat);

    }//GEN-LAST:event_jLabel19MouseClicked

    /**
     * Work Status Not Uploaded report: REPORT_KEY 2, sent as key 6 with 213 as the second
     * argument. The employee load also sends key 6, but with 190.
     */
    private void jLabel20MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel20MouseClicked
        REPORT_KEY = 2;
        Date sdat = null;
        Date edat = null;
        String fltr = "";

        String sdate = "";
        String edate = "";

        String speed = "";
        String grpid = "";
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

        get_report1(sdat, edat);
    }//GEN-LAST:event_jLabel20MouseClicked

    /**
     * Attendance Not Given report: REPORT_KEY 0, sent as key 5.
     */
    private void jLabel14MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel14MouseClicked

        REPORT_KEY = 0;
        Date sdat = null;
        Date edat = null;
        String fltr = "";

        String sdate = "";
        String edate = "";

        String speed = "";
        String grpid = "";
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

        get_report1(sdat, edat);
    }//GEN-LAST:event_jLabel14MouseClicked

    private void jLabel22MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel22MouseClicked

    }//GEN-LAST:event_jLabel22MouseClicked

    /**
     * Flips the skip-location flag of the employee in the selected row, sends the new value, and
     * reloads the table so the colour and the flag list follow.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        String Selected_Driver = "";
        String grpid = "";
        String macAddr_str = "";
        String skip_loc = "";
        macAddr_str = qt.glbObj.Mac_Adrs;

        if (qt.glbObj.SRC.isEmpty() || qt.glbObj.MODE.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Source OR Mode not Found");
            return;
        }

        int row2 = jTable4.getSelectedRow();
        if (row2 < 0) {
            JOptionPane.showMessageDialog(null, "Please Select User From Below Table");
            return;
        }
        Selected_Driver = DriverId_lst.get(row2).toString();

        // The new value is the opposite of the row's current flag: 0 becomes 1, and 1 becomes 0.
        if (qt.glbObj.skipLoc_lst.get(row2).toString().equalsIgnoreCase("0")) {
            skip_loc = "1";//skip location
        } else if (qt.glbObj.skipLoc_lst.get(row2).toString().equalsIgnoreCase("1")) {
            skip_loc = "0";//strict location
        }

        jsonObject = new JSONObject();
        try {
            // Key 9, with 213 as the second argument, names its fields skiploc, macaddr and euid,
            // unlike the add and delete requests, which use mac and usrid.
            jsonObject.put("key", "9");
            jsonObject.put("skiploc", skip_loc);
            jsonObject.put("macaddr", macAddr_str);
            jsonObject.put("euid", Selected_Driver);

            // convert JSONObject to JSON to String
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);
            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 213);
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
            JOptionPane.showMessageDialog(null, "Skip Location Updated Sucessfully");
            // The reload refreshes skipLoc_lst, so the row colour and the next caption match the
            // new flag.
            jButton8.doClick();

        }
    }//GEN-LAST:event_jButton10ActionPerformed

    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
        // Opens the additional settings window while this panel stays visible.
        QRAT_Additional_Settings c = new QRAT_Additional_Settings();
        c.setVisible(true);
    }//GEN-LAST:event_jButton11ActionPerformed

    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
        // Opens the individual reports window and hides this one. The panel is hidden, not
        // disposed, so its state is kept for when it is shown again.
        Individual_Reports c = new Individual_Reports();
        c.setVisible(true);

        this.setVisible(false);
    }//GEN-LAST:event_jButton12ActionPerformed

    private void jLabel23MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel23MouseClicked
    }//GEN-LAST:event_jLabel23MouseClicked

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Nimbus is picked when it is installed; otherwise the default look and feel stays.
            // Any failure to set it is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(QRAT_Control_Panel.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(QRAT_Control_Panel.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(QRAT_Control_Panel.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(QRAT_Control_Panel.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The frame is built on the event dispatch thread, so the load the constructor
            // triggers also runs there.
            public void run() {
                new QRAT_Control_Panel().setVisible(true);
            }
        });
    }

    private void Snap() {

        jsonObject = new JSONObject();
        try {

            jsonObject.put("userid", "1");

            // convert JSONObject to JSON to String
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
     * Reverse-geocodes a coordinate through the Google Geocoding API and returns the
     * formatted_address of the first entry in results. It returns "" on a non-200 reply, a read
     * error or a reply with no results.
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

            HttpURLConnection urlConnection = (HttpsURLConnection) url.openConnection();

            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = new BufferedInputStream(urlConnection.getInputStream());
                System.out.println("inputStream ===" + inputStream.toString());
                String originalString = "";
                StringBuilder textBuilder = new StringBuilder();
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
                    // Index 0 is the first, most precise result.
                    JSONObject result1 = result.getJSONObject(0);

                    Adress = result1.getString("formatted_address");

                    System.out.println("Adress of selected LATLNG (12.3456789,65.4321098) is ===" + Adress);

                } catch (JSONException ex) {
                    Logger.getLogger(QRAT_Control_Panel.class.getName()).log(Level.SEVERE, null, ex);
                }

            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return Adress;
    }

    /**
     * Counts the employees of a beacon by repeating the load request and counting the arg1 names.
     * It returns the count as text, "0" when none are linked, and null after any failure, on which
     * the caller stops the add.
     */
    private String get_already_added_employes(String mac) {
        // cnt starts as null, which the caller reads as failure. It becomes a number only when the
        // reply parses and all five fields are present.
        String cnt = null;
        String macAddr_str = mac;

        jsonObject = new JSONObject();
        try {
            // This is the same request as a load with an empty search (key 6 with 190). Here the
            // reply only feeds the count, and the table and the list fields are left alone.
            jsonObject.put("key", "6");
            jsonObject.put("mac", macAddr_str);

            // convert JSONObject to JSON to String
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
            return null;
        }
        // Code 2 counts as zero employees after the user is told none were found, so the add still
        // goes on.
        if (postWrap.error_code == 2) {
            JOptionPane.showMessageDialog(null, "NO Employees/Drivers Found for selected Beacon");
            return "0";
        }
        if (postWrap.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return null;
        }

        if (postWrap.error_code == 0) {
            System.out.println("RCV BUFF=" + postWrap.rcv_buff);
            String datastr = postWrap.rcv_buff;
            String DriverName_jstr = "";
            String DriverId_jstr = "";
            String Utoken_jstr = "";
            String skipLoc_jstr = "";
            String mobno_jstr = "";
            datastr = postWrap.rcv_buff;
            try {
                jsonObject = new JSONObject(datastr);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (jsonObject != null) {
                try {
                    // If one of arg1 to arg5 is missing, the exception is caught, cnt stays null,
                    // and the add stops without a further message.
                    DriverName_jstr = jsonObject.getString("arg1");
                    DriverId_jstr = jsonObject.getString("arg2");
                    Utoken_jstr = jsonObject.getString("arg3");
                    skipLoc_jstr = jsonObject.getString("arg4");
                    mobno_jstr = jsonObject.getString("arg5");

                    List DriverName_lst = new ArrayList<>();
                    if (!DriverName_jstr.isEmpty()) {
                        DriverName_lst = Arrays.asList(DriverName_jstr.split(","));
                    }
                    // The count is the number of comma-separated names: an arg1 of A,B,C gives
                    // "3", and an empty arg1 keeps the empty list and gives "0".
                    cnt = DriverName_lst.size() + "";
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        return cnt;
    }

    /**
     * Requests one of the four group reports chosen by REPORT_KEY for the beacon id and the two
     * dates. It splits the reply into uname, mobno, token and optional isactive lists, then hands
     * them to print_html.
     */
    private void get_report1(Date sdat, Date edat) {

        // The strings and lists are cleared first, so a reply without an isactive field, or with
        // an empty list field, can't reuse the previous report's lists.
        mobno_jstr = "";
        uname_jstr = "";
        isactive_jstr = "";
        token_jstr = "";
        Mobno_lst = null;
        uname_lst = null;
        isactivelst = null;
        token_lst = null;
        jsonObject = new JSONObject();
        try {
            // REPORT_KEY 0 maps to key 5, 1 to 7, 2 to 6 and 3 to 5a. Any other value adds no key
            // at all.
            if (REPORT_KEY == 0) {
                jsonObject.put("key", "5");
            }
            if (REPORT_KEY == 1) {
                jsonObject.put("key", "7");
            }
            if (REPORT_KEY == 2) {
                jsonObject.put("key", "6");
            }
            if (REPORT_KEY == 3) {
                jsonObject.put("key", "5a");
            }
            jsonObject.put("bcnid", qt.glbObj.BCN_ID);
            // stdt and eddt carry the chooser Date objects themselves, and the request uses 213 as
            // the second argument.
            jsonObject.put("stdt", sdat);
            jsonObject.put("eddt", edat);

            // convert JSONObject to JSON to String
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);
            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 213);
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
            JOptionPane.showMessageDialog(null, "NO Employees/Drivers Found for selected Beacon");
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
                e.printStackTrace();
                return;
            }
            if (jsonObject != null) {
                try {
                    // mobno, token and uname are required. A missing one throws, the exception is
                    // caught, and no report is written.
                    mobno_jstr = jsonObject.getString("mobno");

                    token_jstr = jsonObject.getString("token");

                    uname_jstr = jsonObject.getString("uname");
                    // isactive is optional and is split only when the key exists. Its absence
                    // leaves isactivelst null, which drops the Active Status column.
                    boolean isactive = jsonObject.has("isactive");
                    if (isactive) {
                        isactive_jstr = jsonObject.getString("isactive");
                        if (!isactive_jstr.isEmpty()) {
                            isactivelst = Arrays.asList(isactive_jstr.split(","));
                        }
                    }

                    if (!mobno_jstr.isEmpty()) {
                        Mobno_lst = Arrays.asList(mobno_jstr.split(","));

                    }

                    if (!token_jstr.isEmpty()) {
                        token_lst = Arrays.asList(token_jstr.split(","));

                    }

                    if (!uname_jstr.isEmpty()) {
                        uname_lst = Arrays.asList(uname_jstr.split(","));

                    }

                    // print_html runs only after every required field has been read and split.
                    print_html();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Turns the lists from get_report1 into an HTML table, with a heading chosen by REPORT_KEY. It
     * passes the table to qt.createReport as Employee_report.html, then constructs
     * HtmlEditorKitTest with qt.glbObj.filepath joined to that name.
     */
    private void print_html() {
        String Header = "";
        // uname_lst sets the row count, so a reply with an empty uname field counts as no data
        // even if other fields hold values.
        if (uname_lst == null) {
            JOptionPane.showMessageDialog(null, "No Data");
            return;
        }
        if (REPORT_KEY == 0) {
            Header = "Attendance Not Given Report";
        }
        if (REPORT_KEY == 1) {
            Header = "Closed Attendance Report";
        }
        if (REPORT_KEY == 2) {
            Header = "Work Status Not Uploaded Report";
        }
        if (REPORT_KEY == 3) {
            Header = "Attendance Given Report";
        }
        String tableStr = "<br><br><center><b><h1> " + Header + " </b></h1></center>" + "<table align=\"center\"  style=\"width:75%\" border=\"1\">\n"
                + "<tr>\n"
                + "<th>SL NO</th>\n"
                + "<th>EMOLOYEE NAME</th>\n"
                + "<th>MOBNO</th>\n";
        // The Active Status heading is added only when isactivelst exists, matching the cells
        // added per row below.
        if (isactivelst != null) {
            tableStr = tableStr + "<th>Active Status</th>";
        }
        tableStr = tableStr + " </tr>";
        int c = 0;

        // Each row reads Mobno_lst at the same index as uname_lst, so the mobno and uname fields
        // must list the same number of entries. With two names, the SL NO column shows 1 and 2.
        for (int i = 0; i < uname_lst.size(); i++) {
            c++;
            tableStr = tableStr + "<tr>"
                    + "<td>" + c + "</td>"
                    + "<td>" + uname_lst.get(i).toString() + "</td>"
                    + "<td>" + Mobno_lst.get(i).toString() + "</td>";
            // 1 prints Logged In and 0 prints Logged Out. Any other value adds no cell, leaving
            // that row one cell short.
            if (isactivelst != null) {
                if (isactivelst.get(i).toString().equalsIgnoreCase("1")) {
                    tableStr = tableStr + "<td>  Logged In   </td>";
                } else if (isactivelst.get(i).toString().equalsIgnoreCase("0")) {
                    tableStr = tableStr + "<td>  Logged Out   </td>";
                }
            }
            tableStr = tableStr + "</tr>";

        }
        tableStr = tableStr + "</table>";
        // print_html1 uses the same file name.
        String fileName = "Employee_report.html";
        qt.createReport(tableStr, fileName);
        try {
            new HtmlEditorKitTest(qt.glbObj.filepath + "/" + fileName);
        } catch (URISyntaxException ex) {
            Logger.getLogger(Home_Page.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Requests the work-status report (key 8) for the beacon id and the two dates. It splits the
     * ten reply fields into parallel lists and hands them to print_html1.
     */
    private void get_report2(Date sdat, Date edat) {

        // Every string and list is cleared first, so the report can't mix in a previous run's
        // lists.
        endepoch_jstr = "";
        stepoch_jstr = "";
        Isactive_jstr = "";
        estimate_jstr = "";
        usrname_jstr = "";
        date_jstr = "";
        Token_jstr = "";
        plan_jstr = "";
        progress_jstr = "";
        completed_jstr = "";
        Endepoch_lst = null;
        stepoch_lst = null;
        Isactivelst = null;
        usrname_lst = null;
        date_lst = null;
        Token_lst = null;
        plan_lst = null;
        progress_lst = null;
        completed_lst = null;
        estimate_lst = null;

        jsonObject = new JSONObject();
        try {

            // Key 8 is sent with 213 as the second argument, the beacon id and the two chooser
            // dates, the same fields the group reports send.
            jsonObject.put("key", "8");
            jsonObject.put("bcnid", qt.glbObj.BCN_ID);
            jsonObject.put("stdt", sdat);
            jsonObject.put("eddt", edat);

            // convert JSONObject to JSON to String
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);
            postWrap.rcv_buff = "";
            postWrap.get_generic_hook(tlvStr, 213);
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
            JOptionPane.showMessageDialog(null, "NO Employees/Drivers Found for selected Beacon");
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
                e.printStackTrace();
                return;
            }
            if (jsonObject != null) {
                try {
                    // All ten fields, from completed to endepoch, must be present. A single
                    // missing key throws, is caught, and no report is built.
                    completed_jstr = jsonObject.getString("completed");

                    Token_jstr = jsonObject.getString("token");

                    progress_jstr = jsonObject.getString("progress");
                    plan_jstr = jsonObject.getString("plan");
                    date_jstr = jsonObject.getString("dt");

                    usrname_jstr = jsonObject.getString("usrname");
                    estimate_jstr = jsonObject.getString("estimate");
                    Isactive_jstr = jsonObject.getString("isactive");
                    stepoch_jstr = jsonObject.getString("setepoch");
                    endepoch_jstr = jsonObject.getString("endepoch");

                    if (!completed_jstr.isEmpty()) {
                        completed_lst = Arrays.asList(completed_jstr.split(","));

                    }
                    if (!Token_jstr.isEmpty()) {
                        Token_lst = Arrays.asList(Token_jstr.split(","));

                    }
                    if (!progress_jstr.isEmpty()) {
                        progress_lst = Arrays.asList(progress_jstr.split(","));
                    }
                    if (!plan_jstr.isEmpty()) {
                        plan_lst = Arrays.asList(plan_jstr.split(","));
                    }

                    if (!date_jstr.isEmpty()) {
                        date_lst = Arrays.asList(date_jstr.split(","));

                    }
                    if (!usrname_jstr.isEmpty()) {
                        usrname_lst = Arrays.asList(usrname_jstr.split(","));

                    }
                    if (!estimate_jstr.isEmpty()) {
                        estimate_lst = Arrays.asList(estimate_jstr.split(","));

                    }

                    if (!stepoch_jstr.isEmpty()) {
                        stepoch_lst = Arrays.asList(stepoch_jstr.split(","));

                    }
                    if (!Isactive_jstr.isEmpty()) {
                        Isactivelst = Arrays.asList(Isactive_jstr.split(","));
                    }

                    if (!endepoch_jstr.isEmpty()) {
                        Endepoch_lst = Arrays.asList(endepoch_jstr.split(","));

                    }

                    // print_html1 runs only after all ten fields have been read and split.
                    print_html1();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Builds the work-status table from the lists filled by get_report2: one row per entry, with
     * date, start and end time, name, completed, progress, plan, estimate and an optional active
     * status. It writes the table out like print_html.
     */
    private void print_html1() {
        String Header = "Employee Work Status";
        // completed_lst sets the row count, and the other lists are read at the same index, so the
        // reply's fields must hold equal entry counts.
        if (completed_lst == null) {
            JOptionPane.showMessageDialog(null, "No Data");
            return;
        }
        String tableStr = "<br><br><center><b><h1> " + Header + " </b></h1></center>" + "<table align=\"center\"  style=\"width:75%\" border=\"1\">\n"
                + "<tr>\n"
                + "<th>SL NO</th>\n"
                + "<th>DATE</th>\n"
                + "<th>START TIME</th>\n"
                + "<th>END TIME</th>\n"
                + "<th>EMOLOYEE NAME</th>\n"
                + "<th>COMLETED</th>\n"
                + "<th>PROGRESS</th>\n"
                + "<th>PLAN</th>\n"
                + "<th>ESTIMATE TIME</th>\n";
        if (Isactivelst != null) {
            tableStr = tableStr + "<th>Active Status</th>";
        }

        tableStr = tableStr + " </tr>";
        int c = 0;
        // Times are shown on a 12-hour clock with AM/PM in the machine's default time zone. The
        // date column is printed as received.
        DateFormat format = new SimpleDateFormat("hh:mm aa");
        for (int i = 0; i < completed_lst.size(); i++) {
            c++;

            // setepoch and endepoch are seconds, multiplied by 1000 for Date's milliseconds. A
            // setepoch of 3600 becomes 3,600,000 ms, which prints as 01:00 AM in a UTC time zone.
            long millis1 = Long.parseLong(stepoch_lst.get(i).toString());
            millis1 *= 1000;
            Date date = new Date(millis1);

            long millis2 = Long.parseLong(Endepoch_lst.get(i).toString());
            millis2 *= 1000;
            Date date2 = new Date(millis2);
            String formatted1 = format.format(date);
            String formatted2 = format.format(date2);

            tableStr = tableStr + "<tr>"
                    + "<td>" + c + "</td>"
                    + "<td>" + date_lst.get(i).toString() + "</td>"
                    + "<td>" + formatted1 + "</td>"
                    + "<td>" + formatted2 + "</td>"
                    + "<td>" + usrname_lst.get(i).toString() + "</td>"
                    + "<td>" + completed_lst.get(i).toString() + "</td>"
                    + "<td>" + progress_lst.get(i).toString() + "</td>"
                    + "<td>" + plan_lst.get(i).toString() + "</td>"
                    + "<td>" + estimate_lst.get(i).toString() + "</td>";
            // The same 1 / 0 mapping as print_html. Another value adds no cell.
            if (Isactivelst != null) {
                if (Isactivelst.get(i).toString().equalsIgnoreCase("1")) {
                    tableStr = tableStr + "<td>  Logged In   </td>";
                } else if (Isactivelst.get(i).toString().equalsIgnoreCase("0")) {
                    tableStr = tableStr + "<td>  Logged Out   </td>";
                }
            }
            tableStr = tableStr + "</tr>";

        }
        tableStr = tableStr + "</table>";
        String fileName = "Employee_report.html";
        qt.createReport(tableStr, fileName);
        try {
            new HtmlEditorKitTest(qt.glbObj.filepath + "/" + fileName);
        } catch (URISyntaxException ex) {
            Logger.getLogger(Home_Page.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Shows how many employees the last load returned and how many more the limit allows. It
     * expects DriverName_lst to have been filled by that load.
     */
    private void set_employee() {
        jLabel23.setText("Employee Count : " + DriverName_lst.size());
        // The 0 is written back to qt.glbObj.Emp_cnt, so the change outlasts this call.
        if (qt.glbObj.Emp_cnt.equalsIgnoreCase("NA")) {
            qt.glbObj.Emp_cnt = "0";
        }
        int maxemp = Integer.parseInt(qt.glbObj.Emp_cnt);
        // Rem Count is the limit minus the loaded names: a limit of 10 with 4 employees shows 6,
        // and a limit of 0 (from NA) with 2 employees shows -2.
        int rem = maxemp - DriverName_lst.size();
        jLabel22.setText("Rem Count : " + rem);

    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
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
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JTable jTable4;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField4;
    // End of variables declaration//GEN-END:variables
}
