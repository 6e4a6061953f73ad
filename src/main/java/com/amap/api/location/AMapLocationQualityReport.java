/*
 * Holds location quality fields with fixed defaults and copies them one by one in clone.
 */
package com.amap.api.location;

import com.loc.o0000oo_2;

public class AMapLocationQualityReport implements Cloneable {
    public boolean gpsAvailable;
    public int networkType;
    public int gpsStatus;
    public String provider;
    public long timestamp;
    public boolean mockEnable;
    public AMapLocationClientOption.AMapLocationMode locationMode;

    public AMapLocationQualityReport() {
        this.gpsAvailable = false;
        this.networkType = 2;
        this.gpsStatus = 0;
        this.provider = "UNKNOWN";
        this.timestamp = 0;
        this.mockEnable = false;
        this.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
    }

    @Override
    public AMapLocationQualityReport clone() {
        // The copy is built with the constructor and then takes all seven values. provider and
        // locationMode are shared references, not duplicated objects. If a copy step throws, the
        // fields that follow it keep their defaults.
        AMapLocationQualityReport report = new AMapLocationQualityReport();
        try {
            super.clone();
        }catch (Throwable ignored){

        }
        try {
            report.networkType = this.networkType;
            report.gpsStatus = this.gpsStatus;
            report.gpsAvailable = this.gpsAvailable;
            report.timestamp = this.timestamp;
            report.provider = this.provider;
            report.locationMode = this.locationMode;
            report.mockEnable = this.mockEnable;
        } catch (Throwable th) {
            o0000oo_2.OooO0oO(th, "AMapLocationQualityReport", "clone");
        }
        return report;
    }
}
