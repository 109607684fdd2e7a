/*
 * Holds one analysis as a serializable bean: its id, the project's basic information (title,
 * analyst, organisation, type, date), the project's note, and four points to improve with their
 * actions, with plain getters and setters and no logic.
 */
package com.lorvivio.preffi.beans;

import java.io.Serializable;
import java.util.Date;

public class AnalyseBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized beans readable while the fields stay compatible.
     * Without it, Java derives an id from the class shape, and any change would reject older
     * streams.
     */
    private static final long serialVersionUID = 5310865427794311532L;

    //Attributes
    int id;
    /**
     * The fields have package access, so classes in the beans package can read and set them
     * without the accessors. An unset String field is null, and id is 0.
     */
    String title;
    String analystName;
    String organisation;
    String type;
    Date date;
    /**
     * Boxed, so it stays null until the project is noted; PreffiConnection leaves it null when the
     * column is NULL.
     */
    Integer note;
    /**
     * Each point to improve goes with the action of the same number, from 1 to 4. CategoryBean
     * holds only two such pairs.
     */
    String pointToImprove1;
    String pointToImprove2;
    String pointToImprove3;
    String pointToImprove4;
    String action1;
    String action2;
    String action3;
    String action4;

    //Accesors
    public int getId() {
        // A bean built by NewAnalyseDialog never has its id set, so it returns 0, the int default.
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The title is stored exactly as typed; NewAnalyseDialog trims it only to refuse a blank
     * title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnalystName() {
        return analystName;
    }

    public void setAnalystName(String analystName) {
        this.analystName = analystName;
    }

    public String getOrganisation() {
        return organisation;
    }

    public void setOrganisation(String organisation) {
        this.organisation = organisation;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * getDate and setDate pass the same Date object, so changing that object later also changes
     * the bean.
     */
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * The note is null for an analysis not yet noted, and unboxing it to an int would then throw a
     * NullPointerException.
     */
    public Integer getNote() {
        return note;
    }

    /**
     * Passing null clears the note back to the "not noted" state.
     */
    public void setNote(Integer note) {
        this.note = note;
    }

    public String getPointToImprove1() {
        return pointToImprove1;
    }

    public void setPointToImprove1(String pointToImprove1) {
        this.pointToImprove1 = pointToImprove1;
    }

    public String getPointToImprove2() {
        return pointToImprove2;
    }

    public void setPointToImprove2(String pointToImprove2) {
        this.pointToImprove2 = pointToImprove2;
    }

    public String getPointToImprove3() {
        return pointToImprove3;
    }

    public void setPointToImprove3(String pointToImprove3) {
        this.pointToImprove3 = pointToImprove3;
    }

    public String getPointToImprove4() {
        return pointToImprove4;
    }

    public void setPointToImprove4(String pointToImprove4) {
        this.pointToImprove4 = pointToImprove4;
    }

    public String getAction1() {
        return action1;
    }

    public void setAction1(String action1) {
        this.action1 = action1;
    }

    public String getAction2() {
        return action2;
    }

    public void setAction2(String action2) {
        this.action2 = action2;
    }

    public String getAction3() {
        return action3;
    }

    public void setAction3(String action3) {
        this.action3 = action3;
    }

    public String getAction4() {
        return action4;
    }

    public void setAction4(String action4) {
        this.action4 = action4;
    }
}
