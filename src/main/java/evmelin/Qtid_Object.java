/*
 * Holds a TreeMap of JerksObj keyed by Long and eleven raw Lists, all created empty in the
 * constructor so callers can add to any of them without null checks.
 */
package evmelin;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class Qtid_Object {
	
	TreeMap <Long,JerksObj> jerksMap;	
	List Usrid_Lst,Usrname_Lst,Topspeed_Lst,Rtono_Lst,Contactno_Lst,Distance_Lst,
			Startlat_Lst,Startlang_Lst,Endlat_Lst,Endlang_Lst,Date_Lst;
	
	public Qtid_Object() {
		
		jerksMap = new TreeMap<Long, JerksObj>();
	    Usrid_Lst = new ArrayList();
	    Usrname_Lst = new ArrayList();
	    Topspeed_Lst = new ArrayList();
	    Rtono_Lst = new ArrayList();
	    Contactno_Lst = new ArrayList();
	    Distance_Lst = new ArrayList();
	    Startlat_Lst = new ArrayList();
	    Startlang_Lst = new ArrayList();
	    Endlat_Lst = new ArrayList();
	    Endlang_Lst = new ArrayList();
	    Date_Lst = new ArrayList();
		
	}

}
