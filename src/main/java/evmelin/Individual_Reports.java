/*
 * Builds a read-only four-column table (serial number, id, name, mobile) from three parallel lists
 * in the shared qt.glbObj, and fills it only once, in the constructor. Later changes to those
 * lists don't reach a window that is already open, so a new instance is needed to see them. The
 * back arrow opens a new Home_Page and hides this frame.
 */
package evmelin;

import genericlib.GenericLib;

import javax.swing.table.DefaultTableModel;

/**
 * Lists the people linked to the selected beacon, as the last control panel loaded them into
 * qt.glbObj. The table is empty while those lists are null.
 */
public class Individual_Reports extends javax.swing.JFrame {

    /**
     * Taken from Login_Page's static field when the frame is built, so it is the same object that
     * every screen writes into.
     */
    GenericLib qt = Login_Page.qt;

    public Individual_Reports() {
        initComponents();
        // Must run after initComponents, which sets exit-on-close at its start. This call replaces
        // that setting, so closing this window only hides it instead of ending the program.
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        // The cast holds because initComponents installs a DefaultTableModel subclass, and rows
        // added to that model appear in jTable1.
        DefaultTableModel model1 = (DefaultTableModel) jTable1.getModel();
        // All three lists must be non-null, or no rows are added at all. The loop runs over
        // DriverId_lst and reads DriverName_lst and mobno_lst at the same index, so those two must
        // be at least as long. For example, element 0 becomes the row {1, id, name, mobile}.
        if (qt.glbObj.DriverId_lst != null && qt.glbObj.DriverName_lst != null && qt.glbObj.mobno_lst != null) {
            for (int i = 0; i < qt.glbObj.DriverId_lst.size(); i++) {
                model1.addRow(new Object[]{i + 1, qt.glbObj.DriverId_lst.get(i).toString(), qt.glbObj.DriverName_lst.get(i).toString(), qt.glbObj.mobno_lst.get(i).toString()});
            }
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel2.setBackground(new java.awt.Color(102, 255, 204));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel6.setFont(new java.awt.Font("Times New Roman", 1, 24)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(0, 0, 102));
        jLabel6.setText("INDIVIDUAL REPORTS");
        jPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 0, -1, 30));

        jLabel7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow copy.png"))); // NOI18N
        jLabel7.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel7MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 30));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 1300, 30));

        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "SL NO", "ID", "NAME", "MOBILE"
            }
        ) {
            // One flag per column, in header order. All of them are false, so the user can't edit
            // any cell, while addRow can still add rows.
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 700, 400));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1320, 700));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The back arrow goes to a fresh menu. This frame is hidden, and its rows are kept.
     */
    private void jLabel7MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel7MouseClicked
        Home_Page c = new Home_Page();
        c.setVisible(true);
        this.setVisible(false);
    }//GEN-LAST:event_jLabel7MouseClicked

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    // End of variables declaration//GEN-END:variables
}
