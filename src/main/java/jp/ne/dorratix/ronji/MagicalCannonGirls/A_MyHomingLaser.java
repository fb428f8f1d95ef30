/*
 * A player homing laser drawn as a 14-point line-strip trail. Each move steers the head toward
 * perent, shifts the stored points back by one with the head at the front, and tests a trail
 * segment against the target. draw copies the arrays into direct native-order buffers and renders
 * them as GL_FIXED data. The laser homes for 61 moves and then flies straight for 10 more.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

//******************************************************************************
//追尾レーザー
//******************************************************************************
public class A_MyHomingLaser extends Actor{

    final static int VERTICES = 14;
    final static int COLORS = 14;

    int idx;
    int loopIndex;
    int colorStep;
    int sideSin;
    int enemylife;
    int pad1,pad2;

    Actor target;

    public A_MyHomingLaser(Actor player,int x,int y,int life,int dir){
        super(player,x,y,ActorList.a_null);
        ActorSys.link(ActorSys.seed_under,this);

        this.life=life;
        this.count=30;
        this.collisionX=65536*20;
        this.collisionY=65536*20;

        this.dir=dir<<16;
        width=32;
        sx=sy=(int)(1.5*65536);

        sideSin=65536*128;
        rx=GameBase.canvasXFP+sideSin;
        ry=GameBase.canvasYFP+sideSin;

        alloc();
        SoundEffectManager.playSE(R.raw.se_dist_bassdrum03);
    }

    void alloc(){
        try{
            // Each vertex takes two ints and each color takes four, all 16.16 fixed point, at 4
            // bytes per int.
            ByteBuffer vbb = ByteBuffer.allocateDirect(VERTICES * 4 * 2);
            vbb.order(ByteOrder.nativeOrder());
            vertexBuffer = vbb.asIntBuffer();
            vertices = new int[VERTICES * 2];
            ByteBuffer cbb = ByteBuffer.allocateDirect(COLORS * 4 * 4);
            cbb.order(ByteOrder.nativeOrder());
            colorBuffer = cbb.asIntBuffer();
            colors = new int[COLORS * 4];
        }catch(Exception mem){}
        vtxinit();
    }

    @Override
    public void draw(GL10 gl10){

        vertexBuffer.put(vertices);
        ((Buffer)vertexBuffer).position(0);
        colorBuffer.put(colors);
        ((Buffer)colorBuffer).position(0);
        gl10.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl10.glEnableClientState(GL10.GL_COLOR_ARRAY);
        gl10.glLineWidth(5.0f);
        gl10.glVertexPointer(2,GL10.GL_FIXED, 0,vertexBuffer);
        gl10.glColorPointer(4,GL10.GL_FIXED,0,colorBuffer);
        gl10.glDrawArrays(GL10.GL_LINE_STRIP,0,VERTICES);
        gl10.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl10.glDisableClientState(GL10.GL_COLOR_ARRAY);
    }

    @Override public boolean decLife(Actor player,int dmg) {
        end();
        return false;
    }

    @Override
    public void end(){
        this.active=false;
        vertices=null;
        colors=null;
    }

    public void setAXY(int x,int y)	{ax=x;ay=y;}
    @Override public void callback() {}

    void vtxinit(){
        idx=0;
        for(loopIndex=0;loopIndex< VERTICES;loopIndex++)
        {
            vertices[idx++] = x;
            vertices[idx++] = y;
        }

        idx=0;
        colorStep=36;
        // The first seven colors are red with blue rising by 36/255 per step up to 216/255. The
        // last seven keep blue at 1 while red falls to 39/255. Alpha 0xC000 is 0.75.
        for (loopIndex = 0; loopIndex < COLORS/2; loopIndex++) {
            colors[idx++] = 0x10000;
            colors[idx++] = 0;
            colors[idx++] = colorStep*loopIndex*0x10000/255;
            colors[idx++] = 0xC000;
        }
        for (loopIndex = 0; loopIndex < COLORS/2; loopIndex++) {
            colors[idx++] = (255-colorStep*loopIndex)*0x10000/255;
            colors[idx++] = 0;
            colors[idx++] = 0x10000;
            colors[idx++] = 0xC000;
        }
    }

    void vtxcopy(){
        // Copying from the tail backwards moves each point one slot back before its value is
        // overwritten, so the oldest point drops off.
        idx=VERTICES*2-1;
        for(loopIndex=0;loopIndex<(VERTICES-1)*2;loopIndex++){
            vertices[idx]=vertices[idx-2];
            idx--;
        }
        vertices[0]=x;
        vertices[1]=y;
    }

    private void hitcheck(){
        target = perent;
        if(target!=null){
            // The segment runs from the head to the sixth stored point, which is where the head
            // was five moves earlier.
            if(ActorLib.SegmentHitCircle(
                    x>>16, y>>16,
                    vertices[10]>>16, vertices[11]>>16,
                    perent.x>>16, perent.y>>16,64)){
                enemylife=perent.life;
                // The laser deals its whole remaining life as damage and then loses the target's
                // earlier life. At life 5, a target with life 3 leaves it at 2, while a target
                // with life 8 ends it.
                perent.decLife(null,life);
                life-=enemylife;
                if(life<=0) {
                    life=0;
                    end();
                }
            }
        }
    }

    @Override public void move() {
        if(perent==null) phase=5;
        switch(phase){
        case 0:speed=0x1000;
            phase++;time=0;
        case 1:
            // dx widens the allowed turn by 0x10000 per move, and handle steps 0x20000 toward the
            // target's side, so the laser turns harder over time.
            dx+=0x10000;
            radian = MathFP.atan(perent.x-x,perent.y-y);
            sideSin = MathFP.sin(radian-dir);		//ホーミング制御用の直進垂線
            if(sideSin>0) {
                if(handle<dx) handle+=0x20000;
            }else if(sideSin<0) {
                if(handle>=0-dx) handle-=0x20000;
            }else handle=0;

            dir+=handle>>16;
            vx=MathFP.sin(dir)*speed;
            vy=MathFP.cos(dir)*speed;
            speed+=MCG.difficulty*30+10;
            // ax and ay are added after the step, so the last offset carries into the straight
            // phase.
            x+=vx/256;vx+=ax;
            y+=vy/256;vy+=ay;
            time++;
            if(time>60) phase++;
            break;
        // This move only sets the counter and does not move the laser.
        case 2:count=10;phase++;
            break;
        case 3:
            x+=vx/256;
            y+=vy/256;
            if(--count<=0) active=false;
            break;
        case 5:
            // the target is gone
            active=false;
            break;
        }
        vtxcopy();
        hitcheck();
        if(!active) end();
    }
}
