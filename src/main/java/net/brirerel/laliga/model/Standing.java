/*
 * Plain holder for a standings row. Every figure is kept as text, so the same type can also carry
 * header labels such as "P" or "PT". Four fields each have two setters under different names
 * (setTeamName and setName, setWins and setWon, setDraws and setDrawn, setLosses and setLost) that
 * write the same field. id has no getter, and the group letter is written through setCode and read
 * back through getGroup.
 */
package net.brirerel.laliga.model;

/**
 * One row of the standings table. code is the team's group letter. The header row uses the same
 * fields for its column labels.
 */
public class Standing {
    private String id;
    private String code;
    private String teamName;
    private String played;
    private String wins;
    private String draws;
    private String losses;
    private String goalsFor;
    private String goalsAgainst;
    private String points;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns code; TabGroupFragment compares it with a group letter to decide which tab shows the
     * row.
     */
    public String getGroup() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setName(String name) {
        this.teamName = name;
    }

    public String getPlayed() {
        return played;
    }

    public void setPlayed(String played) {
        this.played = played;
    }

    public String getWins() {
        return wins;
    }

    public void setWins(String wins) {
        this.wins = wins;
    }

    public void setWon(String won) {
        this.wins = won;
    }

    public String getDraws() {
        return draws;
    }

    public void setDraws(String draws) {
        this.draws = draws;
    }

    public void setDrawn(String drawn) {
        this.draws = drawn;
    }

    public String getLosses() {
        return losses;
    }

    public void setLosses(String losses) {
        this.losses = losses;
    }

    public void setLost(String lost) {
        this.losses = lost;
    }

    public String getGoalsFor() {
        return goalsFor;
    }

    public void setGoalsFor(String goalsFor) {
        this.goalsFor = goalsFor;
    }

    public String getGoalsAgainst() {
        return goalsAgainst;
    }

    public void setGoalsAgainst(String goalsAgainst) {
        this.goalsAgainst = goalsAgainst;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
