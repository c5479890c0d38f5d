/*
 * Immutable value passed over EventBus: the string is set once in the constructor and only read
 * afterwards.
 */
package com.lanberia.dhw.hjrjlove.base;

/**
 * EventBus event carrying the date picked in DatePickerDialog, already formatted for display.
 */
public class DatePickerEvent {
    private String date;

    public DatePickerEvent(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
