/*
 * Picker item for a camera definition choice: provideText gives the wheel view its display text,
 * while label and value travel alongside for the caller to read back after a selection.
 */
package com.calletor.solaiot.bean.brirolin_camera;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

public class BriroLinCameraDefinitionBean implements TextProvider {
    private String definitionDes;
    private String label;
    private int value;

    public String getDefinitionDes() {
        return definitionDes;
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String provideText() {
        // The wheel gets definitionDes, not label, so an item whose description was never set
        // provides null.
        return definitionDes ;
    }

    public void setDefinitionDes(String definitionDes) {
        this.definitionDes = definitionDes;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Omits definitionDes, so the logged form differs from the text the picker shows.
        return "BriroLinCameraDefinitionBean{" +
                "label='" + label + '\'' +
                ", value=" + value +
                '}';
    }
}
