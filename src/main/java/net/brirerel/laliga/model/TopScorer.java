/*
 * Mutable holder for a scorer's name and goal count, both kept as text. The empty constructor plus
 * setters fill a row field by field, and id has no getter.
 */
package net.brirerel.laliga.model;

/**
 * One row of the top scorers list. The three-argument form makes the header row.
 */
public class TopScorer {
    private String id;
    private String name;
    private String goals;

    public TopScorer() {
    }

    public TopScorer(String id, String name, String goals) {
        this.id = id;
        this.name = name;
        this.goals = goals;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoals() {
        return goals;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }
}
