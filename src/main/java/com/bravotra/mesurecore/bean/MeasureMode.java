package com.bravotra.mesurecore.bean;

/**
 * Whether the measured object stands on the ground (two tilt readings: its foot and its top) or
 * not (three readings).
 */
public enum MeasureMode {
    groundOn,
    groundOff
}
