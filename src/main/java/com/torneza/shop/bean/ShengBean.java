/*
 * Picker entry whose name is shown as its picker text. city nests Shi entries, each with its own
 * name and area strings.
 */
package com.torneza.shop.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class ShengBean implements IPickerViewData {
    public String name;
    public List<Shi> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class Shi {
        public String name;
        public List<String> area;
    }
}
