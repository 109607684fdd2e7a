/*
 * Holds one question's data as a serializable bean: identifiers linking it to an analysis and a
 * category, its number, text, guide, response and observation, with plain getters and setters and
 * no validation or logic.
 */
package com.lorvivio.preffi.beans;

import java.io.Serializable;

public class QuestionBean implements Serializable {

    /**
     * Fixed so serialized instances stay readable; changing it makes previously written forms fail
     * to deserialize.
     */
    private static final long serialVersionUID = 2656522276288019873L;

    //Attributes
    int questionId;
    int analyseId;
    String number;
    String text;
    int category2And3Id;
    String guide;
    /**
     * Boxed, so it may be null as well as true or false; unboxing the result of isResponse into a
     * boolean throws when it is null.
     */
    Boolean response;
    String observation;

    //Accesors
    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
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

    public int getCategory2And3Id() {
        return category2And3Id;
    }

    public void setCategory2And3Id(int category2And3Id) {
        this.category2And3Id = category2And3Id;
    }

    public String getGuide() {
        return guide;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public Boolean isResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }

    public String getObservation() {
        return observation;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }
}
