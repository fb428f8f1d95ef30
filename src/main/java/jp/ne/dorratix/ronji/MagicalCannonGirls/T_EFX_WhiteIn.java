/*
 * Fades a full-screen white board away: each exec lowers its alpha by the constructor's count, and
 * the task ends itself when alpha reaches 0.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.Task;

/* *
 * T_EFX_WhiteIn()
 * 
 * 画面効果（真っ白→元に戻る）タスク
 */
public class T_EFX_WhiteIn extends Task
{
    int x, y, alpha;
    int tex;
    int scale;
    int angle;
    int reverse;
    int bright;
    
    T_EFX_WhiteIn(int prio, int _count)
    {
        super(10);
        
        pri       = prio;
        phase     = 0;
        alpha     = 255;
        count = _count;
    }
    
    @Override
    public void delete() {
        
    }
    
    @Override
    public void onSurfaceCreated(GL10 gl, Context context) {
    }
    
    @Override
    public void exec(){
        switch(phase){
        case 0:
            // The constructor's 255 applies only before the first exec. Starting from 256 and
            // falling through means the first step already subtracts, e.g. count 8 gives 248 and
            // reaches 0 after 32 frames.
            alpha = 256;
            phase++;
        case 1:
            alpha-=count;
            if(alpha <= 0) {
                alpha = 0;
                end();
            }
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
