/*
 * Reads a mobile number, sends it with key 5 to hook opcode 134 through postWrap, and turns the
 * reply's error code into either a message or a sign-in. On success, the first user id and name in
 * the reply are stored in the static qt.glbObj, which later screens read, and Home_Page replaces
 * this window. The request runs inside the click handler on the event dispatch thread, so the
 * window doesn't respond until the reply arrives or the call fails.
 */
package evmelin;

import genericlib.GenericLib;

import javax.swing.JOptionPane;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The program's start. Signs the user in by mobile number and opens Home_Page.
 */
public class Login_Page extends javax.swing.JFrame {

    /**
     * Shared by every screen, which reads it when it is built.
     */
    public static GenericLib qt = new GenericLib();
    /**
     * Holds the request object first, and is then replaced by the parsed reply. It is only used
     * inside the click handler.
     */
    private JSONObject jsonObject;

    public Login_Page() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jSeparator1 = new javax.swing.JSeparator();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jSeparator1.setBackground(new java.awt.Color(0, 0, 0));
        jSeparator1.setForeground(new java.awt.Color(0, 0, 0));
        jSeparator1.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
        jPanel1.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 500, -1));

        jLabel1.setFont(new java.awt.Font("Times New Roman", 1, 36)); // NOI18N
        jLabel1.setText("LOGIN");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 2, -1, 50));

        jLabel2.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(0, 0, 102));
        jLabel2.setText("Mobile Number :");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 100, -1, 30));

        jTextField1.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jPanel1.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 100, 200, 30));

        jButton1.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton1.setText("LOGIN");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 160, 100, 30));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 500, 250));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Looks up the users with the typed mobile number. The first one found is signed in.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Trimmed so that spaces typed around the number don't count toward its length.
        String mobno = jTextField1.getText().toString().trim();
        // Only the length is checked, not whether every character is a digit. For example,
        // "90000001" has eight characters and is refused here, before any request is sent.
        if (mobno.isEmpty() || mobno.length() != 10) {
            JOptionPane.showMessageDialog(null, "Please Enetr Valid Mobile Number");
            return;
        }

        jsonObject = new JSONObject();
        try {
            // The request body becomes {"key":"5","mobno":"<number>"}. postWrap then sends it with
            // opcode 134 and blocks until the reply is read or the call fails.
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

        // The result codes are tested in this order: 101 means the server could not be reached, 2
        // means no user has this number, and any other non-zero value gets a general message. In
        // each of these cases the user stays on this screen.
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

        try {
            // The reply's usrid and usrname fields may each hold several comma-separated values,
            // and only index 0 is kept, so "1,7" yields "1". If either field is missing, the stack
            // trace is printed and the user stays here with no message.
            jsonObject = new JSONObject(postWrap.rcv_buff);
            qt.glbObj.usrid = jsonObject.getString("usrid").split(",")[0];
            qt.glbObj.username = jsonObject.getString("usrname").split(",")[0];
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // The sign-in state is stored before the menu is built, so Home_Page and every screen
        // after it see the new user.
        Home_Page c = new Home_Page();
        c.setVisible(true);
        this.setVisible(false);
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Uses Nimbus when it is installed. Any look-and-feel failure is logged and startup continues
     * with the default.
     */
    public static void main(String args[]) {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Login_Page.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // The first frame is created on the event dispatch thread, after the look and feel has
        // been chosen, so the login window uses it.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Login_Page().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JTextField jTextField1;
    // End of variables declaration//GEN-END:variables
}
