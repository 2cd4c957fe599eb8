package genericlib;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * The shared state of the screens and the helpers that write their HTML reports.
 */
public class GenericLib {

    public GlobalObj glbObj = new GlobalObj();

    /**
     * Writes the report to glbObj.filepath/fileName, making the folder when needed.
     */
    public void createReport(String html, String fileName) {
        File dir = new File(glbObj.filepath);
        dir.mkdirs();
        try {
            Files.writeString(new File(dir, fileName).toPath(), "<html><body>" + html + "</body></html>", StandardCharsets.UTF_8);
        } catch (IOException ex) {
            Logger.getLogger(GenericLib.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Returns the script that draws a bar chart of the (x, y) pairs into the element divId, with
     * one bar per x. A y that is no number is left out.
     */
    public String get_2d_bar1(List xs, List ys, String title, String xTitle, String yTitle, String fnName, String divId, int height) {
        StringBuilder rows = new StringBuilder("[" + JSONObject.quote(xTitle) + ", " + JSONObject.quote(yTitle) + "]");
        for (int i = 0; i < xs.size() && i < ys.size(); i++) {
            String y = ys.get(i).toString().trim();
            try {
                Double.parseDouble(y);
            } catch (NumberFormatException e) {
                continue;
            }
            rows.append(",\n[").append(JSONObject.quote(xs.get(i).toString())).append(", ").append(y).append("]");
        }
        return "<script type=\"text/javascript\" src=\"https://www.gstatic.com/charts/loader.js\"></script>\n"
                + "<script type=\"text/javascript\">\n"
                + "google.charts.load('current', {packages: ['corechart']});\n"
                + "google.charts.setOnLoadCallback(" + fnName + ");\n"
                + "function " + fnName + "() {\n"
                + "var data = google.visualization.arrayToDataTable([\n" + rows + "]);\n"
                + "var options = {title: " + JSONObject.quote(title) + ", height: " + height
                + ", hAxis: {title: " + JSONObject.quote(yTitle) + "}, vAxis: {title: " + JSONObject.quote(xTitle) + "}};\n"
                + "new google.visualization.BarChart(document.getElementById(" + JSONObject.quote(divId) + ")).draw(data, options);\n"
                + "}\n"
                + "</script>\n";
    }
}
