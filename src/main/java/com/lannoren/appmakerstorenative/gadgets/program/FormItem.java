/*
 * Holder pairing one program form element with its built layout and the user's inputs that the
 * layout cannot hold. The element is fixed at construction; the other three fields start null and
 * are filled through their setters.
 */
package com.lannoren.appmakerstorenative.gadgets.program;

import android.widget.LinearLayout;

import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel;
import com.lannoren.appmakerstorenative.data.entity.program.FormElement;

/**
 * A form element of a program step with the layout built for it and what the user gave for it
 * that the layout does not hold: the link of an already saved image and the calendar entry of an
 * alert.
 */
public class FormItem {

    private final FormElement formElement;
    /**
     * Null until setLayout is called after the element's views are built.
     */
    private LinearLayout layout;
    /**
     * Null until an image for this element has been saved.
     */
    private String imageLink;
    private CalendarDataModel.CalendarData calendarData;

    public FormItem(FormElement formElement) {
        this.formElement = formElement;
    }

    public FormElement getFormElement() {
        return formElement;
    }

    public LinearLayout getLayout() {
        return layout;
    }

    public void setLayout(LinearLayout layout) {
        this.layout = layout;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public CalendarDataModel.CalendarData getCalendarData() {
        return calendarData;
    }

    public void setCalendarData(CalendarDataModel.CalendarData calendarData) {
        this.calendarData = calendarData;
    }
}
