/*
 * While GameBase.debugSW is on, shows two frame rates, one counted in exec and one in draw,
 * printed as exec value, a backslash, then draw value (e.g. 60\58).
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import java.text.DecimalFormat;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.FPSManager;
import jp.ne.dorratix.ronji.API.Font;
import jp.ne.dorratix.ronji.API.Task;
import jp.ne.dorratix.ronji.API.Tasksys;

/**
 * T_DebugMessage
 */
public class T_DebugMessage extends Task {
    FPSManager fpsManager;
    FPSManager fpsManager2;
    DecimalFormat Fnum3;
    
    T_DebugMessage(int m) {
        super(m);
        pri = 999;			//優先順位
        Fnum3 = new DecimalFormat("00");
        fpsManager = new FPSManager(10);
        fpsManager2 = new FPSManager(10);
    }

    @Override
    public void delete() {
        Fnum3 = null;
    }

    @Override
    public void draw(GL10 gl) {
        if(GameBase.debugSW==true){
            fpsManager2.calcFPS();
            Font.draw(gl, 16, 700, (int) fpsManager.getFPS()+"\\"+(int) fpsManager2.getFPS() );
        }
    }

    @Override
    public void exec() {
        if(GameBase.debugSW==true){
            fpsManager.calcFPS();
            // Calls Tasksys.ahead against seed_task on every debug frame, not just once.
            Tasksys.ahead(this, Tasksys.seed_task);
        }
    }
    
    @Override
    public void onSurfaceCreated(GL10 gl, Context context) {
        
    }
}
