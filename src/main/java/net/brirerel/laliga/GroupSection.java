/*
 * Groups one day's fixtures for a sectioned list and converts the yyyy-MM-dd date once, at
 * construction, into SharedData.displayDateFormat (day, short month name, year); a date that fails
 * to parse prints a stack trace and leaves the display date empty.
 */
package net.brirerel.laliga;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.brirerel.laliga.model.Fixture;

public class GroupSection {
    private ArrayList<Fixture> fixtures;
    private String date = "";
    private String displayDate = "";

    public GroupSection(String date, ArrayList<Fixture> fixtures) {
        this.date = date;
        this.fixtures = fixtures;

        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt = formatter.parse(date);
            this.displayDate = SharedData.displayDateFormat.format(dt);
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<Fixture> getFixtures() {
        return fixtures;
    }

    public String getDisplayDate() {
        return displayDate;
    }
}
