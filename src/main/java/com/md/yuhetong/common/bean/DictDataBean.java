/*
 * Maps a dictionary response made of code, msg and a list of label/value entries; only data has a
 * getter. Each entry shows dict_label as its display text through TextProvider, while dict_value
 * holds the value behind it.
 */
package com.md.yuhetong.common.bean;

import com.md.pickerwheelview.wheelview.contract.TextProvider;

import java.util.List;

/**
 * Response of utlis/dictData. DataDTO is a TextProvider so the selection dialogs can show it.
 */
public class DictDataBean {

    private Integer code;
    private String msg;
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements TextProvider {
        private String dict_label;
        private String dict_value;

        public String getDict_label() {
            return dict_label;
        }

        public String getDict_value() {
            return dict_value;
        }

        @Override
        public String provideText() {
            // Pickers display the label; read getDict_value to get the value of the chosen entry.
            return dict_label;
        }
    }
}
