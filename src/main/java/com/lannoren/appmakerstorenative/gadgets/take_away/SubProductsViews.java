/*
 * Holds one group's controls, and the constructor used decides which one is set. The radio
 * constructor leaves the check box list null, and the check box constructor leaves the radio group
 * null. Neither constructor checks isLimited against the controls, so read only the getter that
 * matches getIsLimited.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.widget.CheckBox;
import android.widget.RadioGroup;

import java.util.ArrayList;

/**
 * The controls of one sub-product group on the item page: a RadioGroup when the group is limited
 * to one choice (isLimited 1), or a list of check boxes otherwise (isLimited 0).
 */
class SubProductsViews {

    /**
     * Has no setters, so the values given at construction hold for the object's life.
     */
    private int isLimited;
    private RadioGroup radioGroup;
    private ArrayList<CheckBox> checkBoxArrayList;

    SubProductsViews(int isLimited, RadioGroup radioGroup) {
        this.isLimited = isLimited;
        this.radioGroup = radioGroup;
    }

    SubProductsViews(int isLimited, ArrayList<CheckBox> checkBoxArrayList) {
        this.isLimited = isLimited;
        this.checkBoxArrayList = checkBoxArrayList;
    }

    int getIsLimited() {
        return isLimited;
    }

    RadioGroup getRadioGroup() {
        return radioGroup;
    }

    ArrayList<CheckBox> getCheckBoxArrayList() {
        return checkBoxArrayList;
    }
}
