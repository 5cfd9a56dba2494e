// Replacement for PhotoPicker (image picker, not served): single or multiple choice.
package com.foamtrace.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}
