/*
 * Holds a result code and a list described by three parallel arrays, names, types and strengths,
 * along with a count and a current id. The setters store the arrays by reference without copying
 * them. Nothing checks that count or currentId agree with the array lengths, or that the arrays
 * have equal lengths.
 */
package com.calletor.solaiot.event.camera;

public class RetWifiResultEvent {

    public int result;
    /**
     * This is set separately from the arrays below, so it can differ from their lengths.
     */
    public int count;
    public int currentId;
    public String[] names;
    public int[] types;
    public int[] strengths;

    public int getCount() {
        return count;
    }

    public int getCurrentId() {
        return currentId;
    }

    public String[] getNames() {
        return names;
    }

    public int getResult() {
        return result;
    }

    public int[] getStrengths() {
        return strengths;
    }

    public int[] getTypes() {
        return types;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrentId(int currentId) {
        this.currentId = currentId;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setStrengths(int[] strengths) {
        this.strengths = strengths;
    }

    public void setTypes(int[] types) {
        this.types = types;
    }
}
