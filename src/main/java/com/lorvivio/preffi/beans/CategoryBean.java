/*
 * Holds one category of an analysis as a serializable bean: the identifiers tying it to the
 * analysis, its number, text and guide, and the analysis's own note, two points to improve and
 * their actions, with plain getters and setters and no logic.
 */
package com.lorvivio.preffi.beans;

import java.io.Serializable;

public class CategoryBean implements Serializable {

    private static final long serialVersionUID = 3724590311862048771L;

    //Attributes
    int analyseId;
    int categoryId;
    /**
     * Boxed, so it stays null until the category is noted; PreffiConnection leaves it null when
     * the column is NULL.
     */
    Integer note;
    String number;
    String text;
    String guide;
    String pointToImprove1;
    String pointToImprove2;
    String action1;
    String action2;

    //Accesors
    public int getAnalyseId() {
        return analyseId;
    }

    public void setAnalyseId(int analyseId) {
        this.analyseId = analyseId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getNote() {
        return note;
    }

    public void setNote(Integer note) {
        this.note = note;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getGuide() {
        return guide;
    }

    public void setGuide(String guide) {
        this.guide = guide;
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
}
