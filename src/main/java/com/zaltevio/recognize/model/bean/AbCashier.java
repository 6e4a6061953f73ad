/*
 * Holds a single task name string with a getter and setter, and prints it in a readable form via
 * toString.
 */
package com.zaltevio.recognize.model.bean;

public class AbCashier {

    private String ab_task_name;

    public String getAb_task_name() {
        return this.ab_task_name;
    }

    public void setAb_task_name(String ab_task_name) {
        this.ab_task_name = ab_task_name;
    }

    @Override
    public String toString() {
        return "AbCashier{ab_task_name='" + this.ab_task_name + '\'' + '}';
    }
}
