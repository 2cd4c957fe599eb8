package evmelin;

import java.util.ArrayList;
import java.util.List;

/**
 * The samples of one epoch second of a trip: shock forces, positions, speeds and stop markers.
 * All lists are created empty in the constructor, so callers can add to them without null checks.
 */
public class JerksObj {

	List jrk_Frc_Lst,lat_Lst,lang_Lst,speed_Lst,stop_Count_Lst;

	public JerksObj() {

	    jrk_Frc_Lst = new ArrayList();
	    lat_Lst = new ArrayList();
	    lang_Lst = new ArrayList();
	    speed_Lst = new ArrayList();
	    stop_Count_Lst = new ArrayList();

	}

}
