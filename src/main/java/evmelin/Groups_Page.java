/*
 * Runs a Swing screen that lists the signed-in user's groups from a server and then the beacons of
 * a chosen group, each in its own table. Changing the vertical combo refills the source combo.
 * LOAD GROUPS sends a JSON request through postWrap, splits the comma-joined reply fields into
 * parallel lists, keeps only the rows the filter allows and fills the group table. Clicking a
 * group row writes its id and source settings into qt.glbObj, LOAD BEACONS fetches that group's
 * beacons with colored expiry, and Control Panel opens a panel for the chosen beacon. Handlers
 * share the list fields by row index, so groups must be loaded before a row is picked, and beacons
 * before Control Panel.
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
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

public class Groups_Page extends javax.swing.JFrame {
/**
 * Taken from Login_Page.qt when the page is built, so every handler here reads and writes the same
 * qt.glbObj values that Login_Page holds.
 */
GenericLib qt=Login_Page.qt;
    public Groups_Page() {
        initComponents();
        // Runs after pack() inside initComponents, so the frame is stretched to the full screen
        // size instead of the packed layout size.
        setSize(Toolkit.getDefaultToolkit().getScreenSize());
        // Must follow initComponents, which sets EXIT_ON_CLOSE; overriding it here makes closing
        // this window only hide it, so the rest of the program keeps running.
        setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
    }
     
    
/**
 * Reused in each handler for the outgoing request and then overwritten with the parsed reply.
 */
private JSONObject  jsonObject;
   private List usrid_lstt1 = null;
    private List usrname_lst1 = null;
    private List contact_lst1 = null;
    private List chptrr_lst1 = null;
    private List sp_lst1 = null;
    private List owner_usrid_lst = null;
    /**
     * The group lists below are parallel: index k in each describes the same group. LOAD GROUPS
     * fills them, and the table click and LOAD BEACONS handlers read them by jTable1 row index.
     */
    private List groupID_lst = null; // ids;
    private List groupName_lst = null; //names;
    private List groupType_lst = null; //vertical
    private List owner_lst = null; //owner;
    private List source_lst = null;
    private List role_lst = null; // role
    private List expiry_dt_lst = null; // exp_dt_str
    private List emp_cnt_lst = null; // Emp_cnt_str
    /**
     * The beacon lists below are parallel by index. LOAD BEACONS fills them, and Control Panel
     * reads them by jTable2 row index.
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
    
      List qtid_lstt = null; 
      List distance_lstt = null; 
      List usrid_lstt = null; 
      List usrname_lstt = null; 
      List bcnid_lstt = null; 
      List dt_lstt = null; 
      List topspd_lstt = null; 
      List rtono_lstt = null; 
      List  contact_lstt= null; 
      
      
            TreeMap<Long, JerksObj> jerksMap = new TreeMap<Long, JerksObj>();
   TreeMap<String, Qtid_Object> qtidMap = new TreeMap<String, Qtid_Object>();
   String mapPath="";
    
    
      

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the layout with AbsoluteLayout, so every component sits at fixed pixel
        // coordinates and does not reflow when the frame is resized.
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jSeparator6 = new javax.swing.JSeparator();
        jButton4 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jButton7 = new javax.swing.JButton();
        jScrollPane4 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jComboBox1 = new javax.swing.JComboBox<>();
        jComboBox2 = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();

        // This is replaced by HIDE_ON_CLOSE in the constructor right after this method returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setBackground(new java.awt.Color(102, 102, 255));
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel2.setBackground(new java.awt.Color(102, 255, 204));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel6.setFont(new java.awt.Font("Times New Roman", 1, 24)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(0, 0, 102));
        jLabel6.setText("REPORTS");
        jPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 0, -1, 30));

        jLabel7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow copy.png"))); // NOI18N
        jLabel7.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel7MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 30));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 1420, 30));

        jPanel3.setBackground(new java.awt.Color(0, 204, 204));
        jPanel3.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED, java.awt.Color.magenta, java.awt.Color.magenta, java.awt.Color.magenta, java.awt.Color.magenta), javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, java.awt.Color.blue, java.awt.Color.blue, java.awt.Color.blue, java.awt.Color.blue)));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jSeparator6.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator6, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 10, 750));

        jButton4.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jButton4.setText("LOAD GROUPS");
        jButton4.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 10, -1, 20));

        // The group table starts empty. LOAD GROUPS adds one row per kept group, in list order, so
        // a row index is also an index into the group lists.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "SL NO", "GROUP", "VVERTICAL", "SOURCE", "ROLE"
            }
        ) {
            // All five columns are read-only, so a click only selects a row and never starts an
            // edit.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(jTable1);

        jPanel3.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 570, 490));

        jButton7.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jButton7.setText("LOAD BEACONS");
        jButton7.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 10, -1, 20));

        // Column 7 (EXPIRY) is read back by the column-0 renderer that LOAD BEACONS installs, so
        // changing this column order would break the expiry coloring.
        jTable2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "SL NO", "BCNID", "MAC", "BNAME", "TYPE", "LAT", "LONG", "EXPIRY"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane4.setViewportView(jTable2);

        jPanel3.add(jScrollPane4, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 40, 570, 300));

        jComboBox1.setFont(new java.awt.Font("Times New Roman", 1, 13)); // NOI18N
        // Index 0 is a placeholder that LOAD GROUPS treats as "no vertical filter". The other
        // labels are sent to the server as they are.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Select Vertical ", "CLINIC", "GENERAL", "MR", "PHARMA", "RESTAURANT" }));
        jComboBox1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBox1ItemStateChanged(evt);
            }
        });
        jComboBox1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jComboBox1MouseClicked(evt);
            }
        });
        jPanel3.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

        jComboBox2.setFont(new java.awt.Font("Times New Roman", 1, 13)); // NOI18N
        // Only the placeholder exists until a vertical is chosen. jComboBox1ItemStateChanged then
        // fills in the sources allowed for that vertical.
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Select Source" }));
        jPanel3.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 10, -1, -1));

        jButton1.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton1.setText("Control Panel");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 360, -1, -1));

        jButton5.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        jButton5.setText("GROUP MANAGEMENT");
        jButton5.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102), new java.awt.Color(0, 0, 102)));
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 10, -1, 20));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 1300, 660));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(-10, 0, 1420, 820));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens a new Home_Page and hides this frame. The frame is hidden, not disposed, so its loaded
     * lists and tables stay in memory.
     */
    private void jLabel7MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel7MouseClicked
        Home_Page c=new Home_Page();
        c.setVisible(true);
        setVisible(false);
    }//GEN-LAST:event_jLabel7MouseClicked

    /**
     * Loads the groups for qt.glbObj.usrid with the selected vertical and source filters, keeps
     * only the rows the filter loop allows and lists them in jTable1. The group list fields are
     * replaced on every successful reply, and the later handlers depend on them.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        String mobno="";
        String username="";
        String src="";
        String vert="";
        DefaultTableModel model1=(DefaultTableModel) jTable1.getModel();
            // Clears the previous results first, so a reload replaces the rows instead of adding
            // to them.
            while (model1.getRowCount() > 0) {
                model1.removeRow(0);
            }
            // getSelectedIndex is -1 when nothing is selected and 0 for the placeholder. Both mean
            // no vertical filter.
            int ind=jComboBox1.getSelectedIndex();
            if(ind<=0){
             vert="";
            }else{
             vert=jComboBox1.getSelectedItem().toString();
            }
            
            int ind2=jComboBox2.getSelectedIndex();
            if(ind2<=0){
             src="";
            }else{
                // BEACON maps to 0, QRAT to 1, QRDR to 2 and QRINFO to 4. Any other label leaves
                // src empty, which is treated as no source filter.
                if(jComboBox2.getSelectedItem().toString().equalsIgnoreCase("BEACON"))
                src="0";
                else if(jComboBox2.getSelectedItem().toString().equalsIgnoreCase("QRAT"))
                    src="1";
                else if(jComboBox2.getSelectedItem().toString().equalsIgnoreCase("QRDR"))
                    src="2";
                else if(jComboBox2.getSelectedItem().toString().equalsIgnoreCase("QRINFO"))
                    src="4";
                
             
            }
            
        // The request key tells the server which filters are present. Neither filter gives "5",
        // source only gives "5a", vertical only gives "5b", and both give "5c". For example,
        // GENERAL with QRDR sends usrids, vert "GENERAL", src "2" and key "5c".
        jsonObject = new JSONObject();
       
        try {
         if(src.isEmpty() && vert.isEmpty()){
                jsonObject.put("usrids", qt.glbObj.usrid);
                jsonObject.put("key", "5");
            }else if(!src.isEmpty() && vert.isEmpty()){
                jsonObject.put("usrids", qt.glbObj.usrid);
                jsonObject.put("src", src);
                jsonObject.put("key", "5a");
            }else if(src.isEmpty() && !vert.isEmpty()){
                jsonObject.put("usrids", qt.glbObj.usrid);
                jsonObject.put("vert", vert);
                jsonObject.put("key", "5b");
            }else if (!src.isEmpty() && !vert.isEmpty()){
                     jsonObject.put("usrids", qt.glbObj.usrid);
                jsonObject.put("vert", vert);
                jsonObject.put("src", src);
                jsonObject.put("key", "5c");
            }
            String tlvStr = jsonObject.toString();
            System.out.println("tlvStr=========>" + tlvStr);
            // Cleared before the call so no reply from an earlier request is left in the buffer
            // that is read afterward.
            postWrap.rcv_buff="";
            // 192 selects the group-list request. The outcome is read from postWrap.error_code and
            // postWrap.rcv_buff once the call returns.
            postWrap.get_generic_hook(tlvStr, 192);
            System.out.println("postWrap.error_code================>>>>" + postWrap.error_code);
            System.out.println("RCV BUFF================>>>>" + postWrap.rcv_buff);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 101 shows a connection message, 2 shows "no data", and any other nonzero code shows a
        // generic error. Only 0 reaches the parsing below.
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

        if (postWrap.error_code == 0) {
            try {
                jsonObject = new JSONObject(postWrap.rcv_buff);
                

            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonObject != null) {
                try {
                    // Each field is one comma-joined string, and position k in every field belongs
                    // to the same group. If any key is missing, getString throws JSONException and
                    // the catch at the end leaves the table empty.
                    String groupID_jstr = jsonObject.getString("id");
                    String groupName_jstr = jsonObject.getString("grpname");
                    String groupType_jstr = jsonObject.getString("vertical");
                    String owner_jstr = jsonObject.getString("owner");
                    String source_jstr = jsonObject.getString("source");
                    String role_jstr = jsonObject.getString("role");
                    String owner_usrid = jsonObject.getString("owner_usrid");
                    
                    // Reset first so that a field that comes back empty leaves its list null
                    // instead of keeping values from the previous load.
                    role_lst = null;
                    source_lst = null;
                    owner_lst = null; 
                    groupType_lst = null; 
                    groupName_lst = null;
                    groupID_lst = null;
                    owner_usrid_lst = null;
                    
                    
                    if (!groupID_jstr.isEmpty()) {
                        // Copied into an ArrayList because the filter loop removes elements, and
                        // the fixed-size list from Arrays.asList does not support remove. For
                        // example, "12,15,20" becomes ["12","15","20"], and split drops trailing
                        // empty parts, so "12,15," gives two elements.
                        groupID_lst = new ArrayList(
                                Arrays.asList(groupID_jstr.split(","))
                        );
                    }
                    
                    if (!groupName_jstr.isEmpty()) {
                        groupName_lst = new ArrayList(
                                Arrays.asList(groupName_jstr.split(","))
                        );
                    }
                    
                    if (!groupType_jstr.isEmpty()) {
                        groupType_lst = new ArrayList(
                                Arrays.asList(groupType_jstr.split(","))
                        );
                    }
                    
                    if (!owner_jstr.isEmpty()) {
                        owner_lst = new ArrayList(
                                Arrays.asList(owner_jstr.split(","))
                        );
                    }
                    
                    if (!source_jstr.isEmpty()) {
                        source_lst = new ArrayList(
                                Arrays.asList(source_jstr.split(","))
                        );
                    }
                    
                    if (!role_jstr.isEmpty()) {
                        role_lst = new ArrayList(
                                Arrays.asList(role_jstr.split(","))
                        );
                    }
                    
                    if (!owner_usrid.isEmpty()) {
                        owner_usrid_lst = new ArrayList(
                                Arrays.asList(owner_usrid.split(","))
                        );
                    }
                    
                    System.out.println("groupID_lst:" + groupID_lst);
                    System.out.println("role_lst:" + role_lst);
                    System.out.println("owner_usrid_lst:" + owner_usrid_lst);
                    
                    // Only these two are checked because the filter loop reads them for every
                    // index. The other lists are used as if they were the same length.
                    if (role_lst == null || owner_usrid_lst == null) {
                        JOptionPane.showMessageDialog(null, "NO Data Found");
                        return;
                    }
                    // drop groups that the user neither owns nor whose owner is the user
                    for (int j = 0; j < role_lst.size(); j++) {
                        // When a row is removed from all seven lists, the next group shifts into
                        // index j, so j-- keeps that group from being skipped. Example: with roles
                        // [MEMBER, MEMBER, OWNER] and owner ids that do not match the user, j=0 is
                        // removed twice and the OWNER row is kept.
                        if (!role_lst.get(j).toString().equalsIgnoreCase("OWNER") && !owner_usrid_lst.get(j).toString().equalsIgnoreCase(qt.glbObj.usrid)) {
                            groupID_lst.remove(j);
                            groupName_lst.remove(j);
                            groupType_lst.remove(j);
                            owner_lst.remove(j);
                            source_lst.remove(j);
                            role_lst.remove(j);
                            owner_usrid_lst.remove(j);
                            
                            j--;
                        }
                    }
                    
                    
                    // Runs after filtering, so table row i and list index i describe the same
                    // group. Source codes 0 to 4 are turned into display labels, and the src
                    // variable is reused to hold that label.
                    for(int i=0;i<groupID_lst.size();i++){
                        if(source_lst.get(i).toString().equalsIgnoreCase("0"))
                            src="BEACON"; 
                        if(source_lst.get(i).toString().equalsIgnoreCase("1"))
                            src="QR WORK"; 
                        if(source_lst.get(i).toString().equalsIgnoreCase("2"))
                            src="QR DRIVING"; 
                        if(source_lst.get(i).toString().equalsIgnoreCase("3"))
                            src="SPEED SET"; 
                        if(source_lst.get(i).toString().equalsIgnoreCase("4"))
                            src="QR INFOPEDIA";
                        
                         // SL NO is 1-based. The owner and owner_usrid values are kept in the
                         // lists but not shown.
                         model1.addRow(new Object[]{i+1,groupName_lst.get(i).toString(),groupType_lst.get(i).toString(),src,role_lst.get(i).toString()});
                    }

                } catch (JSONException e) {
                e.printStackTrace();
            }

            }

        }
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Records the clicked group in qt.glbObj. GroupID is always set, and SRC, MODE and usertype
     * are then chosen from the row's source code, which is what Control Panel later checks.
     */
    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
        
        int row=jTable1.getSelectedRow();
        // getSelectedRow returns -1 when the click lands outside any row.
        if(row<0)return;
        int i=row;
        // Valid only because jTable1 rows were added in list order after filtering and the table
        // is not sorted.
        qt.glbObj.GroupID=groupID_lst.get(row).toString();
        
        // Source 0 sets only SRC and leaves MODE and usertype as the last click left them.
        if(source_lst.get(i).toString().equalsIgnoreCase("0")){
             qt.glbObj.SRC="0"; 
             return;
        }
        if(source_lst.get(i).toString().equalsIgnoreCase("1")){
            qt.glbObj.usertype="Employee";
             qt.glbObj.MODE="EMPLOYEE";
             qt.glbObj.SRC="1";
             return;
        }
        if(source_lst.get(i).toString().equalsIgnoreCase("2")){
            qt.glbObj.SRC="2";
            qt.glbObj.MODE="DRVR";
            qt.glbObj.usertype="Driver";
            return;
        }
        if(source_lst.get(i).toString().equalsIgnoreCase("3")){
            qt.glbObj.SRC="3";
            qt.glbObj.MODE="SPDDR";
            qt.glbObj.usertype="Driver";
            return;
        }
        // Source 4 counts only for the MR vertical. Source 4 with any other vertical, or an
        // unknown code, falls through to the reset below.
        if(source_lst.get(i).toString().equalsIgnoreCase("4")){
            if(groupType_lst.get(row).toString().equalsIgnoreCase("MR")){
            qt.glbObj.SRC="4";
                qt.glbObj.usertype="MR";
                qt.glbObj.MODE="MR";
            return;
        }}
        // usertype is not reset here, so it keeps whatever the last matching branch wrote.
        qt.glbObj.SRC="";
        qt.glbObj.MODE="";
        
        
        
    }//GEN-LAST:event_jTable1MouseClicked

    /**
     * Loads the beacons of the group selected in jTable1 and fills jTable2. It also stores the
     * group id, vertical and name in qt.glbObj and sets up the expiry coloring on the first
     * column.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        String mobno="";
        String username="";
        String grpid="";
        DefaultTableModel model1=(DefaultTableModel) jTable2.getModel();
            while (model1.getRowCount() > 0) {
                model1.removeRow(0);
            }
            String usrid="";
            usrid=qt.glbObj.usrid;
            
            // The group lists are indexed by this row, so a group must be selected, and LOAD
            // GROUPS must have run, before beacons can be loaded.
            int row1=jTable1.getSelectedRow();
            if(row1<0){
                JOptionPane.showMessageDialog(null, "Please Select Group from Above Table");
                return;
            }
        // The chained assignment stores the id both in qt.glbObj.GroupID and in grpid, which is
        // used for the request below.
        qt.glbObj.GroupID=grpid=groupID_lst.get(row1).toString();
        qt.glbObj.Grp_Vert=groupType_lst.get(row1).toString();
        qt.glbObj.Grp_Name=groupName_lst.get(row1).toString();
        
        jsonObject = new JSONObject();
       
       
               
            try {
                
                jsonObject.put("usrids", usrid);
                jsonObject.put("grpid", grpid);
                
                
                
                String tlvStr = jsonObject.toString();
              System.out.println("tlvStr=========>" + tlvStr);
              postWrap.rcv_buff="";
              // 189 selects the beacon-list request for the given usrids and grpid. Errors are
              // handled the same way as in LOAD GROUPS.
              postWrap.get_generic_hook(tlvStr, 189);
              System.out.println("postWrap.error_code================>>>>" + postWrap.error_code);
              System.out.println("RCV BUFF================>>>>" + postWrap.rcv_buff);
                
            } catch (JSONException e) {
                e.printStackTrace();
            }
      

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

        if (postWrap.error_code == 0) {
            try {
                jsonObject = new JSONObject(postWrap.rcv_buff);
                

            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonObject != null) {
                try {
                    // As with groups, every field is comma-joined and position k in each one
                    // describes the same beacon.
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
                    String epmcount = jsonObject.getString("epmcount");
                    String expiry_dt=jsonObject.getString("expiry_dt");
                    
                    String lat = jsonObject.getString("lat"); 
                    String lng = jsonObject.getString("lng"); 

                    
                    // Nulls every beacon list, including the lat, lng and rtono lists held in
                    // qt.glbObj, so an empty field in this reply cannot leave data from an earlier
                    // group behind.
                    qt.glbObj.Rtono_Lst=rtono_lst=qt.glbObj.Lng_Lst=qt.glbObj.Lat_lst=source_lst1=rtono_lst=beaconID_lst=CheckSum_lst=FRMLink_lst=FRMVersion_lst=model_lst=bname_lst=btype_lst=mac_lst=vert_lst1=emp_cnt_lst=expiry_dt_lst=null;
                    
                    if (!mac_jstr.isEmpty()) {
                        // A fixed-size Arrays.asList view is enough here because these lists are
                        // only read by index, never shrunk.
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
                        // The rtono list is stored both here and in qt.glbObj.Rtono_Lst.
                        qt.glbObj.Rtono_Lst=rtono_lst = Arrays.asList(rtono_jstr.split(","));
                    }
                    if (!source_jstr.isEmpty()) {
                        source_lst1 = Arrays.asList(source_jstr.split(","));
                    }
                    if (!vertical_jstr.isEmpty()) {
                        vert_lst1 = Arrays.asList(vertical_jstr.split(","));
                    }
                    if (!epmcount.isEmpty()) {
                        emp_cnt_lst = Arrays.asList(epmcount.split(","));
                    }
                    if (!expiry_dt.isEmpty()) {
                        expiry_dt_lst = Arrays.asList(expiry_dt.split(","));
                    }
                    
                    if (!lat.isEmpty()) {
                        // Latitude and longitude are kept only in qt.glbObj and read back from
                        // there to fill the LAT and LONG columns.
                        qt.glbObj.Lat_lst = Arrays.asList(lat.split(","));
                    }
                    
                    if (!lng.isEmpty()) {
                        qt.glbObj.Lng_Lst = Arrays.asList(lng.split(","));
                        
                    }
                   String src="";
                   String exp="";
                    // The loop runs over the number of MAC entries. The other lists are read at
                    // the same index, so they are expected to have at least as many entries.
                    for(int i=0;i<mac_lst.size();i++){
                        
                            // The sentinel expiry string compared here is shown as "NA", and the
                            // renderer below treats NA as not expired.
                            if(expiry_dt_lst.get(i).toString().equalsIgnoreCase("1970-12-31"))
                                exp="NA";
                            else
                                exp=expiry_dt_lst.get(i).toString();
                        
                        // Column order matches the jTable2 headers. Expiry lands in column 7,
                        // where the renderer reads it.
                        model1.addRow(new Object[]{i+1,beaconID_lst.get(i).toString(),mac_lst.get(i).toString(),bname_lst.get(i).toString(),
                        btype_lst.get(i).toString(),qt.glbObj.Lat_lst.get(i).toString(),
                        qt.glbObj.Lng_Lst.get(i).toString(),exp});
                    }
                    // The date format and cur_epoch are captured once when the reply arrives, so
                    // the colors compare against the load time until the beacons are loaded again.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    Date cur_date=new Date();
                    long cur_epoch=cur_date.getTime();
                    
                    // Each pass installs the same renderer on column 0, replacing the previous
                    // one. Only the column's cell color depends on the data, and that is decided
                    // per row when the cell is drawn.
                    for(int j=0;j<expiry_dt_lst.size();j++){
                        String exp_str=expiry_dt_lst.get(j).toString();
                        
                        // first column turns red once the row's expiry date has passed
                        jTable2.getColumnModel().getColumn(0).setCellRenderer(new DefaultTableCellRenderer() {
                    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                        
                        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                        // Reads the text shown in the EXPIRY column of the same row, so "NA" is
                        // what the check below sees for the sentinel value.
                        String exp_date=table.getValueAt(row, 7).toString();
                        System.out.println("STAT==="+exp_date);
                        Date date = null;
                        if(!exp_date.equalsIgnoreCase("NA")){
                        try {
                            // yyyy-MM-dd parses to local midnight at the start of that day.
                            date = df.parse(exp_date);
                        } catch (ParseException ex) {
                            Logger.getLogger(Groups_Page.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        long epoch = date.getTime();
                        

                        // An expiry equal to today's date parses to this morning's midnight, which
                        // is not after the load time, so that row already shows red. Only dates
                        // from tomorrow on show green.
                        if (epoch <= cur_epoch) {
                            c.setBackground(Color.RED);
                            
                        } else {
                            c.setBackground(Color.GREEN);
                            
                        }
                        }else{
                            // Rows without an expiry date are always colored as valid.
                            c.setBackground(Color.GREEN);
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
    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * Copies the selected beacon's id, name, MAC, employee count and raw expiry into qt.glbObj,
     * then opens the panel that matches the SRC set by the last group-row click. This frame stays
     * visible.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        int row=jTable2.getSelectedRow();
        // The beacon lists are indexed by this row, so LOAD BEACONS must have run and a beacon row
        // must be selected.
        if(row<0){
            JOptionPane.showMessageDialog(null, "Please Select Beacon FRom Above Table");
                return;
        }
         // jTable2 rows were added in list order, so the selected row index is also the list
         // index. Expiry is copied as the raw server value, not the "NA" display text.
         qt.glbObj.BCN_ID=beaconID_lst.get(row).toString();
         qt.glbObj.Bcn_Name=bname_lst.get(row).toString();
         qt.glbObj.Mac_Adrs=mac_lst.get(row).toString();
         qt.glbObj.Emp_cnt=emp_cnt_lst.get(row).toString();
         qt.glbObj.Expiry=expiry_dt_lst.get(row).toString();
        
         // Only SRC "2" (QRDR) and "1" (QRAT) open a panel. For any other SRC, the qt.glbObj
         // fields are still updated but nothing opens.
         if(qt.glbObj.SRC.equalsIgnoreCase("2")){
             QRDR_Control_Panel c=new QRDR_Control_Panel();
        c.setVisible(true);
         }
         else if(qt.glbObj.SRC.equalsIgnoreCase("1")){
             QRAT_Control_Panel c=new QRAT_Control_Panel();
        c.setVisible(true);
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jComboBox1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jComboBox1MouseClicked
        
    }//GEN-LAST:event_jComboBox1MouseClicked

    /**
     * Refills the source combo for the chosen vertical. GENERAL offers BEACON, QRDR and QRAT, and
     * every other vertical offers only QRINFO.
     */
    private void jComboBox1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBox1ItemStateChanged
        // Choosing the placeholder again leaves jComboBox2 with its current items. The handler
        // also runs on deselection events, which repeats the same refill.
        if(jComboBox1.getSelectedIndex()>0){
            if(jComboBox1.getSelectedItem().toString().equalsIgnoreCase("GENERAL")){
                // The combo is cleared and the placeholder added back first, so index 0 still
                // means "no source filter" to LOAD GROUPS.
                jComboBox2.removeAllItems();
                jComboBox2.addItem("Select Source");
                jComboBox2.addItem("BEACON");
                jComboBox2.addItem("QRDR");
                jComboBox2.addItem("QRAT");
            }else{
                jComboBox2.removeAllItems();
                jComboBox2.addItem("Select Source");
                jComboBox2.addItem("QRINFO");
            }
        }
    }//GEN-LAST:event_jComboBox1ItemStateChanged

    /**
     * Opens a GROUP_MANAGEMENT frame and hides this one.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        GROUP_MANAGEMENT c=new GROUP_MANAGEMENT();
        c.setVisible(true);
        setVisible(false);
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Uses Nimbus if it is installed. Otherwise the default look and feel stays, and any
            // failure while switching is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Groups_Page.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Groups_Page.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Groups_Page.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Groups_Page.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Builds and shows the frame on the Swing event thread through invokeLater.
            public void run() {
                new Groups_Page().setVisible(true);
            }
        });
    }
      /**
       * Sends request 219 with a fixed userid of "1". The reply stays in postWrap.rcv_buff and
       * error_code and is not read here.
       */
      private void Snap() {
        
        jsonObject = new JSONObject();
       
       
               
            try {
                
                jsonObject.put("userid", "1");
                
                
                
                String tlvStr = jsonObject.toString();
              System.out.println("tlvStr=========>" + tlvStr);
              postWrap.rcv_buff="";
              postWrap.get_generic_hook(tlvStr, 219);
              System.out.println("postWrap.error_code================>>>>" + postWrap.error_code);
              System.out.println("RCV BUFF================>>>>" + postWrap.rcv_buff);
                
            } catch (JSONException e) {
                e.printStackTrace();
            }
      
    }
    /**
     * Sends the coordinates to the Google geocoding web service and returns the formatted address
     * of the first result. It returns an empty string if the response is not HTTP 200, if reading
     * fails or if the JSON does not have the expected shape.
     */
    private String get_adress(String lat,String lng){
    String Adress="";    
   JSONObject jsonObject1 = null;
   JSONObject jsonObject2 = null;
   JSONObject jsonObject3 = null;
   // lat and lng are inserted into the query exactly as given, separated by a comma, so they must
   // already be plain decimal strings.
   String Url="https://maps.googleapis.com/maps/api/geocode/json?latlng="+lat+","+lng+"&key=YOUR_API_KEY";
        InputStream inputStream = null;
        try {
            URL url = new URL(Url);
            // The cast to HttpsURLConnection works only because the URL uses https. An http URL
            // would make openConnection return a type this cast rejects.
            HttpURLConnection urlConnection =  (HttpsURLConnection) url.openConnection();
            // getResponseCode sends the request. Any status other than 200 skips parsing, and the
            // method returns the empty address.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = new BufferedInputStream(urlConnection.getInputStream());
                System.out.println("inputStream ==="+inputStream.toString());
                String originalString="";
                StringBuilder textBuilder = new StringBuilder();
                // try-with-resources closes the reader, and with it the wrapped connection stream,
                // even if reading fails part way through.
                try (Reader reader = new BufferedReader(new InputStreamReader
                  (inputStream, StandardCharsets.UTF_8))) {
                 int c = 0;
                 // Reads one character at a time until read() returns -1 at the end of the stream,
                 // decoding the bytes as UTF-8.
                 while ((c = reader.read()) != -1) {
                       textBuilder.append((char) c);
                          }
                       }
                originalString = textBuilder.toString();
                
                try {
                    jsonObject1 = new JSONObject(originalString);
                    JSONArray result=jsonObject1.getJSONArray("results");
                    // An empty results array makes getJSONObject(0) throw JSONException. That is
                    // logged, and the address stays empty.
                    JSONObject result1=result.getJSONObject(0);
                    Adress=result1.getString("formatted_address");
                    System.out.println("Adress of selected LATLNG (12.3456789,98.7654321) is ==="+Adress);
                } catch (JSONException ex) {
                    Logger.getLogger(Groups_Page.class.getName()).log(Level.SEVERE, null, ex);
                }
            } else {
                inputStream = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    
    
    // Holds the formatted address on success and the initial empty string on every failure path
    // above.
    return Adress;
}
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton7;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JComboBox<String> jComboBox2;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JTable jTable1;
    private javax.swing.JTable jTable2;
    // End of variables declaration//GEN-END:variables

   

    private List clone(List asListt) {
      // Copies the elements into a new ArrayList in order. An empty input returns null rather than
      // an empty list, which matches how the handlers above leave a list null when its server
      // field is empty.
      List l1=null;
        
      for(int i=0;i<asListt.size();i++){
          if(l1==null)
              l1=new ArrayList<Object>();
          
          l1.add(asListt.get(i));
      }
      return l1;
    }
}
