/*
 * Holds one breeding plan as returned to CustomizedBreeedingPlanView: the plan id, the farmer id,
 * nine business categories each kept as a single String, and creation time and status strings. It
 * has the same field names as BreedingPlanBeanForPostData, but there each category is a
 * List<BusinessBean>. Moving data between the two therefore needs an explicit conversion, and
 * nothing in this class parses or builds those strings.
 */
package com.selvenex.plan.bean;

public class BreedingPlanBean {
    /**
     * id and farmerId are primitive ints, so an unset value reads as 0, not null.
     */
    private int id;
    private int farmerId;
    /**
     * These category fields are plain Strings with no format checked here; each stays null until
     * its setter is called.
     */
    private String salesmanList;
    private String animalNutritionList;
    private String bankList;
    private String insuranceList;
    private String animalHealthList;
    private String ecologicalBreedingList;
    private String inspectionQuarantineList;
    private String calfCourseList;
    private String veterinarianList;
    /**
     * Kept as a String, so no date parsing or checking happens in this bean.
     */
    private String creatTime;
    /**
     * Status is a String, not a number, so comparisons on it must use equals.
     */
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

    public String getSalesmanList() {
        return salesmanList;
    }

    public void setSalesmanList(String salesmanList) {
        this.salesmanList = salesmanList;
    }

    public String getAnimalNutritionList() {
        return animalNutritionList;
    }

    public void setAnimalNutritionList(String animalNutritionList) {
        this.animalNutritionList = animalNutritionList;
    }

    public String getBankList() {
        return bankList;
    }

    public void setBankList(String bankList) {
        this.bankList = bankList;
    }

    public String getInsuranceList() {
        return insuranceList;
    }

    public void setInsuranceList(String insuranceList) {
        this.insuranceList = insuranceList;
    }

    public String getAnimalHealthList() {
        return animalHealthList;
    }

    public void setAnimalHealthList(String animalHealthList) {
        this.animalHealthList = animalHealthList;
    }

    public String getEcologicalBreedingList() {
        return ecologicalBreedingList;
    }

    public void setEcologicalBreedingList(String ecologicalBreedingList) {
        this.ecologicalBreedingList = ecologicalBreedingList;
    }

    public String getInspectionQuarantineList() {
        return inspectionQuarantineList;
    }

    public void setInspectionQuarantineList(String inspectionQuarantineList) {
        this.inspectionQuarantineList = inspectionQuarantineList;
    }

    public String getCalfCourseList() {
        return calfCourseList;
    }

    public void setCalfCourseList(String calfCourseList) {
        this.calfCourseList = calfCourseList;
    }

    public String getVeterinarianList() {
        return veterinarianList;
    }

    public void setVeterinarianList(String veterinarianList) {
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
}
