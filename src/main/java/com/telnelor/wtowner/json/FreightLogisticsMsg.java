/*
 * Pairs a double total, which reads 0.0 until set, with a list of boxed Double percent values.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class FreightLogisticsMsg {

    private double total;
    /**
     * The elements are boxed, so a null entry throws NullPointerException when unboxed to double.
     */
    private List<Double> percent;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public List<Double> getPercent() {
        return percent;
    }

    public void setPercent(List<Double> percent) {
        this.percent = percent;
    }
}
