package com.fenrinor;

import android.app.Application;

/**
 * What one screen hands to the next: the level, lesson and step that start_lesson opens (orientation
 * 1 for the part chosen in planing, 2 for the saved lesson), the maqam of the keyboard, the step
 * image of the sheet and the videos of the two players.
 */
public class GlobalClass extends Application {
    private int orientation;
    private int level, lesson, step;
    private String maqam = "ajam_do";
    private int I_resource;
    private int video_adresse;
    private String video_web_adress = "";

    public int getOrientation() { return orientation; }
    public void setOrientation(int orientation) { this.orientation = orientation; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public int getLesson() { return lesson; }
    public void setLesson(int lesson) { this.lesson = lesson; }
    public int getStep() { return step; }
    public void setStep(int step) { this.step = step; }
    public String getMaqam() { return maqam; }
    public void setMaqam(String maqam) { this.maqam = maqam; }
    public int getI_resource() { return I_resource; }
    public void setI_resource(int I_resource) { this.I_resource = I_resource; }
    public int getVideo_adresse() { return video_adresse; }
    public void setVideo_adresse(int video_adresse) { this.video_adresse = video_adresse; }
    public String getVideo_web_adress() { return video_web_adress; }
    public void setVideo_web_adress(String video_web_adress) { this.video_web_adress = video_web_adress; }
}
