package genericlib;

import java.util.List;

/**
 * What the screens share: the signed-in user, the chosen group and beacon, and the lists that one
 * screen fills for another.
 */
public class GlobalObj {

    public String usrid = "";
    public String username = "";
    public String usertype = "";
    public String MODE = "";
    public String SRC = "";
    public String GroupID = "";
    public String Grp_Name = "";
    public String Grp_Vert = "";
    public String BCN_ID = "";
    public String Bcn_Name = "";
    public String Mac_Adrs = "";
    public String Emp_cnt = "";
    public String Expiry = "";
    /** The folder the HTML reports are written to. */
    public String filepath = "./QRDRReports";

    public List Rtono_Lst, Lat_lst, Lng_Lst;
    public List DriverName_lst, DriverId_lst, Utoken_lst, skipLoc_lst, mobno_lst;
}
