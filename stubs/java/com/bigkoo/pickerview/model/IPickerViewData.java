// Stand-in for the Android-PickerView library's IPickerViewData (not served by any registry):
// an option that gives the text a picker column shows for it.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
