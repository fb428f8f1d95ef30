/*
 * Fades a full-screen white board in by raising its alpha by count on each exec, then holds it
 * fully white. It ends only once phase is set to 2, because exec never moves past phase 1.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.Task;

/*----------------------------------------
 * T_EFX_WhiteOut
 * 
 * 画面効果（元→真っ白に暗転)タスク
 *---------------------------------------*/
public class T_EFX_WhiteOut extends Task
{
    int x, y, alpha;
    int tex;
    int scale;
    int angle;
    int reverse;
    int bright;
    
    T_EFX_WhiteOut(int prio, int _count)
    {
        super(10);
        
        pri       = prio;
        phase     = 0;
        alpha     = 0;
        count = _count;
    }
    
    @Override
    public void delete() {
        
    };
    
    @Override
    public void onSurfaceCreated(GL10 gl, Context context) {
    }
    
    @Override
    public void exec(){
        switch(phase){
        case 0:
            alpha = 0;
            phase++;
        case 1:
            alpha += count;
            // Clamps to the 255 colour maximum, e.g. count 16 goes 16, 32 … 240, then 256 becomes
            // 255 on the 16th frame.
            if(alpha >= 256) alpha = 255;
            
            break;
        case 2:
            end();
            break;
        }
    }

    @Override
    public void draw(GL10 gl)
    {
        Drawer.drawBoardL(gl, 0, 0, GameBase.CANVASWIDTH, GameBase.CANVASHEIGHT,
            255,255,255,alpha);
    }
}
