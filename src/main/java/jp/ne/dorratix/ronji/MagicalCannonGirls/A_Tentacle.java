/*
 * Runs an enemy that is a body sprite with a sixteen-joint tentacle whose free end bends toward
 * the player's ship. Each frame, move lengthens the segments and fires aimed shots from the tip.
 * MoveJoints then turns each joint a little toward the ship and rebuilds the chain from the root,
 * after which the root is dragged along with the body. The px, py and rad arrays are shared state:
 * index 15 is the root on the body, index 0 is the tip, and draw reads the joints that MoveJoints
 * wrote. When the enemy is killed, decLife scatters seeds from the joints.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.TextureData;

public class A_Tentacle extends Actor {

    /**
     * Largest distance, in whole screen units, that MoveTentacle lets the tip stray from the body.
     */
    static final int  limit = 512;
    /**
     * Number of neighbour-averaging passes that MoveTentacle makes over the inner joints.
     */
    static final int  num_loop = 2;
    /**
     * Joint count; every per-joint array is this long, and index 15 (num_part - 1) is written
     * directly as the root in move and InitTentacle.
     */
    static final int   num_part = 16;
    /**
     * Per-axis step of the tip in MoveTentacle, in whole units per frame.
     */
    static final int   moveStep = 2;
    /**
     * Joint image, picked from ActorSys.texdata by the same index numbers that ActorList defines.
     */
    static final TextureData tentacleTexture = ActorSys.texdata[ActorList.a_myshot2];

    /**
     * Segment length passed to MoveJoints; it grows from 0 to 28 so the tentacle unfurls.
     */
    private float reach;
    /**
     * Frames left until the next tip shot; it starts at 0, so the first move fires at once.
     */
    private int shotCounter;

    /**
     * Joint positions are kept in whole screen units, not in the 16.16 fixed point of x and y.
     */
    private   float[] px= new float[num_part];       // 関節の位置(可変)
    private   float[] py;      // 関節の位置(可変)
    /**
     * rad[i] is the turn at joint i and is used to place joint i-1; rad[0] is never read.
     */
    private   float[] rad;      // 関節の角度(可変)

    A_Tentacle(int ix, int iy, int typ, int para){
        super(null,ix,iy,ActorList.a_kurukuru);
        py = new float[num_part];      // 関節の位置(可変)
        rad = new float[num_part];

        type = typ;
        param = para;
        life = 480;
        point = 1000;

        sy = sx = 65536;
        // With sx and sy at 65536 (1.0), the collision box keeps its whole units, because dividing
        // first drops any fraction below one unit.
        collisionX = collisionX / 65536 * sx;
        collisionY = collisionY / 65536 * sy;

        InitTentacle();
        ActorSys.link(ActorSys.seed_enemy,this);
    }
    
    @Override
    public void draw(GL10 gl){
        // Draws the body first, then joints 1 to 15 at scale 1.0 with no rotation; the tip, joint
        // 0, gets no image.
        Drawer.drawActor(gl,this);
        for(int i=1; i<num_part; ++i){
            Drawer.drawTextureFastTD(gl, tentacleTexture, (int)px[i], (int)py[i], 65536, 65536, 0);
        }
    }
    @Override
    public void callback(){
    }
    @Override
    public boolean decLife(Actor actor, int power){
        // When ActorLib.decLife reports death, joints 1 to 13 each release a seed aimed at the
        // ship. Positions are turned back into 16.16 by multiplying by 65536, and the inherited
        // ax, ay, dir and speed fields are reused as scratch.
        if(ActorLib.decLife(this,power)){
            speed = 15;
            for(int i=1;i<14;++i){
                ax=(int)(px[i]*65536);
                ay=(int)(py[i]*65536);
                dir=MathFP.atan(MCG.myX-ax,MCG.myY-ay);
                new A_BOSS4_BIO_Seed(ax, ay, dir, speed, 15);
            }
        }
        return isDeathState;
    }

    private void shot(){
        shotCounter--;
        if(shotCounter<=0){
            // The interval shrinks as difficulty rises: 45 frames at difficulty 0, 37 at 2.
            shotCounter=45-MCG.difficulty*4;
            // The shot leaves from the tip; px[0] is cast to whole units before it is scaled to
            // 16.16.
            ax=(int)px[0]*65536;
            ay=(int)py[0]*65536;
            new A_EnemyShot(ax,ay,MathFP.atan(MCG.myX-ax, MCG.myY-ay),13+MCG.difficulty*4, 0);
            SoundEffectManager.playSE(R.raw.se_beam01);
        }
    }
    @Override
    public void move(){
        if(isDeathState==false){
            switch(phase){
            case 0:
                // Case 0 falls through, so the first frame already adds 0.4, and reach reaches its
                // 28 cap after 70 frames.
                phase++;
                reach=0;
            case 1:
                reach+=0.4;
                if(reach>30-2) reach=30-2;
                break;
            }
            shot();

            // The target is the ship in float units. px[15] is updated only after this call, so
            // the joints hang from last frame's body position.
            MoveJoints(num_part, px, py, rad, 0.002f, 0.3f, reach, MCG.myX/65536f, MCG.myY/65536f);
            px[15] = x/65536;
            py[15] = y/65536;
            // 131072 is 2.0 in 16.16 fixed point, so the body moves down two units per frame.
            y-=131072;
            if(screenout()) end();
            ActorSys.CollisionMyship(this);
            ActorSys.CollisionMyshot(this);
        }else{
            // A dead tentacle is removed on its next move.
            end();
        }
    }

    // 関節移動
    // 戻り値:なし
    // num_joint -> 関節の数
    // *x -> 関節X座標
    // *y -> 関節Y座標
    // vrad -> 回転角度
    // lrad -> 稼動角度
    // dist -> 各関節の距離
    // tx,ty -> 追従点
    void MoveJoints(int num_joint, float x[], float y[], float rad[],
                    float vrad, float lrad, float dist, float tx, float ty){

        // First pass, over joints 1 to 15: x[0] serves as a running tip and is rotated about joint
        // i by +vrad or -vrad. It takes whichever rotation keeps rad[i] within ±lrad and gives a
        // strictly larger dot product with the joint-to-target vector than the other choices.
        // Rotation keeps the vector's length, so a larger dot product means the tip points more
        // nearly at the target. A tie leaves the joint unchanged.
        float c = (float) Math.cos(vrad);
        float s = (float) Math.sin(vrad);
        float dxr, dyr;                // 右回転ベクトル
        float dxl, dyl;                // 左回転ベクトル
        float dpr, dpl, dpn;        // 内積
        float dxt, dyt;                // 追従ベクトル
        float dxn, dyn;                // 軸ベクトル

        int i;
        for(i=1; i<num_joint; i++){
            dxr = 0.0f;    dyr = 0.0f;
            dxl = 0.0f;    dyl = 0.0f;
            dxt = tx - x[i];       dyt = ty - y[i];
            dxn = x[0] - x[i];  dyn = y[0] - y[i];
            dpn = dxt*dxn + dyt*dyn;

            // 右回転
            if(rad[i] + vrad <= lrad){
                dxr =  c*dxn - s*dyn;  dyr = s*dxn + c*dyn;
                dpr =  dxt*dxr + dyt*dyr;
            }else
                dpr = dpn;
            // 左回転
            if(rad[i] - vrad >= (-lrad)){
                dxl =  c*dxn + s*dyn;  dyl = -s*dxn + c*dyn;
                dpl = dxt*dxl + dyt*dyl;
            }else
                dpl = dpn;

            // 向きを修正
            if(dpr > dpn && dpr > dpl){
                rad[i] += vrad;
                x[0] = x[i] + dxr;   y[0] = y[i] + dyr;
            }
            if(dpl > dpn && dpl > dpr){
                rad[i] -= vrad;
                x[0] = x[i] + dxl;   y[0] = y[i] + dyl;
            }
        }

        // 関節の座標を修正
        float qx = 0.0f;     float qy = 0.0f;
        // Second pass, rebuilding joints 14 down to 0 from the root. The segment vector starts as
        // (dist, 0) and is turned by each rad in turn, so the angles accumulate. With rad[15] at
        // -90° and the others at 0, each joint sits dist along (0, -1) from the next. These locals
        // shadow the px and py fields.
        float px = dist;     float py = 0.0f;
        for(i=num_joint - 2; i>=0; i--){
            c = (float) Math.cos(rad[i+1]);
            s = (float) Math.sin(rad[i+1]);
            qx =  c*px - s*py;
            qy =  s*px + c*py;
            x[i] = x[i+1] + qx;
            y[i] = y[i+1] + qy;
            px = qx; py = qy;
        }
    }


    // 触手の初期設定
    void InitTentacle()
    {
        int i;
        // Sets -90°, which lies below -lrad, so MoveJoints can only add vrad at joint 15 until it
        // is back within range. Joint 0 keeps its default value until MoveJoints places it.
        rad[15] = (float) Math.toRadians(-90);
        for(i=1; i<num_part; i++){
            px[i] = x/65536;       py[i] = y/65536;
        }
    }

    // 触手の動き
    void MoveTentacle()
    {
        float hx,hy,rx,ry,tx,ty,dx,dy,d;
        hx = px[0];
        hy = py[0];
        rx = x/65536;
        ry = y/65536;
        tx = MCG.myX/65536;
        ty = MCG.myY/65536;
        // The tip moves 2 units on an axis only when the target is at least 2 away on that axis:
        // hx 100 with tx 110 gives 102, while tx 101 leaves it at 100.
        hx += (tx >= hx + moveStep ?  moveStep
                :tx <= hx - moveStep ? (-moveStep) : 0);
        hy += (ty >= hy + moveStep ?  moveStep
                :ty <= hy - moveStep ? (-moveStep) : 0);

        dx = hx-rx; dy = hy-ry;
        d = (float)Math.sqrt(dx*dx + dy*dy);
        // Pulls the tip back onto the 512-unit circle around the body.
        if(d > limit){
            hx = (limit*dx) / d +rx;
            hy = (limit*dy) / d +ry;
        }

        px[0] = (int)hx;
        py[0] = (int)hy;
        for(int l=0; l<num_loop; l++){
            for(int i=1; i<num_part-1; i++){
                // The averaging works in place and reuses the new left neighbour. The int cast
                // comes before the division by 2, so 3 and 4 give 3. px[15] is left untouched.
                px[i] = (int)(px[i-1] + px[i+1]) / 2;
                py[i] = (int)(py[i-1] + py[i+1]) / 2;
            }
        }
    }
    // 触手の動きF
    // 追う点に近づく事しかしないようにする
    void MoveTentacleF(float[] x,float[] y, int num_part, float tx, float ty,float step,float limit, int num_loop)
    {
        float hx,hy,rx,ry,dx,dy,d;
        hx = x[0];
        hy = y[0];
        // Uses the same scheme with float halves and a step, limit and pass count given by the
        // caller; the last entry is the anchor.
        rx = x[num_part-1];
        ry = y[num_part-1];
        hx += (tx >= hx + step ?  step
                :tx <= hx - step ? (-step) : 0);
        hy += (ty >= hy + step ?  step
                :ty <= hy - step ? (-step) : 0);

        dx = hx-rx; dy = hy-ry;
        d = (float)Math.sqrt(dx*dx + dy*dy);
        if(d > limit){
            hx = (dx*limit) / d +rx;
            hy = (dy*limit) / d +ry;
        }

        x[0] = hx;
        y[0] = hy;
        for(int l=0; l<num_loop; l++){
            for(int i=1; i<num_part-1; i++){
                x[i] = (x[i-1] + x[i+1]) / 2.0f;
                y[i] = (y[i-1] + y[i+1]) / 2.0f;
            }
        }
    }
    
}
