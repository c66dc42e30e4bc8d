/*
 * Carries a breeding plan with the same fields as BreedingPlanBean, except that each of the nine
 * business categories is a List<BusinessBean> instead of a String. The setters store the given
 * list reference and the getters return that same reference, so later changes to a list by either
 * side show up in this bean. Any list that was never set stays null.
 */
package com.selvenex.plan.bean;

import java.util.List;

public class BreedingPlanBeanForPostData {

    /**
     * Primitive ints, so an unset id or farmerId reads as 0.
     */
    private int id;
    private int farmerId;
    /**
     * Each list field stays null until its setter runs, so code that iterates a getter's result
     * must check for null first.
     */
    private List<BusinessBean> salesmanList;
    private List<BusinessBean> animalNutritionList;
    /**
     * bankList and insuranceList are package-private, unlike the rest, so code in
     * com.selvenex.plan.bean can reach them without the setters.
     */
    List<BusinessBean> bankList;
    List<BusinessBean> insuranceList;
    private List<BusinessBean> animalHealthList;
    private List<BusinessBean> ecologicalBreedingList;
    private List<BusinessBean> inspectionQuarantineList;
    private List<BusinessBean> calfCourseList;
    private List<BusinessBean> veterinarianList;
    /**
     * Same String fields as in BreedingPlanBean, passed through with no parsing.
     */
    private String creatTime;
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(int farmerId) {
        this.farmerId = farmerId;
    }

    public List<BusinessBean> getSalesmanList() {
        return salesmanList;
    }

    public void setSalesmanList(List<BusinessBean> salesmanList) {
        this.salesmanList = salesmanList;
    }

    public List<BusinessBean> getAnimalNutritionList() {
        return animalNutritionList;
    }

    public void setAnimalNutritionList(List<BusinessBean> animalNutritionList) {
        this.animalNutritionList = animalNutritionList;
    }

    public List<BusinessBean> getAnimalHealthList() {
        return animalHealthList;
    }

    public void setAnimalHealthList(List<BusinessBean> animalHealthList) {
        this.animalHealthList = animalHealthList;
    }

    public List<BusinessBean> getEcologicalBreedingList() {
        return ecologicalBreedingList;
    }

    public void setEcologicalBreedingList(List<BusinessBean> ecologicalBreedingList) {
        this.ecologicalBreedingList = ecologicalBreedingList;
    }

    public List<BusinessBean> getInspectionQuarantineList() {
        return inspectionQuarantineList;
    }

    public void setInspectionQuarantineList(List<BusinessBean> inspectionQuarantineList) {
        this.inspectionQuarantineList = inspectionQuarantineList;
    }

    public List<BusinessBean> getCalfCourseList() {
        return calfCourseList;
    }

    public void setCalfCourseList(List<BusinessBean> calfCourseList) {
        this.calfCourseList = calfCourseList;
    }

    public List<BusinessBean> getVeterinarianList() {
        return veterinarianList;
    }

    public void setVeterinarianList(List<BusinessBean> veterinarianList) {
        this.veterinarianList = veterinarianList;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the field itself, so adding to or clearing the returned list changes this bean.
     */
    public List<BusinessBean> getBankList() {
        return bankList;
    }

    /**
     * Stores the caller's list without copying it, so both sides share one list.
     */
    public void setBankList(List<BusinessBean> bankList) {
        this.bankList = bankList;
    }

    public List<BusinessBean> getInsuranceList() {
        return insuranceList;
    }

    public void setInsuranceList(List<BusinessBean> insuranceList) {
        this.insuranceList = insuranceList;
    }
}
