/*
 * Holds one subcategory's data as a serializable bean, with identifiers tying it to an analysis
 * and to parent categories, display text, guides, a note and an analysability flag. A list of the
 * same type nests third-level children under it, so one bean can carry a whole subtree, and
 * serializing it writes those children too.
 */
package com.lorvivio.preffi.beans;

import com.lorvivio.enums.IndicatorNote;

import java.io.Serializable;
import java.util.ArrayList;

public class SubCategoryBean  implements Serializable {

    /**
     * Kept fixed so previously serialized instances still deserialize after compatible edits.
     */
    private static final long serialVersionUID = 2476560056359543531L;
    public enum Note {
        NON_ANALYSABLE
    }

    //Attributed
    int subCategoryId;
    /**
     * The fields here have no access modifier, so classes in this package can read and write them
     * directly without going through the accessors.
     */
    int analyseId;
    String number;
    String text;
    /**
     * Primitive, so it reads false until set.
     */
    boolean nonAnalysable;
    int categoryId;
    int category2Id;
    String guide;
    IndicatorNote note;
    String appreciationGuide;
    /**
     * Null until setSubCategoriesLevel3 is called; the getter hands back this same list, so
     * changes callers make to it show in the bean.
     */
    ArrayList<SubCategoryBean> subCategoriesLevel3;

    public IndicatorNote getNote() {
        return note;
    }

    public void setNote(IndicatorNote note) {
        this.note = note;
    }

    public ArrayList<SubCategoryBean> getSubCategoriesLevel3() {
        return subCategoriesLevel3;
    }

    public void setSubCategoriesLevel3(ArrayList<SubCategoryBean> subCategoriesLevel3) {
        this.subCategoriesLevel3 = subCategoriesLevel3;
    }

    //Accesors
    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(int id) {
        this.subCategoryId = id;
    }

    public int getAnalyseId() {
        return analyseId;
    }

    public void setAnalyseId(int analyseId) {
        this.analyseId = analyseId;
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

    public boolean isNonAnalysable() {
        return nonAnalysable;
    }

    public void setNonAnalysable(boolean nonAnalysable) {
        this.nonAnalysable = nonAnalysable;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategory2Id() {
        return category2Id;
    }

    public void setCategory2Id(int category2Id) {
        this.category2Id = category2Id;
    }

    public String getGuide() {
        return guide;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public String getAppreciationGuide() {
        return appreciationGuide;
    }

    public void setAppreciationGuide(String appreciationGuide) {
        this.appreciationGuide = appreciationGuide;
    }
}
