package com.fenrinor;

import android.app.Application;

/**
 * What one screen hands to the next: the position that start_lesson opens (orientation 1 for the
 * part chosen in planing, 2 for the saved lesson; L2, J2, I2 are level, lesson and step), the
 * maqam of the keyboard, the step image of the sheet and the videos of the two players.
 */
public class GlobalClass extends Application {
    private int orientation;
    private int L2, J2, I2;
    private String maqam = "ajam_do";
    private int I_resource;
    private int video_adresse;
    private String video_web_adress = "";

    public int getOrientation() { return orientation; }
    public void setOrientation(int orientation) { this.orientation = orientation; }
    public int getL2() { return L2; }
    public void setL2(int L2) { this.L2 = L2; }
    public int getJ2() { return J2; }
    public void setJ2(int J2) { this.J2 = J2; }
    public int getI2() { return I2; }
    public void setI2(int I2) { this.I2 = I2; }
    public String getMaqam() { return maqam; }
    public void setMaqam(String maqam) { this.maqam = maqam; }
    public int getI_resource() { return I_resource; }
    public void setI_resource(int I_resource) { this.I_resource = I_resource; }
    public int getVideo_adresse() { return video_adresse; }
    public void setVideo_adresse(int video_adresse) { this.video_adresse = video_adresse; }
    public String getVideo_web_adress() { return video_web_adress; }
    public void setVideo_web_adress(String video_web_adress) { this.video_web_adress = video_web_adress; }
}
