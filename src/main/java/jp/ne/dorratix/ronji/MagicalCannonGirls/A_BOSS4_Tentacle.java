/*
 * A boss tentacle made of a chain of 12 joints held as pixel floats. Index 11 is the root, pinned
 * each frame to the parent's position plus (ox, oy), and index 0 is the tip, which the actor's x,
 * y and collisions follow. Each frame, move grows or shrinks the joint spacing aa by phase, fires
 * from the tip, bends the chain toward the player with MoveJoints, and checks collisions. draw
 * renders joints 1 to 11 as pulsing sprites and the tip as an eye.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.TextureData;

public class A_BOSS4_Tentacle extends Actor
{
    static final int num_part=12;
    static final int limit=384;
    static final int v=2;
    static final int num_loop=2;
    static final int pulseStep=21;
    static int TentacleValue=0;
    float qx,qy,c,s,px,py,dxr,dxl,dyr,dyl,dxt,dyt,dxn,dyn;
    float dpn,dpr,dpl;
    /**
     * These are scratch counters shared by draw, decLife, MoveJoints and InitTentacle, so none of
     * these methods may call another while its loop is running.
     */
    int i,j,k;
    int rr;
    int rect2[]=new int[4];
    private float fx[]=new float[num_part];
    private float fy[]=new float[num_part];
    private float rad[]=new float[num_part];

    int shotCounter;
    /**
     * These fields are read when the class loads, so ActorSys.texdata must already be filled.
     */
    static final TextureData td=ActorSys.texdata[ActorList.a_boss4_eye2];
    static final TextureData td2=ActorSys.texdata[ActorList.a_boss4_eye];

    A_BOSS4_Tentacle(Actor perent,int x,int y,int kazu)
    {
        super(perent,perent.x,perent.y,ActorList.a_kurukuru);
        
        
        
        
        
        // kazu is in degrees, and dividing by 57.3 gives radians for the fixed base angle rad[11].
        this.InitTentacle(kazu/57.3F);
        this.ox=x;
        this.oy=y;
        this.life=60*4;
        this.point=3000;
        this.sy=65536*5/4;
        this.sx=65536*5/4;
        // The collision box is scaled by 5/4, so 16*65536 becomes 20*65536.
        this.collisionX=this.collisionX/65536*this.sx;
        this.collisionY=this.collisionY/65536*this.sy;
        this.shotCounter=0;

        TentacleValue++;

        ActorSys.link(ActorSys.seed_enemy,this);
    }

    public @Override void draw(GL10 gl)
    {
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_ONE,GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glActiveTexture(GL10.GL_TEXTURE0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D,td.texture_id);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glTexEnvx( GL10.GL_TEXTURE_ENV,  GL10.GL_TEXTURE_ENV_MODE,GL10.GL_REPLACE);

        {
            rect2[0]=0;
            rect2[2]=td.width;
            rect2[1]=td.height;
            // The negative crop height flips the texture vertically. The crop is set once and
            // applies to every glDrawTexiOES call below.
            rect2[3]=-td.height;
            ((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D,GL11Ext.GL_TEXTURE_CROP_RECT_OES,rect2,0);

            for(j=1;j<num_part;j++)
            {
                // rr keeps growing across frames by 21 per joint, so neighbouring joints sit at
                // different points of the sine and the pulse travels along the chain. The sizes
                // centre on 32.
                rr+=pulseStep;
                k=(MathFP.sin(rr)*5/65536)+32;

                ((GL11Ext)gl).glDrawTexiOES((int)fx[j]-td.width/2,(int)fy[j]-td.height/2,0,k,k);
            }
        }
        gl.glDisable(GL10.GL_TEXTURE_2D);

        {
            Drawer.drawTextureFastTD(gl,td2,(int)fx[0],(int)fy[0],65536*2,65536,0);
        }
    }

    public @Override void callback()
    {
    }

    public @Override boolean decLife(Actor chr,int att)
    {
        // Only when ActorLib.decLife reports the kill does the count drop. Joints 1 to 9 then each
        // release a seed aimed at the player at speed 15, with ax and ay used as 16.16 scratch
        // positions.
        if(ActorLib.decLife(this,att))
        {
            TentacleValue--;
            
            {
                this.speed=15;
                for(i=1;i<10;i++)
                {
                    this.ax=(int)(65536*this.fx[i]);
                    this.ay=(int)(65536*this.fy[i]);
                    this.dir=MathFP.atan((MCG.myX)-this.ax,(MCG.myY)-this.ay);
                
                    new A_BOSS4_BIO_Seed(this.ax,this.ay,this.dir,this.speed,15);
                }
            }
        }
        return this.isDeathState;
    }
    private void shot()
    {
        if(--this.shotCounter<=0)
        {
            {
                // The interval is 28 - 4*difficulty frames, so 20 at difficulty 2. Because
                // shotCounter starts at 0, the first shot comes on the first frame.
                this.shotCounter=28-MCG.difficulty*4;
                {
                    this.dx=(int)this.fx[0]*65536;
                    this.dy=(int)this.fy[0]*65536;
                    this.speed=MCG.difficulty*4+13;
                    this.dir=MathFP.atan((MCG.myX)-this.dx,(MCG.myY)-this.dy);
                    // The bearing is multiplied by 65536 so that it matches the 16.16 dir that
                    // A_BOSS4_TSUE passes to the laser.
                    new A_BOSS4_LASER(this,0,0,MathFP.rand(3),65536*this.dir,MCG.difficulty*5+13,100);
                    SoundEffectManager.playSE(R.raw.se_beam01);                
                }
            }
        }
    }
private float aa;

    public @Override void move()
    {
        if(this.perent==null)
        {
            this.end();
            return;
        }

        if(this.perent.active==false)
        {
            this.end();
            return;
        }

        if(this.isDeathState==false)
        {
            // Phases 0 and 1 grow aa by 0.4 per frame up to 28, which takes 70 frames. Phases 2
            // and 3 shrink it back to 0. Phases 0 and 2 reset aa and fall through, so the tentacle
            // extends or retracts.
            switch(this.phase)
            {
            case 0:
                this.phase++;
                aa=0;

            case 1:
                aa+=0.4;
                if(aa>28) aa=28;
                break;
            case 2:
                this.phase++;
                aa=0;
            case 3:
                aa-=0.4;
                if(aa<0) aa= 0;
            }

            this.shot();
            
            
            // MoveJoints rebuilds the chain from the previous root before the root is moved, so
            // the joints trail the parent by one frame.
            this.MoveJoints(num_part,fx,fy,rad,0.002f,0.37f,aa,MCG.myX/65536.0F,MCG.myY/65536.0F);
            this.fx[11]=(this.perent.x+this.ox)/65536;
            this.fy[11]=(this.perent.y+this.oy)/65536;
            // The cast comes before the multiply, so the position is whole pixels.
            this.x=(int)this.fx[0]*65536;
            this.y=(int)this.fy[0]*65536;
            
            ActorSys.CollisionMyship(this);
            ActorSys.CollisionMyshot(this);
        }
        else
        {
            this.end();
        }
        
    }

    void MoveJoints( // 関節モデルを移動させる
        int num_joint, // 関節の数
        float x[], // 各関節のX座標
        float y[], // 各関節のY座標
        float rad[], // 各関節の曲げ角
        float vrad, // 曲げ角の変化量
        float lrad, // 曲げ角の限界
        float dist, // 関節の間の距離
        float tx, // 目標のX座標
        float ty // 目標のY座標
        ) {
        c = (float)Math.cos(vrad);
        s = (float)Math.sin(vrad);
        // For each inner joint, the tip is tried rotated about that joint by +vrad and by -vrad.
        // The rotation kept is the one that raises the dot product of joint-to-target and
        // joint-to-tip. Rotation keeps the tip's distance, so a larger product means the tip
        // points more toward the target. A bend past ±lrad is scored as no bend.
        for( i = 1 ; i < num_joint - 1 ; i++ ) { // 各関節について調べる
        dxr = 0 ; // 右に曲にまげた時のx方向，y方向の移動量
        dyr = 0 ;
        dxl = 0 ; // 左に曲げた時のx方向，y方向の移動量
        dyl = 0 ;
        dxt = tx - x[i] ; // 関節から目標へのx方向，y方向の距離
        dyt = ty - y[i] ;
        dxn = x[0] - x[i] ; // 関節から先端の関節へのx方向，y方向の距離
        dyn = y[0] - y[i] ;
        dpn = dxt * dxn + dyt * dyn ; // tベクトルとnベクトルの内積
        if(rad[i] + vrad <= lrad) { // 右に曲げ角が限界ではない時
            dxr = c * dxn - s * dyn ; // 先端の関節をvradだけ回転させた
            dyr = s * dxn + c * dyn ; //時の関節からの距離のX座標とY座標
            dpr = dxt * dxr + dyt * dyr ; // tベクトルとrベクトルの内積
            } else { // 右に曲げ角が限界の時
            dpr = dpn ; // dprとdpnを等しくする
            }
        if(rad[i] - vrad >= -lrad) { // 左の曲げ角が限界ではない時
            dxl = c * dxn + s * dyn ; // 先端の関節を-vradだけ回転させた
            dyl = -s * dxn + c * dyn ; // 時の関節からの距離のX座標とY座標
            dpl = dxt * dxl + dyt * dyl ; // tベクトルとlベクトルの内積
            } else { // 左に曲げ角が限界の時
            dpl = dpn ; // dplとdpnを等しくする
            }
        // If both rotations score equally and above dpn, neither branch runs and the joint keeps
        // its angle.
        if(dpr > dpn && dpr > dpl) { // rの内積がnより大きいなら
            rad[i] = rad[i] + vrad ; // 曲げ角を変化させる
            x[0] = x[i] + dxr ; // 先端の関節のX座標を変化させる
            y[0] = y[i] + dyr ; // 先端の関節のY座標を変化させる
            }
        if(dpl > dpn && dpl > dpr) { // lの内積がnより大きいなら
            rad[i] = rad[i] - vrad ; // 曲げ角を変化させる
            x[0] = x[i] + dxl ; // 先端の関節のX座標を変化させる
            y[0] = y[i] + dyl ; // 先端の関節のY座標を変化させる
            }
        }
        // This loop rebuilds the chain from the root. The segment vector starts as (dist, 0) and
        // is rotated by each rad[i+1] in turn, so bend angles add up from rad[11] toward the tip.
        // It overwrites the tip positions set in the first loop, which only guided the later
        // joints' choices.
        px = dist ;
        py = 0 ;
        for( i = num_joint - 2 ; i >= 0 ; i-- ) { // 各関節について調べる
        c = (float)Math.cos(rad[i + 1]);
        s = (float)Math.sin(rad[i + 1]);
        qx = c * px - s * py ; // 関節と次の関節との距離と角度の
        qy = s * px + c * py ; // x方向の距離と、y方向の距離とを求める
        x[i] = x[i + 1] + qx ; // 関節の相対的な位置を求める
        y[i] = y[i + 1] + qy ;
        px = qx ;
        py = qy ;
        }
    }

    void InitTentacle(float kazu)
    {
        // rad[11] is never changed by MoveJoints, whose first loop stops at index 10.
        rad[num_part-1]=kazu; 
        for(i=0;i<num_part;i++)
        {
            fx[i]=x/65536;
            fy[i]=y/65536;
        }
    }
    /**
     * The head moves at most v=2 pixels per axis toward the player and is pulled back within
     * limit=384 of the actor's x, y. For example, a head 400 out along x lands at 384. Each inner
     * joint is then set to the average of its neighbours, num_loop times, truncated to whole
     * pixels.
     */
    void MoveTentacle() {
        float dx,dy,d,hx,hy,rx,ry,tx,ty;
        hx= fx[0] ;
        hy= fy[0] ;
        rx=x/65536 ;
        ry=y/65536 ;
        tx=MCG.myX/65536 ;
        ty=MCG.myY/65536 ;
        hx += tx >= hx + v ? v : (tx <= hx - v ? -v : 0) ;
        hy += ty >= hy + v ? v : (ty <= hy - v ? -v : 0) ;
        dx = hx - rx ;
        dy = hy - ry ;
        d = (float)Math.sqrt(dx * dx + dy * dy) ;
        if(d > limit)
        {
            hx = dx * limit / d + rx ;
            hy = dy * limit / d + ry ;
        }
        fx[0]=(int)hx ;
        fy[0]=(int)hy ;
        for( int l=0 ; l < num_loop ; l++)
        {
            for( int i=1 ; i < num_part-1 ; i++)
            {
                fx[i] = ((int)(fx[i-1] + fx[i+1])) / 2 ;
                fy[i] = ((int)(fy[i-1] + fy[i+1])) / 2 ;
            }
        }
    }
    /**
     * This is the float form of MoveTentacle: the root is the last element, and the step, limit
     * and pass count come in as arguments.
     */
    void MoveTentacleF(float fx[],float fy[],int num_part,float tx,float ty,float v,float limit,int num_loop)
    {
        float dx,dy,d,hx,hy,rx,ry;
        hx = fx[0] ;
        hy = fy[0] ;
        rx = fx[num_part-1] ;
        ry = fy[num_part-1] ;
        hx += tx >= hx + v ? v : (tx <= hx - v ? -v : 0) ;
        hy += ty >= hy + v ? v : (ty <= hy - v ? -v : 0) ;
        dx = hx - rx ;
        dy = hy - ry ;
        d = (float)Math.sqrt(dx * dx + dy * dy) ;
        if(d > limit)
        {
            hx = dx * limit / d + rx ;
            hy = dy * limit / d + ry ;
        }
        fx[0] = hx ;
        fy[0] = hy ;
        for(int l=0 ; l < num_loop ; l++)
        {
            for(int i=1 ; i < num_part-1 ; i++)
            {
                fx[i] = (fx[i-1] + fx[i+1]) / 2 ;
                fy[i] = (fy[i-1] + fy[i+1]) / 2 ;
            }
        }
    }

}
