/*
 * One chart point: an x label, a float y value and any attached object.
 */
package com.zaltano.acc369common.model.bean;

public class ChartDataSet {
   public String xValue;
   public float yValue;
   public Object object;

    public ChartDataSet(){}

    public ChartDataSet(String xValue, float yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }
}
