/*
 * Plain holder for one match's text fields. Several getters return the same field under different
 * names: getMatchDate, getDateTime and getDate all return matchDate, getStage and getGroup both
 * return remark, and getStatus and getReminder both return status. Setters store what they are
 * given, with no parsing or checks.
 */
package net.brirerel.laliga.model;

import java.text.ParseException;

import net.brirerel.laliga.SharedData;

/**
 * One match row of tbl_fixtures. The date is kept as stored, yyyy-MM-dd HH:mm:ss. status is the
 * reminder flag, "1" on and "0" off; remark is the stage or group the match belongs to.
 */
public class Fixture {
    private String id;
    private String matchDate;
    private String homeTeam;
    private String awayTeam;
    private String homeScore;
    private String awayScore;
    private String status;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getDateTime() {
        return matchDate;
    }

    public String getDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getClubA() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public String getClubB() {
        return awayTeam;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public String getScoreA() {
        return homeScore;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public String getScoreB() {
        return awayScore;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public String getStatus() {
        return status;
    }

    public String getReminder() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setReminder(String status) {
        this.status = status;
    }

    public String getStage() {
        return remark;
    }

    public String getGroup() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Built by concatenation: teams A and B give "A vs B", and a null team prints as the text
     * null.
     */
    public String getTitle() {
        return homeTeam + " vs " + awayTeam;
    }

    /**
     * Returns the same text as getTitle.
     */
    public String getDescription() {
        return getTitle();
    }

    /**
     * The kick-off time, HH:mm. A date that does not parse gives an empty text.
     */
    public String getTime() {
        try {
            // Parses with SharedData.dateTimeFormat, then formats with SharedData.timeFormat. Only
            // ParseException is caught; any other failure propagates to the caller.
            return SharedData.timeFormat.format(SharedData.dateTimeFormat.parse(matchDate));
        } catch (ParseException e) {
            return "";
        }
    }
}
